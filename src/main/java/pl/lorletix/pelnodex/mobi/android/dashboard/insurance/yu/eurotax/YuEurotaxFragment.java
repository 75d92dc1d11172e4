/*
 * Shows a car's brand, model, engine data and VIN next to two insurance offer tiles and a link to
 * add another car. The model arrives as a serialized fragment argument from newInstance and is
 * read back in onCreate, which also creates the presenter. onViewCreated fills the static info
 * text, underlines the link and then hands the model to the presenter, which answers through the
 * show methods of YuEurotaxView. Because of this order, onCreate must run before onViewCreated, or
 * the presenter is still null when loadData is called.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.eurotax;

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

import me.grantland.widget.AutofitTextView;

import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IYuModel;
import pl.lorletix.pelnodex.mobi.android.common.ui.fragment.BaseFragment;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.features.solroren.AddCarActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.mvp.YuEurotaxPresenter;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.mvp.YuEurotaxPresenterImpl;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.mvp.YuEurotaxView;
import pl.lorletix.pelnodex.mobi.android.dashboard.yu.YuNavigationHelper;

/**
 * Insurance details fragment.
 */
public class YuEurotaxFragment extends BaseFragment implements YuEurotaxView {

    /**
     * Package-private rather than private so that YuEurotaxFragment_ViewBinding, in the same
     * package, can assign these fields directly.
     */
    @BindView(R.id.insurance_another_car)
    TextView insuranceAnotherCar;
    @BindView(R.id.brand_and_model_car)
    AutofitTextView brandAndModelCar;
    @BindView(R.id.car_and_driver_info)
    TextView carAndDriverInfo;
    @BindView(R.id.vin_car)
    TextView vinCar;
    @BindView(R.id.insurance_oc_layout)
    RelativeLayout insuranceOcLayout;
    @BindView(R.id.insurance_oc_ac_layout)
    RelativeLayout insuranceOcAcLayout;
    @BindView(R.id.expandable_text_view)
    ExpandableTextView expandableTextView;


    /**
     * Created in onCreate and first used in onViewCreated.
     */
    private YuEurotaxPresenter presenter;
    /**
     * Stays null if the fragment was built without arguments, and is then passed to the presenter
     * as null.
     */
    private IYuModel model;


    @OnClick(R.id.insurance_another_car)
    public void insuranceAnotherCarClick() {

        Intent intentAddCar = new Intent(getActivity(), AddCarActivity.class);
        intentAddCar.putExtra("color", R.color.yu_bar_color);
        intentAddCar.putExtra("show_conditions", false);
        intentAddCar.putExtra("subtitle", R.string.yu_add_car_sub_title);

        // Started through the host activity, so the result goes to the activity's onActivityResult
        // rather than this fragment's, under request code 7569.
        getActivity().startActivityForResult(intentAddCar, 7569);
    }

    @OnClick(R.id.insurance_oc_layout)
    public void onCheckOC() {
        // This handler and onCheckOCAC open the same offer URL and differ only in the analytics
        // label they log.
        Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_DASHBOARD, "yu_click_at_offer_oc");
        YuNavigationHelper.openOffer(getActivity(), YuNavigationHelper.getOfferUrl());
    }

    @OnClick(R.id.insurance_oc_ac_layout)
    public void onCheckOCAC() {
        Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_DASHBOARD, "yu_click_at_offer_oc_ac");
        YuNavigationHelper.openOffer(getActivity(), YuNavigationHelper.getOfferUrl());
    }

    /**
     * Putting the model in the arguments lets the framework restore it when it recreates the
     * fragment, because it keeps the argument bundle.
     */
    public static YuEurotaxFragment newInstance(IYuModel model) {
        Bundle args = new Bundle();
        args.putSerializable("arg_yu_model", model);

        final YuEurotaxFragment fragment = new YuEurotaxFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        if (getArguments() != null) {
            // The key must match the one used in newInstance.
            model = (IYuModel) getArguments().getSerializable("arg_yu_model");
        }
        presenter = new YuEurotaxPresenterImpl(this);
    }

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container, Bundle instance) {
        return inflater.inflate(R.layout.fragment_yu_eurotax, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        expandableTextView.setText(getString(R.string.insurance_hestia_text_info));

        // OR-ing the flag adds the underline while keeping the flags the view already has.
        insuranceAnotherCar.setPaintFlags(insuranceAnotherCar.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // Runs only after the views are bound, so the presenter's callbacks can write into the
        // TextViews.
        presenter.loadData(model);
    }

    @Override
    public void showBrandAndModel(String brand, String model) {
        // Brand and model are joined with a single space into one autofit line.
        brandAndModelCar.setText(brand + " " + model);
    }

    @Override
    public void showProductionYear(long productionYear) {

    }

    @Override
    public void showCarAndDriverInfo(String capacity, String kw) {
        // Capacity and power are shown on one line with " | " between them.
        carAndDriverInfo.setText(capacity + " | " + kw);
    }

    @Override
    public void showVin(String vin) {
        vinCar.setText("VIN " + vin);
    }

    @Override
    public void setColumnVisible(boolean column) {

    }

    @Override
    public void showCarId(int carId) {

    }

    @Override
    public void showDriverId(int driverId) {

    }

    @Override
    public void setOcIcon(int id) {

    }

    @Override
    public void setOcAcIcon(int id) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
