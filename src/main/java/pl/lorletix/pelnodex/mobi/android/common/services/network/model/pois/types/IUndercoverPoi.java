/*
 * Marker interface that adds no members to IPoi.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.IPoi;

public interface IUndercoverPoi extends IPoi {

}
