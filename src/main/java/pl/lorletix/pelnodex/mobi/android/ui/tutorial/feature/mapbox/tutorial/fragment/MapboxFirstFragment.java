/*
 * Shows the first Mapbox tutorial page by inflating its layout and keeping the root view, so that
 * MapboxFirstPagePresenter can later set the action button's label. A click on that button is
 * passed to the base fragment's onClick. setButton reads the stored view, so onCreateView must
 * have run before it.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.mapbox.tutorial.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.TutorialBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.mapbox.tutorial.presenter.MapboxFirstPagePresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.mapbox.tutorial.view.FirstFragmentView;

public class MapboxFirstFragment extends TutorialBaseFragment<MapboxFirstPagePresenter> implements FirstFragmentView {

    /**
     * Root of the inflated layout; null until onCreateView runs.
     */
    private View view;

    @Override
    protected MapboxFirstPagePresenter providePresenter() {
        return new MapboxFirstPagePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mapbox_tutorial_first_page, container, false);
        return view;
    }

    @Override
    public void setButton(String text) {
        Button button = (Button) view.findViewById(R.id.feature_info_action_button);
        // If the layout has no such button, the label and listener are both skipped.
        if (button != null) {
            button.setText(text);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The qualified super call reaches TutorialBaseFragment's no-argument onClick,
                    // not the anonymous listener's own onClick(View).
                    MapboxFirstFragment.super.onClick();
                }
            });
        }
    }
}
