/*
 * Marker type for the runner's host; ShellRunner casts it to ContextHolder.
 */
package app.shell;

public interface ShellCallback {
}
