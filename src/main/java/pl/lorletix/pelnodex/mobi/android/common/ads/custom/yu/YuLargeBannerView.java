/*
 * Shows a large insurance banner filled from the Yu response held by NetworkManager. Once
 * inflation ends, bindModel reads that response, finds the child views and writes the vehicle name
 * and the OC and OC/AC prices into them. Each price prefers the yearly value and falls back to the
 * monthly one. Clicks are reported to TrackingService under the YU provider, and the cast in those
 * calls needs the view's context to be an Activity.
 */
package pl.lorletix.pelnodex.mobi.android.common.ads.custom.yu;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.ads.custom.AdView;
import pl.lorletix.pelnodex.mobi.android.common.services.ads.TrackingService;
import pl.lorletix.pelnodex.mobi.android.common.services.ads.model.AdProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkManager;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IYuModel;

public class YuLargeBannerView extends AdView {

    /**
     * The constructors only pass their arguments to AdView. Nothing is bound until
     * onFinishInflate, so a view built in code without inflation keeps null view fields and no
     * click listener.
     */
    public YuLargeBannerView(Context context) {
        super(context);
    }

    public YuLargeBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YuLargeBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YuLargeBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Stays null when no Yu response is available. In that case the view fields below are never
     * looked up and no text is changed.
     */
    private IYuModel model = null;

    private TextView ocAcTimeText;
    private TextView ocTimeText;
    private TextView brandAndModelText;

    private TextView ocPriceText;
    private TextView ocAcPriceText;

    private RelativeLayout insuranceOcAcLayout;

    /**
     * Returns true whether or not the superclass call handled the click. When that call returns
     * false, the click is tracked here instead, so it is still counted.
     */
    @Override
    public boolean callOnClick() {
        if (!super.callOnClick()) {
            TrackingService.getInstance().onAdClick(AdProvider.YU, (Activity) getContext());
        }
        return true;
    }

    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            TrackingService.getInstance().onAdClick(AdProvider.YU, (Activity) getContext());
        }
    };

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        bindModel();
    }

    /**
     * Must run after inflation, because findViewById only finds children that already exist. The
     * listener is set before the null check, so the banner stays clickable even without data.
     */
    private void bindModel() {
        setOnClickListener(clickListener);
        model = (IYuModel) NetworkManager.getInstance().getResponse(MessageType.YU_VIEW_RESPONSE_MESSAGE);

        if (model != null) {

            brandAndModelText = (TextView) findViewById(R.id.brand_and_model_car);
            insuranceOcAcLayout = (RelativeLayout) findViewById(R.id.insurance_oc_ac_layout);
            ocPriceText = (TextView) findViewById(R.id.insurance_oc_gradient_cost);
            ocAcPriceText = (TextView) findViewById(R.id.insurance_oc_ac_gradient_cost);
            ocTimeText = (TextView) findViewById(R.id.time_oc);
            ocAcTimeText = (TextView) findViewById(R.id.time_ocac);
            brandAndModelText.setText(model.getVehicle().getBrand() + " " + model.getVehicle().getModel());

            setPrices(model);
        }
    }

    /**
     * A price of 0 counts as absent, and a 0 in yearMonth or ocAcYearMonth marks that neither
     * price was found. Example: a yearly OC value of 12345 is divided by 100, printed with no
     * decimals as "123" and given the year suffix.
     */
    private void setPrices(IYuModel model) {

        int yearMonth = 0;
        float ocPrice = 0f;
        int ocAcYearMonth = 0;
        float ocAcPrice = 0f;

        if (model.getOCPrice() != 0) {
            yearMonth = R.string.yu_year;
            ocPrice = model.getOCPrice() / 100;
        } else if (model.getOCPriceMonthly() != 0) {
            yearMonth = R.string.yu_month_short;
            ocPrice = model.getOCPriceMonthly() / 100;
        }

        if (model.getOCACPrice() != 0) {
            ocAcYearMonth = R.string.yu_year;

            ocAcPrice = model.getOCACPrice() / 100;
        } else if (model.getOCACPriceMonthly() != 0) {
            ocAcYearMonth = R.string.yu_month_short;

            ocAcPrice = model.getOCACPriceMonthly() / 100;
        }

        if (yearMonth != 0) {
            ocPriceText.setText(String.format("%.0f", ocPrice));
            ocTimeText.setText(yearMonth);
        }

        if (ocAcYearMonth != 0) {
            // The OC/AC block is shown or hidden on every call, so its visibility follows the
            // current model rather than the layout default.
            insuranceOcAcLayout.setVisibility(VISIBLE);
            ocAcPriceText.setText(String.format("%.0f", ocAcPrice));
            ocAcTimeText.setText(ocAcYearMonth);
        } else {
            insuranceOcAcLayout.setVisibility(GONE);
        }
    }
}
