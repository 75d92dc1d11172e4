package gamification.achievements;

import app.achievement.model.Achievement;
import app.ui.widgets.AchievementIcon;

/**
 * Levels form a chain through nextAchievement, and nextValue holds the next level's target value.
 */
public class LeveledAchievement extends Achievement
{
	private int progress;
	private int value;
	private int valueToNext;
	private int nextValue;
	/**
	 * Null marks the last level in the chain.
	 */
	private LeveledAchievement nextAchievement = null;

	public LeveledAchievement(int id, int value, final AchievementIcon iconDrawableResource, int stringResource)
	{
		super(id, iconDrawableResource, stringResource);
		this.value = value;
		// Until a successor is linked, nextValue equals this level's own value, so a final level
		// reports its own target.
		this.nextValue = value;
	}

	/**
	 * @return the nextAchievement
	 */
	public LeveledAchievement getNextAchievement()
	{
		return nextAchievement;
	}

	/**
	 * @return the nextValue
	 */
	public int getNextValue()
	{
		return nextValue;
	}

	/**
	 * @return the progress
	 */
	public int getProgress()
	{
		return progress;
	}

	/**
	 * @return the value
	 */
	public int getValue()
	{
		return value;
	}

	/**
	 * @return the valueToNext
	 */
	public int getValueToNext()
	{
		return valueToNext;
	}

	/**
	 * @return if the achievement has next achievement
	 */
	public boolean hasNextAchievement()
	{
		return nextAchievement != null;
	}

	public void setNextAchievement(LeveledAchievement nextAchievement)
	{
		this.nextAchievement = nextAchievement;
		// A null argument throws NullPointerException here. The successor's value is copied at
		// link time, so a later setValue on it does not change this nextValue.
		this.nextValue = nextAchievement.value;
	}

	/**
	 * @param nextValue
	 *            the nextValue to set
	 */
	public void setNextValue(int nextValue)
	{
		this.nextValue = nextValue;
	}

	/**
	 * @param progress
	 *            the progress to set
	 */
	public void setProgress(int progress)
	{
		this.progress = progress;
	}

	/**
	 * @param value
	 *            the value to set
	 */
	public void setValue(int value)
	{
		this.value = value;
	}

	/**
	 * @param valueToNext
	 *            the valueToNext to set
	 */
	public void setValueToNext(int valueToNext)
	{
		this.valueToNext = valueToNext;
	}
}
