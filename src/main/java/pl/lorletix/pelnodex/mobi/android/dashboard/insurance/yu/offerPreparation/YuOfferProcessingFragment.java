/*
 * Shows the offer-processing screen for one vehicle from the fragment_yu_offer_processing layout.
 * The model travels from newInstance through the arguments into yuModel in onCreate. onViewCreated
 * formats the vehicle labels from it, then setupViews adds a fixed info text and an underlined
 * link to the add-car flow. Views can be touched only after they are bound to the layout returned
 * by createView.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.offerPreparation;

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
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.features.solroren.AddCarActivity;

public class YuOfferProcessingFragment extends BaseFragment {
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

    /**
     * The model must be Serializable for putSerializable. Storing it in the arguments lets it
     * survive the fragment being recreated by the system, which a plain field would not.
     */
    public static YuOfferProcessingFragment newInstance(IYuModel diagnoseModel) {
        Bundle args = new Bundle();
        args.putSerializable("yuModel", diagnoseModel);
        YuOfferProcessingFragment fragment = new YuOfferProcessingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The key must equal the one used in newInstance, otherwise yuModel stays null and the
            // label code in onViewCreated fails.
            yuModel = (IYuModel) getArguments().getSerializable("yuModel");
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Returning the view unattached (attachToRoot false) leaves adding it to the container to
        // the caller.
        return inflater.inflate(R.layout.fragment_yu_offer_processing, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The brand and model are joined with one space, for example "Skoda Octavia". The next
        // line joins registration and owner with " | ". The VIN label always starts with "VIN ".
        brandModelText.setText(yuModel.getVehicle().getBrand() + " " + yuModel.getVehicle().getModel());
        carDriverInfo.setText(yuModel.getVehicle().getRegistrationNumber() + " | " + yuModel.getVehicle().getOwnerName());
        vinText.setText("VIN " + yuModel.getVehicle().getVinNumber());
        setupViews();
    }

    private void setupViews() {
        expandableTextView.setText(getString(R.string.insurance_hestia_text_info));

        // The underline bit is added to the current flags instead of replacing them, so other
        // paint settings are kept.
        tvInsureAnother.setPaintFlags(tvInsureAnother.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvInsureAnother.setText(AppContext.getContext().getString(R.string.another_car));

        tvInsureAnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extras pass the resource IDs of a colour and a subtitle, and the receiving
                // screen resolves them. Starting from the activity sends the result to its
                // onActivityResult, not to this fragment.
                Intent launchIntent = new Intent(getActivity(), AddCarActivity.class);
                launchIntent.putExtra("color", R.color.yu_bar_color);
                launchIntent.putExtra("show_conditions", false);
                launchIntent.putExtra("subtitle", R.string.yu_add_car_sub_title);
                // request code of the add-car flow started from the Yu screens
                getActivity().startActivityForResult(launchIntent, 7569);

            }
        });
    }
}
