/*
 * Shows the monthly payment schedule of the insurance offer passed in the launching intent, as a
 * total plus a vertical list of dated instalments. onCreate reads the offer and flags from the
 * intent and builds twelve empty terms. It fills their dates and amounts from the offer's summary
 * price and hands the list to PaymentTermsAdapter. The contact button is hidden unless the
 * infolinia extra is true; when shown, it opens the infolinia screen with the vehicle id.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.buy.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;
import pl.lorletix.libraries.network.model.yu.models.RiskVariant;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.infolinia.YuInfoliniaInactiveActivity;

import app.ui.widgets.BaseActivity;
import yu.buy.resume.PriceCalculator;
import insurance.yu.payment.PaymentTermsAdapter;

public class PaymentTermsActivity extends BaseActivity {

    public static final String INSURANCE_OFFER = "insurance_offer";
    public static final String INFOLINIA_ACTIVE = "infolinia_active";
    public static final String VEHICLE_ID = "vehicle_id";

    public TextView sumPrizeText;
    public RecyclerView termsRecycler;
    public ImageView contactButton;

    private PaymentTermsAdapter adapter;
    private InsuranceOffer offer;
    /**
     * Set once in onCreate and read only by getTermsPrices, where it decides whether promotional
     * monthly amounts replace the regular ones.
     */
    private boolean useAlternativeTerms;
    private boolean infoliniaActive = false;
    /**
     * Stays 0 when the intent has no VEHICLE_ID extra, and is then forwarded as 0 by
     * openInfolinia.
     */
    private long vehicleId = 0;

    private void bindViews() {
        sumPrizeText = (TextView) findViewById(R.id.sumPrizeText);
        termsRecycler = (RecyclerView) findViewById(R.id.paymentTermsRecycler);
        contactButton = (ImageView) findViewById(R.id.contactButton);
    }

    // Promotional amounts are used only when enabled and not empty.
    private List<Integer> getTermsPrices(RiskVariant riskVariant) {
        return useAlternativeTerms && !riskVariant.getPromotionalMonthlyAmounts().isEmpty() ? riskVariant.getPromotionalMonthlyAmounts() : riskVariant.getMonthlyAmounts();
    }

    private void onCloseClicked(View view) {
        finish();
    }

    private void onContactClicked(View view) {
        openInfolinia();
    }

    private void setClickListeners() {
        findViewById(R.id.closeButton).setOnClickListener(view -> onCloseClicked(view));
        contactButton.setOnClickListener(view -> onContactClicked(view));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_payment_terms);
        bindViews();
        setClickListeners();
        // The intent must carry the offer under INSURANCE_OFFER, because the code below
        // dereferences it without a null check.
        offer = getIntent().getParcelableExtra(INSURANCE_OFFER);
        useAlternativeTerms = PriceCalculator.isOcActive(offer);
        infoliniaActive = getIntent().getBooleanExtra(INFOLINIA_ACTIVE, false);
        vehicleId = getIntent().getLongExtra(VEHICLE_ID, 0);
        if (!infoliniaActive) contactButton.setVisibility(View.GONE);
        List<PaymentTermsAdapter.PaymentTerm> terms = new ArrayList<>();
        // Twelve placeholder terms are created up front so the index-based setters below can write
        // into them. Terms with no matching date or amount keep their defaults, and a list longer
        // than twelve would throw IndexOutOfBoundsException.
        for (int i = 0; i < 12; i++) {
            terms.add(new PaymentTermsAdapter.PaymentTerm());
        }
        // The amount is divided by 100 with integer division, so 123456 becomes 1234 and the
        // remainder is dropped.
        int summaryPrice = offer.getSummaryPrice().getAmount() / 100;
        List<Integer> dates = offer.getSummaryPrice().getMonthlyPaymentDates();
        for (int i = 0; i < dates.size(); i++) {
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
            // Dates arrive as seconds and are widened to long milliseconds before multiplying, so
            // a value like 1700000000 does not overflow int.
            long timestamp = dates.get(i) * 1000L;
            terms.get(i).setDate(dateFormat.format(timestamp));
        }
        List<Integer> prizes = offer.getSummaryPrice().getMonthlyAmounts();
        for (int i = 0; i < prizes.size(); i++) {
            // Each instalment is truncated the same way as the total: 9999 becomes 99.
            int prize = prizes.get(i) / 100;
            terms.get(i).setPrize(prize);
        }
        sumPrizeText.setText(summaryPrice + getString(R.string.yu_zloty_with_space));
        adapter = new PaymentTermsAdapter(terms);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        termsRecycler.setLayoutManager(layoutManager);
        termsRecycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }


    @Override
    public int provideAnalyticsId() {
        return -1;
    }

    public void openInfolinia() {
        Intent intent = new Intent(this, YuInfoliniaInactiveActivity.class);
        // The source id is this class's simple name, and the vehicle id is the one read from the
        // intent.
        intent.putExtra(YuInfoliniaInactiveActivity.sourceIdExtraKey, getClass().getSimpleName());
        intent.putExtra(YuInfoliniaInactiveActivity.vehicleIdKey, vehicleId);
        startActivity(intent);
    }
}
