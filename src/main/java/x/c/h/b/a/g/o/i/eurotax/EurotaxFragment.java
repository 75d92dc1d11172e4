/*
 * Shows a selectable screen with one change button. Pressing it asks the camera feature for an
 * add-insurance-car intent and starts that intent from the host activity for a result. The
 * DashboardData given to newInstance reaches the fragment through its arguments Bundle and is read
 * back in onCreate.
 */
package x.c.h.b.a.g.o.i.eurotax;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import app.dashboard.profile.DashboardData;
import app.action2.FeaturesProvider;
import app.coupon.base.SelectableFragment;

public class EurotaxFragment extends SelectableFragment {

    public static final String TAG = "YuEurotaxFragment";
    private static final String MODEL_ARG = "YU_MODEL";

    private DashboardData model;

    private Button changeButton;

    @Override
    public int provideAnalyticsId() {
        return 21006;
    }

    /**
     * Puts the model in the arguments Bundle as a Serializable, so the framework can rebuild the
     * fragment with the same data after recreation. Build instances through this factory rather
     * than the bare constructor.
     */
    public static EurotaxFragment newInstance(DashboardData model) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(MODEL_ARG, model);
        EurotaxFragment fragment = new EurotaxFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both checks cover a fragment created without the factory, and in that case model stays
        // null.
        if (getArguments() != null && getArguments().containsKey(MODEL_ARG)) {
            model = (DashboardData) getArguments().getSerializable(MODEL_ARG);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_yu_eurotax, container, false);
        bindViews(view);
        setupListeners();
        return view;
    }

    private void bindViews(View view) {
        changeButton = view.findViewById(R.id.yu_eurotax_change);
    }

    private void setupListeners() {
        changeButton.setOnClickListener(v -> openChangeScreen());
    }

    private void openChangeScreen() {
        Intent intent = FeaturesProvider.getCameraFeature().createAddInsuranceCarIntent(getContext());
        // The activity starts the intent, not the fragment, so the result for request code 36574
        // goes to the activity's onActivityResult and not to this fragment's.
        getActivity().startActivityForResult(intent, 36574);
    }
}
