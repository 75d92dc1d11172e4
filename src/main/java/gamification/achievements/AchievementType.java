/*
 * Achievement kinds, used as keys in the model factory's registry.
 */
package gamification.achievements;

public enum AchievementType
{
	DISTANCE_ACHIEVEMENTS, //
	THANKS_ACHIEVEMENTS, //
	GAS_STATIONS_ACHIEVEMENTS, //
	RESTAURANTS_ACHIEVEMENTS, //
}
