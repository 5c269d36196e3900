/*
 * Bridges the U8 SDK layer to the ShunChen channel SDK. initSDK registers U8 activity lifecycle
 * forwarding and a ShunChen result listener, then starts ShunChen init. Later login, logout, pay,
 * exit and role-data calls from U8 are turned into ShunChen calls and beans. Channel results come
 * back through the listener, are posted to the main thread, and reach U8 as onCallback codes or
 * onLoginResult. The singleton keeps the last submitted role bean so the quit confirmation can
 * report it again.
 */
package com.u8.sdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.shunchen.rh.sdk.b.ShunChenChPayBean;
import com.shunchen.rh.sdk.b.ShunChenLoginBean;
import com.shunchen.rh.sdk.b.ShunChenPayParamsBean;
import com.shunchen.rh.sdk.b.ShunChenUserExtraBean;
import com.shunchen.rh.sdk.i.IShunChenOverallCallInter;
import com.shunchen.rh.sdk.p.ShunChenVPay;
import com.shunchen.rh.sdk.p.ShunChenVUser;
import com.shunchen.rh.sdk.u.LogUtils;
import com.u8.sdk.utils.EncryptUtils;
import com.u8.sdk.utils.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class ShunChenSDK {

    /**
     * Lazily created singleton; the quit listener reads getUserBean from it, so role data must be
     * stored on this same instance.
     */
    private static ShunChenSDK instance = null;
    /**
     * Last bean built by submitExtendData, whatever its data type; it is null until the first
     * call, and while null a confirmed quit reports nothing.
     */
    private ShunChenUserExtraBean userBean;

    private long switchLoginTime = 0;

    public static ShunChenSDK getInstance() {

        if (instance == null) {
            instance = new ShunChenSDK();
        }

        return instance;
    }

    private boolean initSuc = false;

    private int appID;
    private String appKey;
    private String userID;

    private JSONObject mEventCfg;

    private void parseSDKParams(SDKParams sdkParams) {

    }

    public void initSDK(final Activity activity) {

        try {
            // Reads the GameEvents.json asset; if its text does not parse as JSON, the config
            // falls back to an empty object instead of failing init.
            String readEventCfg = SDKTools.getAssetJsonConfig(activity, "GameEvents.json");
            mEventCfg = new JSONObject(readEventCfg);
        } catch (JSONException e) {
            e.printStackTrace();
            mEventCfg = new JSONObject();
        }

        //  活动生命周期回调
        U8SDK.getInstance().setActivityCallback(new ActivityCallbackAdapter() {
            // Each lifecycle event U8 reports is forwarded to ShunChenVSDK, except onCreate,
            // onSaveInstanceState and onWindowFocusChanged, which forward nothing.
            public void onActivityResult(int requestCode, int resultCode,
                                         Intent data) {

                ShunChenVSDK.getInstance().onActivityResult(requestCode, resultCode, data);
            }

            public void onBackPressed() {
                ShunChenVSDK.getInstance().onBackPressed();
            }

            public void onCreate() {

            }

            public void onDestroy() {

                ShunChenVSDK.getInstance().onDestroy();
            }

            // The key is forwarded first, and the back key then also starts the channel exit flow;
            // the return value comes from the adapter's super method, not from ShunChen.
            public boolean onKeyDown(int keyCode, KeyEvent event) {

                ShunChenVSDK.getInstance().onKeyDown(keyCode, event);

                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    ShunChenVUser.getInstance().exit();
                }
                return super.onKeyDown(keyCode, event);
            }

            public void onNewIntent(Intent intent) {

                ShunChenVSDK.getInstance().onNewIntent(intent);
            }

            public void onPause() {

                ShunChenVSDK.getInstance().onPause();
            }

            public void onRequestPermissionsResult(int requestCode,
                                                   String[] permissions, int[] grantResults) {
                ShunChenVSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
            }

            public void onRestart() {

                ShunChenVSDK.getInstance().onRestart();
            }

            public void onResume() {

                ShunChenVSDK.getInstance().onResume();
            }

            public void onSaveInstanceState(Bundle outState) {

            }

            public void onStart() {

                ShunChenVSDK.getInstance().onStart();
            }

            public void onStop() {

                ShunChenVSDK.getInstance().onStop();
            }

            public void onWindowFocusChanged(boolean hasFocus) {

            }

        });

        //  设置回调监听
        ShunChenVSDK.getInstance().setOverallCall(new IShunChenOverallCallInter() {
            // Runs when the player confirms quitting: the last stored role bean is re-sent with
            // data type 5. The stored bean itself is changed, so a later getUserBean also sees
            // type 5.
            @Override
            public void onAffirmQuit() {
                ShunChenUserExtraBean bean = ShunChenSDK.getInstance().getUserBean();

                if (bean != null ) {
                    bean.setDataType(5);
                    ShunChenVUser.getInstance().submitExtraData(bean);
                }
            }

            @Override
            public void onCallResult(final int code, final String message) {

                // The handling is posted to the main thread, so any U8 callback from here is
                // raised there.
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.d("->>>: " + message);
                        // Results are logged; only the init result reaches U8 from here, and codes
                        // not listed are ignored.
                        switch (code) {
                            // Example: code 1 becomes U8 callback type 0, code 1, data "{}"; code
                            // 2 becomes type 0, code 2.
                            case 1://初始化成功
                                LogUtil.d("result info:初始化成功 :" + message);
                                U8SDK.getInstance().onCallback(0, 1, "{}");
                                break;
                            case 2: //初始化失败
                                LogUtil.d("result info:初始化失败:" + message);
                                U8SDK.getInstance().onCallback(0, 2, "{}");
                                break;
                            case 4://登录成功
                                LogUtil.d("result info:登录成功:" + message);
                                break;
                            case 5://登录失败
                                LogUtil.d("result info:登录失败:" + message);
                                break;
                            case 23://分享成功
                                LogUtil.d("result info:分享成功:" + message);
                                break;
                            case 24://分享失败
                                LogUtil.d("result info:分享失败:" + message);
                                break;
                            case 8://退出成功
                                LogUtil.d("result info:退出成功:" + message);
                                break;
                        }
                    }
                });

            }

            @Override
            public void onCancelQuit() {

            }

            @Override
            public void onKeyDowns(int keyCode, KeyEvent event) {

            }

            // The login result text is only logged; the account reaches U8 through onTruthResult.
            @Override
            public void onLoginCallResult(final String result) {
                final String callbackMsg = "SDK 登录成功:" + result;

                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.getInstance().d("The sdk login result is : " + callbackMsg);
                    }
                });

            }

            // Logout from the account center and the no-argument account switch both reach U8 as
            // callback type 3, code 8, so U8 cannot tell them apart by code.
            @Override
            public void onLogout() {
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.getInstance().i("个人中心退出帐号成功");
                        U8SDK.getInstance().onCallback(3, 8, "{}");
                    }
                });

            }

            @Override
            public void onPayResult(ShunChenChPayBean bean) {
            }

            @Override
            public void onSwitchoverAccount() {
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.getInstance().i("退出当前游戏界面，切换帐号成功");
                        U8SDK.getInstance().onCallback(3, 8, "{}");
                    }
                });

            }

            // The string variant of account switch does nothing; only the no-argument one notifies
            // U8.
            @Override
            public void onSwitchoverAccount(String str) {

            }

            @Override
            public void onTruthResult(final ShunChenLoginBean bean) {
                ShunChenVSDK.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bean.isSuc()) {

                            String token = bean.getToken();
                            String suid = bean.getSuid();
                            String username = bean.getUsername();

                            // The U8 token carries the username and token joined by "&&&&", so the
                            // receiver must split on that separator. For example, username "abc"
                            // and token "t9" give "abc&&&&t9". A failure reaches U8 as callback
                            // type 1, code 5.
                            U8SDK.getInstance().onLoginResult(suid, username + "&&&&" + token);

                        } else {
                            LogUtil.d("获取Token失败");
                            U8SDK.getInstance().onCallback(1, 5, "{}");

                        }
                    }
                });

            }
        });

        //  初始化SDK
        ShunChenVSDK.getInstance().init(activity);
        // Both listeners above are registered before init runs, so events raised during init have
        // a receiver. onCreate is forwarded once here because the activity callback's onCreate
        // forwards nothing. The init result reaches U8 when the SDK reports it (code 1 or 2).
        ShunChenVSDK.getInstance().onCreate();
    }

    public void initSDK(Activity activity, SDKParams sdkParams) {

        parseSDKParams(sdkParams);

        initSDK(activity);
    }

    /**
     * Only SWITCH_ACCOUNT is acted on; every other function id, and params, are ignored.
     */
    public void callFunction(Activity activity, int function,
                             String params) {

        if (function == U8FuncType.SWITCH_ACCOUNT) {
            ShunChenVUser.getInstance().switchLogin();
        }
    }

    public void login(Activity activity) {

        ShunChenVUser.getInstance().login();
    }

    /**
     * Logout uses the same switchLogin call as the SWITCH_ACCOUNT function.
     */
    public void logout(Activity activity) {

        ShunChenVUser.getInstance().switchLogin();
    }

    /**
     * Copies U8 role data into a ShunChen bean. Data types 1 to 4 pass through unchanged; any
     * other type maps to -1, is still stored as userBean, but is not submitted. For example, type
     * 7 leaves a stored bean with type -1, which a later quit confirmation re-sends as type 5.
     */
    public void submitExtendData(Activity activity, UserExtraData userExtraData) {

        int dataType;
        switch (userExtraData.getDataType()) {
            case 1:
                dataType = 1;
                break;
            case 2:
                dataType = 2;
                break;
            case 3:
                dataType = 3;
                break;
            case 4:
                dataType = 4;
                break;
            default:
                dataType = -1;
                break;
        }
        ShunChenUserExtraBean bean = new ShunChenUserExtraBean();
        bean.setDataType(dataType);
        // A null or non-numeric server ID or money amount is sent as 0.
        bean.setServerID(parseNumber(userExtraData.getServerID()));
        bean.setServerName(userExtraData.getServerName());
        bean.setRoleID(userExtraData.getRoleID());
        bean.setRoleName(userExtraData.getRoleName());
        bean.setRoleLevel(userExtraData.getRoleLevel());
        bean.setMoneyNum(parseNumber(userExtraData.getMoneyNum()));
        // The role name fills both roleName and roleGameName, and the VIP level goes into others.
        bean.setRoleGameName(userExtraData.getRoleName());
        bean.setOthers(userExtraData.getVipLevel());
        bean.setGameName(U8SDK.getInstance().getAppInfo().getAppName());
        bean.setMroleCTime(userExtraData.getRoleCreateTime());
        // The level time is taken when this method runs, not from the U8 data.
        bean.setRoleLevelMTime(EncryptUtils.getTime());
        this.userBean = bean;

        if (dataType >= 0)
            ShunChenVUser.getInstance().submitExtraData(bean);

        LogUtil.i("submitExtendData dataType: " + userExtraData.getDataType());

    }

    /**
     * Builds the ShunChen order from U8 params. The U8 order ID fills both extension and orderID,
     * the buy count is fixed at 1 and the coin count at 100, and the real price is cast to int.
     */
    public void pay(Activity activity, PayParams payParams) {

        ShunChenPayParamsBean bean = new ShunChenPayParamsBean();
        bean.setBuyNum(1);
        bean.setCoinNum(100);
        bean.setExtension(payParams.getOrderID());
        bean.setPrice((int) payParams.getRealPrice());
        bean.setProductId(payParams.getProductId());
        bean.setProductName(payParams.getProductName());
        bean.setProductDesc(payParams.getProductDesc());
        bean.setRoleId(payParams.getRoleId());
        bean.setRoleLevel(payParams.getRoleLevel());
        bean.setRoleName(payParams.getRoleName());
        bean.setServerId(payParams.getServerId());
        bean.setServerName(payParams.getServerName());
        bean.setVip(payParams.getVip());
        bean.setOrderID(payParams.getOrderID());

        ShunChenVPay.getInstance().pay(bean);

    }

    /**
     * Same channel exit call that the back key triggers in onKeyDown.
     */
    public void exit(Activity activity) {

        ShunChenVUser.getInstance().exit();
    }

    /**
     * Returns the parsed int, or 0 when parsing fails. For example, "12" gives 12 and "s12" gives
     * 0; a number outside int range also fails and gives 0.
     */
    private static int parseNumber(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public ShunChenUserExtraBean getUserBean(){
        return userBean;
    }

}
