/*
 * Receives a shell run's start, its output, error and warning lines, and its finish.
 */
package app.shell;

public interface ShellOutputListener {

    void onStart();

    void onOutput(String outputLine);

    void onError(String errorLine);

    void onWarning(String warningLine);

    void onFinish();

}
