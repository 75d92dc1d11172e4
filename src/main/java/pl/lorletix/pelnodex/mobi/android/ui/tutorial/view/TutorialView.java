/*
 * Host contract for a tutorial: show the given page fragment classes, and finish.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.view;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.TutorialBaseFragment;

public interface TutorialView {

    void showPages(List<Class<? extends TutorialBaseFragment>> fragments);

    void finish();
}
