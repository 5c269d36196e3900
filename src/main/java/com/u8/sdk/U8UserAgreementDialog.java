package com.u8.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.u8.sdk.utils.LogUtil;

/**
 * The fields are static, so creating another instance replaces the dialog, activity and listener
 * that every earlier instance uses.
 */
public class U8UserAgreementDialog implements View.OnClickListener{
    private static Dialog mDialog;
    private static Activity mActivity;
    private static U8UserAgreementListener mListener;

    public U8UserAgreementDialog(Activity paramActivity, U8UserAgreementListener paramInnerListener)
    {
        LogUtil.d("U8UserAgreementDialog");
        mActivity = paramActivity;
        mListener = paramInnerListener;
        // Resource ids are resolved by name at run time. A name that is not found yields 0.
        int i = getIdByName(paramActivity, "style", "higame_dialog_fullscreen");
        mDialog = new Dialog(mActivity, i);
        LogUtil.d("U8UserAgreementDialog2:" + i);
        int j = getIdByName(paramActivity, "style", "higame_dialog_anim");
        mDialog.getWindow().getAttributes().windowAnimations = j;
        LogUtil.d("U8UserAgreementDialog3:" + j);
        mDialog.getWindow().setSoftInputMode(18);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        mDialog.requestWindowFeature(1);
        int k = getIdByName(paramActivity, "layout", "dialog_higame_user_agreement");
        mDialog.setContentView(k);
        // The back key cannot close the dialog. A button click or cancle() has to.
        mDialog.setCancelable(false);
        LogUtil.d("U8UserAgreementDialog4:" + k);

        Button localButton1 = ((Button)mDialog.findViewById(getIdByName(paramActivity, "id", "user_agreement_refuse_btn")));
        localButton1.setOnClickListener(this);

        Button localButton2 = ((Button)mDialog.findViewById(getIdByName(paramActivity, "id", "user_agreement_agree_btn")));
        localButton2.setOnClickListener(this);

        TextView localTextView = (TextView)mDialog.findViewById(getIdByName(paramActivity, "id", "user_agreement_content"));
        // Makes links inside the agreement text clickable.
        localTextView.setMovementMethod(LinkMovementMethod.getInstance());
        mDialog.show();
    }

    // Looks up a resource id by reflection on the <package>.R class; returns 0 if not found
    public static int getIdByName(Activity context, String folder, String cls) {
        // When this meta-data value is set, it replaces the app's own package as the owner of the
        // R class.
        String str = SDKTools.getMetaData(context, "use_user_agreement_package_name");
        if (str == null)
        {
            str = context.getPackageName();
        }
        int n=0;
        try
        {

            Class[] localObject = Class.forName(str + ".R").getClasses();
            Class localClass = null;
            int i = 0;
            for (;;)
            {
                if (i >= localObject.length)
                {
                    break;
                }
                // Nested class names look like "pkg.R$layout". The part after '$' is matched
                // against folder.
                if (localObject[i].getName().split("\\$")[1].equals(folder))
                {
                    localClass = localObject[i];
                    break;
                }
                i += 1;
            }
            if (localClass != null)
            {
                // The field is static, so the object passed to getInt is ignored.
                int k = localClass.getField(cls).getInt(localClass);

                n += k;

            }
            return n;
        }
        catch (ClassNotFoundException localClassNotFoundException)
        {
            localClassNotFoundException.printStackTrace();
        }
        catch (IllegalArgumentException localIllegalArgumentException)
        {
            localIllegalArgumentException.printStackTrace();
        }
        catch (SecurityException localSecurityException)
        {
            localSecurityException.printStackTrace();
        }
        catch (IllegalAccessException localIllegalAccessException)
        {
            localIllegalAccessException.printStackTrace();
        }
        catch (NoSuchFieldException localNoSuchFieldException)
        {
            localNoSuchFieldException.printStackTrace();
        }
        return n;
    }

    /**
     * Only valid before a button click, because onClick sets mDialog to null.
     */
    public void cancle() {
        mDialog.cancel();
    }

    @Override
    public void onClick(View paramView) {
        // The dialog is cleared before the listener runs. A listener that creates a new dialog
        // therefore keeps it in mDialog.
        mDialog.dismiss();
        mDialog = null;
        int i = paramView.getId();
        if (i == getIdByName(mActivity, "id", "user_agreement_agree_btn"))
        {
            if (mListener != null)
            {
                mListener.onAgree();
            }
        }
        if (i == getIdByName(mActivity, "id", "user_agreement_refuse_btn"))
        {
            if (mListener != null)
            {
                mListener.onReject();
            }
        }
    }

    public void show() {
        mDialog.show();
    }
}
