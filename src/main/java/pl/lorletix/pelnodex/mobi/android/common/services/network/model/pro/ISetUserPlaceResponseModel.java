/*
 * Exposes the place list of a set-place response, typed as app.home.data.UserDefinedPlace.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.pro;

import java.util.List;
import app.home.data.UserDefinedPlace;

public interface ISetUserPlaceResponseModel {
    List<UserDefinedPlace> getUserDefinedPlacelist();
}
