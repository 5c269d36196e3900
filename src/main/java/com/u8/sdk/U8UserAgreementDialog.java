/*
 * Shows a full-screen user agreement dialog and reports the player's choice to a listener. The
 * dialog is built from styles, a layout and view ids that are resolved by name at runtime. The
 * constructor builds and shows the dialog at once, and onClick dismisses it and calls onAgree or
 * onReject depending on which button was pressed. The dialog, activity and listener are held in
 * static fields, so each new instance replaces the ones set by an earlier instance.
 */
package com.u8.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.u8.sdk.utils.LogUtil;

public class U8UserAgreementDialog implements View.OnClickListener{
    private static Dialog mDialog;
    private static Activity mActivity;
    private static U8UserAgreementListener mListener;

    public U8UserAgreementDialog(Activity activity, U8UserAgreementListener listener)
    {
        LogUtil.d("U8UserAgreementDialog");
        mActivity = activity;
        mListener = listener;
        // Every resource id comes from getIdByName, which reads the R class of the package named
        // in meta-data. The styles, layout and ids must therefore exist in that package under
        // these names.
        int theme = getIdByName(activity, "style", "higame_dialog_fullscreen");
        mDialog = new Dialog(mActivity, theme);
        LogUtil.d("U8UserAgreementDialog2:" + theme);
        int animations = getIdByName(activity, "style", "higame_dialog_anim");
        mDialog.getWindow().getAttributes().windowAnimations = animations;
        LogUtil.d("U8UserAgreementDialog3:" + animations);
        mDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Android requires window features to be requested before setContentView. Moving this line
        // below the content call would make the request fail.
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        int layout = getIdByName(activity, "layout", "dialog_higame_user_agreement");
        mDialog.setContentView(layout);
        // Not cancelable, so the back key does not close it. It closes only through a button press
        // or cancle().
        mDialog.setCancelable(false);
        LogUtil.d("U8UserAgreementDialog4:" + layout);

        Button refuseButton = mDialog.findViewById(getIdByName(activity, "id", "user_agreement_refuse_btn"));
        refuseButton.setOnClickListener(this);

        Button agreeButton = mDialog.findViewById(getIdByName(activity, "id", "user_agreement_agree_btn"));
        agreeButton.setOnClickListener(this);

        TextView contentView = mDialog.findViewById(getIdByName(activity, "id", "user_agreement_content"));
        // LinkMovementMethod makes links inside the agreement text respond to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        mDialog.show();
    }

    // Looks up a resource id by reflection on the <package>.R class; returns 0 if not found
    public static int getIdByName(Activity context, String folder, String name) {
        // The meta-data entry lets resources come from a package other than the app's own. Without
        // that entry the app's package name is used.
        String packageName = SDKTools.getMetaData(context, "use_user_agreement_package_name");
        if (packageName == null)
        {
            packageName = context.getPackageName();
        }
        int id=0;
        try
        {

            // getClasses returns the nested classes of R, such as R$style, R$layout and R$id. The
            // loop matches the part after '$' against folder: "com.game.R$layout" splits into
            // ["com.game.R", "layout"], which matches folder "layout".
            Class[] rClasses = Class.forName(packageName + ".R").getClasses();
            Class folderClass = null;
            int i = 0;
            for (;;)
            {
                if (i >= rClasses.length)
                {
                    break;
                }
                if (rClasses[i].getName().split("\\$")[1].equals(folder))
                {
                    folderClass = rClasses[i];
                    break;
                }
                i += 1;
            }
            if (folderClass != null)
            {
                // The id is a static int field, so the object passed to getInt is ignored.
                id = folderClass.getField(name).getInt(folderClass);

            }
            return id;
        }
        catch (ClassNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IllegalArgumentException e)
        {
            e.printStackTrace();
        }
        catch (SecurityException e)
        {
            e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
            e.printStackTrace();
        }
        catch (NoSuchFieldException e)
        {
            e.printStackTrace();
        }
        // Reached only after one of the caught exceptions, with id still 0.
        return id;
    }

    public void cancle() {
        mDialog.cancel();
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed and the static reference cleared before the listener runs. After
        // a click, show and cancle need a new instance to set mDialog again.
        mDialog.dismiss();
        mDialog = null;
        int id = view.getId();
        // The clicked view's id is compared with button ids resolved again by name. A null
        // listener means the click only closes the dialog.
        if (id == getIdByName(mActivity, "id", "user_agreement_agree_btn"))
        {
            if (mListener != null)
            {
                mListener.onAgree();
            }
        }
        if (id == getIdByName(mActivity, "id", "user_agreement_refuse_btn"))
        {
            if (mListener != null)
            {
                mListener.onReject();
            }
        }
    }

    /**
     * The constructor already shows the dialog, so this re-displays that same dialog after it was
     * hidden.
     */
    public void show() {
        mDialog.show();
    }
}
