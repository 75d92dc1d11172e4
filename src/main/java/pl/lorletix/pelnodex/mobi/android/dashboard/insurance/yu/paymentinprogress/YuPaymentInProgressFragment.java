/*
 * Shows an in-progress insurance payment for one vehicle, using the IYuModel that newInstance
 * stores and onCreate reads back under the same argument key. Once the layout is inflated and
 * bound, onViewCreated fills the brand, registration, owner and VIN texts and sets up an
 * underlined link that opens AddCarActivity for a result. The generated binding wires the
 * pay-again view to onBannerClick, which opens a web view at the URL from
 * YuWebUrls.getOcChooseUrl().
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.paymentinprogress;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IYuModel;
import pl.lorletix.pelnodex.mobi.android.common.ui.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.features.solroren.AddCarActivity;
import yu.util.YuWebUrls;

public class YuPaymentInProgressFragment extends BaseFragment {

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

    private IYuModel insuranceModel;

    /**
     * Stores the model as a Serializable under "yuModel"; onCreate reads that key back, so both
     * must stay in step.
     */
    public static YuPaymentInProgressFragment newInstance(IYuModel insuranceModel) {
        Bundle args = new Bundle();
        args.putSerializable("yuModel", insuranceModel);
        YuPaymentInProgressFragment fragment = new YuPaymentInProgressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the model stays null, yet onViewCreated dereferences it, so this
        // fragment has to be built through newInstance.
        if (getArguments() != null) {
            insuranceModel = (IYuModel) getArguments().getSerializable("yuModel");
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_payment_in_progress, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Brand and model are joined by one space, e.g. "Brand" and "Model" give "Brand Model";
        // registration and owner on the next line are joined by " | ".
        brandModelText.setText(insuranceModel.getVehicle().getBrand() + " " + insuranceModel.getVehicle().getModel());
        carDriverInfo.setText(insuranceModel.getVehicle().getRegistrationNumber() + " | " + insuranceModel.getVehicle().getOwnerName());
        vinText.setText("VIN " + insuranceModel.getVehicle().getVinNumber());
        setupInsureAnotherLink();
    }

    private void setupInsureAnotherLink() {
        expandableTextView.setText(getString(R.string.insurance_hestia_text_info));
        // ORs the underline flag into the current paint flags, so flags already set on the text
        // view are kept.
        tvInsureAnother.setPaintFlags(tvInsureAnother.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvInsureAnother.setText(AppContext.getContext().getString(R.string.another_car));
        tvInsureAnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Colour and subtitle travel as resource ids, not resolved values; show_conditions
                // is sent as false.
                Intent intent = new Intent(getActivity(), AddCarActivity.class);
                intent.putExtra("color", R.color.yu_bar_color);
                intent.putExtra("show_conditions", false);
                intent.putExtra("subtitle", R.string.yu_add_car_sub_title);
                // Started on the host activity rather than the fragment, so the result with this
                // request code is delivered to the activity's onActivityResult.
                getActivity().startActivityForResult(intent, 7569);
            }
        });
    }

    /**
     * Wired by the generated view binding, which wraps this call in a debouncing listener.
     */
    @OnClick(R.id.pay_again)
    public void onBannerClick(View view) {
        YuWebUrls.openWebView(getActivity(), YuWebUrls.getOcChooseUrl());
    }
}
