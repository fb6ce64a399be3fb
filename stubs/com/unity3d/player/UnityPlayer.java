// A plain stand-in for Unity's player, which is not rebuilt here: only the members this code calls.
// The plug-in jar leaves it out; the Unity project that loads the plug-in has the real one.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
    /** the game's Activity, set by the host */
    public static Activity currentActivity;

    /** Unity hands the message to the game object's method; this stand-in prints one line of it */
    public static void UnitySendMessage(String gameObject, String method, String message) {
        System.out.println("UnitySendMessage " + gameObject + "." + method + ": " + message);
    }
}
