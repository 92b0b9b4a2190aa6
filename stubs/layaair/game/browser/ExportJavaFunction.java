// Stand-in for the Laya engine's bridge to JavaScript: with no engine here it only logs the call.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {

    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.d("ExportJavaFunction", "CallBackToJS " + cls.getName() + "." + method + "(" + value + ")");
    }
}
