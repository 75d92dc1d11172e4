/*
 * POI contract that adds access to the raw protobuf payload bytes carried by action POIs.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.types;

import com.google.protobuf.ByteString;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.pois.IPoi;

public interface IActionPoi extends IPoi {

    ByteString getData();
}
