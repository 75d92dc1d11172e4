/*
 * Enum with two states saying whether content is visible or gone.
 */
package app.ui.content.info;

public enum Visibility {
    VISIBLE, GONE
}
