/*
 * Runs a multi-step flow in which each BaseLoggedInFragment sits both in stepFragments and in the
 * PageAdapter's page list, so a step's index is also its ViewPager2 page. stepForward and stepBack
 * first read the pager's current page into currentIndex, then move one page. Moving past the last
 * step calls completeFlow, and moving back from the first step finishes the activity. Optional
 * progress dots mirror the position. On recreation, the index and step screen names are saved, and
 * the steps are rebuilt from the FragmentManager or from createStepFragment.
 */
package app.fenriza;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import java.util.ArrayList;

import app.crashlog.feature.ConsoleFileTagLogger;
import app.log2.CompositeLogger;
import app.ui.widgets.BaseActivity;

import pl.lorletix.features.fenriza.R;

public abstract class StepByStepActivity extends BaseActivity implements StepNavigator {
    private static final String KEY_CURRENT_STEP_INDEX = "currentStepIndex";
    private static final String KEY_STEP_TAGS = "stepTagsList";

    private LinearLayout progressContainer;
    /**
     * Kept in the same order as the adapter's pages. It is created lazily by addStep, so null
     * means no step has been added yet.
     */
    private ArrayList<BaseLoggedInFragment> stepFragments;
    private ArrayList<String> stepTags;
    private BaseLoggedInFragment currentFragment;
    private int currentIndex = 0;
    private boolean indicatorsVisible;
    private boolean indicatorsInitialized;
    /**
     * Pending posts on this handler are dropped in onStop.
     */
    private Handler handler = new Handler();

    private ViewPager2 pager;

    private PageAdapter adapter;

    /**
     * The tag includes hashCode so that log lines from instances before and after recreation can
     * be told apart.
     */
    private final CompositeLogger logger = new ConsoleFileTagLogger("StepByStepActivity " + this.hashCode(), "pelnodex-log.txt");

    private void addProgressDot() {
        ImageView circle = new ImageView(StepByStepActivity.this);
        circle.setImageResource(R.drawable.circle_white);

        // LinearLayout.LayoutParams takes pixels, so each dot is 20 by 20 pixels with 10-pixel
        // side margins, whatever the screen density.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(20, 20);
        layoutParams.setMargins(10, 0, 10, 0);

        progressContainer.addView(circle, layoutParams);
    }

    private void initProgressDots() {
        // Returning here leaves indicatorsInitialized false, so the next onStart tries again, for
        // example after more steps have been added.
        if(!indicatorsVisible || getStepCount() <= 1) {
            return;
        }

        for(int i = 1; i <= getStepCount(); i ++) {
            this.addProgressDot();
        }

        ImageView circle = (ImageView) progressContainer.getChildAt(getCurrentStepIndex());
        if(circle != null) {
            circle.setImageResource(R.drawable.circle_lipstick);
        }

        indicatorsInitialized = true;
    }

    private void highlightProgressDot(int targetPosition) {
        if(!indicatorsVisible || getStepCount() <= 1) {
            return;
        }

        // Every dot is cleared first, so the previously lit dot does not depend on
        // getCurrentStepIndex.
        ImageView newDot = (ImageView) progressContainer.getChildAt(targetPosition);
        // A target outside the existing dots leaves every dot unchanged.
        if(newDot == null) {
            return;
        }
        for(int i = 0; i < progressContainer.getChildCount(); i++) {
            ((ImageView) progressContainer.getChildAt(i)).setImageResource(R.drawable.circle_white);
        }
        newDot.setImageResource(R.drawable.circle_lipstick);
    }

    abstract public BaseLoggedInFragment createStepFragment(final String tag);

    @Override
    public int getCurrentStepIndex() {
        // Until a current fragment exists, the reported index is 0, whatever currentIndex holds.
        if(currentFragment == null || stepFragments == null || currentIndex == -1) {
            return 0;
        }

        return this.currentIndex;
    }

    @Override
    public void stepForward() {
        logger.write("step forward");
        // Reading the pager first keeps currentIndex in line with the page actually shown.
        currentIndex =  pager.getCurrentItem();

        if(stepFragments == null) {
            return;
        }
        int size = stepFragments.size();

        // without a current step only the pager's current page is shown
        if(currentFragment == null) {
            if(stepFragments.size() > 0) {
                currentFragment = stepFragments.get(currentIndex);
                goToStep(currentIndex);
            }
            return;
        } else if(currentIndex == size - 1) {
            completeFlow();
            return;
        }
        this.highlightProgressDot(getCurrentStepIndex() + 1);

        currentFragment = stepFragments.get(currentIndex + 1);
        goToStep(currentIndex + 1);
    }

    @Override
    public void showStepTitle(final int resId) {
        handler.post(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    /**
     * Must run after onCreate, which creates adapter and pager. Appending to both lists keeps each
     * fragment's index equal to its page index.
     */
    public void addStep(BaseLoggedInFragment fragment) {
        if(stepFragments == null) {
            stepFragments = new ArrayList<>();
        }

        stepFragments.add(fragment);
        adapter.getPages().add(fragment);

        logger.write("add step " + fragment.getScreenName());
        if(adapter.getPages().size() == 1) {
            pager.setCurrentItem(0);
        }
    }

    @Override
    public void onBackPressed() {
        stepBack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        logger.write("onCreate, hashCode: " + this.hashCode());

        super.onCreate(savedInstanceState);


        setContentView(R.layout.step_by_step_activity);
        // The adapter is attached before the restore below, because restoring calls addStep, which
        // needs both the adapter and the pager.
        this.adapter = new PageAdapter(getSupportFragmentManager(), getLifecycle());

        this.pager = findViewById(R.id.container);
        pager.setAdapter(adapter);
        this.progressContainer = findViewById(R.id.step_progress);


        if(savedInstanceState != null && savedInstanceState.containsKey(KEY_CURRENT_STEP_INDEX)) {
            currentIndex = savedInstanceState.getInt(KEY_CURRENT_STEP_INDEX);
            stepTags = savedInstanceState.getStringArrayList(KEY_STEP_TAGS);
            if(stepFragments == null) {
                if (stepTags != null && stepTags.size() > 0) {

                    for(String tag : stepTags) {
                        Fragment fragment = getSupportFragmentManager().getFragment(savedInstanceState, tag);

                        // recreate fragment if it is null
                        if(fragment == null) {
                            // A step with no stored fragment is rebuilt by the subclass from its
                            // saved screen name, and a null result is skipped.
                            fragment = createStepFragment(tag);
                            if(fragment != null) {
                                addStep((BaseLoggedInFragment) fragment);
                            }
                        } else {
                            addStep((BaseLoggedInFragment) fragment);
                        }
                    }

                    // Once all steps are back in their saved order, the restored index is applied
                    // to both currentFragment and the pager.
                    currentFragment = stepFragments.get(currentIndex);
                    goToStep(currentIndex);
                }
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        logger.write("on save instance state");

        if(stepFragments != null) {
            outState.putInt(KEY_CURRENT_STEP_INDEX, currentIndex);
            // Screen names serve as both saved tags and putFragment keys, so they must be distinct
            // across steps.
            stepTags = new ArrayList<>();

            for (BaseLoggedInFragment fragment : stepFragments) {
                logger.write("put fragment");
                // Only fragments whose state is already saved are stored here. On restore, the
                // others come from createStepFragment.
                if(fragment.isStateSaved()) {
                    getSupportFragmentManager().putFragment(outState, fragment.getScreenName(), fragment);
                }
                stepTags.add(fragment.getScreenName());
            }
        }

        if(stepTags != null) {
            outState.putStringArrayList(KEY_STEP_TAGS, stepTags);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Dots are built at most once per instance, so setIndicatorsVisible must be called before
        // the first onStart that has at least two steps.
        if(!indicatorsInitialized) {
            initProgressDots();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // A null token removes every pending callback and message.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public boolean onSupportNavigateUp() {
        stepBack();
        return true;
    }

    @Override
    public void stepBack() {
        logger.write("step back");
        currentIndex = pager.getCurrentItem();
        // With no steps or on the first page, the activity closes. Otherwise, for example from
        // page 2, dot 1 is lit and the pager moves to page 1.
        if(stepFragments == null || currentIndex <= 0) {
            finish();
        } else {
            this.highlightProgressDot(getCurrentStepIndex() - 1);
            currentFragment = stepFragments.get(currentIndex - 1);
            goToStep(currentIndex - 1);
        }
    }

    public void goToStep(int newFragmentIndex) {
        // currentIndex is set before the pager moves, so getCurrentStepIndex already reports the
        // target.
        currentIndex = newFragmentIndex;
        pager.setCurrentItem(newFragmentIndex);
    }

    @Override
    public int getStepCount() {
        if(stepFragments == null) {
            return 0;
        }

        return this.stepFragments.size();
    }

    public void setAppBarVisible(boolean visible) {
        if(visible) {
            findViewById(R.id.appbarlayout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.appbarlayout).setVisibility(View.GONE);
        }
    }

    public void setIndicatorsVisible(boolean visible) {
        this.indicatorsVisible = visible;
    }
}
