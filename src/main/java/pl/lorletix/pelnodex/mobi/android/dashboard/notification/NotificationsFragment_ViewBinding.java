/*
 * Finds the six views the notifications fragment needs in the inflated layout and stores them in
 * its fields, after the parent binding fills the fields it owns. unbind later clears the
 * fragment's fields before the parent clears its own.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.notification;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.Utils;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.AbstractDashboardFragment_ViewBinding;

public class NotificationsFragment_ViewBinding extends AbstractDashboardFragment_ViewBinding {
    private NotificationsFragment target;

    @UiThread
    public NotificationsFragment_ViewBinding(NotificationsFragment target, View source) {
        super(target, source);
        this.target = target;

        // Each findRequired call throws when its id is missing or of the wrong type, so a layout
        // without one of these views fails while binding rather than on first use.
        target.notificationsRecycler = Utils.findRequiredViewAsType(source, R.id.notificationList, "field 'notificationsRecycler'", RecyclerView.class);
        target.moreNotificationsButton = Utils.findRequiredView(source, R.id.more_notifications_layout, "field 'moreNotificationsButton'");
        target.notificationsText = Utils.findRequiredView(source, R.id.notificationsText, "field 'notificationsText'");
        target.iconsContainer = Utils.findRequiredViewAsType(source, R.id.iconsContainer, "field 'iconsContainer'", LinearLayout.class);
        target.moreNotificationsCounter = Utils.findRequiredViewAsType(source, R.id.moreNotificationsCounter, "field 'moreNotificationsCounter'", TextView.class);
        target.noNotificationText = Utils.findRequiredViewAsType(source, R.id.notificationEmptyText, "field 'noNotificationText'", TextView.class);
    }

    @Override
    public void unbind() {
        NotificationsFragment target = this.target;
        // Binding can be cleared only once; a second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields leaves the fragment holding none of these views once unbound.
        target.notificationsRecycler = null;
        target.moreNotificationsButton = null;
        target.notificationsText = null;
        target.iconsContainer = null;
        target.moreNotificationsCounter = null;
        target.noNotificationText = null;

        super.unbind();
    }
}
