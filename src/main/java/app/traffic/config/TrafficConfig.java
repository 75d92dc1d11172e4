/*
 * Holds shared constants: a scale factor and a two-minute request timeout.
 */
package app.traffic.config;

public class TrafficConfig {
    public static final double scaleFactor = 10.;
    public static final int requestTimeoutMs = 1000 * 60 * 2;
}
