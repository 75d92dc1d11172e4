/*
 * Renders an offer from a DashboardData as two price blocks, ocLayout and ocacLayout, each showing
 * a regular or a discounted price. Taps lead to data entry, an expired-offer dialog, owner change
 * or discount info. onCreate picks the layout, computes discountActive through PriceCalculator and
 * shows or re-finds dialogs. onCreateView then inflates that layout, binds views, fills texts and
 * prices, and sets listeners, in that order. Prices are ints in hundredths formatted by
 * formatPrice. Confirming the expired dialog asks a YuRefreshable parent to refresh.
 */
package x.c.h.b.a.g.o.i.offer;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import pl.lorletix.libraries.uicomponents.analytics.views.AnalyticsButton;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.YuDiscountInfoActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.YuOwnerChangeActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu.filldata.YuFillDataActivity;

import app.action2.FeaturesProvider;
import app.coupon.base.SelectableFragment;
import app.dashboard.profile.DashboardData;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.device.Clock2;
import app.device.TextHelper;
import app.cuk.events.YuRefreshable;
import yu.buy.resume.PriceCalculator;
import insurance.yu.maintenance2.TechnicalBreakDialog;
import insurance.yu.dialog.AbstractYuDialog;
import insurance.yu.dialog.OfferDialog;
import insurance.yu.dialog.OfferExpiredDialog;

public class OfferFragment extends SelectableFragment {

    public static final String TAG = "YuOfferFragment";
    private static final String MODEL_ARG = "YU_MODEL";

    /**
     * Set in onCreate only when the parent fragment implements YuRefreshable, otherwise null,
     * which expiredDialogListener checks for.
     */
    private YuRefreshable listener;
    private DashboardData offer;

    private ViewGroup ocLayout;
    private ViewGroup ocacLayout;
    private ViewGroup ufgContainer;
    private TextView carNameView;
    private TextView dateView;
    private TextView acDiscountView;
    private TextView ocDiscountView;
    private TextView carDetailsView;
    private TextView ownerNameView;
    private TextView discountInfoLink;
    /**
     * Kept so a dialog that is still attached after recreation can be found again by tag in
     * restoreOcDialog.
     */
    private AbstractYuDialog offerDialog;
    private AbstractYuDialog expiredDialog;
    private LinearLayout acPriceLayout;
    private LinearLayout ocPriceLayout;
    private LinearLayout acInstalmentLayout;
    private LinearLayout ocInstalmentLayout;

    /**
     * Default layout. onCreate may switch it to the package layout before onCreateView reads it.
     */
    private int layoutId = R.layout.fragment_yu_offer_oc;

    private AnalyticsButton insureCarButton;
    private TextView laterButton;
    private TextView correctButton;
    /**
     * Set once in onCreate and read by bindViews, bindOffer and bindPrices to pick discount or
     * regular sub-layouts and texts.
     */
    private boolean discountActive;

    @Override
    public int provideAnalyticsId() {
        return 21005;
    }

    public static OfferFragment newInstance(DashboardData model) {
        Bundle arguments = new Bundle();
        arguments.putSerializable(MODEL_ARG, model);
        OfferFragment fragment = new OfferFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null && getArguments().containsKey(MODEL_ARG)) {
            offer = (DashboardData) getArguments().getSerializable(MODEL_ARG);
            // Points and total both 0 keep the default layout, and either one nonzero selects the
            // package layout. bindViews and bindOffer repeat the same test before touching the
            // OC-AC views.
            if(offer.getPoints() != 0 || offer.getTotal() != 0) {
                layoutId = R.layout.fragment_yu_offer_package;
            }
        }
        // Computed before any view exists, because bindViews already needs it to choose the price
        // sub-layouts.
        discountActive = PriceCalculator.isPriceChanged(offer);
        if (getParentFragment() instanceof YuRefreshable) {
            listener = ((YuRefreshable) getParentFragment());
        }
        // When the first-time flag is already set this shows nothing. The restore calls then
        // re-find dialogs still attached by tag and give the expired dialog this instance's
        // confirm listener.
        showFirstTimeDialog();
        restoreOcDialog();
        restoreExpiredDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutId, container, false);
        // bindViews must come first, because it inflates the price sub-layouts that bindOffer and
        // bindPrices search.
        bindViews(view);
        bindOffer();
        setupClickListeners();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The technical-break dialog appears only when a start time is set, it differs from the
        // time stored under YU_MAINTENANCE_DIALOG_TIME, and it is later than the server calendar
        // from Clock2.
        if (offer.getStartTime() != 0 && AppPreferencesHolder.getAppPreferences().getLongPref(PreferenceKey2.YU_MAINTENANCE_DIALOG_TIME) != offer.getStartTime()) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(offer.getStartTime());
            if (calendar.after(Clock2.getServerCalendar())) {
                showTechnicalBreakDialog();
            }
        }
    }

    private void restoreOcDialog() {
        // The OC tag is checked first. showFirstTimeDialog adds at most one of the two tags per
        // call.
        if (getFragmentManager().findFragmentByTag("YuOfferDialog.OC") != null) {
            offerDialog = (AbstractYuDialog) getFragmentManager().findFragmentByTag("YuOfferDialog.OC");
        } else if (getFragmentManager().findFragmentByTag("YuOfferDialog.OC_AC") != null) {
            offerDialog = (AbstractYuDialog) getFragmentManager().findFragmentByTag("YuOfferDialog.OC_AC");
        }
    }

    private void restoreExpiredDialog() {
        if (getFragmentManager().findFragmentByTag("YuOfferExpiredDialog") != null) {
            expiredDialog = (AbstractYuDialog) getFragmentManager().findFragmentByTag("YuOfferExpiredDialog");
            // expiredDialogListener is a field initialised with the instance, so it already exists
            // when onCreate reaches this line.
            expiredDialog.setConfirmListener(expiredDialogListener);
        }
    }

    private void bindViews(View view) {
        carNameView = view.findViewById(R.id.yu_offer_car_name);
        carDetailsView = view.findViewById(R.id.yu_offer_car_details);
        ownerNameView = view.findViewById(R.id.yu_offer_owner_name);
        insureCarButton = view.findViewById(R.id.yu_offer_insurance_car);
        dateView = view.findViewById(R.id.yu_offer_date);
        discountInfoLink = view.findViewById(R.id.tv_discount_info_link);
        ocDiscountView = view.findViewById(R.id.tv_discount_value_text);
        acDiscountView = view.findViewById(R.id.tv_discount_value_text_ac);
        laterButton = view.findViewById(R.id.yu_offer_ufg_later);
        correctButton = view.findViewById(R.id.yu_offer_ufg_correct);
        ocLayout = view.findViewById(R.id.yu_offer_oc_layout);
        ocacLayout = view.findViewById(R.id.yu_offer_ocac_layout);
        ufgContainer = view.findViewById(R.id.yu_offer_ufg_container);
        ocPriceLayout = view.findViewById(R.id.fragment_yu_offer_package_price_oc_layout);
        acPriceLayout = view.findViewById(R.id.fragment_yu_offer_package_price_ac_layout);
        acInstalmentLayout = view.findViewById(R.id.instalment_info_layout_ac);
        ocInstalmentLayout = view.findViewById(R.id.instalment_info_layout_oc);

        // The OC price sub-layout is always inflated into ocPriceLayout, in its discount variant
        // when discountActive. The AC one is inflated only under the same points/total test that
        // chose the package layout.
        LayoutInflater.from(getActivity()).inflate(discountActive ? R.layout.fragment_yu_offer_package_oc_discount_price : R.layout.fragment_yu_offer_package_oc_price, ocPriceLayout);
        if (offer.getPoints() != 0 || offer.getTotal() != 0) {
            LayoutInflater.from(getActivity()).inflate(discountActive ? R.layout.fragment_yu_offer_package_ac_discount_price : R.layout.fragment_yu_offer_package_ac_price, acPriceLayout);
        }
    }

    private void bindOffer() {
        if (discountActive) {
            discountInfoLink.setVisibility(View.VISIBLE);
            // The discount badges are looked up inside their block containers. The OC-AC badge is
            // touched only under the package-layout test.
            ocLayout.findViewById(R.id.discount_oc_image).setVisibility(View.VISIBLE);
            if (offer.getPoints() != 0 || offer.getTotal() != 0) {
                ocacLayout.findViewById(R.id.discount_ocac_image).setVisibility(View.VISIBLE);
            }
            discountInfoLink.setText(TextHelper.underline(getResources().getString(R.string.discount_promotion_info)));
            discountInfoLink.setOnClickListener(this::openDiscountInfo);
        } else {
            discountInfoLink.setVisibility(View.GONE);
            ocLayout.findViewById(R.id.discount_oc_image).setVisibility(View.GONE);
            if (offer.getPoints() != 0 || offer.getTotal() != 0) {
                ocacLayout.findViewById(R.id.discount_ocac_image).setVisibility(View.GONE);
            }
        }
        carNameView.setText(String.format("%s %s", offer.getVehicle().getBrand(), offer.getVehicle().getModel()));
        ownerNameView.setText(offer.getVehicle().getOwnerName());
        // The vin string is joined into the format pattern itself, so with name "Car" and VIN
        // "ABC" the result is "Car", two tabs, the vin label, then "ABC".
        carDetailsView.setText(String.format("%s \t\t " + getString(R.string.vin) + " %s", offer.getVehicle().getName(), offer.getVehicle().getVinNumber()));

        // An updatedAt of zero means no date is shown. INVISIBLE still keeps the view's space in
        // the layout, unlike GONE.
        if (offer.getUpdatedAt() != 0) {
            String formattedDate = formatDate(offer.getUpdatedAt());
            String offerValidDateText = getResources().getString(R.string.offer_valid_until, formattedDate);
            dateView.setText(offerValidDateText);
        } else {
            dateView.setVisibility(View.INVISIBLE);
        }

        bindPrices();
        updateUfgVisibility();
    }

    private void bindPrices() {

        if (discountActive) {
            // In the discount branch rank is the old OC price and level the new one. For example,
            // rank 50000 and level 45000 give -5000, which displays as "-50".
            int ocDifference = offer.getLevel() - offer.getRank();
            String unit = getResources().getString(R.string.yu_zloty);

            TextView ocDiscountOldPrice = ocPriceLayout.findViewById(R.id.tv_package_oc_discount_price_old);
            TextView ocDiscountNewPrice = ocPriceLayout.findViewById(R.id.tv_package_oc_discount_price_new);

            // A zero rank hides the whole OC block, but the difference check below still runs.
            if (offer.getRank() != 0) {
                ocDiscountOldPrice.setText(TextHelper.strikethrough(String.format("%s%s", formatPrice(offer.getRank()), unit)));
                ocDiscountNewPrice.setText(String.format("%s%s", formatPrice(offer.getLevel()), unit));
            } else {
                ocLayout.setVisibility(View.GONE);
            }
            if (ocDifference != 0) {
                // Integer division drops the hundredths and truncates toward zero, so 1234 shows
                // as 12 and -5050 as -50.
                ocDiscountView.setText(String.valueOf(ocDifference / 100));
            } else {
                ocDiscountOldPrice.setVisibility(View.GONE);
                ocLayout.findViewById(R.id.discount_oc_image).setVisibility(View.GONE);
            }
            // For the OC-AC block, points is the old price and score the new one, and both texts
            // are set before the difference is checked.
            if (offer.getPoints() != 0) {
                int acDifference = offer.getScore() - offer.getPoints();

                TextView acDiscountOldPrice = acPriceLayout.findViewById(R.id.tv_package_ac_discount_price_old);
                TextView acDiscountNewPrice = acPriceLayout.findViewById(R.id.tv_package_ac_discount_price_new);

                acDiscountOldPrice.setText(TextHelper.strikethrough(String.format("%s%s", formatPrice(offer.getPoints()), unit)));
                acDiscountNewPrice.setText(String.format("%s%s", formatPrice(offer.getScore()), unit));
                if (acDifference != 0) {
                    acDiscountView.setText(String.valueOf(acDifference / 100));
                } else {
                    acDiscountOldPrice.setVisibility(View.GONE);
                    ocacLayout.findViewById(R.id.discount_ocac_image).setVisibility(View.GONE);
                }
            } else {
                ocacLayout.setVisibility(View.GONE);
            }

            // The threshold uses the same hundredths as the prices, so 70000 formats as 700. The
            // instalment info is only ever made visible here, never hidden.
            if (offer.getRank() >= 70000) {
                ocInstalmentLayout.setVisibility(View.VISIBLE);
            }

            if (offer.getPoints() >= 70000) {
                acInstalmentLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // For regular prices a yearly amount (rank, or points for OC-AC) wins over a monthly
            // one (index, or total). With neither, the block is hidden. For example, rank 0 and
            // index 4500 show "45" with the month label.
            TextView ocPriceView = ocPriceLayout.findViewById(R.id.yu_offer_oc_price);
            TextView ocRangeView = ocPriceLayout.findViewById(R.id.yu_offer_oc_range);

            // These views are looked up under ocacLayout directly, not under acPriceLayout.
            TextView ocacPriceView = ocacLayout.findViewById(R.id.yu_offer_ocac_price);
            TextView ocacRangeView = ocacLayout.findViewById(R.id.yu_offer_ocac_range);

            if (offer.getRank() != 0) {
                ocPriceView.setText(formatPrice(offer.getRank()));
                ocRangeView.setText(R.string.yu_year);
            } else if (offer.getIndex() != 0) {
                ocPriceView.setText(formatPrice(offer.getIndex()));
                ocRangeView.setText(R.string.yu_month);
            } else {
                ocLayout.setVisibility(View.GONE);
            }

            if (offer.getPoints() != 0) {
                ocacPriceView.setText(formatPrice(offer.getPoints()));
                ocacRangeView.setText(R.string.yu_year);
            } else if (offer.getTotal() != 0) {
                ocacPriceView.setText(formatPrice(offer.getTotal()));
                ocacRangeView.setText(R.string.yu_month);
            } else {
                ocacLayout.setVisibility(View.GONE);
            }
        }
    }

    // Prices are given in hundredths; whole amounts are shown without decimals.
    private String formatPrice(float price) {
        // For example, 45000 % 100 is 0 and gives "450", while 45050 gives "450.50". %.2f follows
        // the default locale, so the decimal separator can be a comma.
        if (price % 100f == 0) {
            return String.valueOf(Math.round(price / 100f));
        } else {
            return String.format("%.2f", price / 100f);
        }
    }

    private void setupClickListeners() {
        insureCarButton.setOnClickListener(this::onInsureButtonClick);
        ocLayout.setOnClickListener(this::onOcClick);
        ocacLayout.setOnClickListener(this::onOcAcClick);
        laterButton.setOnClickListener(this::hideUfgContainer);
        correctButton.setOnClickListener(this::openOwnerChange);
    }

    private void onInsureButtonClick(View view) {
        openInsuranceScreen();
    }

    private void openInsuranceScreen() {
        Intent intent = FeaturesProvider.getCameraFeature().createAddInsuranceCarIntent(getContext());
        getActivity().startActivityForResult(intent, 36574);
    }

    private void onOcClick(View v) {
        // updatedAt, shown as the valid-until date, is compared with the device clock here. A past
        // value opens the expired dialog instead of data entry.
        if (offer.getUpdatedAt() < System.currentTimeMillis()) {
            showExpiredDialog();
        } else {
            Intent intent = new Intent(getActivity(), YuFillDataActivity.class);
            // The offer id is taken from getBeganAt. YU_IS_OC is stored as true for the OC block,
            // while onOcAcClick stores false.
            intent.putExtra("hestiaOfferId", offer.getBeganAt());
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.YU_IS_OC, true);
            // Launched from the activity, so the activity receives request code 7777.
            getActivity().startActivityForResult(intent, 7777);
        }

    }

    private void onOcAcClick(View v) {
        if (offer.getUpdatedAt() < System.currentTimeMillis()) {
            showExpiredDialog();
        } else {
            Intent intent = new Intent(getActivity(), YuFillDataActivity.class);
            intent.putExtra("hestiaOfferId", offer.getBeganAt());
            AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.YU_IS_OC, false);
            getActivity().startActivityForResult(intent, 7777);
        }
    }

    private void hideUfgContainer(View v) {
        ufgContainer.setVisibility(View.GONE);
    }

    private void openOwnerChange(View v) {
        Intent intent = new Intent(getActivity(), YuOwnerChangeActivity.class);
        // Request code 46251 is delivered to the activity, not to this fragment.
        getActivity().startActivityForResult(intent, 46251);
    }

    private void openDiscountInfo(View v) {
        getActivity().startActivity(new Intent(getActivity(), YuDiscountInfoActivity.class));
    }

    private void showFirstTimeDialog() {
        // The flag is set to true just before a dialog is shown. If no OC or OC-AC price is
        // present, neither branch runs and the flag stays unset, so a later offer can still
        // trigger the dialog.
        if (!AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.YU_OFFER_FIRST_TIME)) {

            if (offer.getRank() != 0 || offer.getIndex() != 0) {
                AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.YU_OFFER_FIRST_TIME, true);
                offerDialog = OfferDialog.newInstance(R.string.oc);
                offerDialog.show(getFragmentManager(), "YuOfferDialog.OC");
            } else if (offer.getPoints() != 0 || offer.getTotal() != 0) {
                AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.YU_OFFER_FIRST_TIME, true);
                offerDialog = OfferDialog.newInstance(R.string.insurance);
                offerDialog.show(getFragmentManager(), "YuOfferDialog.OC_AC");
            }
        }
    }

    private void updateUfgVisibility() {
        // An expired offer hides the ufgContainer. Otherwise it is shown again, even after
        // laterButton hid it.
        if (offer.isExpired()) {
            ufgContainer.setVisibility(View.GONE);
        } else {
            ufgContainer.setVisibility(View.VISIBLE);
        }
    }

    private void showTechnicalBreakDialog() {
        TechnicalBreakDialog.newInstance(offer.getStartTime(), offer.getTimestamp()).show(getFragmentManager(), "YuTechnicalBreakDialogF");
    }

    /**
     * Asks the parent to refresh, then dismisses the dialog. Either reference may be null, so each
     * step is skipped when its target is missing.
     */
    private View.OnClickListener expiredDialogListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (listener != null) {
                listener.refresh();
            }
            if (expiredDialog != null) {
                expiredDialog.dismiss();
            }
        }
    };

    private void showExpiredDialog() {
        // A new dialog is created on every expired tap, and the field then points at the latest
        // one.
        expiredDialog = OfferExpiredDialog.newInstance();
        expiredDialog.setConfirmListener(expiredDialogListener);
        expiredDialog.show(getFragmentManager(), "YuOfferExpiredDialog");
    }

    private String formatDate(long date) {
        final Date d = new Date(date);
        // Formats in the default time zone as two-digit day, two-digit month and four-digit year,
        // separated by dots.
        return new SimpleDateFormat("dd.MM.yyyy").format(d);
    }
}
