/*
 * Shows a tutorial page with an image, a description and an optional action button, whose content
 * its presenter chooses. onCreateView inflates the layout from provideLayoutId and finds the
 * views, then asks the presenter to fillViews, which calls the setters here. The views must be
 * found first because those setters write to them. Button clicks go to the presenter's
 * onActionClick, which by default comes back to onActionButtonClicked on this view.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.common.utils.TextViewUtils;
import pl.lorletix.pelnodex.mobi.android.common.utils.TypefaceUtils;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialFeatureInfoPresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.view.FeatureInfoBaseView;

public abstract class FeatureInfoBaseFragment<K extends TutorialFeatureInfoPresenter>
        extends TutorialBaseFragment<K>
    implements FeatureInfoBaseView {
    protected View imageViewContainer;
    protected ImageView image;
    protected TextView description;
    protected TextView title;
    protected Button actionButton;
    /**
     * Clicks are dropped while an animation is still running on the action button; only with no
     * animation, or a finished one, does the click reach the presenter.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Animation anim = actionButton.getAnimation();
            if (anim == null || anim.hasEnded()) {
                getPresenter().onActionClick();
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(provideLayoutId(), container, false);
        description = (TextView)rootView.findViewById(R.id.feature_info_desc);
        // Subclass layouts may lack the description or the action button, so both are null-checked
        // before use.
        if (description != null) {
            description.setTypeface(TypefaceUtils.getTextTypeface());
        }
        imageViewContainer = rootView.findViewById(R.id.feature_info_image_container);
        image = (ImageView)rootView.findViewById(R.id.feature_info_image);
        actionButton = (Button)rootView.findViewById(R.id.feature_info_action_button);
        if (actionButton != null) {
            actionButton.setOnClickListener(onClickListener);
        }
        getPresenter().fillViews();
        return rootView;
    }

    /**
     * Subclasses override this to use another layout, which needs the same view ids for the
     * lookups above to find anything.
     */
    protected int provideLayoutId() {
        return R.layout.fragment_feature_info_base_new;
    }

    @Override
    public void setDescription(int resId) {
        TextViewUtils.setText(description, resId, getResources());
    }

    @Override
    public void setImage(int resId) {
        if (image != null) {
            // A positive id shows that drawable; 0 or less hides the image entirely.
            if (resId > 0) {
                image.setImageResource(resId);
            } else {
                image.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setActionString(int actionStringId) {
        actionButton.setText(actionStringId);
    }

    @Override
    public void setActionVisibility(boolean visible) {
        actionButton.setVisibility((visible ? View.VISIBLE : View.GONE));
    }

    @Override
    public void setBackgroundImageColor(int colorResId) {
    }

    @Override
    public void onActionButtonClicked() {
    }
}
