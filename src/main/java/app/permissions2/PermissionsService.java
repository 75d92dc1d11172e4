package app.permissions2;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import java.util.List;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

import app.events2.EventReceiver;
import app.lifecycle.service.LifecycleService;
import app.lifecycle.state.ServiceState;
import app.permission.ui.PermissionRequester;
import app.permissions.PermissionsEvent;
import app.service2.BaseService;
import app.service3.ServiceManagerBase;

/**
 * Logs permission status when created, and re-creates destroyed services once a permission they
 * require is granted.
 */
public class PermissionsService extends BaseService implements PermissionRequester.PermissionListener {
    private static final String TAG = "PermissionsServiceManager";
    private final ServiceManagerBase serviceController;

    public PermissionsService(ServiceManagerBase controller, Context context) {
        super(context);
        this.serviceController = controller;
    }

    private final EventReceiver eventDispatcher = new EventReceiver();


    @Override
    public void onCreateAsync() {
        super.onCreateAsync();
        // Registered here and removed in onDestroyAsync. Keep the two calls paired.
        PermissionRequester.INSTANCE.addListener(this);
        logPermissionStatus(Manifest.permission.CAMERA);
        logPermissionStatus(Manifest.permission.ACCESS_FINE_LOCATION);
        logPermissionStatus(Manifest.permission.ACCESS_COARSE_LOCATION);
        logPermissionStatus(Manifest.permission.RECORD_AUDIO);
        logPermissionStatus(Manifest.permission.READ_EXTERNAL_STORAGE);
        logPermissionStatus(android.Manifest.permission.READ_PHONE_STATE);
        // Settings.canDrawOverlays exists only from API 23 (M).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getLogger().write("Drawing Overlays granted: " + Settings.canDrawOverlays(getContext()));
        }
        // Both permissions were added in API 29 (Q), so they are only logged there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            logPermissionStatus(Manifest.permission.ACTIVITY_RECOGNITION);
            logPermissionStatus(Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        }

        eventDispatcher.subscribeSuspendTo(PermissionsEvent.class, this::handleEvent);
    }

    /**
     * Adapts the grant handler to the suspend subscription. It returns Unit at once and never
     * suspends.
     */
    private Object handleEvent(PermissionsEvent event, Continuation continuation) {
        onPermissionsGranted(event.getPermissions());
        return Unit.INSTANCE;
    }

    private void logPermissionStatus(String permission) {
        getLogger().write(permission + " granted: " + task.support.PermissionChecker.hasPermissions(getContext(), permission));
    }

    @Override
    public void onDestroyAsync() {
        super.onDestroyAsync();
        PermissionRequester.INSTANCE.removeListener(this);
        // A null token removes every pending callback, so grant tasks still queued at destroy time
        // never run.
        getHandler().removeCallbacksAndMessages(null);
    }

    @Override
    public void onPermissionsGranted(@NotNull final List<String> permissions) {
        // Defers the work to this service's handler, so the scan over services runs there and not
        // on the caller's thread.
        getHandler().post(() -> recreateServices(permissions));
    }

    // Recreates destroyed services that need any of the newly granted permissions.
    private void recreateServices(@NotNull final List<String> permissions) {
        for (String perm : permissions) {
            getLogger().write(perm + " permission granted");
        }
        // A service is recreated only if it is DESTROYED and at least one of its required
        // permissions is in the granted list. Running services are left alone, and a service with
        // an empty required list is never recreated.
        for (LifecycleService service : serviceController.getServices()) {
            boolean hasPermissions = false;
            for (String perm : service.provideRequiredPermissionsList()) {
                if (permissions.contains(perm)) {
                    hasPermissions = true;
                    break;
                }
            }
            if (hasPermissions && service.getServiceState().equals(ServiceState.DESTROYED)) {
                service.onCreate();
                getLogger().write(service.getClass().getSimpleName() + " onCreate() permission granted");
            }
        }
    }


    @Override
    public String provideUniqueServiceTag() {
        return TAG;
    }
}
