/*
 * Shows the dashboard's notifications inside a bottom sheet and turns the lists and icons pushed
 * by a NotificationsPresenter into RecyclerView changes on the UI thread. The presenter calls back
 * through the NotificationsView methods such as showNotifications, showIcons, hideMoreButton,
 * getMaxNotifications and getSheetState. The fragment drives the presenter with expand, collapse,
 * restoreNotifications and onNotificationClicked. Vertical flings on the list or the "more" row
 * expand or collapse the list and lock or unlock dragging of the host sheet through
 * DashboardSheetController. The host must implement DashboardSheetController and be a
 * DashboardActivity2. onAttach and onViewCreated must run before touches or presenter callbacks
 * arrive, since they set the sheet controller, card limit, adapter and touch listener.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.notification;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Bundle;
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

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import com.bumptech.glide.Glide;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.analytics.event.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageGroup;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkManager;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IHomeViewModel;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.notification.NotificationIcon;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.notification.NotificationModel;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.GamificationAchievement;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.GamificationAchievementSharer;
import pl.lorletix.pelnodex.mobi.android.common.utils.UiUtils;
import app.util2.OrientationUtil;
import app.device.DensityUtils;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.activity.DashboardActivity2;
import pl.lorletix.pelnodex.mobi.android.dashboard.activity.sheet.DashboardSheetController;
import pl.lorletix.pelnodex.mobi.android.dashboard.activity.sheet.SheetState;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.DashboardController;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.AbstractDashboardFragment;

public class NotificationsFragment extends AbstractDashboardFragment implements NotificationsView, NotificationsAdapter.Listener {
    public static final String TAG = "NotifcationFragment";
    public static final int NOTIFICATION_REQUEST_CODE = 9430;
    /**
     * Inserting a notification with this id into the shown list logs an analytics event in
     * showNotifications.
     */
    public static final int BBC_NOTIFICATION_ID = 21;
    private static final long ANIMATION_DURATION_MS = 500L;
    @BindView(R.id.iconsContainer)
    LinearLayout iconsContainer;
    @BindView(R.id.notificationList)
    RecyclerView notificationsRecycler;
    @BindView(R.id.more_notifications_layout)
    View moreNotificationsButton;
    @BindView(R.id.moreNotificationsCounter)
    TextView moreNotificationsCounter;
    @BindView(R.id.notificationEmptyText)
    TextView noNotificationText;
    @BindView(R.id.notificationsText)
    View notificationsText;
    private final String notificationsKey = "NOTIFICATIONS";
    private final String previousStateKey = "PREVIOUS_STATE";
    private Context context;
    /**
     * Live list behind the adapter; showNotifications edits it in place so each change can be
     * reported to the adapter as a single insert, remove, move or change.
     */
    private List<NotificationModel> notifications = new ArrayList<>();
    /**
     * Filled from saved state in onCreate and handed to the presenter in onViewCreated when the
     * fragment is recreated; otherwise it stays an empty list.
     */
    private List<NotificationModel> savedNotifications = new ArrayList<>();
    /**
     * Scratch list filled and emptied within each showNotifications run, so it is empty between
     * runs.
     */
    private final List<NotificationModel> removedNotifications = new ArrayList<>();
    private final List<NotificationModel> changedNotifications = new ArrayList<>();
    private DashboardSheetController sheetController;
    private NotificationsAdapter adapter;
    /**
     * Written by the scroll listener and read by the fling handler; a downward fling collapses the
     * list only while it is true.
     */
    private boolean atTop = true;
    /**
     * Set true by an upward fling that expands the list and false by a downward one that collapses
     * it; carried across recreation in the saved state.
     */
    private boolean wasExpanded = false;
    /**
     * Card limit computed in onAttach from the screen height and handed to the presenter by
     * getMaxNotifications; it stays 0 until onAttach runs.
     */
    private int maxNotifications = 0;
    private View.OnTouchListener touchListener;
    private DashboardActivity2 dashboardActivity;
    /**
     * Tapping the "more" row locks sheet dragging before asking the presenter to expand, the same
     * steps an upward fling takes.
     */
    private View.OnClickListener moreClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            sheetController.setDraggable(false);
            ((NotificationsPresenter) presenter).expand();
        }
    };
    /**
     * Last state reported by onSheetStateChanged, starting as COLLAPSED; the presenter reads it
     * through getSheetState.
     */
    private SheetState sheetState = SheetState.COLLAPSED;
    private List<NotificationModel> pendingNotifications = new ArrayList<>();

    @Override
    protected DashboardController createPresenter(Bundle savedInstanceState) {
        return buildPresenter(savedInstanceState);
    }

    public NotificationsFragment() {
    }

    public static NotificationsFragment newInstance() {
        Bundle args = new Bundle();
        NotificationsFragment fragment = new NotificationsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Scales by densityDpi / 160 and truncates to whole pixels; at densityDpi 480 the factor is
     * 3.0, so 50 dp gives 150 px.
     */
    public static int dpToPx(float dp, final Context context) {
        final float dpPerPixel = context.getResources().getDisplayMetrics().densityDpi / 160f;
        final float px = dp * dpPerPixel;
        return (int) px;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The list and expand flag are read before super.onCreate runs; without a saved list
        // savedNotifications keeps its empty default.
        if (savedInstanceState != null && savedInstanceState.containsKey("NOTIFICATIONS")) {
            this.savedNotifications = savedInstanceState.getParcelableArrayList(notificationsKey);
            wasExpanded = savedInstanceState.getBoolean(previousStateKey);
        }

        super.onCreate(savedInstanceState);
        // Throws ClassCastException unless the host activity is a DashboardActivity2.
        this.dashboardActivity = (DashboardActivity2) getActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves a copy of the presenter's current list, so the saved state follows what the
        // presenter holds rather than the adapter's list.
        outState.putParcelableArrayList("NOTIFICATIONS", new ArrayList<>(((NotificationsPresenter) this.presenter).getNotifications()));
        outState.putBoolean(previousStateKey, wasExpanded);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onAttach(Context context) {

        super.onAttach(context);
        // Throws ClassCastException unless the host context implements DashboardSheetController;
        // the tap and fling handlers use it to lock or unlock sheet dragging.
        this.sheetController = (DashboardSheetController) context;
        this.context = context;
        // In landscape the value stored here is already doubled; getMaxNotifications returns it as is.
        if (OrientationUtil.getActivityOrientation(getActivity()).equals(OrientationUtil.Orientation.PORTRAIT))
            this.maxNotifications = (int) calculateMaxNotifications(context);
        else
            this.maxNotifications = (int) (calculateMaxNotifications(context) * 2.0f);

        // The int casts truncate: a ratio of 3.7 stores 3 in portrait and 7 in landscape (3.7 × 2
        // = 7.4).
        Log.d(TAG, "can add : " + maxNotifications);
    }

    protected NotificationsPresenter buildPresenter(Bundle b) {
        // The presenter receives a new list copied from notifications, which is still empty unless
        // showNotifications has already run.
        return new NotificationsPresenterImpl(this, new ArrayList<>(this.notifications));
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return super.createContentView(inflater, container, savedInstanceState);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.notification_layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The sheet cannot be collapsed from here and starts draggable; flings and the "more" tap
        // toggle dragging later.
        sheetController.setCollapsible(false);
        sheetController.setDraggable(true);

        moreNotificationsButton.setOnClickListener(moreClickListener);
        LinearLayoutManager linearManager = new LinearLayoutManager(context);
        linearManager.setOrientation(RecyclerView.VERTICAL);
        linearManager.setAutoMeasureEnabled(true);
        GridLayoutManager gridManager = new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false);
        gridManager.setAutoMeasureEnabled(true);

        // The adapter is built on the live notifications list, so every edit showNotifications
        // makes to that list is paired with the matching notify call.
        adapter = new NotificationsAdapter(this.notifications, this);
        notificationsRecycler.setHasFixedSize(false);
        // With nested scrolling off, vertical scrolling is left to the enclosing scrollView, whose
        // position feeds atTop.
        notificationsRecycler.setNestedScrollingEnabled(false);
        // Portrait gets a single column and any other orientation a two-column grid, matching the
        // doubled card limit set in onAttach.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
            notificationsRecycler.setLayoutManager(linearManager);
        else
            notificationsRecycler.setLayoutManager(gridManager);
        notificationsRecycler.setAdapter(adapter);

        NotificationItemAnimator notificationItemAnimator = new NotificationItemAnimator();
        notificationItemAnimator.v(ANIMATION_DURATION_MS);
        notificationItemAnimator.w(ANIMATION_DURATION_MS);
        notificationsRecycler.setItemAnimator(notificationItemAnimator);

        // One detector serves the list, the "more" row and events forwarded through
        // dispatchTouchEvent, so a fling is recognised the same way on each.
        final GestureDetector gestureDetector = new GestureDetector(getActivity(), new GestureListener());

        touchListener = new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return gestureDetector.onTouchEvent(event);
            }
        };

        notificationsRecycler.setOnTouchListener(touchListener);
        moreNotificationsButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The row handles the event first so taps still reach moreClickListener, then the
                // detector sees the same event for flings.
                v.onTouchEvent(event);
                return gestureDetector.onTouchEvent(event);
            }
        });

        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // atTop becomes true only when the scroll position equals the view's top
                // coordinate; any other offset clears it.
                if (v.getTop() == scrollY) {
                    atTop = true;
                } else {
                    atTop = false;
                }
            }
        });

        // Starts with the buttons pushed down by half of main_buttons_layout_height, the same
        // margin that setNotificationsVisible(false) applies.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mainButtonsLayout.getLayoutParams();
        params.setMargins(0, AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.main_buttons_layout_height) / 2, 0, 0);
        mainButtonsLayout.setLayoutParams(params);

        // The saved list goes back to the presenter only on recreation; on a first start the
        // presenter keeps the list it was built with.
        if (savedInstanceState != null) {
            ((NotificationsPresenter) presenter).restoreNotifications(savedNotifications);
        }
    }

    @Override
    public void showNotifications(final List<NotificationModel> newNotifications) {
        // Presenter callbacks may arrive off the UI thread, so the whole diff runs inside
        // runOnUiThread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The empty message appears only when the new list is empty and the "more" row is
                // not visible, so a visible "more" row suppresses it.
                if (newNotifications.size() == 0 && moreNotificationsButton.getVisibility() != View.VISIBLE)
                    noNotificationText.setVisibility(View.VISIBLE);
                else
                    noNotificationText.setVisibility(View.GONE);
                // First pass: items are matched with equals through contains and indexOf, and
                // compare decides whether content differs. Differing new items are queued as
                // changed and items absent from the new list are queued as removed.
                for (NotificationModel notificationModel : notifications) {
                    if (newNotifications.contains(notificationModel)) {
                        final int newNotificationIndex = newNotifications.indexOf(notificationModel);
                        if (!notificationModel.compare(newNotifications.get(newNotificationIndex))) {
                            changedNotifications.add(newNotifications.get(newNotificationIndex));
                        }
                    } else {
                        removedNotifications.add(notificationModel);
                    }
                }

                // The index is taken just before each removal, so the reported position matches
                // the adapter's list at that moment.
                for (NotificationModel removedNotification : removedNotifications) {
                    final int removedNotificationIndex = notifications.indexOf(removedNotification);
                    notifications.remove(removedNotification);
                    adapter.notifyItemRemoved(removedNotificationIndex);
                }


                // Inserts each unseen item at its target index. With current [A, C] after B was
                // removed and new [C, A, D], D is added at index 2, giving [A, C, D].
                for (int i = 0; i < newNotifications.size(); i++) {
                    NotificationModel newNotification = newNotifications.get(i);
                    if (!notifications.contains(newNotification)) {
                        notifications.add(i, newNotification);
                        if (newNotification.getId() == BBC_NOTIFICATION_ID) {
                            Analytics2.logEvent("noClickAtBBC", null);
                        }
                        adapter.notifyItemInserted(i);
                    }
                }


                // After the insert pass the list holds every new item, so get(i) stays in range,
                // and each misplaced item is moved to index i. Continuing the example, at i = 0 C
                // is found at 1 and moved to 0, giving [C, A, D], and the later indexes already
                // match.
                for (int i = 0; i < newNotifications.size(); i++) {
                    final NotificationModel newNotification = newNotifications.get(i);
                    final NotificationModel oldNotification = notifications.get(i);
                    if (!oldNotification.equals(newNotification)) {
                        final int newNotificationIndex = notifications.indexOf(newNotification);
                        notifications.remove(newNotification);
                        notifications.add(i, newNotification);
                        adapter.notifyItemMoved(newNotificationIndex, i);
                    }
                }

                // Changed content is copied into the instance already in the list instead of
                // replacing the object, then that row is redrawn.
                for (NotificationModel changedNotification : changedNotifications) {
                    final int changedNotificationIndex = notifications.indexOf(changedNotification);
                    notifications.get(changedNotificationIndex).updateNotificationModel(changedNotification);
                    adapter.notifyItemChanged(changedNotificationIndex);
                }

                // Clearing here leaves the scratch lists empty for the next call.
                changedNotifications.clear();
                removedNotifications.clear();
            }
        });
    }

    @Override
    public void showIcons(final List<NotificationIcon> icons) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Showing icons always makes the "more" row visible; hideMoreButton hides it
                // again.
                moreNotificationsButton.setVisibility(View.VISIBLE);
                iconsContainer.removeAllViews();
                int imageSize = (int) context.getResources().getDimension(R.dimen.notification_image_size);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(imageSize, imageSize);
                // All icon views share these params: a square of notification_image_size with a 4
                // dp left gap.
                params.leftMargin = (int) DensityUtils.dpToPx(4, context);

                for (NotificationIcon icon :
                        icons) {
                    ImageView iconImageView = new ImageView(context);
                    iconImageView.setLayoutParams(params);
                    // Type 0 loads a drawable resource id and type 1 a URL through Glide; any
                    // other type still adds an empty ImageView.
                    switch (icon.getIconType()) {
                        case 0:
                            Glide
                                    .with(context).load(icon.getIconResId()).into(iconImageView);
                            break;
                        case 1:
                            Glide
                                    .with(context).load(icon.getIconURL()).into(iconImageView);
                            break;
                        default:
                            break;
                    }
                    iconsContainer.addView(iconImageView);
                }

                // The counter shows the number of icons, so three icons give "+3".
                moreNotificationsCounter.setText("+" + icons.size());
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        AppConfig.getInstance().register(this, getActivity());
    }

    @Override
    public void hideMoreButton() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                moreNotificationsButton.setVisibility(View.GONE);
            }
        });

    }

    @Override
    public int getMaxNotifications() {
        return maxNotifications;
    }

    @Override
    public void showGamification(GamificationAchievementSharer gamiefication) {
        new GamificationAchievement(getActivity()).show(gamiefication, true);
    }

    @Override
    public SheetState getSheetState() {
        return this.sheetState;
    }

    @Override
    public void dismissOverlay() {
        UiUtils.dismissOverlay(getActivity());

    }

    @Override
    public void setFadingEdgeEnabled(boolean b) {
        this.notificationsRecycler.setVerticalFadingEdgeEnabled(b);
    }

    @Override
    public void setButtonEnabled(boolean b) {
        mainButtonsLayout.setEnabled(b);
    }

    @Override
    public void onCountsChanged(Map<Integer, Integer> integerIntegerMap) {

    }

    @Override
    public void onSheetStateChanged(SheetState sheetState) {
        // When the sheet starts opening from a collapsed or collapsing state, the new state is
        // stored before collapse is called, so the presenter already sees it through
        // getSheetState.
        if ((sheetState.equals(SheetState.EXPANDED) || sheetState.equals(SheetState.EXPANDING))
                && (this.sheetState.equals(SheetState.COLLAPSED) || this.sheetState.equals(SheetState.COLLAPSING))) {
            this.sheetState = sheetState;
            ((NotificationsPresenter) this.presenter).collapse();
        }
        this.sheetState = sheetState;
    }

    @Override
    public void onNotificationAction(NotificationModel item) {
        ((NotificationsPresenter) this.presenter).onNotificationClicked(item);
        // Every click is passed to the presenter and logged. The NOTIFICATION_REQUEST_CODE result
        // goes to the dashboard controller unless the item's app view is 666.
        if(item.getAppView()!=666)
            dashboardController.deliverResult(NOTIFICATION_REQUEST_CODE, -1);

        AnalyticsEvent.create(2).param("notifications_id", item.getId()).send();
    }

    @Override
    protected boolean isScrollable() {
        return true;
    }

    @Override
    public boolean canHandleBack() {
        return false;
    }

    @Override
    public String getFragmentName() {
        return TAG;
    }

    // Number of notification cards that fit into the screen height left below the fixed dashboard parts.
    private float calculateMaxNotifications(final Context context) {
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        int height = size.y;
        float appTabBottomHeight = context.getResources().getDimension(R.dimen.app_tab_bottom);
        Log.d(TAG, "calculateMaxNotifications: " + context.getResources().getDimension(R.dimen.app_tab_bottom));
        // Example: a height of 1920 px, app_tab_bottom 168, detail_backdrop_height 600 and a
        // density factor of 3 leave 1920 − 768 − 150 − 102 = 900 px for cards.
        float availableHeight = height - (appTabBottomHeight + context.getResources().getDimension(R.dimen.detail_backdrop_height));
        availableHeight -= dpToPx(50F, context);
        availableHeight -= dpToPx(34F, context);
        // The card margin counts twice per card; with card height 250 and margin 25 the divisor is
        // 300, so the example gives 3.0. Callers truncate the fraction.
        return (availableHeight / (context.getResources().getDimension(R.dimen.notification_card_height) + (context.getResources().getDimension(R.dimen.notification_card_margin)) * 2));
    }

    @Override
    public void dispatchTouchEvent(MotionEvent event) {
        // Touches forwarded by the host reach the same gesture detector; touchListener is assigned
        // only in onViewCreated, so this must not be called before the view exists.
        this.touchListener.onTouch(notificationsRecycler, event);
    }

    @Override
    public void onPanelExpanded() {
        expandPanel();
    }

    @Override
    public void onPanelCollapsed() {
        collapsePanel();
    }

    @Override
    public void onBottomSheetHidden() {
        // The hidden-sheet notice goes straight to the activity stored in onCreate.
        dashboardActivity.onBottomSheetHidden();
    }

    @Override
    public void setNotificationsVisible(boolean visibility) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) mainButtonsLayout.getLayoutParams();
        // Visible notifications drop the top margin; hidden ones restore the half-height offset
        // first applied in onViewCreated.
        if (visibility)
            params.setMargins(0, 0, 0, 0);
        else
            params.setMargins(0, AppContext.getContext().getResources().getDimensionPixelSize(R.dimen.main_buttons_layout_height) / 2, 0, 0);
        mainButtonsLayout.setLayoutParams(params);
        notificationsText.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openNotification(NotificationModel item) {
        dashboardController.openNotification(item);

    }

    @Override
    public void loadDashboardImage() {
        // An empty URL is passed on when no home view response is cached.
        String url = "";
        IHomeViewModel dataContainer = (IHomeViewModel) NetworkManager.getInstance().getCachedModel(MessageGroup.HOME_VIEW_RESPONSE_MESSAGE);
        if (dataContainer != null) {
            OrientationUtil.Orientation orientation = OrientationUtil.getActivityOrientation(getActivity());
            // Landscape takes the horizontal image and any other orientation the vertical one.
            if (orientation == OrientationUtil.Orientation.LANDSCAPE) {
                url = dataContainer.getHorizontalDashboardImageUrl();
            } else {
                url = dataContainer.getVerticalDashboardImageUrl();
            }
        }
        dashboardController.setDashboardImage(url);
    }

    class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true for the down event lets GestureDetector follow the rest of the
            // gesture; without it onFling would not be reported.
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            Log.d(TAG, "onFling has been called! " + velocityY);
            // Example: a swipe from y 800 to y 500 at −900 px/s travels 300 px upward (more than
            // 10) faster than 250 px/s, so it counts as upward if its sideways drift is at most
            // 600 px.
            final int SWIPE_MIN_DISTANCE = 10;
            final int SWIPE_MAX_OFF_PATH = 600;
            float SWIPE_THRESHOLD_VELOCITY = 250;

            // Any exception, such as a null e1, is swallowed and the default fling result is
            // returned. Both direction tests require vertical speed above the threshold, and
            // vertical travel decides the direction.
            try {

                // A swipe drifting more than 600 px sideways is ignored outright.
                if (Math.abs(e1.getX() - e2.getX()) > SWIPE_MAX_OFF_PATH)
                    return false;

                // Bottom to top
                if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE &&
                        Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                    // With nothing to show, an upward fling does not expand or lock the sheet.
                    if (notifications.isEmpty())
                        return super.onFling(e1, e2, velocityX, velocityY);
                    Log.d(TAG, "Bottom to Top");
                    sheetController.setDraggable(false);
                    ((NotificationsPresenter) presenter).expand();
                    wasExpanded = true;
                }

                //Top to bottom
                else if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE &&
                        Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                    // Collapse needs both the list at scroll offset 0 and the enclosing scroll
                    // view at top, so a downward fling elsewhere does not collapse.
                    if (notificationsRecycler.computeVerticalScrollOffset() == 0) {
                        Log.d(TAG, "Top to Bottom");
                        if (!atTop)
                            return false;
                        sheetController.setDraggable(true);
                        ((NotificationsPresenter) presenter).collapse();
                        wasExpanded = false;
                    }
                }
            } catch (Exception e) {
            }
            // Reached after either branch acts, after no branch matches and after a swallowed
            // exception; it returns the default fling result.
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    }
}
