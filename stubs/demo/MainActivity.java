// Stand-in for the Laya template's game activity (the Laya engine is not rebuilt here):
// startInitEngine only logs that the engine starts.
package demo;

import android.app.Activity;
import android.util.Log;

public class MainActivity extends Activity {

    public void startInitEngine() {
        Log.d("LayaMainActivity", "startInitEngine: the Laya engine starts");
    }
}
