/*
 * Lifecycle listener whose initialize and uninitialize do nothing; it stores the result callback
 * it is given but never calls it.
 */
package x.c.c.b0.j.carhistory;

public class NoOpLifecycleListener implements CarHistoryContract.LifecycleListener {

    private CarHistoryContract.LifecycleListener.ResultCallback resultCallback;

    public NoOpLifecycleListener(CarHistoryContract.LifecycleListener.ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    @Override
    public void initialize() {

    }

    @Override
    public void uninitialize() {

    }
}
