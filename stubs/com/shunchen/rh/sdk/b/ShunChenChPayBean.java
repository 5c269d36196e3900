// Stand-in for the ShunChen channel SDK's pay result (billing is not rebuilt here): it never
// carries a payment.
package com.shunchen.rh.sdk.b;

public class ShunChenChPayBean {

    private final String orderID;

    public ShunChenChPayBean(String orderID) {
        this.orderID = orderID;
    }

    public String getOrderID() {
        return orderID;
    }

    public boolean isPaid() {
        return false;
    }
}
