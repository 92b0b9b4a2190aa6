// Stand-in for the Unity engine's UnityPlayer: UnitySendMessage is the engine's way to the game's
// scripts; with no engine here it only logs the message.
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

    public static void UnitySendMessage(String gameObject, String method, String message) {
        Log.d("UnityPlayer", "UnitySendMessage " + gameObject + "." + method + "(" + message + ")");
    }
}
