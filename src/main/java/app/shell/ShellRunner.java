/*
 * Runs commands on the thread pool, putting the absolute path of the file from
 * ApiClientUtils.getFfmpegFile first, and can check or cancel the resulting tasks. getInstance
 * keeps one shared runner, built from the first context passed in, and ignores later contexts. The
 * constructor switches ShellLog debugging on or off for the whole process, based on the app's
 * flag.
 */
package app.shell;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.AsyncTask;

public class ShellRunner {

    public final ShellCallback host;
    public long timeoutMs = Long.MAX_VALUE; // no timeout
    public static ShellRunner instance;



    /**
     * The host must be a ContextHolder. Any other ShellCallback throws ClassCastException here and
     * again in execute.
     */
    public ShellRunner(ShellCallback host) {
        this.host = host;

        // debug logging follows the app's debuggable flag
        boolean isDebuggable = (0 != (((ContextHolder)host).context.getApplicationContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        ShellLog.debugEnabled = isDebuggable;

    }
    public ShellTask execute(String[] command,
                                        ShellOutputListener outputListener) {
        if (command.length == 0)
            throw new IllegalArgumentException("shell command cannot be empty");
        String ffmpegPath = app.resources.dimen.core.utils.ApiClientUtils.getFfmpegFile(((ContextHolder) host).context).getAbsolutePath();
        // Example: {"-i","a.mp4"} becomes {path,"-i","a.mp4"}, one slot longer.
        String[] commandWithBinaryPrepended = new String[command.length + 1];
        commandWithBinaryPrepended[0] = ffmpegPath;
        System.arraycopy(command, 0, commandWithBinaryPrepended, 1, command.length);
        command = commandWithBinaryPrepended;
        ShellCommandTask task = new ShellCommandTask( command, null, timeoutMs, outputListener);
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        return task;
    }

    /**
     * Returns true only for a non-null task whose output field is not empty according to
     * ApiClientUtils.isEmpty.
     */
    public boolean hasOutput(ShellTask task) {
        if (task != null) {
            String output = ((ShellCommandTask)task).output;
            if (!app.resources.dimen.core.utils.ApiClientUtils.isEmpty(output)) {
                return true;
            }
        }
        return false;
    }



    public boolean cancelTask(ShellTask task) {
        boolean success = false;
        if (task != null) {
            AsyncTask t = (ShellCommandTask)task;
            // Returns false for null, for a task already cancelled, or when AsyncTask.cancel
            // refuses, as it does for a finished task. cancel(true) also interrupts the running
            // thread.
            if (!t.isCancelled() && t.cancel(true)) {
                success = true;
            }
        }
        return success;
    }
    public static ShellRunner getInstance(Context context) {
        if (instance == null) {
            instance = new ShellRunner(new ContextHolder(context));
        }
        return instance;
    }

    // Callback that carries the context the runner was created with
    public static class ContextHolder implements ShellCallback {
        public final Context context;

        public ContextHolder(Context context) {
            this.context = context;
        }
    }
}
