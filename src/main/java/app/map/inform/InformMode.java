/*
 * Names three modes as plain enum constants, with no values or behavior attached.
 */
package app.map.inform;

public enum InformMode {

    INFORM_MAIN,
    INFORM_MAP,
    MINIATURE
}
