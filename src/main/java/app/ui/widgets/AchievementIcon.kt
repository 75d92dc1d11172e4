/*
 * Maps stored integer values to achievement icon drawables by enum ordinal. valueOf(Int) picks the
 * entry whose position equals the value and falls back to LAUNCHER_SHORTCUT, and
 * getDrawableByValue returns that entry's drawable id.
 */
package app.ui.widgets

import pl.lorletix.libraries.uicomponents.R

enum class AchievementIcon(val drawableId: Int) {
    /**
     * Sits at ordinal 0, so value 0 and any unmatched value both give this icon; distance level N
     * sits at ordinal N.
     */
    LAUNCHER_SHORTCUT(R.drawable.ic_launcher_shortcut),
    ACHIEVEMENT_DISTANCE_1(R.drawable.ic_achiev_distance_lvl1),
    ACHIEVEMENT_DISTANCE_2(R.drawable.ic_achiev_distance_lvl2),
    ACHIEVEMENT_DISTANCE_3(R.drawable.ic_achiev_distance_lvl3),
    ACHIEVEMENT_DISTANCE_4(R.drawable.ic_achiev_distance_lvl4),
    ACHIEVEMENT_DISTANCE_5(R.drawable.ic_achiev_distance_lvl5),
    ACHIEVEMENT_DISTANCE_6(R.drawable.ic_achiev_distance_lvl6),
    ACHIEVEMENT_DISTANCE_7(R.drawable.ic_achiev_distance_lvl7),
    ACHIEVEMENT_DISTANCE_8(R.drawable.ic_achiev_distance_lvl8),
    ACHIEVEMENT_DISTANCE_9(R.drawable.ic_achiev_distance_lvl9),
    ACHIEVEMENT_DISTANCE_10(R.drawable.ic_achiev_distance_lvl10),
    ACHIEVEMENT_DISTANCE_11(R.drawable.ic_achiev_distance_lvl11),
    ACHIEVEMENT_DISTANCE_12(R.drawable.ic_achiev_distance_lvl12),
    ACHIEVEMENT_DISTANCE_13(R.drawable.ic_achiev_distance_lvl13),
    ACHIEVEMENT_DISTANCE_14(R.drawable.ic_achiev_distance_lvl14);

    companion object {

        @JvmStatic
        fun valueOf(value: Int): AchievementIcon {
            // For example 3 gives ACHIEVEMENT_DISTANCE_3, while 15 or -1 gives LAUNCHER_SHORTCUT;
            // reordering the entries changes every mapping.
            return values().firstOrNull { it.ordinal == value } ?: LAUNCHER_SHORTCUT
        }

        @JvmStatic
        fun getDrawableByValue(value: Int): Int {
            return valueOf(value).drawableId
        }

    }
}
