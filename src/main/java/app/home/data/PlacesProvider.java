/*
 * Supplies the list of places the user has defined.
 */
package app.home.data;

import java.util.List;

public interface PlacesProvider {

    List<UserDefinedPlace> getUserPlaces();

}
