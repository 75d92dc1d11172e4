/*
 * Lets the second-page presenter fill the yes/no question from string resource IDs and click
 * listeners.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.mapbox.tutorial.view;

import android.view.View;

public interface SecondFragmentView {

    void setDialog(int title, int text, View.OnClickListener clickListenerYes, View.OnClickListener clickListenerNo);
}
