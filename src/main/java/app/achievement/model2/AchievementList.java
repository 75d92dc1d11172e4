/*
 * Holds a list of achievements that each subclass fills in populate(), which the constructor calls
 * before any subclass field initializer or constructor body has run. Lookups scan the list in
 * insertion order and match by id.
 */
package app.achievement.model2;

import java.util.LinkedList;
import java.util.List;

import app.achievement.model.Achievement;
import app.ui.widgets.AchievementIcon;

public abstract class AchievementList{

    public List<Achievement> achievements = new LinkedList();

    public AchievementList() {
        populate();
    }

    public abstract void populate();

    public void addAchievement(int id, AchievementIcon iconResourceType, int stringResourceID){
        achievements.add(new Achievement(id,iconResourceType,stringResourceID));
    }

    /**
     * Returns the first entry with a matching id, or null when none matches; addAchievement does
     * not reject duplicate ids, so a later duplicate is never returned.
     */
    public Achievement findAchievement(int id){
        Achievement result=null;
        for(Achievement achievement:achievements){
            if(achievement.getId()==id){
                return achievement;
            }
        }

        return result;
    }

    public List<Achievement> getAchievements(){
        return achievements;
    }

}
