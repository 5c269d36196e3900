// Stand-in for the ShunChen channel SDK's user service (a sign-in service that is not rebuilt
// here). It signs in only the account that a caller handed it with signIn beforehand.
package com.shunchen.rh.sdk.p;

import com.shunchen.rh.sdk.aa.ShunChenVSDK;
import com.shunchen.rh.sdk.b.ShunChenLoginBean;
import com.shunchen.rh.sdk.b.ShunChenUserExtraBean;

public class ShunChenVUser {

    private static ShunChenVUser instance;
    private ShunChenLoginBean account;
    private ShunChenUserExtraBean extraData;

    public static ShunChenVUser getInstance() {
        if (instance == null) {
            instance = new ShunChenVUser();
        }
        return instance;
    }

    /** The user signs in with this account at the next login. */
    public void signIn(ShunChenLoginBean bean) {
        account = bean;
    }

    public void login() {
        ShunChenLoginBean bean = account != null ? account : new ShunChenLoginBean(false, null, null, null);
        account = null;
        ShunChenVSDK.getInstance().getOverallCall().onTruthResult(bean);
    }

    public void switchLogin() {
        ShunChenVSDK.getInstance().getOverallCall().onSwitchoverAccount();
    }

    public void exit() {
        ShunChenVSDK.getInstance().getOverallCall().onAffirmQuit();
    }

    public void submitExtraData(ShunChenUserExtraBean bean) {
        extraData = bean;
    }

    /** The last role data submitted, or null. */
    public ShunChenUserExtraBean getExtraData() {
        return extraData;
    }
}
