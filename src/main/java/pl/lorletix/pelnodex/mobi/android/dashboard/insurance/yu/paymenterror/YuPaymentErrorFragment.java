/*
 * Shows the payment-error screen for one vehicle. The model travels from newInstance through the
 * arguments into yuModel in onCreate, and onViewCreated formats the vehicle labels from it.
 * setupViews adds a fixed info text and an underlined add-car link. A pay-again button, wired
 * through @OnClick in the binding class, opens a web view. The views, including the button, exist
 * only after binding to the fragment_yu_payment_error layout.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.paymenterror;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IYuModel;
import pl.lorletix.pelnodex.mobi.android.common.ui.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.features.solroren.AddCarActivity;
import yu.util.YuWebUrls;

public class YuPaymentErrorFragment extends BaseFragment {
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
    @BindView(R.id.status_message_layout)
    RelativeLayout statusMessage;

    private IYuModel yuModel;

    /**
     * Putting the model in the arguments lets Android restore it on recreation. The "yuModel" key
     * must match the one read back in onCreate.
     */
    public static YuPaymentErrorFragment newInstance(IYuModel diagnoseModel) {
        Bundle args = new Bundle();
        args.putSerializable("yuModel", diagnoseModel);
        YuPaymentErrorFragment fragment = new YuPaymentErrorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // With no arguments yuModel stays null, so the fragment must be created through
            // newInstance before onViewCreated uses it.
            yuModel = (IYuModel) getArguments().getSerializable("yuModel");
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yu_payment_error, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Example: brand Audi and model A4 give "Audi A4"; registration and owner become "WX 12345
        // | <owner>". A null value shows as "null".
        brandModelText.setText(yuModel.getVehicle().getBrand() + " " + yuModel.getVehicle().getModel());
        carDriverInfo.setText(yuModel.getVehicle().getRegistrationNumber() + " | " + yuModel.getVehicle().getOwnerName());
        vinText.setText("VIN " + yuModel.getVehicle().getVinNumber());
        setupViews();
    }

    private void setupViews() {
        expandableTextView.setText(getString(R.string.insurance_hestia_text_info));

        // OR-ing adds underlining while keeping the flags already set on the TextView.
        tvInsureAnother.setPaintFlags(tvInsureAnother.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvInsureAnother.setText(AppContext.getContext().getString(R.string.another_car));

        tvInsureAnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colour and subtitle go as resource IDs for the add-car screen to resolve.
                // The result is delivered to the hosting activity because startActivityForResult
                // is called on it rather than on the fragment.
                Intent launchIntent = new Intent(getActivity(), AddCarActivity.class);
                launchIntent.putExtra("color", R.color.yu_bar_color);
                launchIntent.putExtra("show_conditions", false);
                launchIntent.putExtra("subtitle", R.string.yu_add_car_sub_title);
                // request code of the add-car flow started from the Yu screens
                getActivity().startActivityForResult(launchIntent, 7569);
            }
        });
    }

    /**
     * This handler is not registered in setupViews. The binding class attaches it to the pay_again
     * view, and it opens the URL from YuWebUrls.getOcChooseUrl() in a web view on the hosting
     * activity.
     */
    @OnClick(R.id.pay_again)
    public void onBannerClick(View view) {
        YuWebUrls.openWebView(getActivity(), YuWebUrls.getOcChooseUrl());
    }
}
