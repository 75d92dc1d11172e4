/*
 * Two-argument Kotlin function that forwards an index and a DashboardTab to the held activity's
 * setTabTitle.
 */
package app.dashboard.channels;

import kotlin.jvm.functions.Function2;

public final class TabTitleFunction implements Function2 {
    public final AbstractDashboardActivity presenter;

    public TabTitleFunction(AbstractDashboardActivity presenter) {
        this.presenter = presenter;
    }

    @Override
    public final Object invoke(Object index, Object tab) {
        // The index is unboxed, so a null index throws NullPointerException.
        presenter.setTabTitle((Integer) index, (DashboardTab) tab);
        return null;
    }
}
