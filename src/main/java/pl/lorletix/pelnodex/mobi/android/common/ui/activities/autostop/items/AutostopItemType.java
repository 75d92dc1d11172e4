package pl.lorletix.pelnodex.mobi.android.common.ui.activities.autostop.items;

/**
 * Kind of an answer row under a track: an accepted ride, an offered ride, or neither.
 */
public enum AutostopItemType {
    ACCEPTED, OFFERED, UNKNOWN
}
