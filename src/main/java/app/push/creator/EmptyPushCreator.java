/*
 * A push creator that ignores its arguments and always returns id 0 paired with a null
 * notification, whatever message it receives.
 */
package app.push.creator;

import android.app.Notification;
import android.content.Context;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

@Deprecated
public class EmptyPushCreator extends PushCreatorBase {

    @Override
    @NotNull
    public Pair<Integer, Notification> createNotification(@NotNull String messageBody,
                                                        @NotNull String messageId,
                                                        @NotNull Context context) {
        return new Pair<>(0, null);
    }
}
