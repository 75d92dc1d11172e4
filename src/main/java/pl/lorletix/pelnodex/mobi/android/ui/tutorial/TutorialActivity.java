/*
 * Runs the tutorial for one feature: onCreate reads the feature type from the intent, builds its
 * presenter by reflection, wires the pager, indicator and skip button, then lets the presenter
 * fill the pager through showPages. Page presenters then steer the screen through the controller
 * methods, changing pages, opening another tutorial and switching the toolbar between a logo and a
 * title. The adapter is the shared state and must exist before the presenter is initialized. After
 * recreation the pages come from the adapter's saved state instead of the presenter.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial;

import android.animation.Animator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.viewpagerindicator.CirclePageIndicator;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.BaseCompatActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.TypefaceUtils;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.TutorialBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialPresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.PelnodexFeatureType;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.view.TutorialView;

/**
 * Hosts the tutorial pager for one PelnodexFeatureType. It is the view for the feature's
 * TutorialPresenter and the controller that the page fragments call back into.
 */
public class TutorialActivity extends BaseCompatActivity implements View.OnClickListener, TutorialController,
        TutorialView {
    private ViewPager pager;
    private CirclePageIndicator indicator;
    private Button skipButton;
    private Animation inAnim;
    private Animation outAnim;
    private ImageView toolbarLogoImg;
    private TextView toolbarTitleText;
    private TutorialPresenter presenter;
    /**
     * Holds the page fragment classes; it is filled by showPages and addFragment and is saved with
     * the instance state.
     */
    private FeatureFragmentPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_new);
        inAnim = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        outAnim = AnimationUtils.loadAnimation(this, R.anim.abc_fade_out);
        // The extra key is the enum's fully qualified name, the same key showTutorial writes; a
        // missing extra stops the activity with an exception.
        PelnodexFeatureType featureType = (PelnodexFeatureType) getIntent().getSerializableExtra(
                "pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.PelnodexFeatureType");
        if (featureType == null) {
            throw new IllegalStateException("You should pass feature type enum");
        }
        // Each feature type names its presenter class, which must declare a constructor taking a
        // TutorialView; this activity is passed as that view.
        Class<? extends TutorialPresenter> presenterClass = featureType.getPresenterClass();
        try {
            presenter = (TutorialPresenter)presenterClass.getDeclaredConstructor(TutorialView.class)
                    .newInstance(this);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        pager = (ViewPager)findViewById(R.id.tutorial_pager);
        indicator = (CirclePageIndicator)findViewById(R.id.tutorial_indicator);
        skipButton = (Button)findViewById(R.id.tutorial_skip);
        skipButton.setOnClickListener(this);

        // The adapter is created and attached before presenter.initialize, because the presenter
        // answers by calling showPages, which writes into the adapter.
        adapter = new FeatureFragmentPagerAdapter(getFragmentManager());
        adapter.setController(this);
        pager.setAdapter(adapter);
        indicator.setViewPager(pager);

        // On a fresh start the presenter shows its pages from index 0, which is all of them; when
        // restoring it shows nothing and the pages come back from the adapter's saved state below.
        presenter.initialize((savedInstanceState != null), 0);

        Toolbar toolbar = (Toolbar)findViewById(R.id.tutorial_toolbar);

        setSupportActionBar(toolbar);
        toolbarTitleText = (TextView)toolbar.findViewById(R.id.tutorial_toolbar_title_text);
        toolbarLogoImg = (ImageView)toolbar.findViewById(R.id.tutorial_toolbar_title_logo);

        toolbarTitleText.setTypeface(TypefaceUtils.getTitleTypeface());
        toolbarTitleText.setVisibility(View.GONE);
        toolbarLogoImg.setVisibility(View.GONE);
        if (savedInstanceState != null) {
            adapter.onRestoreInstanceState(savedInstanceState);
        }
    }

    @Override
    public void addFragment(Class<? extends TutorialBaseFragment> fragmentClass) {
        // The pager is refreshed only when the adapter reports that its list changed.
        if (adapter.addFragment(fragmentClass)) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFragment(Class<? extends TutorialBaseFragment> fragmentClass) {
        // -1 marks no match; the first page whose fragment class equals the requested one wins,
        // and an unknown class leaves the pager where it is.
        int position = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).getClass().equals(fragmentClass)) {
                position = i;
                break;
            }
        }
        if (position >= 0) {
            pager.setCurrentItem(position);
        }
    }

    @Override
    public void slideToNextPage() {
        // Nothing happens on the last page: with 3 pages and page 2 current, nextPage is 3, which
        // is not below the count.
        int nextPage = pager.getCurrentItem()+1;
        if (nextPage < adapter.getCount()) {
            pager.setCurrentItem(nextPage);
        }
    }

    @Override
    public void showTutorial(PelnodexFeatureType featureType) {
        Intent intent = new Intent(this, TutorialActivity.class);
        intent.putExtra("pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.PelnodexFeatureType", featureType);
        startActivity(intent);
    }

    @Override
    @Deprecated
    public void setFinishing(boolean finishing) {
    }

    @Override
    public void goToMap() {

    }

    @Override
    public void setToolbarLogo(int logoResId) {
        // A zero id means no logo and leaves the toolbar as it is; otherwise the logo replaces the
        // title, and the reveal plays only if the logo was hidden, so repeated calls from one page
        // do not re-animate it.
        if (logoResId != 0) {
            toolbarLogoImg.setImageResource(logoResId);
            toolbarTitleText.setVisibility(View.GONE);
            toolbarLogoImg.clearAnimation();
            toolbarTitleText.clearAnimation();
            if (toolbarLogoImg.getVisibility() != View.VISIBLE) {
                animateViewIn(toolbarLogoImg);
            }
        }
    }

    @Override
    public void setToolbarText(int titleStringId) {
        // Mirrors setToolbarLogo: zero is ignored, otherwise the title replaces the logo and
        // animates in only when it was not already visible.
        if (titleStringId != 0) {
            toolbarTitleText.setText(titleStringId);
            toolbarLogoImg.setVisibility(View.GONE);
            toolbarLogoImg.clearAnimation();
            toolbarTitleText.clearAnimation();
            if (toolbarTitleText.getVisibility() != View.VISIBLE) {
                animateViewIn(toolbarTitleText);
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view == skipButton) {
            presenter.onSkipClick();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the adapter store its page list so onCreate can restore it without asking the
        // presenter again.
        adapter.onSaveInstanceState(outState);
    }

    private void animateViewIn(View view) {
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The reveal grows from the view's centre out to its corners: for a 200x100 view, the
            // integer halves 100 and 50 give a radius of about 111.8.
            Animator anim = ViewAnimationUtils.createCircularReveal(view, view.getWidth()/2, view.getHeight()/2, 0,
                    (float) Math.hypot(view.getWidth() / 2, view.getHeight() / 2));
            anim.start();
        } else {
            view.startAnimation(inAnim);
        }
    }

    @Override
    public void showPages(List<Class<? extends TutorialBaseFragment>> fragments) {
        // Replaces the whole page list rather than appending to it, then refreshes the pager.
        adapter.clearFragments();
        adapter.addAllFragments(fragments);
        adapter.notifyDataSetChanged();
    }
}
