/*
 * Keeps a list of lifecycle services and passes each lifecycle callback on to every one of them.
 * Most callbacks call the services directly, one after another, in list order. onNewExtras instead
 * queues its delivery on the handler, and onDestroy clears that queue before destroying the
 * services.
 */
package app.service3;

import android.os.Bundle;
import android.os.Handler;

import java.util.List;

import app.lifecycle.service.LifecycleService;
import app.network.connectivity.ServiceList;
import app.service2.BaseService;

abstract public class ServiceManagerBase {

    private final List<LifecycleService> services = new ServiceList<>();

    /**
     * A Handler built without arguments binds to the Looper of the constructing thread. The
     * manager must therefore be built on a thread with a Looper, and queued extras are delivered
     * on that thread.
     */
    private final Handler handler = new Handler();

    public void addService(LifecycleService service) {
        services.add(service);
    }

    /**
     * addAll into a List<LifecycleService> compiles only because BaseService is a subtype of
     * LifecycleService.
     */
    public void addServicesManagers(List<BaseService> servicesManagers) {
        this.services.addAll(servicesManagers);
    }

    /**
     * Returns the live list itself, so callers see later additions.
     */
    public List<LifecycleService> getServices() {
        return services;
    }

    public void onCreate() {
        for (LifecycleService service : services) {
            service.onCreate();
        }
    }

    public void onDestroy() {
        // Clearing first drops any queued extras delivery, so no service receives extras after its
        // onDestroy.
        handler.removeCallbacksAndMessages(null);
        for (LifecycleService service : services) {
            service.onDestroy();
        }
    }

    public void onLogout() {
        for (LifecycleService service : services) {
            service.onLogout();
        }
    }

    public void onLowMemory() {
        for (LifecycleService service : services) {
            service.onLowMemory();
        }
    }

    public void onNewExtras(final Bundle extras) {
        handler.post(new Runnable() {

            @Override
            public void run() {
                for (LifecycleService service : services) {
                    service.onNewExtras(extras);
                }
            }

        });
    }

    public void onRestart() {
        for (LifecycleService service : services) {
            service.onRestart();
        }
    }

    public void onTrimMemory(int level) {
        for (LifecycleService service : services) {
            service.onTrimMemory(level);
        }
    }

    public void setLogoutListener(LifecycleService.LogoutListener logoutListener) {
        // Reaches only the services registered at the time of the call.
        for (LifecycleService service : getServices()) {
            service.setLogoutListener(logoutListener);
        }
    }
}
