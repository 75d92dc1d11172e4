package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.views;

/**
 * Interface with ranking view data
 */

public interface IRankingViewData extends IRankingBaseViewData {

    /**
     * Get the rank
     *
     * @return The rank
     */
    int getRank();

    /**
     * Determine whether a viewholder should separate
     *
     * @return The true if viewholder should separate, otherwise false
     */
    boolean shouldSeparate();

    /**
     * Determine whether a viewholder should highlight a background
     *
     * @return The true if viewholder should highlight a background, otherwise false
     */
    boolean shouldHighlight();
}
