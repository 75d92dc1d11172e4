/*
 * Lists the three simulator sources that the extras providers report.
 */
package app.simulator.format;

public enum SimulatorFormat {
    JSON,
    NAVI,
    POINT;
}
