/*
 * Lists the processor families a binary can target, with NONE for neither.
 */
package app.shell;

public enum CpuArch {
    ARMv7,
    x86,
    NONE
}
