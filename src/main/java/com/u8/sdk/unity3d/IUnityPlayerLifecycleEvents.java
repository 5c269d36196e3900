/*
 * Given the Unity player's command line, returns the command line to use.
 */
package com.u8.sdk.unity3d;

public interface IUnityPlayerLifecycleEvents {

    String updateUnityCommandLineArguments(String cmdLine);
}
