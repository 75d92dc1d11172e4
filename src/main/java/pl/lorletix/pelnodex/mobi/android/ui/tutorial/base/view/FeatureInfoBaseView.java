/*
 * Declares the calls a feature-info screen takes: image, background colour, description, an
 * optional action button and its click.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.view;

public interface FeatureInfoBaseView {

    void setImage(int resID);

    void setBackgroundImageColor(int resourceId);

    void setDescription(int resourceID);

    void setActionVisibility(boolean visible);

    void setActionString(int stringID);

    void onActionButtonClicked();
}
