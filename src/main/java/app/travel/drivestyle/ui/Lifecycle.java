/*
 * Contract for components that can be initialized, uninitialized and reset, all without arguments.
 */
package app.travel.drivestyle.ui;

public interface Lifecycle {

    void initialize();

    void uninitialize();

    void reset();
}
