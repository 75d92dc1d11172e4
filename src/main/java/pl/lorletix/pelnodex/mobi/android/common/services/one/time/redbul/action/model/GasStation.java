package pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.model;

import java.io.Serializable;

/**
 * The promo's station where the code is scanned (the "gas-station-extra" of RedbullInfoActivity).
 */
public class GasStation implements Serializable {
    private static final long serialVersionUID = 1L;

    private final long id;

    public GasStation(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }
}
