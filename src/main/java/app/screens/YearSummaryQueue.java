/*
 * ScreenQueue with the annual summary entry added after the base entries, because the super
 * constructor runs first; it is therefore checked last.
 */
package app.screens;

import pl.lorletix.features.summary.SummaryYearActivity;

import app.screens.condition.AnnualNotificationCondition;
import app.screens.screen.AnnualNotificationScreen;

public class YearSummaryQueue extends ScreenQueue {

    public YearSummaryQueue() {
        pendingScreens.put(new AnnualNotificationCondition(), new AnnualNotificationScreen(SummaryYearActivity.class));
    }
}
