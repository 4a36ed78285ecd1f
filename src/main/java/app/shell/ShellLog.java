/*
 * Writes debug and error messages to the Android log, tagged with the ShellRunner class name. It
 * logs only while debugEnabled is true, and a null message logs as an empty string.
 */
package app.shell;

import android.util.Log;

public class ShellLog {

    public static boolean debugEnabled = false;
    public static String TAG = ShellRunner.class.getSimpleName();

    public static void logDebug(Object msg) {
        if (debugEnabled) {
            Log.d(TAG, msg != null ? msg.toString() : "");
        }
    }

    public static void logError(Object msg, Throwable t) {
        if (debugEnabled) {
            Log.e(TAG, msg != null ? msg.toString() : "", t);
        }
    }
}
