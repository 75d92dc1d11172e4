package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.school.event;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;

/**
 * Module shown once the school action has ended.
 */
public class SchoolEndSubFragment extends BaseFragment {

    public static final String TAG = "SchoolEndFragment";

    public static SchoolEndSubFragment newInstance() {
        Bundle args = new Bundle();
        SchoolEndSubFragment fragment = new SchoolEndSubFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected View createView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.evlanor_school_end_module, container, false);
    }
}
