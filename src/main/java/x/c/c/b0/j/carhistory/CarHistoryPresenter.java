/*
 * Forwards the view's start and stop calls to a lifecycle listener. Here that is a
 * NoOpLifecycleListener given this presenter as its result callback, so both calls do nothing.
 */
package x.c.c.b0.j.carhistory;

public class CarHistoryPresenter implements CarHistoryContract.Presenter, CarHistoryContract.LifecycleListener.ResultCallback {

    private CarHistoryContract.LifecycleListener lifecycleListener;
    private CarHistoryContract.CarHistoryView view;

    public CarHistoryPresenter(CarHistoryContract.CarHistoryView view) {
        this.view = view;
        lifecycleListener = new NoOpLifecycleListener(this);
    }

    @Override
    public void initialize() {
        lifecycleListener.initialize();
    }

    @Override
    public void uninitialize() {
        lifecycleListener.uninitialize();
    }
}
