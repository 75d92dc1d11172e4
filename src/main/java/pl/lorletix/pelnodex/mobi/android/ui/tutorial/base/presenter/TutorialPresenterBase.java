/*
 * Default tutorial presenter that takes its page list once, at construction, and shows it through
 * the view.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.TutorialBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.view.TutorialView;

public abstract class TutorialPresenterBase implements TutorialPresenter {
    private TutorialView view;
    private List<Class<? extends TutorialBaseFragment>> fragments;

    public TutorialPresenterBase(TutorialView view) {
        this.view = view;
        fragments = provideFragments();
    }

    @Override
    public void initialize(boolean restoring, int fromIndex) {
        // When restoring, pages are not shown again because the activity's adapter restores them.
        // fromIndex drops leading pages: with [A, B, C] and 1, only [B, C] are shown, and an index
        // at or past the end shows an empty list.
        if (!restoring) {
            if (fromIndex > 0) {
                List<Class<? extends TutorialBaseFragment>> fragmentsToAdd = new ArrayList<>();
                for (int i=fromIndex; i<fragments.size(); i++) {
                    fragmentsToAdd.add(fragments.get(i));
                }
                view.showPages(fragmentsToAdd);
            } else {
                view.showPages(fragments);
            }
        }
    }

    @Override
    public void onSkipClick() {
        view.finish();
    }
}
