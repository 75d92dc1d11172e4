package pl.lorletix.pelnodex.mobi.android.base.ui.activities.skiplogin;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.analytics.pager.AnalyticsPagerAdapter;
import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;

/**
 * Pages of SkipLoginActivity, one text of R.array.skip_login_pages each.
 */
public class SkipLoginPagerAdapter extends AnalyticsPagerAdapter {

    private static final int PAGE_COUNT = 3;

    public SkipLoginPagerAdapter(FragmentManager supportFragmentManager) {
        super(supportFragmentManager);
    }

    @Override
    public Fragment getItem(int position) {
        return Page.newInstance(position);
    }

    @Override
    public int getCount() {
        return PAGE_COUNT;
    }

    /**
     * The page shown at position, as the pager instantiated it.
     */
    public Page getPage(int position) {
        return (Page) getFragment(position);
    }

    public static class Page extends Fragment {

        private static final String KEY_POSITION = "position";

        static Page newInstance(int position) {
            Page page = new Page();
            Bundle args = new Bundle();
            args.putInt(KEY_POSITION, position);
            page.setArguments(args);
            return page;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setText(getResources().getStringArray(R.array.skip_login_pages)[getArguments().getInt(KEY_POSITION)]);
            return text;
        }

        /**
         * Notes from which page the user went on to register.
         */
        public void onRegisterClicked() {
            AppLog.log("SkipLogin - register clicked on page " + getArguments().getInt(KEY_POSITION));
        }
    }
}
