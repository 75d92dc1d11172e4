/*
 * Shows a small banner with only the OC insurance price from the Yu response held by
 * NetworkManager. After inflation, bindModel reads the response, wires the view and its button to
 * one listener that reports a YU click to TrackingService, and fills the price text. The price
 * rules are the same as in the OC part of the large banner.
 */
package pl.lorletix.pelnodex.mobi.android.common.ads.custom.yu;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.ads.custom.AdView;
import pl.lorletix.pelnodex.mobi.android.common.services.ads.TrackingService;
import pl.lorletix.pelnodex.mobi.android.common.services.ads.model.AdProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.network.MessageType;
import pl.lorletix.pelnodex.mobi.android.common.services.network.NetworkManager;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.IYuModel;

public class YuSmallBannerView extends AdView {

    public YuSmallBannerView(Context context) {
        super(context);
    }

    public YuSmallBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YuSmallBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public YuSmallBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private IYuModel model = null;

    private TextView ocTimeText;

    private TextView ocPriceText;

    private Button yuButton;

    /**
     * Shared by the whole view and yuButton, so a tap on either is tracked the same way. The cast
     * needs the view's context to be an Activity.
     */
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
     * The view listener is set even when no response exists. The button only gets the listener,
     * and the texts are only looked up, when a model is present.
     */
    private void bindModel() {
        setOnClickListener(clickListener);
        model = (IYuModel) NetworkManager.getInstance().getResponse(MessageType.YU_VIEW_RESPONSE_MESSAGE);

        if (model != null) {

            ocPriceText = (TextView) findViewById(R.id.insurance_oc_gradient_cost);
            ocTimeText = (TextView) findViewById(R.id.time_oc);
            yuButton = (Button) findViewById(R.id.yu_button);
            yuButton.setOnClickListener(clickListener);

            setPrices(model);
        }
    }

    /**
     * The yearly OC price wins over the monthly one, and a price of 0 counts as absent. When both
     * are 0, the texts keep their layout content. Example: a monthly-only value of 4900 becomes 49
     * and is shown with the short month suffix.
     */
    private void setPrices(IYuModel model) {

        int yearMonth = 0;
        float ocPrice = 0f;

        if (model.getOCPrice() != 0) {
            yearMonth = R.string.yu_year;
            ocPrice = model.getOCPrice() / 100;
        } else if (model.getOCPriceMonthly() != 0) {
            yearMonth = R.string.yu_month_short;
            ocPrice = model.getOCPriceMonthly() / 100;
        }

        if (yearMonth != 0) {
            ocPriceText.setText(String.format("%.0f", ocPrice));
            ocTimeText.setText(yearMonth);
        }

    }

}
