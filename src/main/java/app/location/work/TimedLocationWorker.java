package app.location.work;

import app.location.ScanTimeout;
import app.config2.ConfigRegistry;

import java.util.concurrent.TimeUnit;

import me.ixnobex.sdk.enums.ProviderType;

import n.c.k0;
import n.c.u0.c_2;

/**
 * Calls onWork() once, after a delay taken from the location config for the given ScanTimeout.
 */
public abstract class TimedLocationWorker {
    private n.c.u0.b_2 disposable;
    private ProviderType providerType;
    private ScanTimeout workMode;

    // emits once after the given delay and then calls onWork()
    private c_2 scheduleTimeout(long time){
        return k0.q0(0).C(time, TimeUnit.MILLISECONDS).c1(n.c.e1.b_2.g())
                .Z0(this::onTimeout);
    }

    private void onTimeout(Integer integer) throws Exception {
        onWork();
    }

    /**
     * Call only after start(); before that, disposable is null.
     */
    public void cancel(){
        disposable.e();
    }

    /**
     * Each call replaces the container, so a timer from an earlier start() keeps running unless
     * cancel() ran first.
     */
    public void start(ScanTimeout timeout) {
        workMode = timeout;
        disposable = new n.c.u0.b_2();
        disposable.c(scheduleTimeout(ConfigRegistry.getBasicConfig().getLocationConfig().getTimeout(timeout)));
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
     * Uses restartTimeout rather than the per-mode timeout. It reuses the container from start(),
     * so start() must have run.
     */
    public void restart() {
        cancel();
        disposable.c(scheduleTimeout(ConfigRegistry.getBasicConfig().getLocationConfig().restartTimeout));
    }



    public abstract void onWork();
}
