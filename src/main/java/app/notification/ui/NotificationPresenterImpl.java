package app.notification.ui;

import java.util.ArrayList;
import java.util.List;

import app.dashboard.mvp.BasePresenter;
import app.network.dashboard.NotificationListMessage;
import app.network.dashboard.NotificationsRequest;

import pl.lorletix.libraries.network.model.dashboard.notification.NotificationIcon;
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel;

/**
 * Loads the notification list through DashboardNotificationPresenter. Collapsed, the view gets as
 * many cards as fit and the rest only as icons of the "more" row; expanded, it gets every card.
 */
public class NotificationPresenterImpl extends BasePresenter<DashboardNotificationContract<NotificationsRequest>, YuOfferStatusView, NotificationListMessage>
        implements NotificationListView {

    private List<NotificationModel> notifications;
    private boolean expanded = false;

    public NotificationPresenterImpl(YuOfferStatusView view, List<NotificationModel> notifications) {
        super(view);
        this.notifications = notifications;
    }

    @Override
    public DashboardNotificationContract<NotificationsRequest> createInteractor() {
        return new DashboardNotificationPresenter();
    }

    @Override
    public void onDataLoaded(NotificationListMessage response, boolean cacheUsed) {
        showNotifications(response.getNotifications());
        view.updateBadges(NotificationCounter.getInstance().countByCategory(notifications));
    }

    @Override
    public void showNotifications(List<NotificationModel> models) {
        notifications = new ArrayList<>(models);
        int count = Math.max(view.getNotificationCount(), 0);
        view.setProgressVisible(!notifications.isEmpty());
        if (expanded || notifications.size() <= count) {
            view.hideNotificationIcons();
            view.showNotificationList(new ArrayList<>(notifications));
            return;
        }
        List<NotificationIcon> icons = new ArrayList<>();
        for (NotificationModel hidden : notifications.subList(count, notifications.size())) {
            icons.add(hidden.getIcon());
        }
        view.showNotificationIcons(icons);
        view.showNotificationList(new ArrayList<>(notifications.subList(0, count)));
    }

    @Override
    public List<NotificationModel> getNotifications() {
        return notifications;
    }

    /**
     * Expands the list: every card is shown and the "more" row goes.
     */
    @Override
    public void showError() {
        expanded = true;
        showNotifications(notifications);
    }

    /**
     * A tapped card opens what it points at.
     */
    @Override
    public void showNotification(NotificationModel notificationModel) {
        view.showNotificationItem(notificationModel);
    }

    @Override
    public int getUnreadCount() {
        return notifications.size();
    }

    /**
     * Collapses the list back to the cards that fit.
     */
    @Override
    public void hideLoading() {
        expanded = false;
        showNotifications(notifications);
    }
}
