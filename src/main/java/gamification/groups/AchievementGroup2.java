/*
 * Lists achievement groups with numeric ids, display strings and icons, and maps a stored id back
 * to its group, falling back to UNKNOWN. The strings are looked up through the app context when
 * the enum initializes, so they stay fixed for the process.
 */
package gamification.groups;

import app.device.AppEnvironment;
import pl.lorletix.libraries.achievement.R;

public enum AchievementGroup2
{
	PROFILE(1, R.string.gamification_achievement_group_profile, R.string.gamification_achievement_group_profile_name, R.drawable.ic_gamification_profile),
	SOCIAL(2, R.string.gamification_achievement_group_app_develop, R.string.gamification_achievement_group_app_develop_name, R.drawable.ic_gamification_social),
	SAFE_DRIVING(3, R.string.gamification_achievement_group_safe_driving, R.string.gamification_achievement_group_safe_driving_name, R.drawable.ic_gamification_safe_driving),
	EXPERIENCE(4, R.string.gamification_achievement_group_kilometers, R.string.gamification_achievement_group_kilometers_name, R.drawable.ic_gamification_experience),
	/**
	 * Uses the id-only constructor: empty text and category, and a calendar icon.
	 */
	UNKNOWN(0),
	;

	public static final String EXTRA_BUNDLE = "AchievementGroupTypeExtra";

	public final long id;
	public final String text;
	public final String categoryName;
	public final int imageResId;

	AchievementGroup2(long id)
	{
		this.id = id;
		text = "";
		categoryName = "";
		imageResId = R.drawable.ic_calendar;
	}

	public String category()
	{
		return categoryName;
	}

	public int getImageResId()
	{
		return imageResId;
	}

	/**
	 * @return the id
	 */
	public long id()
	{
		return id;
	}

	/**
	 * @return the text
	 */
	public String text()
	{
		return text;
	}

	/**
	 * Linear search by id; an id with no match, such as 9, gives UNKNOWN, and 0 also gives
	 * UNKNOWN.
	 */
	public static AchievementGroup2 valueOf(long id)
	{
		for (AchievementGroup2 achievementGroup : AchievementGroup2.values())
		{
			if (achievementGroup.id() == id)
				return achievementGroup;
		}
		return UNKNOWN;
	}

	/**
	 * Calls getContext during enum initialization, so the context must be set before any group is
	 * first used.
	 */
	private AchievementGroup2(long id, int resourceId, int categoryNameId, int imageResourceId)
	{
		this.id = id;
		text = AppEnvironment.getContext().getResources().getString(resourceId);
		categoryName = AppEnvironment.getContext().getResources().getString(categoryNameId);
		imageResId = imageResourceId;
	}

}
