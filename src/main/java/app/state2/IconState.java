package app.state2;

/**
 * Whether the app's icon is to be shown: it is shown while no activity of the app is on screen.
 */
public class IconState {
    private boolean showIcon;

    public boolean isShowIcon() {
        return showIcon;
    }

    public void setShowIcon(boolean showIcon) {
        this.showIcon = showIcon;
    }
}
