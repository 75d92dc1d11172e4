/*
 * Init and unit pair that BaseController calls from its own init and release.
 */
package ui.lifecycle;

public interface Lifecycle {

    void init();

    void unit();
}
