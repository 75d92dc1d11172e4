/*
 * Receives a single text message from whatever produced it.
 */
package app.chart;

public interface StringListener {
    void onMessage(String message);
}
