/*
 * Lets the first-page presenter set the action button's label text.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.mapbox.tutorial.view;

public interface FirstFragmentView {

    void setButton(String text);
}
