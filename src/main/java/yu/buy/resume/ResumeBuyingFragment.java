/*
 * Fragment that only inflates the resume-buying layout and reports -1 as its analytics id; it has
 * no logic beyond inflating its view.
 */
package yu.buy.resume;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.coupon.base.SelectableFragment;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class ResumeBuyingFragment extends SelectableFragment {

    @Override
    public int provideAnalyticsId() {
        return -1;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yu_resume_buying, container, false);
    }
}
