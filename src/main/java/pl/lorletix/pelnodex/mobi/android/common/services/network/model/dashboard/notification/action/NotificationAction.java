/*
 * Maps integer notification type codes to deferred actions and records which types may be stored
 * only once. getAction builds a Runnable for ACHIEVEMENT that checks and casts the first element
 * of each parameter array, then shares the achievement through the sharer. NONE, UPDATE_APP and
 * unknown codes give null. The notification database reads singletonNotifications on insert to
 * replace an older stored notification of the same type.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.notification.action;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.GamificationAchievement;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.GamificationAchievementSharer;

public class NotificationAction {

    public static final int NONE = -1;
    public static final int ACHIEVEMENT = 1;
    public static final int UPDATE_APP = 2;

    /**
     * Types in this list make insertModel delete a stored notification of the same type before
     * adding the new one. The static block below fills it once.
     */
    public static final List<Integer> singletonNotifications = new ArrayList<>();

    static {
        singletonNotifications.add(ACHIEVEMENT);
        singletonNotifications.add(UPDATE_APP);
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface NotificationType {
    }

    @Deprecated
    public static Runnable getAction(@NotificationType int notificationType, Object[] serializableParameters, Object[] nonSerializableParameters) {
        switch (notificationType) {
            case ACHIEVEMENT:
                return () -> {
                    // The type check runs only when the Runnable is executed, not when getAction
                    // is called. An empty array fails with an index error before this check.
                    if (!(serializableParameters[0] instanceof GamificationAchievement && nonSerializableParameters[0] instanceof GamificationAchievementSharer)) {
                        throw new IllegalStateException("Parameters for type ACHIEVEMENT have to be: {[Achievement], [GamificationAchievementSharer]}");
                    }
                    GamificationAchievement achievement = (GamificationAchievement) serializableParameters[0];
                    GamificationAchievementSharer sharer = (GamificationAchievementSharer) nonSerializableParameters[0];
                    achievement.share(sharer, true);
                };
            default:
                // Callers must handle null for every type but ACHIEVEMENT.
                return null;
        }
    }
}
