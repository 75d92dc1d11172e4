/*
 * Shows the CUK requirements screen: whether a vehicle is added and whether terms are accepted.
 * The serialized model passed to newInstance is read back in onCreate and handed to the presenter,
 * so onCreate must run before onViewCreated, which fills the vehicle texts from it. User clicks go
 * to the presenter, and the CukMainView methods at the bottom let the presenter side swap tick
 * icons and texts. Presenter start and stop follow the fragment's onStart and onStop.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.cuk.main.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.Serializable;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.cuk.ICukViewMessagesModel;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.VehicleModel;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.conditions.ConditionType;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.cuk.main.presenter.CukMainPresenterImpl;
import pl.lorletix.pelnodex.mobi.android.dashboard.yu.BaseYuFragment;
import pl.lorletix.pelnodex.mobi.android.dashboard.yu.YuFragmentPresenter;
import pl.lorletix.pelnodex.mobi.android.dashboard.yu.fragment.CukMainPresenter;
import pl.lorletix.pelnodex.mobi.android.dashboard.yu.fragment.CukMainView;

public class CukActivityMainFragment extends BaseYuFragment implements CukMainView {

    /**
     * Stays null when no arguments were set; onViewCreated and the click handlers dereference it
     * unchecked, so arguments from newInstance are a precondition.
     */
    private ICukViewMessagesModel model;

    /**
     * Package-private so the binding class can assign it; set back to null when bindings are
     * released.
     */
    @BindView(R.id.cuk_next_button)
    Button nextButton;
    @BindView(R.id.cuk_join_car_status_icon)
    ImageView imgCarAdded;
    @BindView(R.id.cuk_join_conditions_status_icon)
    ImageView imgTermsAccepted;
    @BindView(R.id.cuk_add_car_text)
    TextView cukAddCar;
    @BindView(R.id.cuk_add_car_subtext)
    TextView cukAddCarInfo;
    @BindView(R.id.cuk_car_year)
    TextView cukAddCarYear;
    @BindView(R.id.cuk_change_car)
    TextView cukChangeCar;
    @BindView(R.id.cuk_join_rules_text)
    TextView cukRulesText;

    private CukMainPresenter presenter;

    @OnClick(R.id.cuk_change_car)
    public void onChangeCarClicked(View v) {
        presenter.onChangeCarClicked();
    }

    /**
     * Every listed view, including the status icons and descriptive texts, triggers the same next
     * action with the current vehicle id.
     */
    @OnClick({R.id.cuk_join_rules_text, R.id.cuk_join_rules_subtext, R.id.cuk_next_button, R.id.cuk_join_car_status_icon, R.id.cuk_join_conditions_status_icon,
            R.id.cuk_add_car_text, R.id.cuk_add_car_subtext})
    public void onNextButtonClicked(View v) {
        presenter.onNextClicked(model.getVehicleModel().getVehicleId());
    }

    public static CukActivityMainFragment newInstance(final Serializable model) {
        Bundle args = new Bundle();
        CukActivityMainFragment fragment = new CukActivityMainFragment();
        // Same key onCreate reads; the Bundle keeps the model across fragment recreation.
        args.putSerializable("cuk_model_arg", model);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            model = (ICukViewMessagesModel) getArguments().getSerializable("cuk_model_arg");
        }
        // The cast requires the base class's presenter to implement CukMainPresenter;
        // createPresenter below supplies a CukMainPresenterImpl.
        presenter = (CukMainPresenter)getPresenter();
        presenter.setModel(model);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    protected YuFragmentPresenter createPresenter() {
        return new CukMainPresenterImpl(this);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceData) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View v = inflater.inflate(R.layout.fragment_main_cuk_activity, container, false);

        // Requires the host to be an AppCompatActivity; the title and colored background are
        // applied only when the theme provides an action bar.
        if ( ((AppCompatActivity)getActivity()).getSupportActionBar() != null)
        {
            ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle("Wymagania");
            ((AppCompatActivity)getActivity()).getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getActivity().getResources().getColor(R.color.cuk_color_main)));
        }

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (model.hasVehicle()) {
            cukAddCar.setText(model.getVehicleModel().getBrand() + " " + model.getVehicleModel().getModel());
            cukAddCarInfo.setText(describeVehicle(model));
            // Truncated to int and bracketed, so a year of 2015 shows as "(2015)".
            cukAddCarYear.setText("(" + (int) model.getVehicleModel().getProductionYear().getValue() + ")");
        } else {
            // The year view is left untouched here; showNoVehicle hides it.
            cukAddCar.setText(R.string.add_car);
            cukAddCarInfo.setText(R.string.add_car_details);
        }
        // OR-ing keeps the existing paint flags and adds only the underline.
        cukChangeCar.setPaintFlags(cukChangeCar.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Called after the texts are filled, so presenter callbacks such as showNoVehicle can
        // overwrite them.
        presenter.onViewCreated();

    }

    /**
     * Builds "VIN <vin> | <registration>"; a null part is concatenated as the text null.
     */
    private String describeVehicle(ICukViewMessagesModel model) {
        VehicleModel vem = model.getVehicleModel();
        String vin = "VIN ";
        vin +=vem.getVin_number();
        vin +=" ";
        vin +="| ";
        vin += vem.getRegistration_number();
        return vin;
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.onStop();
    }

    @Override
    public void showTermsAndConditions(boolean isDataSubmissionAllowed, ConditionType conditionType) {
        presenter.showTermsAndConditions(isDataSubmissionAllowed, conditionType);
    }

    @Override
    public void setOfferId(long offerId) {
        presenter.setOfferId(offerId);
    }

    @Override
    public void showNoVehicle() {
        // INVISIBLE keeps the year view's space in the layout, unlike GONE.
        cukAddCarYear.setVisibility(View.INVISIBLE);
        cukAddCar.setText(R.string.add_car);
        cukAddCarInfo.setText(R.string.add_car_details);
        imgCarAdded.setImageResource(R.drawable.ic_yu_tick_grey);
    }

    @Override
    public void markCarAdded() {
        imgCarAdded.setImageResource(R.drawable.ic_yu_tick);
    }

    @Override
    public void setTermsAccepted(boolean isDataSubmissionAllowed) {
        imgTermsAccepted.setImageResource(isDataSubmissionAllowed ? R.drawable.ic_yu_tick : R.drawable.ic_yu_tick_grey);
    }

    @Override
    public void setChangeCarVisible(boolean isVisible) {
        // GONE removes the link from the layout, so surrounding views reclaim its space.
        cukChangeCar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void removeVehicle() {
        model.temporaryRemoveVehicle();
    }
}
