/*
 * Extends the achievement list with numeric thresholds: entries are LeveledAchievement objects
 * ordered by rising value, linked to their successors, and compared against a progress number.
 * Construction order matters, because the base constructor runs populate first and linkLevels only
 * then chains the neighbours. Both query methods change the shared list entries in place. Since
 * achieved flags are only ever set to true, a level reached in one call stays achieved in later
 * calls.
 */
package app.achievement.model2;

import java.util.ArrayList;
import java.util.List;

import app.achievement.model.Achievement;
import gamification.achievements.LeveledAchievement;
import app.ui.widgets.AchievementIcon;

public abstract class LeveledAchievementList extends AchievementList{

    public LeveledAchievementList(){
        super();
        // Runs after populate has filled the list, so every entry exists before the links are
        // made.
        linkLevels();
    }

    public void addLeveledAchievement(int id, int value, AchievementIcon iconResourceType, int stringResourceID){
        achievements.add(new LeveledAchievement(id,value,iconResourceType,stringResourceID));
    }

    public List<Achievement> getReachedAchievements(int progress){
        List<Achievement> result = new ArrayList();
        for(Achievement achievement:achievements){
            // Throws ClassCastException if a subclass added entries through plain addAchievement
            // instead of addLeveledAchievement.
            LeveledAchievement leveledAchievement = (LeveledAchievement) achievement;
            if(leveledAchievement.getValue()<=progress){
                leveledAchievement.setAchieved(true);
            }
            result.add(leveledAchievement);
        }
        return result;
    }

    public LeveledAchievement getProgressFor(int progress){
        LeveledAchievement latestAchieved = null;
        for(Achievement achievement:achievements){
            LeveledAchievement leveledAchievement = (LeveledAchievement) achievement;
            // Each reached level overwrites latestAchieved, so with ascending thresholds the
            // result is the highest reached level. Example: progress 500 on an entry with value
            // 400 and next value 900 gives valueToNext 400 and progress (100/500)*100 = 20.
            if(leveledAchievement.getValue()<=progress){
                leveledAchievement.setValueToNext(leveledAchievement.getNextValue() - progress);
                leveledAchievement.setAchieved(true);
                leveledAchievement.setProgress((int)((progress-leveledAchievement.getValue())/(float)(leveledAchievement.getNextValue()-leveledAchievement.getValue())*100));
                latestAchieved = leveledAchievement;
            }
        }

        // Reached when no level is reached. The code then builds a fresh, unachieved entry with
        // value 0 that points at the first level; with a first threshold of 100 and progress 30,
        // valueToNext is 70 and progress is 30. An empty list makes get(0) throw.
        if(latestAchieved==null){
            LeveledAchievement first = (LeveledAchievement) achievements.get(0);
            latestAchieved = new LeveledAchievement(first.getId(),0,first.getImage(),first.getStringResId());
            latestAchieved.setAchieved(false);
            latestAchieved.setNextValue(first.getValue());
            latestAchieved.setNextAchievement(first);
            latestAchieved.setValueToNext(first.getValue() - progress);
            latestAchieved.setProgress((int) (progress/(float)first.getValue()*100));

        }

        return latestAchieved;
    }

    public void linkLevels(){
        for(int i=0; i<getAchievements().size(); i++){
            LeveledAchievement leveledAchievement = (LeveledAchievement) getAchievements().get(i);
            if(i+1<getAchievements().size()){
                leveledAchievement.setNextAchievement((LeveledAchievement) getAchievements().get(i+1));
            }
        }
    }

    public abstract int getNextLabelResource();
    public abstract int getIconResource();
}
