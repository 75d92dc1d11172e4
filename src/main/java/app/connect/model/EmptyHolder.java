/*
 * Defines an empty class whose instances carry no state and add no behaviour.
 */
package app.connect.model;

public class EmptyHolder {
}
