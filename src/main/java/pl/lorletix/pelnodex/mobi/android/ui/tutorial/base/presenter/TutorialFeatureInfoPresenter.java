/*
 * Supplies a feature-info page's content as resource ids and action settings, fills its view,
 * handles the action click and gives the page's toolbar title or logo.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter;

public interface TutorialFeatureInfoPresenter extends TutorialFragmentPresenter {
    public int getDescResId();
    public int getImageResId();
    public boolean isActionAvailable();
    public int getActionString();
    public void fillViews();
    public void onActionClick();
    public int getToolbarTitleStringId();
    public int getImageBackgroundColorResId();
    public int getToolbarLogoResId();
}
