/*
 * Receives HMS messages and hands them to a PushHandler that is injected through the SDK
 * bootstrapper in initialize. initialize must therefore run before either handler method, or
 * hcmManager is still null.
 */
package app.push;

import app.sdk.ProxiCloudSdk;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;

import javax.inject.Inject;

public class PushService extends HmsMessageService {
    @Inject
    public PushHandler hcmManager;

    public void initialize() {
        super.onCreate();
        ProxiCloudSdk.getBootstrapper().injectPushService(this);
    }

    public void handleMessage(RemoteMessage message) {
        hcmManager.onMessage(message);
    }

    public void handleNewToken(String pToken) {
        super.onNewToken(pToken);
        hcmManager.saveToken(pToken);
    }
}
