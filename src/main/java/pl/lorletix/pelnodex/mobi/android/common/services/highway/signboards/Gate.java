package pl.lorletix.pelnodex.mobi.android.common.services.highway.signboards;

import pl.lorletix.libraries.network.model.Coordinates;

/**
 * The marker of a signboard in the signboard asset: where the signboard stands and its title.
 * Gson fills both fields.
 */
public class Gate {

    private Coordinates point;

    private String title;

    public Coordinates getPoint() {
        return point;
    }

    public String getTitle() {
        return title;
    }
}
