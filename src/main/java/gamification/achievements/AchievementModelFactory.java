/*
 * Maps achievement types to list classes and creates a fresh list by reflection on each request;
 * only the distance type is registered at load.
 */
package gamification.achievements;

import java.util.EnumMap;
import java.util.Map;

import app.achievement.model2.DistanceAchievementList;
import app.achievement.model2.LeveledAchievementList;
import app.log2.AppLogger;

public class AchievementModelFactory
{
	private static Map<AchievementType, Class<? extends LeveledAchievementList>> widgetClasses = new EnumMap<AchievementType, Class<? extends LeveledAchievementList>>(AchievementType.class);
	static
	{
		register(AchievementType.DISTANCE_ACHIEVEMENTS, DistanceAchievementList.class);
	}

	/**
	 * Throws so the class can't be instantiated, even through reflection.
	 */
	private AchievementModelFactory()
	{
		throw new AssertionError();
	}

	/**
	 * Needs an accessible no-arg constructor on the class; returns null for an unregistered type
	 * or a failed instantiation, which is logged.
	 */
	public static LeveledAchievementList create(final AchievementType type)
	{
		if (widgetClasses.containsKey(type))
		{
			try
			{
				return widgetClasses.get(type).newInstance();
			}
			catch (InstantiationException e)
			{
				AppLogger.logException(e);
			}
			catch (IllegalAccessException e)
			{
				AppLogger.logException(e);
			}
		}

		return null;
	};

	/**
	 * First registration wins; a second call for the same type is ignored.
	 */
	public static void register(final AchievementType type, final Class<? extends LeveledAchievementList> modelWidgetClass)
	{
		if (!widgetClasses.containsKey(type))
		{
			widgetClasses.put(type, modelWidgetClass);
		}
	};
}
