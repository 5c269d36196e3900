// Stand-in for the support library's MultiDex: Android 5 and later load every dex file themselves,
// so there is nothing to install.
package android.support.multidex;

import android.content.Context;

public class MultiDex {

    public static void install(Context context) {
    }
}
