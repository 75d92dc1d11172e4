/*
 * Shows the second Mapbox tutorial page as an in-page yes/no question. MapboxSecondPagePresenter
 * passes string resource IDs for the header and the question, plus two click listeners. setDialog
 * places them on views found under the stored layout root, so onCreateView must have run before it
 * is called.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.mapbox.tutorial.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.utils.TextViewUtils;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.TutorialBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.mapbox.tutorial.presenter.MapboxSecondPagePresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.mapbox.tutorial.view.SecondFragmentView;

public class MapboxSecondFragment extends TutorialBaseFragment<MapboxSecondPagePresenter> implements SecondFragmentView {

    /**
     * Root of the inflated layout; set in onCreateView and read by setDialog.
     */
    private View view;

    @Override
    protected MapboxSecondPagePresenter providePresenter() {
        return new MapboxSecondPagePresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_mapbox_tutorial_second_page, container, false);
        return view;
    }

    @Override
    public void setDialog(int title, int text, View.OnClickListener onClickListenerYes, View.OnClickListener onClickListenerNo) {
        TextView headerText = (TextView) view.findViewById(R.id.tutorial_dialog_text_header);
        TextView questionText = (TextView) view.findViewById(R.id.tutorial_dialog_text_question);
        // Title and text arrive as resource IDs and are resolved through the application context's
        // resources by TextViewUtils.
        TextViewUtils.setText(headerText, title, AppContext.getContext().getResources());
        TextViewUtils.setText(questionText, text, AppContext.getContext().getResources());
        // The listeners are attached unchanged, so the presenter alone decides what yes and no do.
        view.findViewById(R.id.tutorial_button_yes).setOnClickListener(onClickListenerYes);
        view.findViewById(R.id.tutorial_button_no).setOnClickListener(onClickListenerNo);
    }
}
