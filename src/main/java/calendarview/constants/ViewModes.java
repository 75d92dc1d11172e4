/*
 * Integer codes for single, multiple and range selection modes.
 */
package calendarview.constants;

public interface ViewModes {
    int MODE_SINGLE = 0;
    int MODE_MULTIPLE = 1;
    int MODE_RANGE = 2;
}
