/*
 * Shows the vehicle from an IYuModel: brand and model, registration and owner, and VIN. It also
 * shows an expandable info text, an underlined link that opens AddCarActivity to insure another
 * car, and an underlined contact link. The model travels through the fragment arguments.
 * newInstance stores it, onCreate reads it back and onViewCreated writes it into the views bound
 * by YuChangedOwnerFragment_ViewBinding.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.changedOwner;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import com.google.android.material.snackbar.Snackbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ms.square.android.expandabletextview.ExpandableTextView;

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IYuModel;
import pl.lorletix.pelnodex.mobi.android.common.ui.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.features.solroren.AddCarActivity;

public class YuChangedOwnerFragment extends BaseFragment {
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
    @BindView(R.id.changed_owner_contact_link)
    TextView contactTv;
    @BindView(R.id.status_message_layout)
    RelativeLayout statusMessage;

    private IYuModel yuModel;

    /**
     * The framework recreates fragments through this no-argument constructor, so state must travel
     * through the arguments rather than constructor parameters.
     */
    public YuChangedOwnerFragment() {
    }

    /**
     * Storing the model as a Serializable in the arguments lets it survive recreation of the
     * fragment.
     */
    public static YuChangedOwnerFragment newInstance(IYuModel yuModel) {
        Bundle args = new Bundle();
        args.putSerializable("yuModel", yuModel);

        YuChangedOwnerFragment fragment = new YuChangedOwnerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance. Callers must use
        // it, because onViewCreated dereferences yuModel without a null check.
        if (getArguments() != null) {
            yuModel = (IYuModel) getArguments().getSerializable("yuModel");
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_yu_changed_owner, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For example, brand "Opel" and model "Astra" give "Opel Astra", and registration
        // "WA12345" with owner "Owner" gives "WA12345 | Owner".
        brandModelText.setText(yuModel.getVehicle().getBrand() + " " + yuModel.getVehicle().getModel());
        carDriverInfo.setText(yuModel.getVehicle().getRegistrationNumber() + " | " + yuModel.getVehicle().getOwnerName());
        vinText.setText("VIN " + yuModel.getVehicle().getVinNumber());
        setupInsureAnother();
    }

    private void setupInsureAnother() {
        expandableTextView.setText(getString(R.string.insurance_hestia_text_info));
        // OR-ing in the underline flag keeps the paint flags already set on the view.
        tvInsureAnother.setPaintFlags(tvInsureAnother.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvInsureAnother.setText(AppContext.getContext().getString(R.string.another_car));
        // Started through the hosting activity, so the result for request code 7569 reaches the
        // activity's onActivityResult, not this fragment's. The extras pass a color resource id, a
        // subtitle resource id and show_conditions set to false.
        tvInsureAnother.setOnClickListener(view1 -> {
            Intent intent = new Intent(getActivity(), AddCarActivity.class);
            intent.putExtra("color", R.color.yu_bar_color);
            intent.putExtra("show_conditions", false);
            intent.putExtra("subtitle", R.string.yu_add_car_sub_title);
            getActivity().startActivityForResult(intent, 7569);
        });

        // Only underlined here; the click handler for this link is attached by the binding class.
        contactTv.setPaintFlags(contactTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    @OnClick(R.id.changed_owner_contact_link)
    public void onContactLinkClick(View view) {
            Snackbar.make(view, R.string.function_not_implemented_yet, Snackbar.LENGTH_LONG).show();
    }
}
