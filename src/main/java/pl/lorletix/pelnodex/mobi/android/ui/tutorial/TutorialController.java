/*
 * Callbacks that tutorial page presenters and fragments use to steer the hosting screen: changing
 * pages, opening another feature's tutorial, finishing, and setting the toolbar's logo or title.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.TutorialBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.PelnodexFeatureType;

public interface TutorialController {
    void addFragment(Class<? extends TutorialBaseFragment> fragmentClass);
    void showFragment(Class<? extends TutorialBaseFragment> fragmentClass);
    void slideToNextPage();
    void showTutorial(PelnodexFeatureType featureType);
    void setFinishing(boolean finishing);
    void finish();
    void goToMap();
    void setToolbarLogo(int logoResId);
    void setToolbarText(int titleStringId);
}
