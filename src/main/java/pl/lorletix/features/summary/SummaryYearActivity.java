/*
 * Shows the annual summary screen. The text block in the middle is picked by the model's activity
 * type: types 0, 1 and 2 each map to their own layout. Showing the summary also clears the stored
 * annual-notification preference. The share button posts the title image as a file, but only once
 * storage permission is held. The permission request object is created in onCreate, and
 * onRequestPermissionsResult passes the system's answer to it. Its callback then runs the share
 * that was deferred. Because of this, onCreate must run before any share click.
 */
package pl.lorletix.features.summary;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import pl.lorletix.libraries.preferences.models.AchievementPushModel;

import kotlin.Unit;

import app.permission.ui.PermissionRequester;
import app.config.share.ShareUtils;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.summary.AchievementSummaryActivity;

public class SummaryYearActivity extends AchievementSummaryActivity {
    /**
     * Maps the activity type from the model to the layout inflated into the text container. It is
     * filled once in the static block and only read afterwards.
     */
    private static final Map<Integer, Integer> layoutsByType;
    private PermissionRequester.PermissionRequest permissionHandler;

    static {
        layoutsByType = new HashMap<>();
        layoutsByType.put(0, R.layout.annual_text_active_driver_layout);
        layoutsByType.put(1, R.layout.annual_text_passive_user_layout);
        layoutsByType.put(2, R.layout.annual_text_new_driver_layout);
    }

    @Override
    public int getTitleResId() {
        return R.drawable.podsumowanie_2022;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_year_summary;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A storage-permission request object. onShareClicked and onRequestPermissionsResult both
        // use it, so it has to exist before the share button can be pressed.
        permissionHandler = PermissionRequester.INSTANCE.storageRequest();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        permissionHandler.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @SuppressLint("SetWorldReadable")
    @Override
    public void showAchievement(AchievementPushModel model) {

        ViewGroup summaryYearTextContainer = findViewById(R.id.annual_text_container);
        // Existing children are removed first, so a second showAchievement call replaces the text
        // block rather than stacking another one under it.
        summaryYearTextContainer.removeAllViews();
        LayoutInflater layoutInflater = getLayoutInflater();
        layoutInflater.inflate(layoutsByType.get(model.getActivityType()), summaryYearTextContainer, true);
        if (model.getActivityType() == 0) {
            // The day count is only present in the active-driver layout, so it is looked up only
            // for type 0. It is searched for in the single child that was just inflated.
            TextView summaryYearDaysView = (TextView) summaryYearTextContainer.getChildAt(0).findViewById(R.id.tv_summary_annual_days);
            // The plural form is chosen from the day count, and that same count fills the
            // placeholder.
            summaryYearDaysView.setText(getResources().getQuantityString(R.plurals.annual_summary_days, model.getDays(), model.getDays()));
        }
        // Dropped once the summary is shown, so the stored annual-notification marker no longer
        // stays set.
        AppPreferencesHolder.getAppPreferences().removePref(PreferenceKey2.LAST_ANNUAL_NOTIFICATION);
        findViewById(R.id.shareButton).setOnClickListener(view -> onShareClicked(view));

    }

    public void shareSummary() {

        // The shared picture is the same drawable used as this screen's title image. It is decoded
        // to a bitmap and handed to ShareUtils with the external storage root as the target
        // directory.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.podsumowanie_2022);
        ShareUtils.Companion.shareImageFile(this, getString(R.string.share), "summaryFile", bitmap, Environment.getExternalStorageDirectory().getAbsolutePath());
    }

    /**
     * Wraps shareSummary so it fits the Unit-returning callback type the permission requester
     * expects.
     */
    private Unit shareSummaryAction() {
        shareSummary();
        return Unit.INSTANCE;
    }

    private void onShareClicked(View v) {
        // The callback is registered on every click, before the check result is used. If
        // permission is missing and gets granted later, the deferred share still runs. If
        // permission is already held, the share happens right away.
        boolean show = permissionHandler.checkPermissions(this);
        permissionHandler.setCallback(() -> shareSummaryAction());
        if (show) {
            shareSummary();
        }
    }

    @Override
    public String getSummaryType() {
        return "Year";
    }

    @Override
    public int provideAnalyticsId() {
        return 84;
    }
}
