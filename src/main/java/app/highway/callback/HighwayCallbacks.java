/*
 * Two-method callback that lets a highway element be shown or hidden.
 */
package app.highway.callback;

public interface HighwayCallbacks {

    void show();

    void hide();
}
