/*
 * Declares an empty public class with no fields or methods.
 */
package app.beacon.control;

public class ServiceHolder {
}
