package app.obd.details;

/**
 * Parameter selection callback; the receiver switches both the data request and the chart
 * highlight.
 */
public interface ObdParamSelectionListener {
    /**
     * @param param Notifies when obdParamTag for current view changed
     */
    void onParamSelected(ObdChartParam param);
}
