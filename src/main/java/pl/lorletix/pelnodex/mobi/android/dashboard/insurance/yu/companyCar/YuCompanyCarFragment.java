/*
 * Shows the vehicle from an IYuModel: brand and model, registration and owner, and VIN. Below that
 * is an expandable info text and an underlined link that opens AddCarActivity to insure another
 * car. newInstance puts the model into the arguments and onCreate reads it back. onViewCreated
 * then fills the views that YuCompanyCarFragment_ViewBinding binds.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.companyCar;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IYuModel;
import pl.lorletix.pelnodex.mobi.android.common.ui.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.features.solroren.AddCarActivity;

public class YuCompanyCarFragment extends BaseFragment {

    @BindView(R.id.brand_and_model_car)
    TextView brandModelText;
    @BindView(R.id.car_and_driver_info)
    TextView carDriverInfo;
    @BindView(R.id.vin_car)
    TextView vinText;
    @BindView(R.id.insure_another_car)
    TextView tvInsureAnother;
    @BindView(R.id.expandable_text_view)
    ExpandableTextView expandableTextView;

    private IYuModel yuModel;

    public YuCompanyCarFragment() {
        // Required empty public constructor
    }

    /**
     * The model is passed as a Serializable under "yuModel", the key onCreate reads.
     */
    public static YuCompanyCarFragment newInstance(IYuModel yuModel) {
        Bundle args = new Bundle();
        args.putSerializable("yuModel", yuModel);

        YuCompanyCarFragment fragment = new YuCompanyCarFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // yuModel stays null without arguments, and onViewCreated dereferences it unchecked, so
        // instances must come from newInstance.
        if (getArguments() != null) {
            yuModel = (IYuModel) getArguments().getSerializable("yuModel");
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yu_company_car, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Brand "Opel" and model "Astra" are joined with one space into "Opel Astra"; the VIN line
        // is prefixed with "VIN ".
        brandModelText.setText(yuModel.getVehicle().getBrand() + " " + yuModel.getVehicle().getModel());
        carDriverInfo.setText(yuModel.getVehicle().getRegistrationNumber() + " | " + yuModel.getVehicle().getOwnerName());
        vinText.setText("VIN " + yuModel.getVehicle().getVinNumber());
        setupInsureAnother();
    }

    private void setupInsureAnother() {
        expandableTextView.setText(getString(R.string.insurance_hestia_text_info));
        tvInsureAnother.setPaintFlags(tvInsureAnother.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvInsureAnother.setText(AppContext.getContext().getString(R.string.another_car));
        // Launched from the hosting activity with request code 7569, so its onActivityResult
        // receives the result. show_conditions is false and the color and subtitle are passed as
        // resource ids.
        tvInsureAnother.setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), AddCarActivity.class);
            intent.putExtra("color", R.color.yu_bar_color);
            intent.putExtra("show_conditions", false);
            intent.putExtra("subtitle", R.string.yu_add_car_sub_title);
            getActivity().startActivityForResult(intent, 7569);
        });
    }
}
