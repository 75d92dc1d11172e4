package pl.lorletix.pelnodex.mobi.android.common.ui.views.geocode;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.network.model.GeocodeDescription;

/**
 * One group of the destination list (favourites, history): its header and its places.
 */
public class GeocodeGroup {

    private String title;
    private String actionText;
    private int icon;
    private List<GeocodeDescription> descriptions = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getActionText() {
        return actionText;
    }

    public void setActionText(String actionText) {
        this.actionText = actionText;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public List<GeocodeDescription> getDescriptions() {
        return descriptions;
    }

    public void setDescriptions(List<GeocodeDescription> descriptions) {
        this.descriptions = descriptions;
    }
}
