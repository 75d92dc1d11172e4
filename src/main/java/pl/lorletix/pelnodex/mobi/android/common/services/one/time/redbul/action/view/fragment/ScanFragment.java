package pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.view.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.services.one.time.redbul.action.view.activity.CameraTestActivity;

/**
 * First step of the promo screen (RedbullInfoActivity): its button opens the code scanner, whose result
 * (request 715) the activity takes.
 */
public class ScanFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_redbull_scan, container, false);
        view.findViewById(R.id.redbull_scan_button).setOnClickListener(v ->
                getActivity().startActivityForResult(new Intent(getActivity(), CameraTestActivity.class), 715));
        return view;
    }
}
