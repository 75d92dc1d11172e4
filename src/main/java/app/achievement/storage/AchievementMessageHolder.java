/*
 * Wraps one achievement-completed request message; the reference is fixed at construction and the
 * getter returns it unchanged.
 */
package app.achievement.storage;

import app.message.AchievementCompletedRequestMessage;

public class AchievementMessageHolder{

    private final AchievementCompletedRequestMessage achievement;

    public AchievementMessageHolder(AchievementCompletedRequestMessage achievement) {
        this.achievement = achievement;
    }

    public AchievementCompletedRequestMessage getAchievement(){
        return achievement;
    }

}
