package app.push.creator;

import android.app.Notification;
import android.content.Context;

import q.q0;

import v.e.a.e_2;

/**
 * Ignores its arguments and always returns id 0 with no notification.
 */
@Deprecated
public class EmptyPushCreator extends PushCreatorBase {

    @Override
    @e_2
    public q0<Integer, Notification> createNotification(@e_2 String messageBody,
                                                        @e_2 String messageId,
                                                        @e_2 Context context) {
        return new q0<>(0, null);
    }
}
