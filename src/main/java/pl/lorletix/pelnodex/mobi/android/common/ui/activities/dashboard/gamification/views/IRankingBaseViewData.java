package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.views;

import android.os.Parcelable;

/**
 * A base interface with data for viewing
 */

public interface IRankingBaseViewData extends Parcelable {

    /**
     * Get the image resource
     *
     * @return The resource id of the image
     */
    int getImageRes();

    /**
     * Get the title caption for display
     *
     * @return The title caption for display
     */
    String getTitleCaption();

    /**
     * Get the point caption as a string for display
     *
     * @return The point caption as a string
     */
    String getPointCaption();
}
