// Stand-in for the ShunChen channel SDK's listener interface (the SDK is not rebuilt here).
package com.shunchen.rh.sdk.i;

import android.view.KeyEvent;

import com.shunchen.rh.sdk.b.ShunChenChPayBean;
import com.shunchen.rh.sdk.b.ShunChenLoginBean;

public interface IShunChenOverallCallInter {

    void onAffirmQuit();

    void onCallResult(int code, String message);

    void onCancelQuit();

    void onKeyDowns(int keyCode, KeyEvent event);

    void onLoginCallResult(String result);

    void onLogout();

    void onPayResult(ShunChenChPayBean bean);

    void onSwitchoverAccount();

    void onSwitchoverAccount(String str);

    void onTruthResult(ShunChenLoginBean bean);
}
