/*
 * Four constants naming empty separators, empty quotes, both, or neither.
 */
package text.split;

public enum EmptyFieldMode {
    EMPTY_SEPARATORS, EMPTY_QUOTES, BOTH, NEITHER
}
