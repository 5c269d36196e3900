// Stand-in for the Unity engine's player (the engine is not rebuilt here): it logs and keeps each
// message sent to the game, so the example and the tests can read what the engine got.
package com.unity3d.player;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class UnityPlayer {

    /** Each message as {object name, method name, message}, in order. */
    public static final List<String[]> messages = new ArrayList<String[]>();

    /**
     * Unity invokes methodName on the named GameObject; this stub only logs the message.
     */
    public static void UnitySendMessage(String objName, String methodName, String message) {
        Log.i("UnityPlayer", objName + "." + methodName + ": " + message);
        messages.add(new String[] {objName, methodName, message});
    }
}
