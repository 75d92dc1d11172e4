package cloud.priravo.job.v14;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.jobs.JobFactory;
import app.jobs.JobHandler;
import app.sdk.ProxiCloudSdk;

/**
 * Runs a job that AlarmJobScheduler's alarm fires: the "TAG" extra names the job, "DATA" is its
 * payload.
 */
public class ProxiJobV14Receiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String tag = intent.getStringExtra("TAG");
        if (tag == null) {
            return;
        }
        ProxiCloudSdk.init(context.getApplicationContext());
        JobHandler handler = JobFactory.create(tag);
        if (handler != null) {
            handler.handle(intent.getStringExtra("DATA"));
        }
    }
}
