/*
 * Groups the car history screen's interfaces: presenter, view and lifecycle listener, plus an
 * empty nested result callback interface.
 */
package x.c.c.b0.j.carhistory;

public interface CarHistoryContract {

    interface Presenter {

        void initialize();

        void uninitialize();

    }

    interface CarHistoryView {

        void showVinHistory();

    }

    interface LifecycleListener {

        void initialize();

        void uninitialize();

        interface ResultCallback {
        }
    }

}
