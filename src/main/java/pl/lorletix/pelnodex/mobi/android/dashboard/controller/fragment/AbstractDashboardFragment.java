/*
 * Base class for dashboard tab fragments. It wraps the subclass layout in a pull-to-refresh
 * container with a hidden blocking progress overlay, and ties a DashboardController presenter to
 * the fragment lifecycle. The presenter is created in onCreate, initialized in onStart and each
 * time the tab is selected, and uninitialized in onStop. Its loaded flag and the tab-selected flag
 * survive recreation through the instance state. A refresh counts as requested when the host
 * activity's intent lists this fragment's screen name under "fragmentsToRefresh". Changes to the
 * overlay and refresh spinner are posted through the handler rather than applied at once.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.dashboard.activity.state.SheetState;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.DashboardController;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.DashboardView;
import pl.lorletix.pelnodex.mobi.android.dashboard.custom.DashboardScrollView;

public abstract class AbstractDashboardFragment<P extends DashboardController> extends BaseFragment implements DashboardView {

    protected P presenter;

    protected SwipeRefreshLayout swipeRefresh;

    protected DashboardScrollView scrollView;

    protected View progressOverlay;

    private ProgressBar progressBar;

    @BindView(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.progress_text)
    TextView progressText;

    private Bundle savedState;

    /**
     * Bundle keys for the presenter's loaded flag and the tab-selected flag, written in
     * onSaveInstanceState and read in onCreate.
     */
    private final String loadedKey = "IS_LOADED";
    private final String tabSelectedKey = "IS_TAB_SELECTED";

    protected boolean tabSelected = false;

    public boolean isTabSelected() {
        return tabSelected;
    }

    /**
     * Notified by setTabSelected on every call, and once right away by addTabSelectionListener.
     */
    private final List<TabSelectionListener> tabSelectionListeners = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);
        this.savedState = savedState;
        // createPresenter may return null, so every later use of presenter in this class checks
        // for null first, apart from updatePresenterRefresh.
        this.presenter = createPresenter(savedState);

        if (savedState != null) {
            tabSelected = savedState.getBoolean(tabSelectedKey);
            if (presenter != null) {
                presenter.setLoaded(savedState.getBoolean(loadedKey));
            }
        }

        // Each creation of a dashboard fragment resets this analytics preference to false.
        PreferencesProvider.getInstance().putBoolean(PreferenceKey2.ANALYTICS_YU_VISITED_EVENT_DISPATCHED, false);
    }

    protected abstract P createPresenter(Bundle savedState);

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (presenter != null) {
            outState.putBoolean(loadedKey, presenter.isLoaded());
            this.presenter.onSaveState();
        }

        outState.putBoolean(tabSelectedKey, tabSelected);

        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (presenter != null) {
            // The presenter is told about the restore before the superclass restores the view
            // state.
            presenter.onStateRestored();
        }
        super.onViewStateRestored(savedInstanceState);
    }

    protected abstract int getLayoutId();

    protected abstract boolean isScrollable();

    public String getTitle() {
        return "";
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedState) {

        swipeRefresh = new SwipeRefreshLayout(getActivity());
        ViewGroup.LayoutParams refreshParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        swipeRefresh.setLayoutParams(refreshParams);

        // The overlay is inflated with swipeRefresh as parent only to get matching layout params.
        // Passing false leaves it unattached, so it can be added to the holder below.
        progressOverlay = inflater.inflate(pl.lorletix.pelnodex.mobi.android.dashboard.R.layout.blocking_progress_layout, swipeRefresh, false);

        progressBar = (ProgressBar) progressOverlay.findViewById(pl.lorletix.pelnodex.mobi.android.dashboard.R.id.progress_bar);
        // The accent tint is applied only when the bar has an indeterminate drawable.
        if (progressBar.getIndeterminateDrawable() != null) {
            progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(pl.lorletix.pelnodex.mobi.android.dashboard.R.color.colorAccentDashboard), PorterDuff.Mode.SRC_IN);
        }
        progressOverlay.setVisibility(View.GONE);

        // The overlay is added after swipeRefresh, so it is drawn on top of the content when made
        // visible.
        FrameLayout holder = new FrameLayout(getActivity());
        holder.addView(swipeRefresh);
        holder.addView(progressOverlay);

        // Scrollable layouts are nested as swipeRefresh, then DashboardScrollView, then the
        // layout. Other layouts go straight into swipeRefresh.
        if (isScrollable()) {
            scrollView = new DashboardScrollView(getActivity());
            ViewGroup.LayoutParams scrollParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            scrollView.setLayoutParams(scrollParams);
            scrollView.setNestedScrollingEnabled(false);

            swipeRefresh.addView(scrollView);

            View view = inflater.inflate(getLayoutId(), scrollView, false);
            scrollView.addView(view);
        } else {
            View view = inflater.inflate(getLayoutId(), swipeRefresh, false);
            swipeRefresh.addView(view);
        }

        return holder;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedState) {
        super.onViewCreated(view, savedState);

        if (swipeRefresh != null) {
            swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

                @Override
                public void onRefresh() {
                    // A pull gesture calls presenter.refreshIfRequested directly, without checking
                    // the intent extra that onResume checks.
                    requestRefresh();
                }
            });
        }

        clearMessage();
    }

    protected void requestRefresh() {
        if (presenter != null) {
            presenter.refreshIfRequested();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        refreshIfRequested();
    }

    public void refreshIfRequested() {
        if (isRefreshRequested()) {
            // The message bar is marked refreshed for this screen name before the presenter is
            // asked to refresh.
            messageBar.markRefreshed(getScreenName());

            if (presenter != null) {
                presenter.refreshIfRequested();
            }
        }
    }

    protected boolean isRefreshRequested() {
        // A fragment without an activity never reports a refresh request.
        if (getActivity() == null) {
            return false;
        }

        Intent intent = getActivity().getIntent();

        // Matching is by exact screen name. For example, the list ["RepairShopFragment"] matches a
        // fragment whose getScreenName returns "RepairShopFragment".
        if (intent.hasExtra("fragmentsToRefresh")) {
            ArrayList<String> tabsToRefresh = intent.getStringArrayListExtra("fragmentsToRefresh");

            for (String tab : tabsToRefresh) {
                if (getScreenName().equals(tab)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void hideProgress() {
        // Visibility is set later through the handler, while isProgressShown reads it at once.
        // Right after showProgress or hideProgress it can still report the old state.
        handler.post(new Runnable() {

            @Override
            public void run() {
                progressOverlay.setVisibility(View.GONE);
            }

        });
    }

    @Override
    public boolean isProgressShown() {
        return progressOverlay.getVisibility() == View.VISIBLE;
    }

    @Override
    public void setProgressAlpha(float alpha) {
        // The background becomes black and the alpha applies to the whole overlay, including the
        // progress bar and text.
        progressOverlay.setBackgroundColor(Color.BLACK);
        progressOverlay.setAlpha(alpha);
    }

    @Override
    public void setBackgroundColor(int color) {
        progressOverlay.setBackgroundColor(color);
    }

    @Override
    public void showProgress() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                progressOverlay.setVisibility(View.VISIBLE);
            }

        });
    }

    @Override
    public void showProgressText(int stringId) {
        // Unlike the other progress calls, the text is set at once, not posted.
        progressText.setText(stringId);
    }

    @Override
    public void showRefreshing() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(true);
                }
            }

        });
    }

    @Override
    public void hideRefreshing() {
        handler.post(new Runnable() {

            @Override
            public void run() {
                if (swipeRefresh != null) {
                    swipeRefresh.setRefreshing(false);
                }
            }

        });
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public void handleActivityEvent(SheetState event) {

    }

    public void clearMessage() {
        messageBar.setMessage(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is initialized on every start, and the refresh flag is then taken from the
        // intent.
        initializePresenter();
    }

    protected void initializePresenter() {
        if (presenter != null) {
            presenter.initialize();
            updatePresenterRefresh();
        }
    }

    protected void updatePresenterRefresh() {
        // This is only reached through initializePresenter, after the null check there.
        presenter.setRefreshRequested(isRefreshRequested());
    }

    @Override
    public void onStop() {
        super.onStop();

        // The spinner is stopped and its cached drawing and animation are cleared before the
        // presenter is uninitialized.
        if (swipeRefresh != null) {
            swipeRefresh.setRefreshing(false);
            swipeRefresh.destroyDrawingCache();
            swipeRefresh.clearAnimation();
        }

        uninitializePresenter();
    }

    protected void uninitializePresenter() {
        if (presenter != null) {
            presenter.uninitialize();
        }
    }

    protected void setRefreshEnabled(boolean enabled) {
        if (swipeRefresh != null) {
            swipeRefresh.setEnabled(enabled);
        }
    }

    @Override
    public void showTopMessage(String message) {
        messageBar.showTopMessage(message);
    }

    @Override
    public void showBottomMessage(String message) {
        messageBar.showBottomMessage(message);
    }

    @Override
    public boolean shouldPreserveState() {
        return false;
    }

    @Override
    public void showLoadingTooLong() {
        getHandler().post(new Runnable() {

            @Override
            public void run() {
                Toast.makeText(AppContext.getContext(), pl.lorletix.pelnodex.mobi.android.dashboard.R.string.loading_too_long, Toast.LENGTH_SHORT).show();
            }

        });
    }

    public interface TabSelectionListener {
        void onTabSelectionChanged(boolean selected);
    }

    public void setTabSelected(boolean tabSelected) {
        // Listeners get the new value even when it matches the old one.
        this.tabSelected = tabSelected;

        for (TabSelectionListener listener : tabSelectionListeners) {
            listener.onTabSelectionChanged(this.tabSelected);
        }

        // Selecting the tab initializes the presenter again, sets its refresh flag, then runs the
        // same intent-based refresh check as onResume. Deselecting does not uninitialize it.
        if (this.tabSelected && presenter != null) {
            presenter.initialize();
            presenter.setRefreshRequested(isRefreshRequested());
            refreshIfRequested();
        }
    }

    public void addTabSelectionListener(TabSelectionListener listener) {
        tabSelectionListeners.add(listener);
        // A new listener receives the current selection state right away, so it does not wait for
        // the next change.
        listener.onTabSelectionChanged(tabSelected);
    }

    public void removeTabSelectionListener(TabSelectionListener listener) {
        tabSelectionListeners.remove(listener);
    }
}
