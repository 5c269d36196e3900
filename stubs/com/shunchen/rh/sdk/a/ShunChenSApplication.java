// Stand-in for the ShunChen channel SDK's application class (a sign-in and billing service that is
// not rebuilt here): a plain android.app.Application.
package com.shunchen.rh.sdk.a;

import android.app.Application;

public class ShunChenSApplication extends Application {
}
