/*
 * Supplies a setting's current value and decides whether a proposed new value is accepted.
 */
package app.settings3;

public interface PreferenceValidator {

    Object getValue();

    boolean accepts(Object newValue);
}
