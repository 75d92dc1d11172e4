package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined.success;

import android.os.Handler;
import android.os.Looper;

import app.device.Clock2;
import app.dashboard.power.CountdownFormatter;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.joined.passed.CoffeeActionPassedFragment;

/**
 * Counts down, once a minute while started, the time left in the week to collect the won coffee.
 * When CoffeeService has cleared the assigned coffee, its time has passed and the passed screen
 * takes over.
 */
public class SuccessPresenterImpl implements CoffeeSuccessContract.SuccessPresenter {

    private static final long REFRESH_MS = 60 * 1000;

    private final CoffeeSuccessContract.SuccessView view;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable refresh = this::refresh;

    public SuccessPresenterImpl(CoffeeSuccessContract.SuccessView view) {
        this.view = view;
    }

    @Override
    public void onViewReady() {
        showTimeLeft();
    }

    @Override
    public void initialize() {
        handler.post(refresh);
    }

    @Override
    public void unitialize() {
        handler.removeCallbacks(refresh);
    }

    private void refresh() {
        if (AppPreferencesHolder.getAppPreferences().getLongPref(PreferenceKey2.COFFEE_ASSIGNED_TIME) == 0L) {
            view.forwardFragment(CoffeeActionPassedFragment.newInstance());
            return;
        }
        showTimeLeft();
        handler.postDelayed(refresh, REFRESH_MS);
    }

    private void showTimeLeft() {
        view.showTimer(CountdownFormatter.formatCountdown(AppContext.getContext(), Clock2.getServerTime() + CountdownFormatter.millisUntilWeekEnd()));
    }
}
