/*
 * Reads its payload as an integer. For 4 or 5 it asks the bootstrapper's scheduler to cancel under
 * that number as request code, and it logs any other number.
 */
package app.jobs.task;

import app.jobs.JobHandler;

import app.sdk.ProxiCloudSdk;
import app.sdk.core.AppComponent;
import app.sdk.core.Logger;

import javax.inject.Inject;

public class SendScannerMessageJob implements JobHandler {
    public static final String TAG = "SEND_SCANNER_MESSAGE_JOB";

    @Inject public AppComponent bootstrapper;

    public SendScannerMessageJob() {
        ProxiCloudSdk.getBootstrapper().inject(this);
    }

    @Override
    public void handle(String dataJson) {
        // A null payload does nothing, while text that isn't a whole number, such as "4.0", makes
        // parseInt throw out of handle.
        if (dataJson != null) {
            // The payload is a numeric execution type; only 4 and 5 are handled.
            int type = Integer.parseInt(dataJson);
            if (type == 4 || type == 5) {
                // The type itself is the request code, so a payload of "5" cancels whatever is
                // registered under code 5.
                bootstrapper.getScheduler().cancel(type);
            } else {
                Logger.log.warn("unknown scheduled execution: " + type);
            }
        }
    }
}
