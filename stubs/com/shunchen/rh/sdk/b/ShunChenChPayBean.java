// Stand-in for the ShunChen channel SDK's pay result (billing is not rebuilt here): it never
// carries a payment.
package com.shunchen.rh.sdk.b;

public class ShunChenChPayBean {

    public boolean isPaid() {
        return false;
    }
}
