/*
 * Declares the callbacks a notification list view implements on top of the base presenter API;
 * only signatures are given here, so all behaviour lives in the implementations.
 */
package app.notification.ui;

import java.util.List;

import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel;

import app.dashboard.mvp.BasePresenterApi;

public interface NotificationListView extends BasePresenterApi {
    void showNotifications(List<NotificationModel> models);
    List<NotificationModel> getNotifications();
    void showError();
    void showNotification(NotificationModel notificationModel);

    int getUnreadCount();

    void hideLoading();
}
