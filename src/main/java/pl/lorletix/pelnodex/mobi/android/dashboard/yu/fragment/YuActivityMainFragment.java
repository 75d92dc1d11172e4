/*
 * Shows a requirements screen with one tick icon for an added vehicle and one for accepted terms.
 * onCreate reads the model from the serializable arguments and passes it to the presenter, which
 * the base class builds through createPresenter. createView fills in the vehicle text. Lifecycle,
 * condition and vehicle-id events are forwarded to the presenter, which updates the screen through
 * the show methods. One shared listener sends the model's current vehicle id from the next button
 * and from every bound icon and label.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.yu.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import java.io.Serializable;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IYuModel;
import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.conditions.ConditionType;
import pl.lorletix.pelnodex.mobi.android.dashboard.yu.BaseYuFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.yu.YuFragmentPresenter;

public class YuActivityMainFragment extends BaseYuFragment implements YuMainView {

    /**
     * Set only from the arguments in onCreate. createView and the click listener dereference it,
     * so the fragment has to be created through newInstance.
     */
    private IYuModel model;

    @BindView(R.id.yu_join_car_status_icon)
    ImageView imgCarAdded;

    @BindView(R.id.yu_join_conditions_status_icon)
    ImageView imgTermsAccepted;
    @BindView(R.id.yu_join_car_brand)
    TextView tvCarBrand;
    @BindView(R.id.yu_join_rules)
    TextView tvRules;
    @BindView(R.id.yu_join_car_details)
    TextView tvCarDetail;
    @BindView(R.id.yu_join_rules_2)
    TextView tvJoinRulesDetail;

    /**
     * Looked up by hand in createView, unlike the bound fields. carBrandText and carDetailsText
     * refer to the same views as tvCarBrand and tvCarDetail.
     */
    private TextView changeCarText;
    private TextView carBrandText;
    private TextView carDetailsText;
    private TextView carYearText;
    private Button nextButton;

    private YuMainPresenter presenter;

    /**
     * Reads the vehicle id when the click happens, so it follows whatever vehicle the model holds
     * at that moment.
     */
    private View.OnClickListener sharedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            presenter.onNextClick(model.getVehicle().getVehicleId());
        }
    };

    public static YuActivityMainFragment newInstance(Serializable serializable) {
        final Bundle args = new Bundle();
        // This key must match the one read back in onCreate.
        args.putSerializable("yu_model_arg", serializable);

        final YuActivityMainFragment fragment = new YuActivityMainFragment();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            model = (IYuModel) getArguments().getSerializable("yu_model_arg");
        }

        // The cast relies on the base presenter being the one built by createPresenter. The model
        // is handed over before any view exists.
        presenter = (YuMainPresenter) getPresenter();
        presenter.setModel(model);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected YuFragmentPresenter createPresenter() {
        return new YuActivityMainPresenterImpl(this);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_yu_activity, container, false);

        nextButton = (Button) view.findViewById(R.id.next_button);
        nextButton.setOnClickListener(sharedClickListener);

        changeCarText = (TextView) view.findViewById(R.id.yu_join_change_car);
        // OR-ing the underline into the current flags keeps the paint flags already set.
        changeCarText.setPaintFlags(changeCarText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        changeCarText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.onChangeCarClick();
            }
        });

        carBrandText = (TextView) view.findViewById(R.id.yu_join_car_brand);
        carDetailsText = (TextView) view.findViewById(R.id.yu_join_car_details);
        carYearText = (TextView) view.findViewById(R.id.yu_car_year);

        // The brand line is always set from the vehicle first. When there is no vehicle, it is
        // overwritten below with the add-car prompt.
        carBrandText.setText(model.getVehicle().getBrand() + " " + model.getVehicle().getModel());
        if ( model.hasVehicle() ) {
            carDetailsText.setText(buildCarDetails(model));
            // The year value is cast to int, so a value of 2015 is shown as "(2015)".
            carYearText.setText("("+(int)model.getVehicle().getProductionYear().getValue()+")");
        }
        else {
            carBrandText.setText(R.string.add_own_car);
            carDetailsText.setText(R.string.add_car_yu_details);
        }

        // The action bar is restyled only when the host has one. The host must be an
        // AppCompatActivity for the cast.
        if(((AppCompatActivity)getActivity()).getSupportActionBar() != null)  {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Wymagania");
            ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.yu_color_main)));
        }
        return view;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewReady();
        // Each icon and label uses the same listener as the next button, so tapping any of them
        // triggers the next step with the current vehicle id.
        imgCarAdded.setOnClickListener(sharedClickListener);
        imgTermsAccepted.setOnClickListener(sharedClickListener);
        tvCarBrand.setOnClickListener(sharedClickListener);
        tvRules.setOnClickListener(sharedClickListener);
        tvCarDetail.setOnClickListener(sharedClickListener);
        tvJoinRulesDetail.setOnClickListener(sharedClickListener);
    }

    private String buildCarDetails(IYuModel yuModel) {
        VehicleModel vehicleM = yuModel.getVehicle();
        // Produces text in the form "VIN <vin> | <registration>".
        String carStats = "VIN " + vehicleM.getVinNumber()
                + " | " + vehicleM.getRegistrationNumber();

        return carStats;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter's start and stop follow the fragment's onStart and onStop.
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.stop();
    }

    @Override
    public void onConditionChanged(boolean accepted, ConditionType conditionType) {
        presenter.onConditionChanged(accepted, conditionType);
    }

    @Override
    public void onVehicleIdChanged(long vehicleId) {
        presenter.onVehicleIdChanged(vehicleId);
    }

    @Override
    public void showCarNotAdded() {
        // INVISIBLE keeps the space for the year in the layout, while the change-car text below
        // uses GONE and gives its space up.
        carYearText.setVisibility(View.INVISIBLE);
        carBrandText.setText(R.string.add_own_car);
        carDetailsText.setText(R.string.add_car_yu_details);
        imgCarAdded.setImageResource(R.drawable.ic_yu_tick_grey);
    }

    @Override
    public void showCarAdded() {
        imgCarAdded.setImageResource(R.drawable.ic_yu_tick);
    }

    @Override
    public void showTermsAccepted(boolean accepted) {
        imgTermsAccepted.setImageResource(accepted ? R.drawable.ic_yu_tick : R.drawable.ic_yu_tick_grey);
    }

    @Override
    public void showChangeCarButton(boolean visible) {
        changeCarText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void removeVehicle() {
        // Acts on the same model object that the click listener later reads the vehicle from.
        model.temporaryRemoveVehicle();
    }
}
