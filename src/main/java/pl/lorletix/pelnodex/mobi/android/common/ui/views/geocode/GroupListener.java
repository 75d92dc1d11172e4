package pl.lorletix.pelnodex.mobi.android.common.ui.views.geocode;

import pl.lorletix.libraries.network.model.GeocodeDescription;

/**
 * What the rows of the favourite and history groups ask of their screen, by group and row.
 */
public interface GroupListener {

    void onDestinationSelected(int groupPosition, int childPosition, GeocodeDescription description);

    void onEditDestination(int groupPosition, int childPosition, GeocodeDescription description);

    void onDeleteItem(int groupPosition, int childPosition, GeocodeDescription description);

    void onItemEdited(int groupPosition, int childPosition, GeocodeDescription description, GeocodeDescription editedDescription);

    void returnResult(int groupPosition, int childPosition, GeocodeDescription description);

    void showShortcutDialog(int groupPosition, int childPosition, GeocodeDescription description);
}
