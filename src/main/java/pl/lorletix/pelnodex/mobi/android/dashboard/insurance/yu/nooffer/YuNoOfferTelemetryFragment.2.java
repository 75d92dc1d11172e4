package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.nooffer;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IYuModel;
import pl.lorletix.pelnodex.mobi.android.common.ui.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.dashboard.DashboardResources.ColorResources;
import pl.lorletix.pelnodex.mobi.android.dashboard.DashboardResources.IdResources;
import pl.lorletix.pelnodex.mobi.android.dashboard.DashboardResources.LayoutResources;
import pl.lorletix.pelnodex.mobi.android.dashboard.DashboardResources.StringResources;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.add.activity.AddCarActivity;

/**
 * Shows the vehicle header from the IYuModel given to newInstance, plus an underlined link that
 * starts the add-car flow.
 */
public class YuNoOfferTelemetryFragment extends BaseFragment {
    @BindView(IdResources.brand_and_model_car)
    TextView brandModelText;
    @BindView(IdResources.car_and_driver_info)
    TextView carDriverInfo;
    @BindView(IdResources.vin_car)
    TextView vinText;
    @BindView(IdResources.insure_another_car)
    TextView tvInsureAnother;
    @BindView(IdResources.expandable_text_view)
    ExpandableTextView expandableTextView;

    private IYuModel yuModel;

    /**
     * Create the fragment through this method, not the constructor. The model travels in the
     * arguments Bundle, which Android keeps when it recreates the fragment, so the model is still
     * there after a restore.
     */
    public static YuNoOfferTelemetryFragment newInstance(IYuModel diagnoseModel) {
        Bundle args = new Bundle();
        // This key must match the one read back in onCreate.
        args.putSerializable("yuModel", diagnoseModel);
        YuNoOfferTelemetryFragment fragment = new YuNoOfferTelemetryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, yuModel stays null and the first getVehicle call in onViewCreated
        // throws.
        if (getArguments() != null) {
            yuModel = (IYuModel) getArguments().getSerializable("yuModel");
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(LayoutResources.fragment_yu_no_offer_telemetry, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needs a non-null model and vehicle. A null field prints as the text "null": brand "A"
        // with a null model shows "A null".
        brandModelText.setText(yuModel.getVehicle().getBrand() + " " + yuModel.getVehicle().getModel());
        carDriverInfo.setText(yuModel.getVehicle().getRegistration_number() + " | " + yuModel.getVehicle().getOwner_name());
        vinText.setText("VIN " + yuModel.getVehicle().getVin_number());
        setupViews();
    }

    private void setupViews() {
        expandableTextView.setText(getString(StringResources.insurance_hestia_text_info));

        // OR-ing keeps the paint flags already set and adds only the underline.
        tvInsureAnother.setPaintFlags(tvInsureAnother.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvInsureAnother.setText(AppContext.getContext().getString(StringResources.another_car));

        tvInsureAnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent launchIntent = new Intent(getActivity(), AddCarActivity.class);
                launchIntent.putExtra("color", ColorResources.yu_bar_color);
                launchIntent.putExtra("show_conditions", false);
                // The activity starts the flow, not this fragment, so the result with this request
                // code arrives in the activity's onActivityResult.
                launchIntent.putExtra("subtitle", StringResources.yu_add_car_sub_title);
                // request code of the add-car flow started from the Yu screens
                getActivity().startActivityForResult(launchIntent, 7569);

            }
        });
    }
}
