package pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.view.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.lorletix.pelnodex.mobi.android.base.R;

/**
 * Last step of the promo screen: the driver may collect the can (RedbullInfoActivity).
 */
public class EligibleFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_redbull_eligible, container, false);
    }
}
