/*
 * Pairs a process's zero-exit flag with the text of its stdout on success, or of its stderr
 * otherwise. fromProcess calls exitValue, which throws while the process still runs.
 */
package app.shell;

public class ShellResult {
    public final boolean success;
    public final String output;

    public static ShellResult fromProcess(Process p) {
        String output = app.resources.dimen.core.utils.ApiClientUtils.streamToString(p.exitValue() == 0 ? p.getInputStream() : p.getErrorStream());
        return new ShellResult(
                p.exitValue() == 0,
                output
        );
    }

    public ShellResult(boolean success, String output) {
        this.success = success;
        this.output = output;
    }
}
