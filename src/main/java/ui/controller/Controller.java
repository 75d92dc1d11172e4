/*
 * Pair of calls, init and release, that BaseController forwards to its delegate.
 */
package ui.controller;

public interface Controller {

    void release();

    void init();

}
