// Stand-in for the analytics SDK's debug log: writes to the Android log.
package lib.sdk.event.log;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String message) {
        Log.d("DebugLog", message);
    }
}
