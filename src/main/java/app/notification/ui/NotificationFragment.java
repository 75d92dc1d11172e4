/*
 * Shows dashboard notification cards in a RecyclerView: one column in portrait, a two-column grid
 * otherwise, with a strip of overflow icons and a "+N" counter underneath. The presenter pushes
 * lists through showNotificationList, and updateNotifications edits the backing list in place with
 * targeted insert, remove, move and change calls so that item animations run. Vertical flings and
 * taps on the overflow strip expand or collapse the panel through the host's PanelCallbacks and
 * the presenter. onAttach works out how many cards fit on screen, and the presenter reads that
 * through getNotificationCount. The presenter's list is saved in onSaveInstanceState and handed
 * back to it in onViewCreated after recreation.
 */
package app.notification.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import app.animation.Detail;
import app.addcar.AnalyticsEvent;
import app.analytics.model.EventSource;
import app.analytics.screen.FragmentAnalyticsId;
import app.analytics2.Analytics;
import app.coupon.base.PresenterTabFragment;
import app.dashboard.channels.DashboardView;
import app.dashboard.profile.VehicleSummary;
import app.dashboard.view.panel.PanelCallbacks;
import app.dashboard.view.panel.PanelState;
import app.device.DensityUtils;
import app.drawer.menu.DotsPreferences;
import app.events2.EventBus;
import app.image2.ImageLoader;
import app.network.dashboard.HomeViewMessage;
import app.proto.cache.ProtoCache;
import app.ui.widgets.AchievementIcon;
import app.util2.OrientationUtil;
import app.util4.UpdateLauncher;

import pl.lorletix.libraries.network.model.dashboard.notification.NotificationIcon;
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel;
import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class NotificationFragment extends PresenterTabFragment<NotificationListView> implements YuOfferStatusView, NotificationAdapter.OnItemClickListener,
        FragmentAnalyticsId {

    /**
     * Serves as the log tag and as the value returned by getTabTag.
     */
    public static final String TAG = "NotifcationFragment";
    /**
     * Passed with RESULT_OK to controller.setProgress when a notification is dismissed.
     */
    public static final int NOTIFICATION_REQUEST_CODE = 9430;
    public static final int CARD_LIMIT = 21;

    public TextView moreCounter;
    public RecyclerView notificationList;
    public View moreNotificationsLayout;
    public View notificationsText;
    public LinearLayout iconsContainer;
    public TextView emptyText;
    private Context context;
    private DashboardView dashboardCallback;
    private PanelCallbacks activityListener;
    private NotificationAdapter adapter;
    private View.OnTouchListener touchListener;
    private DotsPreferences navigator;

    private final String notificationsStateKey = "NOTIFICATIONS";
    private final String previousStateKey = "PREVIOUS_STATE";

    /**
     * Handed to the adapter at creation. updateNotifications changes it and issues the matching
     * notifyItem call after each change.
     */
    private List<NotificationModel> notifications = new ArrayList<>();
    /**
     * Filled in onCreate from saved state and handed to the presenter in onViewCreated. Otherwise
     * it stays empty.
     */
    private List<NotificationModel> savedNotifications = new ArrayList<>();

    /**
     * Scratch lists filled and emptied within each updateNotifications call.
     */
    private final List<NotificationModel> toRemove = new ArrayList<NotificationModel>();
    private final List<NotificationModel> toUpdate = new ArrayList<NotificationModel>();
    /**
     * Written by the scroll listener on contentView. A downward fling expands the panel only while
     * this is true.
     */
    private boolean atTop = true;
    private boolean previousState = false;


    /**
     * Set in onAttach, already truncated to a whole card count.
     */
    private int maxNotifications = 0;
    /**
     * A tap on the overflow strip collapses the panel and calls presenter.showError, the same pair
     * an upward fling triggers.
     */
    private View.OnClickListener collapseClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            activityListener.setExpanded(false);
            presenter.showError();
        }
    };

    /**
     * Add and remove animation length, in milliseconds, for the list's item animator.
     */
    private static final long ANIMATION_DURATION = 500;
    private static final float SWIPE_MIN_DISTANCE = 10f;
    /**
     * Horizontal drift, in pixels, above which a fling is ignored.
     */
    private static final float SWIPE_ACCURACY = 600f;

    private static final float SWIPE_MIN_VELOCITY = 250f;

    /**
     * Starts COLLAPSED and follows every onPanelStateChanged call. getActionBinder returns it.
     */
    private PanelState expandState = PanelState.COLLAPSED;

    private List<NotificationModel> storedNotifications = new ArrayList<>();

    public static NotificationFragment newInstance() {
        Bundle args = new Bundle();
        NotificationFragment fragment = new NotificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public NotificationFragment() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.notification_layout;
    }

    /**
     * Uses the cached vehicle summary: the brand in landscape, the model otherwise. The title is
     * empty when nothing is cached.
     */
    @Override
    public void updateAppBar() {
        VehicleSummary vehicleSummary = ProtoCache.readCached(HomeViewMessage.class);
        String vehicle = "";

        if (vehicleSummary != null) {
            vehicle = OrientationUtil.getActivityOrientation(getActivity()) == OrientationUtil.Orientation.LANDSCAPE ?
                    vehicleSummary.getBrand() : vehicleSummary.getModel();

        }
        controller.setTitle(vehicle);
    }

    /**
     * dashboardCallback is the host activity, cast in onCreate.
     */
    @Override
    public void showLoading2() {
        dashboardCallback.reloadDashboard();
    }

    @Override
    public void showRetry() {
        UpdateLauncher.launch(requireActivity());
    }

    @Override
    public void setButtonsEnabled(boolean enabled) {
        notificationList.setVerticalFadingEdgeEnabled(enabled);
    }

    /**
     * When visible, the refresh layout loses its top margin and notificationsText is shown. When
     * hidden, the top margin returns to half of main_buttons_layout_height, the same value
     * onViewCreated sets.
     */
    @Override
    public void setProgressVisible(boolean visible) {

        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();
        if (visible) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(0, App.getContext().getResources().getDimensionPixelSize(R.dimen.main_buttons_layout_height)/2, 0, 0);
        }
        refreshLayout.setLayoutParams(layoutParams);
        notificationsText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public PanelState getActionBinder() {
        return expandState;
    }

    @Override
    public void hideLoading() {
        hideContent();
    }

    @Override
    public void showNotificationItem(NotificationModel notification) {
        // Notifications with app view 0 post a transient dashboard event before the controller
        // shows them.
        if (notification.getAppView() == 0) {
            EventBus.postTransient(EventSource.DASHBOARD_NOTIFICATION_SOURCE);
        }
        controller.showNotification(notification);
    }

    @Override
    public void onPanelStateChanged(PanelState newState) {
        // presenter.hideLoading runs only on a change from collapsed or collapsing to expanded or
        // expanding. COLLAPSED to EXPANDING triggers it, but a later EXPANDING to EXPANDED does
        // not. expandState is updated in every case.
        if ((newState.equals(PanelState.EXPANDED) || newState.equals(PanelState.EXPANDING)) &&
                (expandState.equals(PanelState.COLLAPSED) || expandState.equals(PanelState.COLLAPSING))) {
            expandState = newState;
            presenter.hideLoading();
        }
        expandState = newState;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Only toggles whether refreshLayout is enabled.
        refreshLayout.setEnabled(refreshing);
    }

    @Override
    public void onNotificationDismissed(@NotNull NotificationModel notification) {
        // The presenter is told first. A result with the request code is reported unless the app
        // view is 666, and the analytics event carrying the notification id is sent in every case.
        presenter.showNotification(notification);
        if (notification.getAppView() != 666) {
            controller.setProgress(NOTIFICATION_REQUEST_CODE, Activity.RESULT_OK);
        }

        AnalyticsEvent.newBuilder(2)
                .param("notifications_id", notification.getId())
                .send();

    }

    @Override
    public void showNotificationList(final List<NotificationModel> notificationList) {
         // The list may arrive off the main thread. updateNotifications touches views and the
         // adapter, so it is posted to the UI thread. requireActivity throws if the fragment is
         // detached.
         requireActivity().runOnUiThread(() -> updateNotifications(notificationList));
    }


    @Override
    public int getNotificationCount() {
        // maxNotifications already includes the landscape doubling applied in onAttach.
        return maxNotifications;
    }

    @Override
    public void showEmpty() {
        showLoading();
    }

    @Override
    public NotificationListView createPresenter(Bundle savedInstanceState) {
        // The presenter gets its own copy of the current list, so later changes to notifications
        // do not change the presenter's list.
        return new NotificationPresenterImpl(this, new ArrayList<>(notifications));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement PanelCallbacks, or this cast throws ClassCastException.
        activityListener = (PanelCallbacks) context;
        this.context = context;
        // Orientations other than portrait double the fractional count before it is truncated,
        // matching the two-column grid used there. Example: 4.7 fitting cards gives 4 in portrait
        // and (int) 9.4 = 9 in landscape.
        if (Objects.equals(OrientationUtil.getActivityOrientation(getActivity()), OrientationUtil.Orientation.PORTRAIT)) {
            maxNotifications = (int) calculateMaxNotifications(context);
        } else {
            maxNotifications = (int) (calculateMaxNotifications(context) * 2.0f);
        }
        Log.d(TAG, "can add : " + maxNotifications);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Saved notifications are restored only when the key exists. Otherwise savedNotifications
        // stays an empty list.
        if (savedInstanceState != null && savedInstanceState.containsKey(notificationsStateKey)) {
            savedNotifications = savedInstanceState.getParcelableArrayList(notificationsStateKey);
            previousState = savedInstanceState.getBoolean(previousStateKey);
        }
        super.onCreate(savedInstanceState);
        // The host must also implement DashboardView for showLoading2.
        dashboardCallback = (DashboardView) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // putParcelableArrayList needs an ArrayList, so the presenter's list is copied into one.
        outState.putParcelableArrayList(notificationsStateKey, new ArrayList<>(presenter.getNotifications()));
        outState.putBoolean(previousStateKey, previousState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run first, because every field used below stays null until the views are bound.
        bindViews(view);
        activityListener.setPanelVisible(false);
        activityListener.setExpanded(true);



        moreNotificationsLayout.setOnClickListener(collapseClickListener);
        LinearLayoutManager layout = new LinearLayoutManager(context);
        layout.setOrientation(RecyclerView.VERTICAL);
        layout.setAutoMeasureEnabled(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        gridLayoutManager.setAutoMeasureEnabled(true);
        adapter = new NotificationAdapter(notifications, this);
        notificationList.setHasFixedSize(false);
        notificationList.setNestedScrollingEnabled(false);
        // Reads the orientation from Configuration, while onAttach uses OrientationUtil. Any
        // non-portrait value gets the two-column grid.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            notificationList.setLayoutManager(layout);
        } else {
            notificationList.setLayoutManager(gridLayoutManager);
        }
        notificationList.setAdapter(adapter);
        RecyclerView.ItemAnimator animator = new Detail();
        animator.setAddDuration(ANIMATION_DURATION);
        animator.setRemoveDuration(ANIMATION_DURATION);
        notificationList.setItemAnimator(animator);
        GestureDetector swipeGestureListener = new GestureDetector(getActivity(), new SwipeGestureListener());
        // Kept in a field so onTouch can pass events from outside through the same gesture
        // detector.
        touchListener = (v, event) -> swipeGestureListener.onTouchEvent(event);
        notificationList.setOnTouchListener(touchListener);
        // The strip handles the event itself first, so its click listener still fires, and then
        // lets the same detector look for a fling.
        moreNotificationsLayout.setOnTouchListener((v, event) -> {
            v.onTouchEvent(event);
            return swipeGestureListener.onTouchEvent(event);
        });
        contentView.setOnScrollChangeListener(new androidx.core.widget.NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(androidx.core.widget.NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // remembers whether the scroll view is at its top
                atTop = nestedScrollView.getTop() == scrollY;
            }
        });
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) refreshLayout.getLayoutParams();

        layoutParams.setMargins(0, App.getContext().getResources().getDimensionPixelSize(R.dimen.main_buttons_layout_height)/2, 0, 0);
        refreshLayout.setLayoutParams(layoutParams);
        // After recreation the saved list goes back to the presenter. The Home_visited event is
        // logged only on a fresh creation.
        if (savedInstanceState != null) {
            presenter.showNotifications(savedNotifications);
        } else {
            Analytics.INSTANCE.logEvent(requireContext(), "Home_visited");
        }
    }

    @Override
    public void showNotificationIcons(final List<NotificationIcon> icons) {
        // The null check skips the update when views are not bound yet, because bindViews sets
        // this field only in onViewCreated.
        if (moreNotificationsLayout != null) {
            requireActivity().runOnUiThread(() -> showIcons(icons));
        }
    }

    @Override
    public void hideNotificationIcons() {
        if (moreNotificationsLayout != null) {
            requireActivity().runOnUiThread(this::hideMoreLayout);
        }
    }

    private void bindViews(View view) {
        this.notificationList = (RecyclerView) view.findViewById(R.id.notificationList);
        this.moreNotificationsLayout = view.findViewById(R.id.more_notifications_layout);
        this.notificationsText = view.findViewById(R.id.notificationsText);
        this.iconsContainer = (LinearLayout) view.findViewById(R.id.iconsContainer);
        this.moreCounter = (TextView) view.findViewById(R.id.moreNotificationsCounter);
        this.emptyText = (TextView) view.findViewById(R.id.notificationEmptyText);
    }

    // how many notification cards fit between the app bar and the bottom tabs
    private float calculateMaxNotifications(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int height = size.y;
        float tabDimension = context.getResources().getDimension(R.dimen.app_tab_bottom);
        Log.d(TAG, "calculateMaxNotifications: " + context.getResources().getDimension(R.dimen.app_tab_bottom));
        // Screen height minus the bottom tab, the backdrop, 50dp and 34dp, divided by card height
        // plus twice the card margin. Example: height 1920, tab 150, backdrop 600, at 420 dpi 50dp
        // is 131 and 34dp is 89, which leaves 950. With a 300 card and 25 margins each card needs
        // 350, giving 2.71. The caller truncates the result.
        float canAdd = (height - (tabDimension + context.getResources().getDimension(R.dimen.detail_backdrop_height)) - dpToPx(50, context) - dpToPx(34, context)) / (context.getResources().getDimension(R.dimen.notification_card_height) + context.getResources().getDimension(R.dimen.notification_card_margin) * 2);

        return canAdd;
    }


    public static int dpToPx(float dp, Context context) {
        // Scales by densityDpi over the 160 baseline and truncates. Example: 50dp at 480 dpi gives
        // 150.
        float px = dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
        return (int) px;
    }

    private void hideMoreLayout() {
        moreNotificationsLayout.setVisibility(View.GONE);
    }

    private void showIcons(List<NotificationIcon> icons) {
        moreNotificationsLayout.setVisibility(View.VISIBLE);
        // Clears earlier icons so that repeated calls do not stack images.
        iconsContainer.removeAllViews();
        int size = (int) context.getResources().getDimension(R.dimen.notification_image_size);
        // One LayoutParams instance is shared by every icon image.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.leftMargin = (int) DensityUtils.dpToPx(4, context);
        for (NotificationIcon icon : icons) {
            ImageView image = new ImageView(context);
            image.setLayoutParams(lp);
            // Type 0 loads a bundled drawable by ordinal and type 1 loads a URL. Any other type
            // still adds an empty ImageView.
            switch (icon.getType()) {
                case 0:
                    ImageLoader.with(context).load(AchievementIcon.getDrawableByValue(icon.getResourceOrdinal())).into(image);
                    break;
                case 1:
                    ImageLoader.with(context).load(icon.getUrl()).into(image);
                    break;
            }
            iconsContainer.addView(image);
        }
        // Counts icons, not notifications. Three icons show "+3".
        String notificationCountText = "+" + icons.size();
        moreCounter.setText(notificationCountText);
    }

    // applies the new list to the adapter item by item: removals, insertions, moves, then content changes
    private void updateNotifications(List<NotificationModel> newList) {

        // The empty text appears only when the new list is empty and the overflow strip is hidden.
        if (newList.size() == 0 && moreNotificationsLayout.getVisibility() != View.VISIBLE) {
            emptyText.setVisibility(View.VISIBLE);
        } else {
            emptyText.setVisibility(View.GONE);
        }

        for (NotificationModel old : notifications) {
            // Items are matched with equals. Matched items whose content differs are queued for a
            // content update, and unmatched items are queued for removal.
            if (newList.contains(old)) {
                int newIndex = newList.indexOf(old);
                if (!old.isSameContent(newList.get(newIndex))) {
                    toUpdate.add(newList.get(newIndex));
                }
            } else {
                toRemove.add(old);
            }
        }

        for (NotificationModel shouldBeRemoved : toRemove) {
            // The index is read before removal, so the adapter is told the position the item had.
            int index = notifications.indexOf(shouldBeRemoved);
            notifications.remove(shouldBeRemoved);
            adapter.notifyItemRemoved(index);
        }
        // Walks in ascending order and inserts each missing item at its target index, so later
        // indices already account for earlier inserts.
        for (int i = 0; i < newList.size(); i++) {
            NotificationModel newNotification = newList.get(i);
            if (!notifications.contains(newNotification)) {
                notifications.add(i, newNotification);
                adapter.notifyItemInserted(i);

            }
        }
        // Afterwards notifications has newList's length and order. Example: [A,B,C] against
        // [C,A,B] moves C from 2 to 0, and the rest then match.
        for (int i = 0; i < newList.size(); i++) {
            NotificationModel newPosition = newList.get(i);
            NotificationModel oldPosition = notifications.get(i);
            if (!oldPosition.equals(newPosition)) {
                int oldFrom = notifications.indexOf(newPosition);
                notifications.remove(newPosition);
                notifications.add(i, newPosition);
                adapter.notifyItemMoved(oldFrom, i);
            }
        }

        for (NotificationModel update : toUpdate) {
            int updateIndex = notifications.indexOf(update);
            // The new content is copied onto the existing object at its final position, so the
            // adapter keeps the same instance and redraws it in place.
            notifications.get(updateIndex).copyFrom(update);
            adapter.notifyItemChanged(updateIndex);
        }
        // Emptied here so the next call starts from empty scratch lists.
        toUpdate.clear();
        toRemove.clear();

    }

    @Override
    public void onTouch(MotionEvent ev) {
        // Uses the same swipe detector as direct touches on the list.
        touchListener.onTouch(notificationList, ev);
    }

    @Override
    public void updateBadges(Map<Integer, Integer> counts) {

    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int provideAnalyticsId() {
        return 10001;
    }

    @Override
    public String getTabTag() {
        return TAG;
    }

    @Override
    public boolean usesNestedScrolling() {
        return true;
    }

    /**
     * Turns vertical flings into panel collapse or expand calls for both the list and the overflow
     * strip.
     */
    public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true from onDown lets GestureDetector keep tracking the gesture so onFling
            // can fire.
            return true;
        }


        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.d(TAG, "onFling has been called! " + velocityY);
            try {

                // Flings drifting more than 600 px sideways are ignored.
                if (Math.abs(e1.getX() - e2.getX()) > SWIPE_ACCURACY) {
                    return false;
                }

                // An upward move of more than 10 px with |velocityY| above 250 collapses the
                // panel. previousState records this for saved state.
                if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_MIN_VELOCITY) {
                    // With no cards shown, an upward fling does not collapse the panel.
                    if (notifications.isEmpty()) {
                        return super.onFling(e1, e2, velocityX, velocityY);
                    }
                    Log.d(TAG, "Bottom to Top");
                    activityListener.setExpanded(false);
                    presenter.showError();
                    previousState = true;
                }

                if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_MIN_VELOCITY) {
                    // A downward fling expands only when the list is scrolled to its start and the
                    // outer scroll view is at its top.
                    if (notificationList.computeVerticalScrollOffset() == 0) {
                        Log.d(TAG, "Top to Bottom");
                        if (!atTop) {
                            return false;
                        }
                        activityListener.setExpanded(true);
                        presenter.hideLoading();
                        previousState = false;
                    }
                }
            } catch (Exception e) {
                // errors while handling the fling are ignored
            }

            // Whichever branch ran, this returns the base class result, which is false.
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }

}
