package com.u8.sdk.unity3d;

import android.app.Activity;

public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents {

    /**
     * Callback received when launching Unity with a set of command line parameters
     *
     * @param cmdLine Command line arguments passed
     * @return Updated command line arguments
     */
    @Override
    public String updateUnityCommandLineArguments(String cmdLine) {
        // Appends -systemallocator after any existing arguments. A null input yields just the
        // flag.
        String newCmdLine = (cmdLine == null ? "" : cmdLine + " ") + "-systemallocator";
        return newCmdLine;
    }
}
