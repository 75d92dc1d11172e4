/*
 * Lists what an offer status view must implement on top of BaseView: drawing notification icons,
 * lists and single items, toggling refresh, progress, buttons and retry, and updating badges from
 * an integer-to-integer map. Only signatures are declared, so all behaviour lives in the
 * implementations.
 */
package app.notification.ui;

import java.util.List;
import java.util.Map;

import pl.lorletix.libraries.network.model.dashboard.notification.NotificationIcon;
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel;

import app.dashboard.mvp.BaseView;
import app.dashboard.view.panel.PanelState;

public interface YuOfferStatusView extends BaseView {
    void showNotificationIcons(List<NotificationIcon> icons);

    int getNotificationCount();

    void showNotificationList(List<NotificationModel> models);

    void setRefreshing(boolean b);

    void showNotificationItem(NotificationModel modelN);

    PanelState getActionBinder();

    void setProgressVisible(boolean visible);

    void setButtonsEnabled(boolean enabled);

    void showRetry();

    void showLoading2();

    void hideNotificationIcons();

    void updateBadges(Map<Integer, Integer> populated);
}
