/*
 * Base tab that owns a presenter and wraps the subclass layout in a swipe-to-refresh container
 * with a progress overlay on top. The presenter is created in onCreate, initialized and loaded in
 * onStart and uninitialized in onStop; presenter.onPause is called when the user swipes or when
 * the launching intent names this tab's tag. The BaseView methods let the presenter drive the
 * refresh spinner and the overlay, several of them by posting to the shared handler. Tab selection
 * is saved across recreation and pushed to registered listeners, which TabSelectionHelper uses for
 * analytics.
 */
package app.coupon.base;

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

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import app.analytics.screen.FragmentAnalyticsId;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.dashboard.mvp.BasePresenterApi;
import app.dashboard.mvp.BaseView;
import app.dashboard.view.panel.PanelState;
import ui.expand.view.FadingScrollView;

public abstract class TabFragment<P extends BasePresenterApi> extends BaseTabFragment
        implements BaseView, FragmentAnalyticsId {

    /**
     * Null when createPresenter returns null; most calls here check for that first.
     */
    public P presenter;
    public FadingScrollView contentView;
    public SwipeRefreshLayout refreshLayout;
    public TextView progressText;
    public View progressLayout;
    private ProgressBar progressBar;
    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate.
     */
    private final String loadedKey = "IS_LOADED";
    private final String tabSelectedKey = "IS_TAB_SELECTED";
    public boolean tabSelected = false;
    /**
     * Notified in setTabSelected; a listener must not add or remove listeners inside its callback,
     * or the for-each loop throws ConcurrentModificationException.
     */
    private final List<TabSelectionListener> tabSelectionListeners = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter(savedInstanceState);
        // Restores what onSaveInstanceState wrote; on a first creation tabSelected stays false.
        if (savedInstanceState != null) {
            tabSelected = savedInstanceState.getBoolean(tabSelectedKey);

            if (presenter != null)
                presenter.setContentLoaded(savedInstanceState.getBoolean(loadedKey));
        }
        // Reset to false on each creation of any tab.
        AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.ANALYTICS_YU_VISITED_EVENT_DISPATCHED, false);
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @org.jetbrains.annotations.NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container,
                             @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        refreshLayout = new SwipeRefreshLayout(this.getActivity());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(params);

        progressLayout = inflater.inflate(R.layout.blocking_progress_layout, refreshLayout, false);
        progressBar = (ProgressBar) progressLayout.findViewById(R.id.progress_bar);
        progressText = (TextView) progressLayout.findViewById(R.id.progress_text);

        if (progressBar.getIndeterminateDrawable() != null) {
            progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.colorAccentDashboard),
                    PorterDuff.Mode.SRC_IN);
        }

        // Stays hidden until showEmpty makes it visible.
        progressLayout.setVisibility(View.GONE);

        FrameLayout frameLayout = new FrameLayout(this.getActivity());
        frameLayout.addView(refreshLayout);
        // Added after refreshLayout, so the overlay draws above the content.
        frameLayout.addView(progressLayout);

        if (usesNestedScrolling()) {
            contentView = new FadingScrollView(this.getActivity());
            ViewGroup.LayoutParams contentParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            contentView.setLayoutParams(contentParams);
            contentView.setNestedScrollingEnabled(false);
            refreshLayout.addView(contentView);
            // Inflating against contentView without attaching gives the layout root params from
            // that parent; addView then attaches it.
            View view = inflater.inflate(this.getLayoutId(), contentView, false);
            contentView.addView(view);

        } else {
            View view = inflater.inflate(this.getLayoutId(), refreshLayout, false);
            refreshLayout.addView(view);

        }

        return frameLayout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Lets a tab named in the launching intent trigger presenter.onPause each time it resumes.
        refreshTab();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after BaseTabFragment has reported the start to the controller, and pairs with the
        // uninitialize in onStop.
        startPresenter();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Null only when onCreateView has not run; the spinner is stopped before the presenter is
        // uninitialized.
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            refreshLayout.destroyDrawingCache();
            refreshLayout.clearAnimation();

        }
        uninitializePresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // Subclasses change what a swipe does by overriding refreshData.
                    refreshData();
                }
            });
        }

        updateAppBar();

    }

    @Override
    public void onPanelStateChanged(PanelState panelState) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    public void updateAppBar() {
        controller.setTitle(null);
    }

    @Override
    public void showMessage(String message) {
        controller.showMessage(message);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        // The presenter resumes before the framework restores view state.
        if (presenter != null)
            presenter.onResume();
        super.onViewStateRestored(savedInstanceState);
    }

    public void loadData() {
        // Assumes a non-null presenter; startPresenter checks this before calling.
        presenter.onVisibilityChanged(shouldRefresh());
    }

    public void setTabSelected(boolean selected) {
        // Listeners hear every change, deselection included; the presenter work below runs only on
        // selection and only while the presenter is not already loading.
        tabSelected = selected;

        for (TabSelectionListener listener : tabSelectionListeners) {
            listener.onTabSelectionChanged(selected);
        }

        if (tabSelected && presenter != null && !presenter.isLoading()) {
            presenter.initialize();
            presenter.onVisibilityChanged(shouldRefresh());
            refreshTab();
        }
    }

    // True when the launching intent lists this tab among the fragments to refresh
    public boolean shouldRefresh() {
        if (getActivity() != null && getActivity().getIntent().hasExtra("fragmentsToRefresh")) {
            // For an extra of ["a", "b"] and a tag of "b", the loop returns true at the second
            // entry; a detached fragment gets false.
            for (String fragmentTag : getActivity().getIntent().getStringArrayListExtra("fragmentsToRefresh")) {
                if (getTabTag().equals(fragmentTag)) return true;
            }
        }
        return false;
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        if (refreshLayout != null) refreshLayout.setEnabled(refreshEnabled);
    }

    public void uninitializePresenter() {
        if (presenter != null) {
            presenter.uninitialize();
        }
    }

    @Override
    public void showLoading() {
        // Posting lets the presenter call these view methods from any thread; the runnables run on
        // the handler's looper and are cleared in onDestroy.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) refreshLayout.setRefreshing(true);
            }
        });
    }

    @Override
    public void hideLoading() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public void showError(String message) {
        controller.showError(message);
    }

    @Override
    public void showContent() {
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(App.getContext(), R.string.loading_too_long, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void setContentAlpha(float alpha) {
        if (contentView != null) contentView.setAlpha(alpha);
    }

    @Override
    public void showEmpty() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                progressLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void hideContent() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void setProgress(final int progress) {
        // Not posted, so the caller must be on the UI thread and onCreateView must already have
        // set progressText.
        progressText.setText(String.valueOf(progress));
    }

    @Override
    public void setBackgroundColor(int color) {
        progressLayout.setBackgroundColor(color);
    }

    public void setOverlayAlpha(final float alpha) {
        // Alpha applies to the whole overlay, including the progress bar and text.
        progressLayout.setBackgroundColor(Color.BLACK);
        progressLayout.setAlpha(alpha);
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    public boolean isViewActive() {
        // True only while the overlay is shown, which showEmpty sets and hideLoading and
        // onCreateView clear.
        return progressLayout.getVisibility() == View.VISIBLE;
    }

    public void addTabSelectionListener(TabSelectionListener listener) {
        tabSelectionListeners.add(listener);
        // The new listener is told the current state at once; adding it twice makes it fire twice
        // per change, and remove drops one copy.
        listener.onTabSelectionChanged(tabSelected);
    }

    public void removeTabSelectionListener(TabSelectionListener listener) {
        tabSelectionListeners.remove(listener);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (presenter != null) {
            outState.putBoolean(loadedKey, presenter.isContentLoaded());
            // The presenter's onStart is invoked during the save, after its loaded flag has been
            // read.
            presenter.onStart();
        }
        outState.putBoolean(tabSelectedKey, tabSelected);
        super.onSaveInstanceState(outState);
    }

    public abstract P createPresenter(Bundle savedInstanceState);

    public abstract int getLayoutId();

    /**
     * Shown as the page title by TabsPagerAdapter.
     */
    public String getTitle() {
        return "";
    }

    public void refreshTab() {
        // Uses the same presenter.onPause call as a swipe, after asking the controller to remove
        // this tab's tag.
        if (shouldRefresh()) {
            controller.removeFragmentToRefresh(getTabTag());
            if (presenter != null) presenter.onPause();
        }
    }

    public void startPresenter() {
        if (presenter != null) {
            presenter.initialize();
            loadData();
        }
    }

    public boolean isTabSelected() {
        return tabSelected;
    }

    public void refreshData() {
        if (presenter != null) presenter.onPause();
    }

    /**
     * True places the layout inside a FadingScrollView in onCreateView.
     */
    public abstract boolean usesNestedScrolling();

    /**
     * Receives changes from setTabSelected and the current state on registration.
     */
    public interface TabSelectionListener {
        void onTabSelectionChanged(boolean isSelected);
    }
}
