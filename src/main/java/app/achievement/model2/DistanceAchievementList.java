/*
 * Defines the distance ladder: fourteen leveled achievements with ids 2001 to 2014, whose
 * thresholds rise from 0 to 600000, plus the label and icon resources the leveled base class
 * requires. Entries are added in ascending threshold order, which the base class depends on.
 * linkLevels chains each entry to the next one by list position, and getProgressFor treats the
 * last reached entry as the current level. Reordering these calls would therefore change which
 * level counts as current and which one it links to.
 */
package app.achievement.model2;

import pl.lorletix.libraries.achievement.R;

import app.ui.widgets.AchievementIcon;

public class DistanceAchievementList extends LeveledAchievementList{

    @Override
    public void populate() {
        // The first threshold is 0, so any progress of zero or more reaches this level, and
        // getProgressFor falls back to its synthetic entry only for negative progress.
        addLeveledAchievement(2001,0, AchievementIcon.ACHIEVEMENT_DISTANCE_1, R.string.gamification_distance_level_1);
        addLeveledAchievement(2002,100,AchievementIcon.ACHIEVEMENT_DISTANCE_2,R.string.gamification_distance_level_3);
        addLeveledAchievement(2003,400,AchievementIcon.ACHIEVEMENT_DISTANCE_3,R.string.gamification_distance_level_5);
        addLeveledAchievement(2004,900,AchievementIcon.ACHIEVEMENT_DISTANCE_4,R.string.gamification_distance_level_7);
        addLeveledAchievement(2005,1600,AchievementIcon.ACHIEVEMENT_DISTANCE_5,R.string.gamification_distance_level_9);
        addLeveledAchievement(2006,3000,AchievementIcon.ACHIEVEMENT_DISTANCE_6,R.string.gamification_distance_level_12);
        addLeveledAchievement(2007,5200,AchievementIcon.ACHIEVEMENT_DISTANCE_7,R.string.gamification_distance_level_15);
        addLeveledAchievement(2008,10700,AchievementIcon.ACHIEVEMENT_DISTANCE_8,R.string.gamification_distance_level_19);
        addLeveledAchievement(2009,22000,AchievementIcon.ACHIEVEMENT_DISTANCE_9,R.string.gamification_distance_level_23);
        addLeveledAchievement(2010,54000,AchievementIcon.ACHIEVEMENT_DISTANCE_10,R.string.gamification_distance_level_28);
        addLeveledAchievement(2011,111000,AchievementIcon.ACHIEVEMENT_DISTANCE_11,R.string.gamification_distance_level_32);
        addLeveledAchievement(2012,240000,AchievementIcon.ACHIEVEMENT_DISTANCE_12,R.string.gamification_distance_level_36);
        addLeveledAchievement(2013,400000,AchievementIcon.ACHIEVEMENT_DISTANCE_13,R.string.gamification_distance_level_39);
        // As the last entry, this one gets no successor from linkLevels.
        addLeveledAchievement(2014,600000,AchievementIcon.ACHIEVEMENT_DISTANCE_14, R.string.gamification_distance_level_40);
    }

    @Override
    public int getNextLabelResource() {
        return R.string.gamification_distance_to_next_achievement;
    }

    @Override
    public int getIconResource() {
        return R.drawable.ic_road;
    }
}
