/*
 * Single yes-or-no availability check, implemented by the mode conditions.
 */
package x.c.e.g0.c.mode;

public interface BooleanCondition {
    boolean isAvailable();
}
