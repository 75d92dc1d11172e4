/*
 * Declares a class with no members of its own.
 */
package app.navi.events.model;

public class ToggleDefaults {
}
