/*
 * Contract for a step that takes a list and returns a filtered one.
 */
package app.traffic.filter;

import java.util.List;

public interface ObjectFilter<T> {
    List<T> filter(List<T> objects);
}
