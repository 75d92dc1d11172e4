/*
 * Common base for the app's activities: it localises the context, applies an optional theme from
 * the intent, and writes lifecycle events to a per-class log. Every setContentView overload adds a
 * hidden progress overlay to the layout root and builds a snackbar message display, which the
 * MessageHost methods use, so those calls need a prior setContentView. Multi-window state is kept
 * in the intent extras so a recreated instance can read it in onCreate. Night mode stored in
 * preferences is compared with AppCompat's default on each resume, and a mismatch calls
 * requestManualRecreate, which subclasses override.
 */
package app.ui.widgets;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import pl.lorletix.libraries.uicomponents.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.action2.FeatureRegistry;
import app.analytics.screen.ActivityAnalyticsId;
import app.analytics.screen.ScreenAnalytics;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.language.LanguageSwitcher;
import app.log2.CompositeLogger;
import app.messages.MessageDisplay;
import app.messages.SnackbarMessageDisplay;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.util2.KeyboardUtil;

public abstract class BaseActivity extends AppCompatActivity implements MessageHost, ActivityAnalyticsId {
    public static final String EXTRA_MULTIWINDOW = "isMultiWindow";
    public static final String RECREATING = "recreating";
    public static final int RESULT_CLOSE_APP = 7155;
    public static final String THEME_EXTRA = "THEME_EXTRA";
    private ProgressBar dialogProgressBar;
    private TextView dialogProgressText;
    public View dialogProgressView;
    /**
     * Built in the constructor, so it posts to the looper of the thread that creates the activity,
     * the main thread; showProgress relies on this to touch views.
     */
    private Handler handler;
    /**
     * Null until onCreate fills it on API 24 and above; stays null below that.
     */
    public Boolean isMultiWindow;
    /**
     * Night mode this activity runs with, compared in onResume against AppCompatDelegate's
     * default.
     */
    public int currentNightMode;
    public CompositeLogger logger;
    public boolean lockOrientation;
    public boolean recreating;
    public View rootView;
    private MessageDisplay showMessageTrait;
    public int themeId;

    public BaseActivity() {
        this.recreating = false;
        this.logger = new ConsoleFileTagLogger(getClass().getSimpleName(), "app-log.txt");
        this.lockOrientation = false;
        this.handler = new Handler();
        this.isMultiWindow = null;
        this.currentNightMode = AppPreferencesHolder.getAppPreferences().getInt(PreferenceKey2.CURRENT_NIGHT_MODE);
    }

    private void setThemeIfExists() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // getInt returns 0 when THEME_EXTRA is absent, and 0 counts as no theme, so the
            // manifest theme stays in place.
            this.themeId = extras.getInt("THEME_EXTRA");
            int i = this.themeId;
            if (i != 0) {
                setTheme(i);
            }
        }
    }

    static {
        // Lets vector drawables be used through resource references on older platforms; set once
        // when the class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void attachBaseContext(Context base) {
        // Subclasses return false from shouldWrapContext to keep the unwrapped system locale.
        if (shouldWrapContext()) {
            base = LanguageSwitcher.applyLocale(base);
        }
        // Copies the possibly localised configuration as an override; ContextThemeWrapper rejects
        // an override once its resources exist, so this must run before anything reads resources.
        applyOverrideConfiguration(base.getResources().getConfiguration());
        super.attachBaseContext(base);
    }

    public void closeApplication() {
        this.logger.write("CloseAppManager - closeApplication - currentActivity: " + getClass().getSimpleName());
        this.logger.write("AbstractActivity - closeApplication - currentActivity: " + getClass().getSimpleName());
        // Both kiosk filter preferences are reset to false before the service stops and every task
        // of the app is finished and removed from recents.
        AppPreferencesHolder.getAppPreferences().put(PreferenceKey2.KIOSK_INSTALMENT_FILTER, false);
        AppPreferencesHolder.getAppPreferences().put(PreferenceKey2.KIOSK_AC_FILTER, false);
        FeatureRegistry.INSTANCE.stopService(this);
        for (ActivityManager.AppTask appTask : ((ActivityManager) getSystemService("activity")).getAppTasks()) {
            appTask.finishAndRemoveTask();
        }
    }

    public boolean shouldWrapContext() {
        return true;
    }

    public boolean showWhenLocked() {
        return true;
    }

    public Boolean getIsMultiWindow() {
        return this.isMultiWindow;
    }

    public void requestManualRecreate() {
    }

    /**
     * Call only after setContentView, which creates the overlay.
     */
    public boolean isProgressVisible() {
        return this.dialogProgressView.getVisibility() == View.VISIBLE;
    }

    @Override
    public void onBackPressed() {
        // Without a call to super, back at the task root does nothing, so the root activity cannot
        // be left with back; any other activity just finishes.
        if (!isTaskRoot()) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        this.currentNightMode = AppPreferencesHolder.getAppPreferences().getInt(PreferenceKey2.CURRENT_NIGHT_MODE);
        // On API 24 and above. A fresh start (null bundle) or an intent without the extra asks the
        // window directly; a restored instance whose intent carries the extra reuses the stored
        // value.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && this.isMultiWindow == null) {
            if (bundle == null || !getIntent().hasExtra(EXTRA_MULTIWINDOW)) {
                this.isMultiWindow = Boolean.valueOf(isInMultiWindowMode());
            } else {
                this.isMultiWindow = Boolean.valueOf(getIntent().getBooleanExtra(EXTRA_MULTIWINDOW, false));
            }
        }
        // Must precede super.onCreate and any view inflation, so views are built with the chosen
        // theme.
        setThemeIfExists();
        super.onCreate(bundle);
        CompositeLogger compositeLogger = this.logger;
        StringBuilder sb = new StringBuilder();
        sb.append("AbstractActivity - onCreate - ");
        sb.append(getClass().getSimpleName());
        sb.append(" - ");
        sb.append(hashCode());
        sb.append(" -  - recreated =");
        sb.append(bundle != null);
        compositeLogger.write(sb.toString());
        // Screen tracking runs only on fresh creation, so restores and configuration changes are
        // not counted again.
        if (bundle == null) {
            ScreenAnalytics.INSTANCE.trackActivityWithParams(this, new ArrayList<>());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CompositeLogger compositeLogger = this.logger;
        StringBuilder sb = new StringBuilder();
        sb.append("AbstractActivity - onDestroy - ");
        sb.append(getClass().getSimpleName());
        sb.append(" - ");
        sb.append(hashCode());
        sb.append(" - ");
        compositeLogger.write(sb.toString());
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration configuration) {
        super.onMultiWindowModeChanged(isInMultiWindowMode, configuration);
        // Mirroring into the intent lets a recreated instance read the new state in onCreate.
        this.isMultiWindow = Boolean.valueOf(isInMultiWindowMode);
        getIntent().putExtra(EXTRA_MULTIWINDOW, this.isMultiWindow);
    }

    @Override
    protected void onPause() {
        super.onPause();
        CompositeLogger compositeLogger = this.logger;
        StringBuilder sb = new StringBuilder();
        sb.append("AbstractActivity - onPause - ");
        sb.append(getClass().getSimpleName());
        sb.append(" - ");
        sb.append(hashCode());
        sb.append(" - ");
        compositeLogger.write(sb.toString());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MODE_NIGHT_UNSPECIFIED means no night mode was requested
        if (!(AppCompatDelegate.getDefaultNightMode() == AppCompatDelegate.MODE_NIGHT_UNSPECIFIED || AppCompatDelegate.getDefaultNightMode() == this.currentNightMode)) {
            // Example: preferences hold MODE_NIGHT_YES (2) and the default becomes MODE_NIGHT_NO
            // (1); the values differ, so the mismatch is logged and requestManualRecreate runs,
            // which does nothing unless overridden.
            this.logger.write("NightRequestRecreate - onResume - " + getClass().getSimpleName() + " current: " + this.currentNightMode + " compat: " + AppCompatDelegate.getDefaultNightMode());
            requestManualRecreate();
        }
        CompositeLogger compositeLogger = this.logger;
        StringBuilder sb = new StringBuilder();
        sb.append("AbstractActivity - onResume - ");
        sb.append(getClass().getSimpleName());
        sb.append(" - ");
        sb.append(hashCode());
        sb.append(" - ");
        compositeLogger.write(sb.toString());
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // The flag goes into the saved bundle, while isMultiWindow goes into the intent, which is
        // where onCreate reads it.
        bundle.putBoolean(RECREATING, this.recreating);
        if (this.isMultiWindow != null) {
            getIntent().putExtra(EXTRA_MULTIWINDOW, this.isMultiWindow);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        CompositeLogger compositeLogger = this.logger;
        StringBuilder sb = new StringBuilder();
        sb.append("AbstractActivity - onStart - ");
        sb.append(getClass().getSimpleName());
        sb.append(" - ");
        sb.append(hashCode());
        sb.append(" - ");
        compositeLogger.write(sb.toString());
    }

    @Override
    protected void onStop() {
        super.onStop();
        CompositeLogger compositeLogger = this.logger;
        StringBuilder sb = new StringBuilder();
        sb.append("AbstractActivity - onStop - ");
        sb.append(getClass().getSimpleName());
        sb.append(" - ");
        sb.append(hashCode());
        sb.append(" - ");
        compositeLogger.write(sb.toString());
    }

    @Override
    public void recreate() {
        this.recreating = true;
        this.currentNightMode = AppCompatDelegate.getDefaultNightMode();
        super.recreate();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Adds the overlay to the layout just set; a later setContentView adds a new overlay to
        // its new root.
        setProgressBarView();
        // The message display is rebuilt on every setContentView.
        this.showMessageTrait = new SnackbarMessageDisplay(findViewById(android.R.id.content));
    }

    public void setProgressBarView() {
        // The first child of the content frame is the layout root, which must be a ViewGroup or
        // this cast throws ClassCastException; an empty content frame gives null and fails at
        // addView.
        ViewGroup viewGroup = (ViewGroup) ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        // Inflated against the root so its layout params fit, but not attached yet; addView below
        // attaches it as the last child, after the layout's own views in drawing order.
        this.dialogProgressView = getLayoutInflater().inflate(R.layout.dialog_progress, viewGroup, false);
        this.dialogProgressBar = (ProgressBar) this.dialogProgressView.findViewById(R.id.dialog_progress_bar);
        this.dialogProgressText = (TextView) this.dialogProgressView.findViewById(R.id.dialog_progress_text);
        // The overlay starts hidden.
        this.dialogProgressView.setVisibility(View.GONE);
        viewGroup.addView(this.dialogProgressView);
    }

    public void setProgressText(String text) {
        // Text is dropped while the overlay is hidden, so showProgress makes it visible before
        // setting the default text.
        if (isProgressVisible()) {
            this.dialogProgressText.setText(text);
        }
    }

    public void showMap() {
        try {
            // The map screen class is looked up by name at run time; if it cannot be loaded, the
            // stack trace is printed and nothing opens.
            Intent intent = new Intent(this, Class.forName("pl.lorletix.pelnodex.mobi.android.common.newmap.NewMapActivity"));
            // A map already on top is reused.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(intent);
            // overridePendingTransition applies to the startActivity call just made, so it must
            // come right after it.
            ScreenUtils.applySlideInRight(this);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMessage(int messageResId, MessageDisplay.MessageType messageType, MessageDisplay.MessageLength messageLength) {
        // Throws NullPointerException before the first setContentView, since showMessageTrait is
        // only assigned there.
        this.showMessageTrait.showMessage(messageResId, messageType, messageLength);
    }

    @Override
    public void showProgress(final boolean show) {
        // Posting to the main-thread handler lets callers on any thread toggle the overlay; the
        // change happens later, not before this method returns.
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                if (show) {
                    KeyboardUtil.hideKeyboard(BaseActivity.this);
                    BaseActivity.this.dialogProgressView.setVisibility(View.VISIBLE);
                    BaseActivity.this.setProgressText(BaseActivity.this.getString(R.string.autosotp_progress_desc));
                    return;
                }
                BaseActivity.this.dialogProgressView.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showMessage(String message, MessageDisplay.MessageType messageType, MessageDisplay.MessageLength messageLength) {
        this.showMessageTrait.showMessage(message, messageType, messageLength);
    }

    @Override
    public void showMessage(CharSequence charSequence, MessageDisplay.MessageType messageType, MessageDisplay.MessageLength messageLength) {
        this.showMessageTrait.showMessage(charSequence, messageType, messageLength);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setProgressBarView();
        this.showMessageTrait = new SnackbarMessageDisplay(findViewById(android.R.id.content));
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams layoutParams) {
        super.setContentView(view, layoutParams);
        setProgressBarView();
        this.showMessageTrait = new SnackbarMessageDisplay(findViewById(android.R.id.content));
    }
}
