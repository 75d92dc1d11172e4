/*
 * Displays one vehicle's details taken from an IYuModel using the fragment_yu_no_offer_new_user
 * layout. It also shows a fixed expandable text and an underlined link to AddCarActivity. The
 * model is stored by newInstance in the arguments and read back into yuModel by onCreate.
 * onViewCreated writes the vehicle fields into the bound text views and then runs setupViews. The
 * view fields are set by the matching binding class, which must bind them before onViewCreated.
 */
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

import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IYuModel;
import pl.lorletix.pelnodex.mobi.android.common.ui.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.features.solroren.AddCarActivity;

public class YuNoOfferNewUserFragment extends BaseFragment {

    /**
     * Holds the model passed through newInstance. It is null before onCreate, and it remains null
     * without arguments.
     */
    private IYuModel yuModel;

    /**
     * These are package-private so the binding class in this package can assign them.
     */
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

    /**
     * Factory to use instead of the constructor. Storing the model under "yuModel" in the
     * arguments means it survives fragment recreation, and onCreate reads it each time.
     */
    public static YuNoOfferNewUserFragment newInstance(IYuModel model) {
        Bundle args = new Bundle();
        args.putSerializable("yuModel", model);
        YuNoOfferNewUserFragment fragment = new YuNoOfferNewUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast is required because getSerializable returns a Serializable. The key must
            // match the one used in newInstance.
            yuModel = (IYuModel) getArguments().getSerializable("yuModel");
        }
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the container adds the returned view itself.
        return inflater.inflate(R.layout.fragment_yu_no_offer_new_user, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // For example, brand X and model Y show as "X Y". A null part would appear as the word
        // null through concatenation.
        brandModelText.setText(yuModel.getVehicle().getBrand() + " " + yuModel.getVehicle().getModel());
        // Joins the registration and the owner with " | ", e.g. "AB123 | O".
        carDriverInfo.setText(yuModel.getVehicle().getRegistrationNumber() + " | " +
                yuModel.getVehicle().getOwnerName());
        vinText.setText("VIN " + yuModel.getVehicle().getVinNumber());
        setupViews();
    }

    private void setupViews() {
        expandableTextView.setText(getString(R.string.insurance_hestia_text_info));
        // OR-ing with the current flags keeps them and adds only underlining.
        tvInsureAnother.setPaintFlags(tvInsureAnother.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        tvInsureAnother.setText(AppContext.getContext().getString(R.string.another_car));
        tvInsureAnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AddCarActivity.class);
                // The extras are resource ids, not resolved values: a colour id under "color" and
                // a string id under "subtitle".
                intent.putExtra("color", R.color.yu_bar_color);
                intent.putExtra("show_conditions", false);
                intent.putExtra("subtitle", R.string.yu_add_car_sub_title);
                // Launched from the host activity, so the result for request code 7569 is
                // delivered to that activity's onActivityResult, not to this fragment.
                getActivity().startActivityForResult(intent, 7569);
            }
        });
    }
}
