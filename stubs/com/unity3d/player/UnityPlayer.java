/*
 * Stand-in for the Unity engine's UnityPlayer (the engine isn't on these machines): it holds the
 * game's activity and logs, under the tag "Unity", each message that the game's scripts would get.
 */
package com.unity3d.player;

import android.app.Activity;
import android.util.Log;

public class UnityPlayer {
    public static Activity currentActivity;

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.i("Unity", gameObject + "." + method + "(" + message + ")");
    }
}
