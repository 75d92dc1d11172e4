/*
 * Read-only view of a dynamic POI: its confirmation flag, nick, rating, lastnotify value and
 * avatar URL.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.IPoi;

public interface IDynamicPoi extends IPoi {

    boolean isConfirmed();

    String getNick();

    int getRating();

    long getLastnotify();

    String getAvatarUrl();
}
