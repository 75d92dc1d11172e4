/*
 * Displays a vehicle's brand and model, registration and owner, and VIN taken from an IYuModel. It
 * also shows an expandable info text and an underlined link that starts AddCarActivity to add
 * another car. The model travels as a Serializable in the arguments: newInstance stores it,
 * onCreate reads it back, and onViewCreated fills the views after inflateView has supplied the
 * layout.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.notsupported;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.features.solroren.AddCarActivity;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IYuModel;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.car.add.model.AddCarType;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.BaseFragment;

public class YuNonCompatibleFragment extends BaseFragment {

    public static final String TAG = "YuNoOfferFragment";
    private static final String YU_MODEL = "yuModel";
    /**
     * Stays null when the fragment has no arguments, and onViewCreated dereferences it, so create
     * the fragment only through newInstance.
     */
    private IYuModel yuModel;
    @BindView(2131427628) TextView brandModelText;
    @BindView(2131427713) TextView carDriverInfo;
    @BindView(2131430607) TextView vinText;
    @BindView(2131428597) TextView tvInsureAnother;
    @BindView(2131428289) ExpandableTextView expandableTextView;

    public static YuNonCompatibleFragment newInstance(IYuModel yuModel) {
        Bundle args = new Bundle();
        args.putSerializable(YU_MODEL, yuModel);
        YuNonCompatibleFragment fragment = new YuNonCompatibleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Reading from the arguments rather than from the saved state still works after
            // recreation, because the framework restores the arguments bundle.
            yuModel = (IYuModel) getArguments().getSerializable(YU_MODEL);
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yu_non_compatible_status, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Brand and model are joined by a space: brand "Audi" and model "A4" give "Audi A4".
        brandModelText.setText(yuModel.getVehicle().getBrand() + " " +
                        yuModel.getVehicle().getModel());

        // Produces "REG | OWNER", with the registration number first and the owner's name after
        // the bar.
        carDriverInfo.setText(yuModel.getVehicle().getRegistrationNumber() + " | " +
                        yuModel.getVehicle().getOwnerName());

        // Concatenating with a String turns the label into plain text, so any styling in the vin
        // string is dropped, and no separator is added between the label and the number.
        vinText.setText(getText(R.string.vin) +
                yuModel.getVehicle().getVinNumber());

        setupInsuranceViews();
    }

    private void setupInsuranceViews() {
        expandableTextView.setText(getString(R.string.insurance_hestia_text_info));

        // OR-ing in the flag keeps the existing paint flags while adding the underline.
        tvInsureAnother.setPaintFlags(tvInsureAnother.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvInsureAnother.setText(AppContext.getContext().getString(R.string.another_car));
        tvInsureAnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddCarActivity.class);
                intent.putExtra("ADD_CAR_TYPE", AddCarType.YU_ADD_CAR);
                // The activity starts it, not the fragment, so the result for request code 7569
                // goes to the host activity's onActivityResult and not to this fragment.
                getActivity().startActivityForResult(intent, 7569);
            }
        });
    }

}
