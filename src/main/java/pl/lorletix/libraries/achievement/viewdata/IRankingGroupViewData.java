/*
 * Row data for grouped point lists, with actions, description, progress, layout and nested
 * children. Groups and single achievements both implement it, so rows can nest.
 */
package pl.lorletix.libraries.achievement.viewdata;

import android.app.Activity;

import java.util.List;

public interface IRankingGroupViewData extends IRankingBaseViewData {

    String getCategory();

    void openAction(Activity activity);

    int getActionStringId();

    int getDescriptionStringId();

    int getRemaining();

    boolean isCompleted();

    boolean isVisible();

    int getPoints();

    /**
     * Leaf implementations may return null here rather than an empty list.
     */
    List<? extends IRankingGroupViewData> getChildren();

    int getLayoutId();

    boolean hasDetails();

    boolean isOneTime();
}
