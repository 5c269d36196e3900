// Stand-in for the ShunChen channel SDK's billing service (not rebuilt here): it keeps the order
// and always answers unpaid.
package com.shunchen.rh.sdk.p;

import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.shunchen.rh.sdk.b.ShunChenChPayBean;
import com.shunchen.rh.sdk.b.ShunChenPayParamsBean;

public class ShunChenVPay {

    private static ShunChenVPay instance;
    private ShunChenPayParamsBean order;

    public static ShunChenVPay getInstance() {
        if (instance == null) {
            instance = new ShunChenVPay();
        }
        return instance;
    }

    public void pay(ShunChenPayParamsBean bean) {
        order = bean;
        ShunChenVSDK.getInstance().getOverallCall().onPayResult(new ShunChenChPayBean());
    }

    /** The last order received, or null. */
    public ShunChenPayParamsBean getOrder() {
        return order;
    }
}
