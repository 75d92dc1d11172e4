/*
 * Hosts the map tutorial: a pager of tutorial pages driven by a presenter built for the MAPBOX
 * feature type. The presenter receives this activity as its TutorialView and, through it, sets or
 * adds pages, jumps to a page, advances or opens the map. The adapter owns the list of page
 * classes, and the activity saves and restores that list with its own state.
 */
package pl.lorletix.pelnodex.mobi.android.ui.tutorial;

import android.animation.Animator;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.fragment.TutorialBaseFragment;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.base.presenter.TutorialPresenter;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.PelnodexFeatureType;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.mapbox.tutorial.MapboxTutorialViewPager;
import pl.lorletix.pelnodex.mobi.android.ui.tutorial.view.TutorialView;

public class MapTutorialActivity extends AbstractActivity implements View.OnClickListener, TutorialController, TutorialView {

    private MapboxTutorialViewPager pager;

    private FeatureFragmentPagerAdapter adapter;

    private Animation inAnim, outAnim;

    private TutorialPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tutorial_map);

        inAnim = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        outAnim = AnimationUtils.loadAnimation(this, R.anim.abc_fade_out);

        // The feature type is fixed to MAPBOX here, whatever extras the starting intent carries.
        Class<? extends TutorialPresenter> presenterClass = PelnodexFeatureType.MAPBOX.getPresenterClass();

        try {
            // The presenter class must declare a constructor taking a TutorialView; this activity
            // is passed as that view.
            Constructor<? extends TutorialPresenter> con = presenterClass.getDeclaredConstructor(TutorialView.class);
            presenter = con.newInstance(this);
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }

        pager = (MapboxTutorialViewPager) findViewById(R.id.tutorial_pager);
        adapter = new FeatureFragmentPagerAdapter(getFragmentManager());
        adapter.setController(this);
        // The adapter is created and attached before initialize, so any presenter call back into
        // showPages or addFragment finds it ready.
        pager.setAdapter(adapter);
        if (getIntent().getExtras() != null) {
        }
        // The flag tells the presenter whether the activity is being recreated; the saved page
        // classes are then appended to the adapter right after.
        presenter.initialize(savedInstanceState != null, 0);
        if (savedInstanceState != null) {
            adapter.onRestoreInstanceState(savedInstanceState);
        }
        if (getActionBar() != null) {
            getActionBar().hide();
        }
    }

    @Override
    public void addFragment(Class<? extends TutorialBaseFragment> fragment) {
        // Duplicate classes are rejected by the adapter, and the pager is refreshed only when a
        // page was really added.
        if (adapter.addFragment(fragment)) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showFragment(Class<? extends TutorialBaseFragment> fragmentClazz) {
        int pos = -1;

        for (int i = 0; i < adapter.getCount(); i++) {
            // Builds a new fragment for each page just to compare classes; the first page whose
            // class matches is shown, and no match leaves the pager where it is.
            if (adapter.getItem(i).getClass().equals(fragmentClazz)) {
                pos = i;
                break;
            }
        }

        if (pos >= 0) {
            pager.setCurrentItem(pos);
        }
    }

    @Override
    public void slideToNextPage() {
        int currentItem = pager.getCurrentItem();
        // On the last page this does nothing, so the pager never moves past the end.
        if ((currentItem + 1) < adapter.getCount()) {
            pager.setCurrentItem(currentItem + 1);
        }
    }

    @Override
    public void showTutorial(PelnodexFeatureType featureType) {
        // Opens another instance of this activity with the feature type as an extra.
        Intent intent = new Intent(this, MapTutorialActivity.class);
        intent.putExtra("pl.lorletix.pelnodex.mobi.android.ui.tutorial.feature.PelnodexFeatureType", featureType);
        startActivity(intent);
    }

    @Override
    @Deprecated
    public void setFinishing(boolean finishing) {

    }

    @Override
    public void goToMap() {
        Intent intent = new Intent(AppContext.applicationContext, AppConfig.getMapActivityClass());
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // Navigation to the map is delegated to ActivityNavigator with this activity as the
        // source.
        ActivityNavigator.showMap(this);
    }

    @Override
    public void setToolbarLogo(int id) {

    }

    @Override
    public void setToolbarText(int id) {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the page classes so onCreate can rebuild the same pages after recreation.
        adapter.onSaveInstanceState(outState);
    }

    @Override
    public void showPages(List<Class<? extends TutorialBaseFragment>> classes) {
        // Replaces the whole page list, then refreshes the pager once.
        adapter.clearFragments();
        adapter.addAllFragments(classes);
        adapter.notifyDataSetChanged();
    }

    private void animateViewIn(final View view) {
        view.clearAnimation();
        view.setVisibility(View.VISIBLE);

        if (Build.VERSION.SDK_INT >= 21) {
            int center_x = view.getWidth() / 2;
            int center_y = view.getHeight() / 2;

            // The radius reaches the corners: a 200 by 100 view gives centre (100, 50) and radius
            // about 111.8.
            float finalRadius = (float) Math.hypot(center_x, center_y);

            Animator revealAnimator = ViewAnimationUtils.createCircularReveal(view, center_x, center_y, 0, finalRadius);

            revealAnimator.start();
        } else {
            // Before API 21 circular reveal is not available, so the view fades in instead.
            view.startAnimation(inAnim);
        }
    }
}
