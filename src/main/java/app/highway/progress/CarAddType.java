/*
 * Fixed set of four named variants with no fields or behavior.
 */
package app.highway.progress;

public enum CarAddType {
    CAR_ADD_ONLY,
    CAR_ADD,
    YU,
    CUK
}
