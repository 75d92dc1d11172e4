/*
 * A row of tab views, laid out with equal weights, that keeps one selected index and reports
 * changes to a single listener. addTab inflates each tab, gives it the shared click handler and
 * registers a ShimmerTab whose position is the tab's child index. A click is posted and then calls
 * selectTab(index, true), which notifies the listener before storing the new index. Each
 * ShimmerTab runnable replays its shimmer on a timer while the tab is not selected. initialize
 * starts these runnables, scheduleShimmer sets each period, and uninitialize cancels pending runs.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import java.util.ArrayList;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import app.device.Initializable;

public class EasyTabLayout extends LinearLayout implements Initializable {

    public interface TabSelectionListener {
        /**
         * Called before selectedIndex changes, so getLastSelected still returns the previous tab
         * inside this callback.
         */
        void onTabSelected(int position, EasyTabLayout mTabLayout, boolean fromUser);

        void onTabUnselected(int position, EasyTabLayout mTabLayout);

        void onTabReselected(int position, EasyTabLayout mTabLayout);

    }

    /**
     * -1 means nothing is selected, so the first selectTab fires neither onTabUnselected nor
     * onTabReselected.
     */
    private int selectedIndex = -1;
    /**
     * Counts selectTab calls, so a call can tell that its listener selected another tab meanwhile.
     */
    private int selectCalls = 0;
    private TabSelectionListener selectionListener;

    private final OnClickListener tabClickListener = view -> onTabClick(view);

    /**
     * A ShimmerTab's list index equals its position, because registerTab uses tabs.size() as the
     * position.
     */
    private final ArrayList<ShimmerTab> tabs = new ArrayList<>();

    public class ShimmerTab {
        private final ShimmerFrameLayout shimmerContainer;
        private int position = 0;
        /**
         * 0 stops the replay loop; only scheduleShimmer sets a positive period.
         */
        private int delay = 0;

        // Replays the shimmer every `delay` ms while this tab is not the selected one.
        private final Runnable shimmerRunnable = new Runnable() {
            @Override
            public void run() {
                if (delay > 0 && shimmerContainer != null) {
                    // The loop ends while this tab is selected, and restartTabShimmer starts it
                    // again once the tab loses selection.
                    if (selectedIndex != position) {
                        shimmerContainer.stopShimmer();
                        shimmerContainer.startShimmer();
                        // Reads delay on every run, so a new period from scheduleShimmer applies
                        // from the next round.
                        postDelayed(shimmerRunnable, delay);
                    }
                }
            }
        };

        public ShimmerTab(int position, ShimmerFrameLayout shimmerContainer) {
            this.position = position;
            this.shimmerContainer = shimmerContainer;
            delay = 0;
        }
    }

    public EasyTabLayout(Context context) {
        super(context);
    }

    public EasyTabLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EasyTabLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = 21)
    public EasyTabLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void registerTab(View tab) {
        // The tab layout needs a view with R.id.shimmerContainer; without one, null is stored and
        // the runnable does nothing.
        ShimmerFrameLayout shimmerFrameLayout = tab.findViewById(R.id.shimmerContainer);
        tabs.add(new ShimmerTab(tabs.size(), shimmerFrameLayout));
    }

    private void selectTabForView(View view) {
        int index = indexOfChild(view);
        selectTab(index, true);
    }

    private void onTabClick(View view) {
        view.post(() -> selectTabForView(view));
    }

    private void restartTabShimmer(int position) {
        if (tabs.size() > 0 && position >= 0 && position < tabs.size()) {
            int delay = tabs.get(position).delay;
            scheduleShimmer(position, delay);
        }
    }

    public View addTab(int layoutId) {
        // Inflated with no root, so the layout params are set by hand below.
        View view = inflate(getContext(), layoutId, null);
        // Zero size along the row plus weight 1 splits the space equally: with 4 tabs each gets a
        // quarter of the width in portrait, or of the height otherwise.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            view.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        } else {
            view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        }
        view.setOnClickListener(tabClickListener);
        addView(view);
        // Registered after addView, so the ShimmerTab position matches indexOfChild only while
        // every child comes from addTab.
        registerTab(view);
        return view;
    }

    public View getTabAt(int position) {
        return getChildAt(position);
    }

    public int getLastSelected() {
        return selectedIndex;
    }

    @Override
    public void initialize() {
        for (ShimmerTab tab : tabs) {
            // Removing first keeps a second initialize call from queuing a duplicate loop.
            removeCallbacks(tab.shimmerRunnable);
            // A tab whose delay is still 0 returns at once, so only tabs given a positive delay
            // start to shimmer.
            postDelayed(tab.shimmerRunnable, 1000);
        }
    }

    public void selectTab(int position, boolean fromUser) {
        // With no listener set, the call is ignored and the index does not change.
        if (selectionListener != null) {
            // Example: selectTab(2) takes call 5, and its listener calls selectTab(0), which
            // becomes call 6 and stores 0; the outer call sees 5 != 6 and returns, so 0 stays
            // selected.
            int call = ++selectCalls;
            if (selectedIndex != position) {
                selectionListener.onTabSelected(position, this, fromUser);
                // The listener selected another tab itself (a guest is sent back to Home): that
                // selection stands.
                if (call != selectCalls) {
                    return;
                }
            }
            if (selectedIndex != -1) {
                if (selectedIndex == position) {
                    selectionListener.onTabReselected(position, this);
                } else {
                    selectionListener.onTabUnselected(selectedIndex, this);
                }
            }
            // Example: moving from tab 1 to tab 3 stores 3, then restarts the shimmer loop of tab
            // 1. On a reselect, the restarted runnable of the still-selected tab stops on its
            // first run.
            int nextIndex = position;
            int lastIndex = selectedIndex;
            selectedIndex = nextIndex;
            restartTabShimmer(lastIndex);
        }
    }

    /**
     * Replaces any pending run of that tab; the first run comes after `delay` ms and then one
     * every `delay` ms. Out-of-range positions are ignored.
     */
    public void scheduleShimmer(int position, int delay) {
        if (tabs.size() > 0 && position >= 0 && position < tabs.size()) {
            ShimmerTab tab = tabs.get(position);
            removeCallbacks(tab.shimmerRunnable);
            postDelayed(tab.shimmerRunnable, delay);
            tab.delay = delay;
        }
    }

    public void setOnSelectedListener(TabSelectionListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public void uninitialize() {
        // Stored delays are kept, so a later initialize resumes with the same periods.
        for (ShimmerTab tab : tabs) {
            removeCallbacks(tab.shimmerRunnable);
        }
    }
}
