/*
 * Shows the driver count from the pushed achievement model and lets the user share it as an image.
 * Tapping the share button inflates a separate card that is never attached to the screen, fills in
 * the count with a trailing label, measures and lays it out by hand, then hands it to ShareUtils.
 * Sharing needs storage permission: the requester is created in onCreate, the share callback is
 * reset on each tap, and permission results from the system are forwarded to the requester.
 */
package pl.lorletix.pelnodex.mobi.android.ui.startup;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.R;
import app.permission.ui.PermissionRequester;
import kotlin.Unit;
import pl.lorletix.libraries.preferences.models.AchievementPushModel;
import app.config.share.ShareUtils;
import pl.lorletix.pelnodex.mobi.android.ui.startup.summary.SummaryBaseActivity;

public class ThanksSummaryActivity extends SummaryBaseActivity {

    private PermissionRequester.PermissionRequest permissionHelper;

    /**
     * Assigned in onCreate after the base setup; it is read only by the share listener and
     * shareThanksView, which run on user taps, after that assignment.
     */
    Activity activity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested here and the base class's lockOrientation flag is set right
        // after.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        lockOrientation = true;

        permissionHelper = PermissionRequester.INSTANCE.storageRequest();
        this.activity = this;
    }

    @Override
    protected void bindSummary(final AchievementPushModel model) {
        TextView countView = findViewById(R.id.thanks_summary_amount);
        countView.setText(String.valueOf(model.getDrivers()));
        findViewById(R.id.thanks_share).setOnClickListener(
                v -> {

                    // Inflated with a null parent, so the root's layout params are not applied and
                    // the card has no size until it is measured below.
                    View view = LayoutInflater.from(this.activity).inflate(R.layout.share_fragment_thanks, null);
                    TextView countHiddenView = view.findViewById(R.id.thanks_summary_share_amount);
                    countHiddenView.setText(String.valueOf(model.getDrivers()) + " "
                            + getString(R.string.thanks_hero_drivers));

                    // UNSPECIFIED lets the card take its natural size; measure and layout give a
                    // detached view the width and height it needs to be drawn as an image, which
                    // it would otherwise lack.
                    int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    view.measure(w, h);
                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

                    // True when the permission is held already; otherwise it is asked for and the
                    // callback shares once it is granted.
                    boolean hasPermission = permissionHelper.checkPermissions(this.activity);

                    // The callback is replaced on every tap, so it captures the card built for
                    // this tap rather than one from an earlier tap.
                    permissionHelper.setCallback(() -> shareThanksView(view));
                    if (hasPermission) {
                        shareThanksView(view);
                    }
                }
        );
    }

    /**
     * Returns Unit.INSTANCE so this call can be the result of the lambda given to setCallback.
     */
    private Unit shareThanksView(View view) {
        ShareUtils.shareViewAsImage(this.activity, "pelnodex_thankssummary_", view, Environment.getExternalStorageDirectory().getAbsolutePath());
        return Unit.INSTANCE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected String getTrackingName() {
        return "Thanks";
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_push_thanks;
    }

    @Override
    protected int getPostcardResId() {
        return 0;
    }
}
