package pl.lorletix.pelnodex.mobi.android.common.services.navigation.info;

/**
 * What the navigation shows the driver: time and distance left, the next manoeuvre (guide image
 * and text) and the one after it, and the last navigation event.
 */
public class NavigationInfo {

    public enum InfoType {
        NONE
    }

    private InfoType infoType = InfoType.NONE;
    private NavigationEventType eventType = NavigationEventType.NONE;
    private int hours;
    private int minutes;
    private int distance;
    private int guideImageRes;
    private int nextGuideImageRes;
    private String guideText = "";

    public NavigationInfo() {
    }

    /**
     * A copy, so the receiver can change it without touching the shared current info.
     */
    public NavigationInfo(NavigationInfo other) {
        infoType = other.infoType;
        eventType = other.eventType;
        hours = other.hours;
        minutes = other.minutes;
        distance = other.distance;
        guideImageRes = other.guideImageRes;
        nextGuideImageRes = other.nextGuideImageRes;
        guideText = other.guideText;
    }

    public InfoType getInfoType() {
        return infoType;
    }

    public NavigationEventType getEventType() {
        return eventType;
    }

    public void setEventType(NavigationEventType eventType) {
        this.eventType = eventType;
    }

    public int getHours() {
        return hours;
    }

    public int getMinutes() {
        return minutes;
    }

    public int getDistance() {
        return distance;
    }

    /**
     * 0 when there is no image.
     */
    public int getGuideImageRes() {
        return guideImageRes;
    }

    public int getNextGuideImageRes() {
        return nextGuideImageRes;
    }

    public String getGuideText() {
        return guideText;
    }
}
