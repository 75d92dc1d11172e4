/*
 * Names the three spans statistics are grouped by. Each carries the string resource that
 * StatisticsSummary turns into its title.
 */
package app.obd.model;

import pl.lorletix.libraries.connect.R;

public enum  StatisticsPeriod {
    TODAY(R.string.statistics_period_today),
    MONTH(R.string.statistics_period_month),
    TOTAL(R.string.statistics_period_total);

    private int titleStringId;

    StatisticsPeriod(int titleStringId) {
        this.titleStringId = titleStringId;
    }

    public int getTitleStringId() {
        return titleStringId;
    }
}
