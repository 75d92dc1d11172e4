/*
 * Event for the POI notifier's cancel dialog, carrying the remaining time and whether the view
 * should collapse.
 */
package poi.notifier;

public class PoiNotifierCancelDialogEvent {

    private final boolean show;
    private final int remainingTime;
    private final boolean collapseView;

    public PoiNotifierCancelDialogEvent(int remainingTime, boolean collapseView) {
        // Visibility follows the time left: 5 gives show true, while 0 or any negative value gives
        // false.
        this.show = remainingTime > 0;
        this.remainingTime = remainingTime;
        this.collapseView = collapseView;
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    public boolean isCollapseView() {
        return collapseView;
    }

    public boolean isShow() {
        return show;
    }

    @Override
    public String toString() {
        return "PoiNotifierCancelDialogEvent{" +
                "show=" + show +
                ", remainingTime=" + remainingTime +
                ", collapseView=" + collapseView +
                '}';
    }
}
