/*
 * Extends BaseView with setters for numeric dashboard stats and a title. It also adds calls that
 * switch the screen to a progress, empty, rewards, dialog or task-list display, or reload the
 * whole dashboard.
 */
package app.dashboard.channels;

import java.util.List;

import app.dashboard.mvp.BaseView;
import app.dashboard.profile.code.ScreenAction;

public interface DashboardView extends BaseView {
    void setCounter(int counter);

    void setDistance(int formattedDistance);

    void setBadge(int resource);

    void setPoints(int formattedPoints);

    void setTitle(String currentTitle);

    void setLevel(int level);

    void setRank(int rank);

    void setLevelProgress(int progress, int remaining);

    void showProgress();

    void showEmptyState();

    void showRewards();

    void showDialog(String title, String levelTitle);

    void showTasks(List<ScreenAction> tasks);

    void reloadDashboard();
}
