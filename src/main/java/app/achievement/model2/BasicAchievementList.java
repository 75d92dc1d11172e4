/*
 * Fills the base list with two fixed achievements, ids 1001 and 1002, both with the first distance
 * icon, and adds an id lookup that behaves exactly like the inherited findAchievement.
 */
package app.achievement.model2;

import pl.lorletix.libraries.achievement.R;

import app.ui.widgets.AchievementIcon;
import app.achievement.model.Achievement;

public class BasicAchievementList extends AchievementList{

    @Override
    public void populate() {
        addAchievement(1001, AchievementIcon.ACHIEVEMENT_DISTANCE_1, R.string.gamification_distance_level_1);
        addAchievement(1002, AchievementIcon.ACHIEVEMENT_DISTANCE_1,R.string.gamification_distance_level_3);
    }

    /**
     * Linear scan by id that returns null when no entry matches.
     */
    public Achievement findBasicAchievement(int id){
        Achievement result=null;
        for(Achievement achievement:achievements){
            if(achievement.getId()==id){
                return achievement;
            }
        }

        return result;
    }
}
