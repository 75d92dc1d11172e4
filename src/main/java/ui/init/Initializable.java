/*
 * Declares initialize and uninitialize as the pair of calls implementing types must provide.
 */
package ui.init;

public interface Initializable {
    void initialize();
    void uninitialize();
}
