/*
 * Shows a vehicle status screen for one model. The model passed to newInstance goes into the
 * argument Bundle and is read back in onCreate. Once the view exists, onViewCreated fills the
 * brand, registration, owner and VIN labels from its vehicle. setupViews then sets a fixed info
 * text and makes the underlined link open the add-car screen. onCreate must have run before
 * onViewCreated, because the labels dereference yuModel.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.notEnoughDistance;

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

public class YuNotEnoughDistanceFragment extends BaseFragment {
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
     * Keeping the model in the arguments, not only in a field, means Android restores it when it
     * recreates the fragment. This relies on the model being Serializable, and the key must match
     * the one read in onCreate.
     */
    public static YuNotEnoughDistanceFragment newInstance(IYuModel diagnoseModel) {
        Bundle args = new Bundle();
        args.putSerializable("yuModel", diagnoseModel);
        YuNotEnoughDistanceFragment fragment = new YuNotEnoughDistanceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments yuModel stays null, so the fragment has to be built through
            // newInstance before onViewCreated reads it.
            yuModel = (IYuModel) getArguments().getSerializable("yuModel");
        }
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the inflated view is returned unattached and the container is
        // used only for layout parameters.
        return inflater.inflate(R.layout.fragment_yu_not_enough_distance, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Example: brand Audi and model A4 give "Audi A4"; registration WX 12345 and an owner name
        // give "WX 12345 | <owner>". A null part is printed as the text "null" by string
        // concatenation.
        brandModelText.setText(yuModel.getVehicle().getBrand() + " " + yuModel.getVehicle().getModel());
        carDriverInfo.setText(yuModel.getVehicle().getRegistrationNumber() + " | " + yuModel.getVehicle().getOwnerName());
        vinText.setText("VIN " + yuModel.getVehicle().getVinNumber());
        setupViews();
    }

    private void setupViews() {
        expandableTextView.setText(getString(R.string.insurance_hestia_text_info));

        // OR-ing keeps the existing paint flags and adds underlining, so running this again
        // changes nothing further.
        tvInsureAnother.setPaintFlags(tvInsureAnother.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvInsureAnother.setText(AppContext.getContext().getString(R.string.another_car));

        tvInsureAnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The colour and subtitle extras carry resource IDs rather than resolved values.
                // The result returns to the hosting activity, not to this fragment, because
                // startActivityForResult is called on the activity.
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
