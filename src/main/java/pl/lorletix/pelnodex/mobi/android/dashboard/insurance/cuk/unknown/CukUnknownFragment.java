/*
 * Shows the vehicle from a serialized CUK messages model and offers an underlined link to pick
 * another car. The vehicle details shown are brand and model, registration number and owner, and
 * the VIN. The model goes into the fragment arguments through newInstance, is read back in
 * onCreate, and is first used in onViewCreated. That makes newInstance the expected way to create
 * the fragment. Tapping the link starts AddCarActivity for a result through the host activity and
 * passes it the current vehicle id.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.cuk.unknown;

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

public class CukUnknownFragment extends BaseFragment {

    public static final String TAG = "CUK_PROCESSING";
    /**
     * Bundle key that must match between newInstance, which writes the model, and onCreate, which
     * reads it.
     */
    private static final String CUK_MODEL_KEY = "cukModel";

    /**
     * The request goes through the host activity's startActivityForResult, so the result reaches
     * that activity's onActivityResult, not this fragment's.
     */
    public static final int REQUEST_CHANGE_CAR = 2468;

    @BindView(R.id.car_and_driver_info)
    TextView carDriverInfo;
    @BindView(R.id.brand_and_model_car)
    TextView brandModelText;
    @BindView(R.id.vin_car)
    TextView vinText;
    @BindView(R.id.insure_another_car)
    TextView tvInsureAnother;
    /**
     * Set only in onCreate from the arguments, so it stays null when the fragment has no
     * arguments.
     */
    ICukViewMessagesModel cukModel;

    public static CukUnknownFragment newInstance(final ICukViewMessagesModel cukModel) {
        Bundle args = new Bundle();
        CukUnknownFragment fragment = new CukUnknownFragment();
        // Keeping the model in the arguments bundle lets the system restore it when it recreates
        // the fragment.
        args.putSerializable(CUK_MODEL_KEY, cukModel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            cukModel = (ICukViewMessagesModel) getArguments().getSerializable(CUK_MODEL_KEY);
        }
    }

    @Override
    protected View createContentView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cuk_unknown, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        brandModelText.setText(cukModel.getVehicleModel().getBrand() + " " + cukModel.getVehicleModel().getModel());
        // Joins registration and owner with " | ", so registration "ABC1" and owner "X" give "ABC1
        // | X".
        carDriverInfo.setText(cukModel.getVehicleModel().getRegistration_number() + " | " + cukModel.getVehicleModel().getOwner_name());

        // In landscape the VIN joins the info line, e.g. "ABC1 | X | " then the vin label and
        // number. The separate VIN view is then emptied and set GONE so it takes no space. In
        // portrait the VIN keeps its own line.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            carDriverInfo.setText(carDriverInfo.getText() + " | " + getString(R.string.vin) + " " + cukModel.getVehicleModel().getVin_number());
            vinText.setText("");
            vinText.setVisibility(View.GONE);
        } else {
            vinText.setText(getString(R.string.vin) + " " + cukModel.getVehicleModel().getVin_number());
        }

        // OR-ing with the current flags keeps any paint flags already set and only adds the
        // underline.
        tvInsureAnother.setPaintFlags(tvInsureAnother.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvInsureAnother.setText(AppContext.getContext().getString(R.string.another_car));
        tvInsureAnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddCarActivity.class);
                // The mode and vehicle id tell AddCarActivity that it is replacing this vehicle in
                // the CUK flow.
                intent.putExtra("ADD_CAR_TYPE", AddCarType.CUK_CHANGE_CAR_AND_EVALUATE);
                intent.putExtra("VEHICLE_ID", cukModel.getVehicleModel().getVehicleId());
                getActivity().startActivityForResult(intent, REQUEST_CHANGE_CAR);
            }
        });
    }
}
