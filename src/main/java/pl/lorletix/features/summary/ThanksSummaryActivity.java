/*
 * Shows a thanks screen with the number of drivers from the pushed model. It can share a separate
 * image card built from another layout. The activity is locked to portrait. A storage-permission
 * request object is set up in onCreate and receives the system's permission results through
 * onRequestPermissionsResult. On a share click, the card is inflated off-screen, filled in,
 * measured and laid out by hand, and then turned into an image either at once or from the
 * permission callback.
 */
package pl.lorletix.features.summary;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lorletix.libraries.preferences.models.AchievementPushModel;

import kotlin.Unit;

import app.permission.ui.PermissionRequester;
import app.config.share.ShareUtils;
import app.summary.AchievementSummaryActivity;

public class ThanksSummaryActivity extends AchievementSummaryActivity {

    private PermissionRequester.PermissionRequest permissionHandler;
    /**
     * Set to this activity in onCreate so the anonymous click listener can pass it as a Context
     * and Activity.
     */
    public Activity activity;

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_push_thanks;
    }

    @Override
    public String getSummaryType() {
        return "Thanks";
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // A flag inherited from the base activity. It is set together with the portrait request so
        // the base class knows the orientation is fixed.
        lockOrientation = true;
        permissionHandler = PermissionRequester.INSTANCE.storageRequest();
        activity = this;
    }

    @Override
    public int provideAnalyticsId() {
        return -1;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void showAchievement(final AchievementPushModel model) {

        TextView textView = (TextView) findViewById(R.id.thanks_summary_amount);
        textView.setText(String.valueOf(model.getDrivers()));

        findViewById(R.id.thanks_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Inflated with no parent, so the card is never attached to the window and takes
                // no layout pass of its own. That is why it is measured and laid out by hand
                // below.
                View viewFragment = LayoutInflater.from(activity).inflate(R.layout.share_fragment_thanks,null);
                TextView amountDrivers = viewFragment.findViewById(R.id.thanks_summary_share_amount);

                amountDrivers.setText(model.getDrivers() + " " + getString(R.string.thanks_hero_drivers));

                // An UNSPECIFIED spec with size 0 lets the card take its natural content size in
                // both directions. Calling layout then gives it bounds of exactly that size,
                // starting at 0,0. Without these bounds it would have zero width and height and
                // would draw to an empty image.
                int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                  viewFragment.measure(measureSpec, measureSpec);
                  viewFragment.layout(0, 0, viewFragment.getMeasuredWidth(), viewFragment.getMeasuredHeight());

                // Immediate capture only when the permissions are held already; otherwise they are
                // requested and the callback set below captures once they are granted.
                boolean show = ThanksSummaryActivity.this.getPermissionHandler(ThanksSummaryActivity.this).checkPermissions(activity);
                ThanksSummaryActivity.this.getPermissionHandler(ThanksSummaryActivity.this).setCallback(() -> captureView(viewFragment));
                if (show) {
                    captureView(viewFragment);
                }
            }
            // Returns Unit so it can also serve as the Kotlin callback body given to the
            // permission requester.
            private Unit captureView(View viewFragment){
                ShareUtils.shareViewAsImage(activity, "pelnodex_thankssummary_", viewFragment, Environment.getExternalStorageDirectory().getAbsolutePath());
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * A static accessor for the private handler. The anonymous listener reaches the field through
     * this method, passing the outer activity.
     */
    public static PermissionRequester.PermissionRequest getPermissionHandler(ThanksSummaryActivity activity) {
        return activity.permissionHandler;
    }

}
