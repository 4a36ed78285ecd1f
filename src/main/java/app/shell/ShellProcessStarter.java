/*
 * Starts a process from a command array, adding any given environment variables. Any throwable
 * raised on start is logged and yields null, so callers must check the result.
 */
package app.shell;

import java.util.Arrays;
import java.util.Map;

public class ShellProcessStarter {

    public Process startProcess(String[] command, Map<String, String> env) {
        Process shellProcess = null;
        try {

            final ProcessBuilder pb = new ProcessBuilder(command);
            if (env != null) {
                pb.environment().putAll(env);
            }
            shellProcess = pb.start();

        } catch (Throwable t) {

            ShellLog.logError("Exception while trying to run: " + Arrays.toString(command), t);
        }

        return shellProcess;
    }
}
