/*
 * Shows the details of one car repair shop. onCreate checks the shop id argument and asks the
 * presenter to load that shop. showShop is the view callback that receives the shop; it fills the
 * name, address, an opening-hours line or call link, three feature lists, and a lead button
 * labelled with the distance from the last known location. populateFeatures finds each list's
 * divider in dividersByGroup, which only onViewCreated fills, so showShop needs the view to exist.
 * The call and lead handlers read the stored shop, so they depend on showShop having run.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.car.repair.details;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider;
import pl.lorletix.pelnodex.mobi.android.common.services.navigation.NavigationBroadcasts;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.CarRepairShopItemModel;
import pl.lorletix.libraries.network.model.dashboard.CarRepairShopModel;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard.CarRepairShopTimeRangeModel;
import app.action2.StoreIntents;
import app.geocode2.GeoMath;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.DashboardPresenter;
import pl.lorletix.pelnodex.mobi.android.dashboard.controller.fragment.AbstractDashboardFragment;

public class RepairShopDetailsFragment extends AbstractDashboardFragment implements RepairShopView {

    @BindView(R.id.profi_auto_details_name)
    TextView nameTv;

    @BindView(R.id.profi_auto_details_address)
    TextView addressTv;

    @BindView(R.id.profi_auto_details_time_range)
    TextView timeRangeTv;

    @BindView(R.id.profi_auto_details_call)
    TextView callTv;

    @BindView(R.id.profi_auto_details_amenities)
    LinearLayout amenitiesList;

    @BindView(R.id.profi_auto_details_services)
    LinearLayout servicesList;

    @BindView(R.id.profi_auto_details_payment)
    LinearLayout paymentList;

    @BindView(R.id.profi_auto_details_main)
    LinearLayout mainLayout;

    @BindView(R.id.profi_auto_new_application)
    Button newApplicationBtn;

    @BindView(R.id.profi_auto_lead)
    Button leadBtn;

    @BindView(R.id.profi_auto_details_divider_0)
    View divider0;

    @BindView(R.id.profi_auto_details_divider_1)
    View divider1;

    @BindView(R.id.profi_auto_details_divider_2)
    View divider2;

    private long shopId;
    /**
     * Formats the start and end timestamps of the time range as 24-hour HH:mm, using the default
     * time zone and locale.
     */
    private SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm");
    /**
     * Set by showShop. onCallClick and onLeadClick dereference it, so they need a shop to have
     * been shown.
     */
    private CarRepairShopModel shop;
    /**
     * Maps each feature list to the divider shown or hidden together with it. Keys are view
     * instances, so the map is refilled for every new view.
     */
    private final Map<ViewGroup, View> dividersByGroup = new HashMap<>();

    @Override
    protected DashboardPresenter createPresenter(Bundle savedState) {
        return buildPresenter(savedState);
    }

    @OnClick(R.id.profi_auto_details_call)
    public void onCallClick(View v) {
        // ACTION_DIAL only opens the dialer with the number prefilled; the user still has to place
        // the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + shop.getPhoneNumber()));
        startActivity(intent);
    }

    @OnClick(R.id.profi_auto_new_application)
    public void onNewApplicationClick(View v) {
        getContext().startActivity(StoreIntents.storeIntent(getContext(), "com.profiauto.services"));
    }

    @OnClick(R.id.profi_auto_lead)
    public void onLeadClick(View v) {
        // Broadcasts the shop's coordinates as the navigation target, then starts the configured
        // home activity and finishes the hosting activity.
        NavigationBroadcasts.sendNavigationTarget(shop.getCoordinates());
        Intent intent = new Intent(getActivity(), AppConfig.getHomeActivityClass());
        getActivity().startActivity(intent);
        getActivity().finish();
    }

    /**
     * Stores the id under shop_id_arg. onCreate rejects a missing or zero id, so 0 cannot be used
     * as a shop id.
     */
    public static RepairShopDetailsFragment newInstance(long shopId) {
        RepairShopDetailsFragment fragment = new RepairShopDetailsFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("shop_id_arg", shopId);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Protected so a subclass can supply another presenter; createPresenter delegates here.
     */
    protected RepairShopPresenterImpl buildPresenter(Bundle savedState) {
        return new RepairShopPresenterImpl(this);
    }

    @Override
    protected boolean isSupportActionBarEnabled() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Zero counts as no id, which matches what getLong returns for an absent key.
        if (getArguments() == null || !getArguments().containsKey("shop_id_arg") || getArguments().getLong("shop_id_arg") == 0L) {
            throw new IllegalStateException("Musisz podać ID warsztatu");
        }
        // The load is requested once per fragment creation, before any view exists, through the
        // presenter cast to its details interface.
        shopId = getArguments().getLong("shop_id_arg");
        ((RepairShopDetailsPresenter) presenter).loadShop(shopId);
    }

    @Override
    protected View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Cleared first because the old view's lists remain as keys. Otherwise a recreated view
        // would leave stale entries next to the new ones.
        dividersByGroup.clear();
        dividersByGroup.put(amenitiesList, divider0);
        dividersByGroup.put(servicesList, divider1);
        dividersByGroup.put(paymentList, divider2);

        // ORs the underline flag into the existing paint flags, so the other flags are kept.
        callTv.setPaintFlags(callTv.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        // CHANGING transitions animate mainLayout's size as lists appear and disappear. All four
        // layouts must already have a LayoutTransition, or getLayoutTransition returns null here.
        mainLayout.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);
        // A zero start delay makes sibling rows move at once when a row disappears, instead of
        // after the default delay.
        amenitiesList.getLayoutTransition().setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
        servicesList.getLayoutTransition().setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
        paymentList.getLayoutTransition().setStartDelay(LayoutTransition.CHANGE_DISAPPEARING, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_repair_shop_details;
    }

    @Override
    public String getTitle() {
        return "";
    }

    @Override
    public String getScreenName() {
        return "repair_shop_details";
    }

    @Override
    public void showShop(CarRepairShopModel shop) {
        this.shop = shop;

        nameTv.setText(shop.getName());

        // There are three cases: street and city both blank gives empty text, city alone gives the
        // city, and anything else gives street then city. For example, street "Long 5" with city
        // "Gdańsk" shows "Long 5, Gdańsk".
        if (shop.getStreetName().trim().isEmpty() && shop.getCityName().trim().isEmpty()) {
            addressTv.setText("");
        } else if (!shop.getCityName().trim().isEmpty() && shop.getStreetName().trim().isEmpty()) {
            addressTv.setText(String.format("%s", shop.getCityName()));
        } else {
            addressTv.setText(String.format("%s, %s", shop.getStreetName(), shop.getCityName()));
        }

        // With a time range, the hours line is shown and the call link hidden by default; the
        // branches below may override both.
        if (shop.getTimeRange() != null) {
            timeRangeTv.setVisibility(View.VISIBLE);
            callTv.setVisibility(View.GONE);
            CarRepairShopTimeRangeModel timeRange = shop.getTimeRange();
            Date start = new Date(shop.getTimeRange().getStart());
            Date end = new Date(shop.getTimeRange().getEnd());


            /* sunday == 1, saturday == 7 */

            int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);

            // with a phone number but without full opening hours, show "call" - otherwise show the timetable
            if ((shop.getTimeRange().getStart() == 0L || shop.getTimeRange().getEnd() == 0L) && shop.getPhoneNumber() != null && !shop.getPhoneNumber().trim().isEmpty()) {
                // Reached when start or end is 0 and a non-blank phone exists; the call link
                // replaces the hours line.
                timeRangeTv.setVisibility(View.GONE);
                callTv.setVisibility(View.VISIBLE);
            } else {
                // DAY_OF_WEEK gives the device's current day. Saturday (7) always shows closed.
                // Sunday (1) shows closed unless isWeekendCall is true, in which case it falls
                // through to the open and closed checks below.
                if (day == 7 || (day == 1 && !shop.getTimeRange().isWeekendCall())) { // closed on sat or sun
                    timeRangeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.profi_auto_red));
                    timeRangeTv.setText(getString(R.string.profi_auto_closed_text));
                } else if (timeRange.isOpened()) { // open
                    timeRangeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.profi_auto_green));
                    timeRangeTv.setText(getString(R.string.profi_auto_now_opened) + " " + timeFormat.format(start) + "-" + timeFormat.format(end));
                } else if (shop.getTimeRange().getStart() != 0 && shop.getTimeRange().getEnd() != 0) { // closed
                    timeRangeTv.setTextColor(ContextCompat.getColor(getActivity(), R.color.profi_auto_red));
                    timeRangeTv.setText(getString(R.string.profi_auto_closed_text) + " " + timeFormat.format(start) + "-" + timeFormat.format(end));
                } else { // no opening hours
                    // Only reached when start or end is 0 and there is no usable phone, because
                    // the phone case was handled above. So nothing is shown.
                    timeRangeTv.setVisibility(View.GONE);
                    callTv.setVisibility(View.GONE);
                }
            }
        } else {
            if (shop.getPhoneNumber() != null && !shop.getPhoneNumber().trim().isEmpty()) { // no schedule, but a phone number - offer a call
                timeRangeTv.setVisibility(View.GONE);
                callTv.setVisibility(View.VISIBLE);
            } else { // no schedule, no phone
                timeRangeTv.setVisibility(View.GONE);
                callTv.setVisibility(View.GONE);
            }
        }

        /* amenities, services, payments */
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        // Each list must be non-null, and each group must have a divider registered in
        // onViewCreated.
        populateFeatures(layoutInflater, amenitiesList, shop.getAmenityTypes());
        populateFeatures(layoutInflater, servicesList, shop.getRepairTypes());
        populateFeatures(layoutInflater, paymentList, shop.getPaymentTypes());

        /* distance */

        float distance = (float) GeoMath.distanceMetersDouble(new Coordinates(LocationProvider.getLastLocation()), shop.getCoordinates()) / 1000; // meters -> km
        // Meters are divided by 1000 and formatted with one decimal in the default locale. For
        // example, 2345 m becomes 2.345, shown as "2.3KM", or "2,3KM" in comma-decimal locales.
        final String distanceString = String.format("%.1fKM", distance);
        String leadRaw = getString(R.string.profi_auto_lead) + " " + distanceString;
        Spannable spannable = new SpannableString(leadRaw);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.profi_auto_green));
        // The span covers only the distance, found by indexOf in the full label. With a
        // 4-character label, "Lead 2.3KM" colours indexes 5 to 10 green.
        int firstSpace = leadRaw.indexOf(distanceString);
        int lastSpace = leadRaw.indexOf(distanceString);
        spannable.setSpan(foregroundColorSpan, firstSpace, lastSpace + distanceString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        leadBtn.setText(spannable);
    }

    /**
     * Shows or hides the group and its divider depending on whether features is empty. It rebuilds
     * rows only when the row count differs from features.size(). Child 0 is the section title and
     * is never removed. When the counts match, including an empty list with only the title left,
     * the existing rows are kept.
     */
    private void populateFeatures(LayoutInflater layoutInflater, ViewGroup viewGroup, List<CarRepairShopItemModel> features) {
        if (features.isEmpty()) {
            viewGroup.setVisibility(View.GONE);
            // get returns null for a group missing from the map, so onViewCreated must have
            // registered this group.
            dividersByGroup.get(viewGroup).setVisibility(View.GONE);
        } else {
            viewGroup.setVisibility(View.VISIBLE);
            dividersByGroup.get(viewGroup).setVisibility(View.VISIBLE);
        }
        // For example, a title plus 2 rows (3 children) against 4 features gives 2 != 4, so both
        // rows are removed and 4 new ones are inflated.
        if (viewGroup.getChildCount() - 1 != features.size()) {

            while (viewGroup.getChildCount() > 1) { // the first view is title, we don't want to touch that
                viewGroup.removeViewAt(viewGroup.getChildCount() - 1);
            }


            for (CarRepairShopItemModel model : features) {
                // The group is passed as parent to get its layout params, with attachToRoot false;
                // addView below attaches the row.
                View amenityItemView = layoutInflater.inflate(R.layout.view_profi_auto_details_feature, viewGroup, false);

                {
                    ImageView image = (ImageView) amenityItemView.findViewById(R.id.profi_auto_feature_img);
                    // Picasso loads the icon asynchronously and sets it into the row's image once
                    // loaded.
                    Picasso.with(getActivity())
                            .load(model.getIconUrl())
                            .into(image);
                }


                {
                    TextView text = (TextView) amenityItemView.findViewById(R.id.profi_auto_feature_name);
                    text.setText(model.getName());
                    // 0 keeps the layout's default color. Otherwise the value is read as hex, e.g.
                    // 0xFF336699 becomes "#ff336699", and parseColor accepts only 6 or 8 hex
                    // digits, so values are zero-padded to 6 digits (plain RGB) or 8 digits.
                    if (model.getNameFontColor() != 0L) {
                        long fontColor = model.getNameFontColor();
                        text.setTextColor(Color.parseColor(String.format(fontColor <= 0xFFFFFFL ? "#%06x" : "#%08x", fontColor)));
                    }
                }


                viewGroup.addView(amenityItemView);
            }
        }
    }
}
