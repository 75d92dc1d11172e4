/*
 * Shows the vehicle an offer is being processed for, using a model passed through the fragment
 * arguments, and offers a link to insure a different car. onCreate reads the model, and
 * onViewCreated fills the bound text views from its vehicle data and places the VIN according to
 * orientation. The link starts the add-car screen for a result that is delivered to the host
 * activity.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.cuk.processing;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.features.solroren.AddCarActivity;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk.ICukViewMessagesModel;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.add.model.AddCarType;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;

public class CukProcessingOfferFragment extends BaseFragment {

    private static final String modelArgKey = "cukModel";

    public static final String TAG = "CUK_PROCESSING";

    /**
     * The host activity receives this request code back from the add-car screen that the link
     * starts.
     */
    public static final int addCarRequestCode = 2468;

    @BindView(R.id.brand_and_model_car)
    TextView brandModelText;

    @BindView(R.id.car_and_driver_info)
    TextView carDriverInfo;

    @BindView(R.id.vin_car)
    TextView vinText;

    @BindView(R.id.insure_another_car)
    TextView tvInsureAnother;
    /**
     * Set in onCreate from the arguments, and onViewCreated dereferences it, so arguments built by
     * newInstance must be present.
     */
    ICukViewMessagesModel model;

    public static CukProcessingOfferFragment newInstance(ICukViewMessagesModel model) {
        Bundle args = new Bundle();
        CukProcessingOfferFragment fragment = new CukProcessingOfferFragment();
        args.putSerializable(modelArgKey, model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            model = (ICukViewMessagesModel) getArguments().getSerializable(modelArgKey);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cuk_processing, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        brandModelText.setText(model.getVehicleModel().getBrand() + " " + model.getVehicleModel().getModel());
        // The line reads registration number, a separator, then the owner name, for example "ABC
        // 123 | owner".
        carDriverInfo.setText(model.getVehicleModel().getRegistration_number() + " | " + model.getVehicleModel().getOwner_name());
        // In landscape the VIN is appended to this same line and the separate VIN view is emptied
        // and removed from the layout. In portrait the VIN gets its own view.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            carDriverInfo.setText(carDriverInfo.getText() + " | " + getString(R.string.vin) + " " +
                    model.getVehicleModel().getVin_number());
            vinText.setText("");
            vinText.setVisibility(View.GONE);
        } else {
            vinText.setText(getString(R.string.vin) + " " + model.getVehicleModel().getVin_number());

        }
        // OR-ing the flag keeps the existing paint flags and adds only the underline.
        tvInsureAnother.setPaintFlags(tvInsureAnother.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvInsureAnother.setText(AppContext.getContext().getString(R.string.another_car));
        tvInsureAnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AddCarActivity.class);
                intent.putExtra("ADD_CAR_TYPE", AddCarType.CUK_CHANGE_CAR_AND_EVALUATE);
                intent.putExtra("VEHICLE_ID", model.getVehicleModel().getVehicleId());
                // Started through the activity rather than the fragment, so the result arrives in
                // the activity's onActivityResult with this request code. The current vehicle id
                // travels along for the change-car flow.
                getActivity().startActivityForResult(intent, addCarRequestCode);
            }
        });
    }
}
