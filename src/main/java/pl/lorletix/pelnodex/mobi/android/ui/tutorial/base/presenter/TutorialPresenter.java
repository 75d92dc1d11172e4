/*
 * Screen-level presenter for a tutorial: supplies the page fragment classes, shows them from an
 * index and handles skip.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.TutorialBaseFragment;

public interface TutorialPresenter {
    void onSkipClick();
    List<Class<? extends TutorialBaseFragment>> provideFragments();
    void initialize(boolean restoring, int fromIndex);
}
