package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.ui.widgets.BaseActivity;

/**
 * Base of the older screens: the app's BaseActivity, for screens that report no analytics id of
 * their own.
 */
public abstract class AbstractActivity extends BaseActivity {

    /**
     * Whether the account was set up in this process; closing the app clears it.
     */
    public static boolean accountInitialized;

    @Override
    public int provideAnalyticsId() {
        return -1;
    }

    /**
     * Sets the margins, in dp, around the screen's layout (the card the form sits in), as the
     * older screens do in landscape.
     */
    protected void setCardViewContainerMargins(int left, int top, int right, int bottom) {
        View container = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        float density = getResources().getDisplayMetrics().density;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        params.setMargins((int) (left * density), (int) (top * density), (int) (right * density), (int) (bottom * density));
        container.setLayoutParams(params);
    }

    /**
     * Shows the fragment in the container in place of the one there; with addToBackStack, Back
     * returns to the previous one.
     */
    protected void replaceFragment(Fragment fragment, int containerId, boolean addToBackStack) {
        replaceFragment(fragment, containerId, addToBackStack, null);
    }

    protected void replaceFragment(Fragment fragment, int containerId, boolean addToBackStack, String tag) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag);
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.commit();
    }

    /**
     * The toolbar's back button: closes the screen.
     */
    public void onBackClick(View view) {
        finish();
    }
}
