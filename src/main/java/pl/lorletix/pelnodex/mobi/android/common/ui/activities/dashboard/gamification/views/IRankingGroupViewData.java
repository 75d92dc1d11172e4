package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification.views;

import android.app.Activity;

import java.util.List;

/**
 * Interface for displaying group list element
 */

public interface IRankingGroupViewData extends IRankingBaseViewData {

    /**
     * Get the layout id needed to inflate the current view
     *
     * @return The int value of the resource needed for inflating the view
     */
    int getLayoutIdRes();

    /**
     * Get the category of the element
     *
     * @return The category
     */
    String getCategoryString();

    /**
     * Get the description string id for the element
     *
     * @return The description string id
     */
    int getDescStringId();

    /**
     * Get the action string id for the element
     *
     * @return The action string id for the item
     */
    int getActionStringId();

    /**
     * Indicate whether this element has been achieved
     *
     * @return True if this element has been achieved, otherwise false
     */
    boolean isAchieved();

    /**
     * Indicate whether this element displays its status icon
     *
     * @return True if element displays its status icon, otherwise false
     */
    boolean displayButton();

    /**
     * Indicate whether details can be opened for this element
     *
     * @return True if details can be opened, otherwise false
     */
    boolean displayDetails();

    /**
     * Get the default points associated with this item
     *
     * @return The default points associated with this item
     */
    int getDefaultPoints();

    /**
     * Get the points awarded for this item
     *
     * @return The points awarded for this item
     */
    int getPoints();

    /**
     * Get the ranking children awaiting for display
     *
     * @return The list ranking children to be displayed
     */
    List<? extends IRankingGroupViewData> getRankingList();

    /**
     * Perform an action when resource is clicked
     *
     * @param activity The activity for action to perform top of
     */
    void onClick(Activity activity);

    /**
     * Returns true if this element can be displayed
     *
     * @return True if can display this element, otherwise false
     */
    boolean canDisplay();
}
