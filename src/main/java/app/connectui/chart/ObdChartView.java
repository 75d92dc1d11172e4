/*
 * Callbacks the chart controller uses to update the axis title, header dates and scroll position.
 */
package app.connectui.chart;

public interface ObdChartView {
    void setAxisTitle(String title);

    void setHeaderDates(String date, String year);

    void scrollTo(int position);
}
