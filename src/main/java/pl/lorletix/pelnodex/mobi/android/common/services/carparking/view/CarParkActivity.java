/*
 * Shows the details of one parking zone: its name, opening hours, price list and buttons for
 * payment apps. onCreate reads the city and zone from the intent extras and asks the presenter for
 * data. The result comes back asynchronously in onNewData, which fills the hours text, the price
 * rows and the app buttons. Each button opens its app or that app's store page. In every case it
 * then reports a click event carrying user, zone, city, location, server time, app name and
 * whether the app can be launched.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.carparking.view;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.UserSession;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.ApplicationModel;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.Price;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.Zone;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.ZonePayment;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.model.ZonePrices;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.presenter.CarParkPresenterImpl;
import pl.lorletix.pelnodex.mobi.android.common.services.carparking.presenter.ICarParkPresenter;
import app.gps.model.FeatureClickEvent;
import app.message.DelayedMsgTypeMessage;
import app.message.ReportEventRequestMessage;
import app.network.downloader.RequestSender2;
import app.roadservice.model.FeatureId;
import pl.lorletix.pelnodex.mobi.android.common.services.dvr.DvrMode;
import pl.lorletix.pelnodex.mobi.android.common.services.location.LocationProvider;
import app.device.Clock2;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

public class CarParkActivity extends AbstractActivity implements ICarParkView {

    private LinearLayout appsRow1;
    private LinearLayout appsRow2;
    private LinearLayout pricesContainer;
    private TextView zoneTitle;
    private TextView hoursTextView;
    private TextView paymenttitle;
    private ICarParkPresenter presenter;
    private String city;
    private String zone;
    /**
     * Built by prepareSetOfPaymentApps and read by preparePaymentAppsView, both called from
     * onNewData.
     */
    private List<ApplicationModel> paymentApps = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_carparkdetails);
        presenter = new CarParkPresenterImpl(this);
        Bundle extras = getIntent().getExtras();
        // Without extras, or with an empty bundle, the screen closes at once. In that case no
        // views are looked up and no fetch is started.
        if (extras != null && !extras.isEmpty()) {
            city = extras.getString("x-city");
            zone = extras.getString("x-zone");
            zoneTitle = (TextView) findViewById(R.id.carpark_zone_title);
            hoursTextView = (TextView) findViewById(R.id.carpark_hours_title);
            // A zero radius removes any shadow on the hours text.
            hoursTextView.setShadowLayer(0, 0, 0, 0);
            pricesContainer = (LinearLayout) findViewById(R.id.carpark_price_content);
            appsRow1 = (LinearLayout) findViewById(R.id.apps_row1);
            appsRow2 = (LinearLayout) findViewById(R.id.apps_row2);
            paymenttitle = (TextView) findViewById(R.id.carpark_payment_title);
            // The data arrives later through onNewData, which writes to the views looked up above,
            // so those lookups must come before this call.
            presenter.fetchData();
            // The payment section shows only when the DVR mode is not PELNODEX_DVR_NAVROAD and
            // payments are enabled. Otherwise the title and the container are hidden.
            if ((AppPreferences.getInt(PreferenceKey2.APP_DVR_MODE) != DvrMode.PELNODEX_DVR_NAVROAD.getValue()) && !AppConfig.arePaymentsDisabled()) {
                findViewById(R.id.carpark_payment_title).setVisibility(View.VISIBLE);
                findViewById(R.id.carpark_payment_container).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.carpark_payment_title).setVisibility(View.GONE);
                findViewById(R.id.carpark_payment_container).setVisibility(View.GONE);
            }
        } else {
            finish();
        }
    }

    @Override
    public void onNewData(ZonePayment currentZonePayment, ZonePrices currentZonePrices, Zone currentZone) {
        // Service connection callbacks run on the main thread, so views can be updated here
        // directly. currentZone and currentZonePrices are dereferenced unchecked, while a null
        // payment only skips the app buttons.
        zoneTitle.setText(currentZone.getName());
        // With city A and zone name B, the action bar reads A - B.
        getSupportActionBar().setTitle(String.format("%s - %s", city, currentZone.getName()));
        prepareZoneHours(currentZonePrices.getHours());
        prepareZonePrices(currentZonePrices.getPrices());
        if (currentZonePayment != null) {
            prepareSetOfPaymentApps(currentZonePayment.getPayment());
            preparePaymentAppsView();
        }
    }

    private void prepareZoneHours(List<String> hours) {
        StringBuilder sb = new StringBuilder();
        // Each hour line gets a trailing newline, so the list 8-18 and Sat 10-14 becomes two lines
        // followed by an empty one.
        for (String h : hours) sb.append(h).append("\n");
        hoursTextView.setText(sb.toString());
    }

    private void prepareZonePrices(List<Price> prices) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view;
        TextView zonePriceDescription;
        TextView zonePriceValue;
        for (Price p : prices) {
            // Inflating with the container as parent but attachToRoot false gives the row proper
            // layout params, and the row is then added explicitly. Rows are appended after
            // whatever the container already holds.
            view = inflater.inflate(R.layout.item_detail, pricesContainer, false);
            zonePriceDescription = (TextView) view.findViewById(R.id.text);
            zonePriceValue = (TextView) view.findViewById(R.id.value);
            zonePriceDescription.setText(p.getPriceDescription());
            zonePriceValue.setText(p.getPriceValue());
            pricesContainer.addView(view);
        }
    }

    // Decodes the payment bit mask into one application per set bit, highest first.
    private void prepareSetOfPaymentApps(int payment) {
        int v;
        for (int i = 3; i >= 0; i--) {
            v = 1 << i;
            // Bits are tested from value 8 down to 1, and subtracting each found bit keeps the
            // next quotient at 0 or 1. For payment 5: 5/8 is 0; 5/4 is 1, so 4 is added and 1
            // remains; 1/2 is 0; 1/1 is 1, so 1 is added. The result is apps for 4 and 1.
            if (payment / v == 1) {
                payment -= v;
                paymentApps.add(new ApplicationModel(v));
            }
        }
    }

    private void preparePaymentAppsView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        // INVISIBLE keeps the title's space in the layout, unlike GONE.
        if (paymentApps.size() == 0) {
            paymenttitle.setVisibility(View.INVISIBLE);
        }
        for (int i = 0; i < paymentApps.size(); i++) {
            LinearLayout l;
            // With more than three apps, the first two go into the first row and the rest into the
            // second, so four apps make two rows of two. Three or fewer all share the first row.
            if (paymentApps.size() > 3) {
                if (i < 2) l = appsRow1;
                else l = appsRow2;
            } else l = appsRow1;
            View b = inflater.inflate(R.layout.carpark_app_button, l, false);
            Button button = (Button) b.findViewById(R.id.appButton);
            button.setText(paymentApps.get(i).getApplicationName());
            button.setOnClickListener(prepareClickListener(paymentApps.get(i)));
            l.addView(button);
        }
    }

    private View.OnClickListener prepareClickListener(final ApplicationModel applicationModel) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The try/finally makes the click report below run whichever branch is taken, even
                // if starting an activity throws.
                try {
                    PackageManager pm = getPackageManager();
                    // The launch path needs both canLaunchApplication and a launch intent from the
                    // package manager. If that intent is null nothing starts, but the report is
                    // still sent.
                    if (applicationModel.canLaunchApplication()) {
                        Intent i = pm.getLaunchIntentForPackage(applicationModel.getApplicationPackage());
                        if (i != null) {
                            // For this one app name, a custom action with a city-specific link is
                            // tried first. If no activity handles it, the plain launch intent is
                            // used instead.
                            if (applicationModel.getApplicationName().equals("SkyCash")) {
                                try {
                                    Intent intent = new Intent("com.skycash.beta.SHOW_DISPLAYABLE_ACTIVITY_ACTION");
                                    // The city part of the link is lowercased and stripped of
                                    // Polish diacritics and spaces, so Zielona Góra becomes
                                    // zielonagora.
                                    intent.setData(Uri.parse(String.format(Locale.getDefault(), "http://mars.skycash.com/tags/show?id=mobiparking:mobiparking-" + replacePolishCharacters(city.toLowerCase()).replace(" ", "") + ":main")));
                                    startActivity(intent);
                                } catch (ActivityNotFoundException e) {
                                    startActivity(i);
                                }
                            } else {
                                AppLog.log("CarParkActivity - " + i);
                                startActivity(i);
                            }
                            ActivityNavigator.afterStartActivity(CarParkActivity.this);
                        }
                    } else {
                        // Apps that cannot be launched open their store page, first through the
                        // market scheme and, if no activity handles that, through the web store
                        // address. An exception from the second attempt is not caught here, though
                        // the finally block still runs.
                        try {
                            String url = String.format("market://details?id=%s", applicationModel.getApplicationPackage());
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            ActivityNavigator.afterStartActivity(CarParkActivity.this);
                        } catch (ActivityNotFoundException anfe) {
                            String url = String.format("http://play.google.com/store/apps/details?id=%s", applicationModel.getApplicationPackage());
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);
                            ActivityNavigator.afterStartActivity(CarParkActivity.this);
                        }
                    }
                } finally {
                    try {
                        // The payload uses the same app name and launch check as the branch taken
                        // above.
                        String paymentDataString = generatePaymentData(applicationModel.getApplicationName(), applicationModel.canLaunchApplication()).toString();
                        ReportEventRequestMessage tracker = new ReportEventRequestMessage();
                        tracker.setFeatureClickEvent(new FeatureClickEvent(FeatureId.PARKING_PAYMENT_CLICK, paymentDataString));
                        new RequestSender2<ReportEventRequestMessage, DelayedMsgTypeMessage>().send(tracker);
                    } catch (NullPointerException n) {
                        AppLog.logException(n);
                    }
                }
            }
        };
    }

    /**
     * Called after toLowerCase, so only lowercase Polish letters need mapping. All other
     * characters pass through unchanged.
     */
    private String replacePolishCharacters(String base) {
        return base
                .replace("ń", "n")
                .replace("ś", "s")
                .replace("ć", "c")
                .replace("ź", "z")
                .replace("ł", "l")
                .replace("ą", "a")
                .replace("ę", "e")
                .replace("ż", "z")
                .replace("ó", "o");
    }

    /**
     * Separates fields in the tracking payload. Latitude and longitude are joined by a comma
     * inside a single field.
     */
    private static final String SEPARATOR = ";";

    private CharSequence generatePaymentData(String payment, boolean isInstalled) {
        // The payload reads user id;zone;city;lat,lon;server time;app name;launchable flag, for
        // example u1;A2;city;52.2,21.0;1000;App;true.
        StringBuilder sb = new StringBuilder(generatePricesData());
        sb.append(SEPARATOR);
        sb.append(payment).append(SEPARATOR);
        sb.append(isInstalled);
        AppLog.log("CarParkDetailsActivity - PaymentData: " + sb);
        return sb;
    }

    private CharSequence generatePricesData() {
        StringBuilder sb = new StringBuilder();
        sb.append(UserSession.getInstance().getId()).append(SEPARATOR);
        sb.append(zone).append(SEPARATOR);
        sb.append(city).append(SEPARATOR);
        sb.append(LocationProvider.getLastLocation().getLatitude()).append(",");
        sb.append(LocationProvider.getLastLocation().getLongitude()).append(SEPARATOR);
        sb.append(Clock2.getServerTime());
        AppLog.log("CarParkDetailsActivity - PricesData: " + sb);
        return sb;
    }
}
