/*
 * Declares an empty class that has no fields or methods of its own.
 */
package app.service3;

public class ServiceMarker {
}
