/*
 * Decodes a body into notifications held in body order and returned as a new ArrayList copy on
 * each getNotifications call. Entries with priority -1 are skipped. A mapped notification equal to
 * one already kept is dropped and reported to the crash reporter, and the parse continues.
 */
package app.network.dashboard;

import app.dashboard.profile.DashboardMapper;
import app.dashboard.profile.notification.NotificationSource;
import app.log2.CrashReporter;
import app.net.message.PassthroughMessage;
import app.proto.messages2.Messages3;
import com.google.protobuf.nano.InvalidProtocolBufferNanoException;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel;

public class NotificationListMessage extends PassthroughMessage implements NotificationSource {
	private static final long serialVersionUID = -1565256739223886950L;

	/**
	 * LinkedHashSet keeps insertion order and rejects equal entries. Equality follows
	 * NotificationModel's equals and hashCode.
	 */
	private final LinkedHashSet<NotificationModel> notifications = new LinkedHashSet<>();

	@Override
	public List<NotificationModel> getNotifications() {
		// Returns a copy, so callers cannot change the stored set through the list.
		return new ArrayList<>(notifications);
	}

	@Override
	public void parseFrom4(byte[] body) throws InvalidProtocolBufferNanoException {
		notifications.clear();
		Messages3.ItemInfo2[] protoNotifications = Messages3.ItemList3.parseFrom(body).items;
		for (int i = 0; i < protoNotifications.length; i++) {
			Messages3.ItemInfo2 protoNotification = protoNotifications[i];
			// Only priority -1 excludes an entry; any other value, including 0, is kept.
			if (protoNotification.getPriority() != -1) {
				// A notification that is already in the set is reported as a duplicate
				if (!notifications.add(DashboardMapper.toNotification(protoNotification))) {
					CrashReporter.logException(new IllegalStateException("Duplicate notification ID: " + protoNotifications[i].index));
				}
			}
		}
	}
}
