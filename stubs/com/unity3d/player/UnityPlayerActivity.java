// Stand-in for the Unity engine's activity (the engine itself is not rebuilt here): it hands the
// intent's "unity" command line through updateUnityCommandLineArguments, as the engine does before
// the game starts, and shows nothing of its own.
package com.unity3d.player;

import android.app.Activity;
import android.os.Bundle;

public class UnityPlayerActivity extends Activity {

    protected String updateUnityCommandLineArguments(String cmdLine) {
        return cmdLine;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);
    }
}
