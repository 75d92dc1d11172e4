/*
 * Base for a one-shot timer that calls onWork() after a delay read from the location settings.
 * start() picks the delay for a ScanTimeout and creates a new container for the timer. restart()
 * clears that container and schedules the fine continue-listening delay instead, while cancel()
 * drops any pending timer.
 */
package app.location.work;

import app.location.ScanTimeout;
import app.config2.ConfigRegistry;

import java.util.concurrent.TimeUnit;

import me.ixnobex.sdk.enums.ProviderType;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

public abstract class TimedLocationWorker {
    private io.reactivex.disposables.CompositeDisposable disposable;
    private ProviderType providerType;
    private ScanTimeout workMode;

    // emits once after the given delay and then calls onWork()
    private Disposable scheduleTimeout(long time){
        // delay() emits on an Rx background scheduler, so onWork() runs off the caller's thread.
        return Single.just(0).delay(time, TimeUnit.MILLISECONDS).subscribeOn(io.reactivex.schedulers.Schedulers.single())
                .subscribe(this::onTimeout);
    }

    private void onTimeout(Integer integer) throws Exception {
        onWork();
    }

    public void cancel(){
        // clear() disposes pending timers but keeps the container usable, which restart() relies
        // on; before start() the field is still null.
        disposable.clear();
    }

    public void start(ScanTimeout timeout) {
        workMode = timeout;
        disposable = new io.reactivex.disposables.CompositeDisposable();
        disposable.add(scheduleTimeout(ConfigRegistry.getBasicConfig().getLocationSettings().getTimeout(timeout)));
    }

    public void setProviderType(ProviderType providerType) {
        this.providerType = providerType;
    }

    public ProviderType getProviderType() {
        return providerType;
    }

    public void setWorkMode(ScanTimeout timeout) {
        workMode = timeout;
    }
    /**
     * Uses the continue-listening timeout rather than the per-mode timeout. It reuses the container from start(),
     * so start() must have run.
     */
    public void restart() {
        cancel();
        disposable.add(scheduleTimeout(ConfigRegistry.getBasicConfig().getLocationSettings().fineContinueListeningTimeout));
    }



    public abstract void onWork();
}
