/*
 * Carries a single soundOnlyIfShown boolean; the class adds no logic.
 */
package poi.notifier

class SoundOnlyFlag(val soundOnlyIfShown: Boolean)
