package app.shell;

/**
 * A command that ShellRunner has started; ShellCommandTask is the one kind.
 */
public interface ShellTask {
}
