/*
 * Shows the vehicle from a DashboardData: brand and model, registration number with owner name,
 * and VIN. Next to it are an expandable info text and an underlined link that starts the
 * add-insurance-car flow. The model comes from the arguments Bundle in onCreate. onCreateView only
 * inflates the layout, and all view lookup and text binding happen in onViewCreated, so the view
 * fields are unset until then.
 */
package x.c.h.b.a.g.o.i.noncompatible;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

import org.jetbrains.annotations.NotNull;

import app.analytics.screen.FragmentAnalyticsId;
import app.dashboard.profile.DashboardData;
import app.action2.FeaturesProvider;
import app.coupon.base.BaseCouponFragment;

public class NonCompatibleFragment extends BaseCouponFragment implements FragmentAnalyticsId {

    public static final String TAG = "YuNoOfferFragment";
    private static final String MODEL_ARG = "yuModel";

    private DashboardData model;

    /**
     * These public fields are filled by bindViews and stay null until onViewCreated has run.
     */
    public TextView brandAndModelView;
    public TextView carAndDriverView;
    public TextView vinView;
    public TextView insureAnotherView;
    public ExpandableTextView expandableText;

    private void bindViews(View view) {
        brandAndModelView = view.findViewById(R.id.brand_and_model_car);
        carAndDriverView = view.findViewById(R.id.car_and_driver_info);
        vinView = view.findViewById(R.id.vin_car);
        insureAnotherView = view.findViewById(R.id.insure_another_car);
        expandableText = view.findViewById(R.id.expandable_text_view);
    }

    private void setupTexts() {
        expandableText.setText(getString(R.string.insurance_hestia_text_info));
        // ORs in the underline flag so any paint flags already set are kept rather than replaced.
        insureAnotherView.setPaintFlags(insureAnotherView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        insureAnotherView.setText(App.getContext().getString(R.string.another_car));
        insureAnotherView.setOnClickListener(v -> {
                Intent intent = FeaturesProvider.getCameraFeature().createAddInsuranceCarIntent(getContext());
                // Started from the activity, so the activity's onActivityResult receives request
                // code 36574.
                getActivity().startActivityForResult(intent, 36574);
            }
        );
    }

    @Override
    public int provideAnalyticsId() {
        return 21001;
    }

    public static NonCompatibleFragment newInstance(DashboardData model) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(MODEL_ARG, model);
        NonCompatibleFragment fragment = new NonCompatibleFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // There is no containsKey check here, so a Bundle without the key leaves model null.
        // onViewCreated dereferences model, so the fragment must come from newInstance.
        if (getArguments() != null) {
            model = (DashboardData) getArguments().getSerializable(MODEL_ARG);
        }
    }

    @Nullable
    @org.jetbrains.annotations.Nullable
    @Override
    public View onCreateView(@NonNull @NotNull LayoutInflater inflater, @Nullable @org.jetbrains.annotations.Nullable ViewGroup container, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yu_non_compatible_status, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        // For example, brand "X" and model "Y" show as "X Y", and the next line joins the
        // registration number and owner name with " | ".
        brandAndModelView.setText(model.getVehicle().getBrand() + " " + model.getVehicle().getModel());
        carAndDriverView.setText(model.getVehicle().getRegistrationNumber() + " | " + model.getVehicle().getOwnerName());
        // String concatenation turns the CharSequence from getText into a plain String, so any
        // styling in the vin resource is dropped.
        vinView.setText(getText(R.string.vin) + model.getVehicle().getVinNumber());

        // Must follow bindViews, because setupTexts writes to the views it binds.
        setupTexts();
    }
}
