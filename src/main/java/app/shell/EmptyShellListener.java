/*
 * Lets listeners skip start and finish and implement only the line callbacks.
 */
package app.shell;

public abstract class EmptyShellListener implements ShellOutputListener {

    @Override public void onStart() { }

    @Override public void onFinish() { }
}
