package pl.lorletix.pelnodex.mobi.android.common.ui.views.adapters;

/**
 * One manoeuvre of the route's guide list: its icon, what to do, the distance to it from the
 * previous manoeuvre and the road or place it concerns.
 */
public class GuideItem {

    private final int icon;
    private final String description;
    private final String distance;
    private final String label;

    public GuideItem(int icon, String description, String distance, String label) {
        this.icon = icon;
        this.description = description;
        this.distance = distance;
        this.label = label;
    }

    public int getIcon() {
        return icon;
    }

    public String getDescription() {
        return description;
    }

    public String getDistance() {
        return distance;
    }

    public String getLabel() {
        return label;
    }
}
