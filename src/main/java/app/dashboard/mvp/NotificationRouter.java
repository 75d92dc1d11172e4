/*
 * Turns a tapped NotificationModel into navigation inside the app. handleNotification first sends
 * an analytics event and lets AppViewController try the notification. If the controller does not
 * handle it, a switch on the app view number does one of several things: it starts an activity,
 * shows a dialog, looks a feature up asynchronously, or calls openFragment. openFragment maps the
 * view number through the static tag maps to a dashboard intent and adds extras parsed from the
 * notification URL. The location given through setLocation is the one piece of shared state. Quiz
 * views read its speed to choose between opening the quiz and warning the driver.
 */
package app.dashboard.mvp;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.core.util.Consumer;

import java.util.HashMap;
import java.util.Map;

import pl.lorletix.features.mydevices.MyDevicesAlertContentActivity;
import pl.lorletix.libraries.events.model.ILocation;
import pl.lorletix.libraries.network.model.dashboard.notification.NotificationModel;
import pl.lorletix.pelnodex.mobi.android.common.newmap.nearby.NearbyMapActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.RegistrationInfoActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy.reminder.PolicyEndDateReminderActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.activity.DashboardActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.AppViewController;
import pl.lorletix.pelnodex.mobi.android.dashboard.dashboardpack.activity.DashboardPackActivity;

import app.action2.AppIntents;
import app.action2.AbstractFeature;
import app.action2.BaseStringListHolder;
import app.action2.FeaturesProvider;
import app.ykey2.YkeyAuthorizationAction;
import app.log2.AppLogger;
import app.client.core.cards.ServiceCategory;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.dashboard.carmain.CarMainFragment;
import app.addcar.AnalyticsEvent;
import app.poi.PoiType;
import app.achievement.model.Achievement;
import app.util4.UpdateLauncher;
import app.util4.PaymentHelper;
import app.peltetia.SolrorenFeature;
import x.c.e.b.donate.DonateFeature;
import app.coroutine.lifecycle.JavaCoroutine;
import app.core.common.features.lookup.FeatureLookupKt;
import app.feature.available.AvailableFeaturesKt;
import quiz.entry.QuizNavigation;
import x.c.e.b.highway.TalraFenFeature;
import x.c.e.b.alnoza.AlnozaFeature;
import x.c.e.b.quiz.QuizFeature;
import gamification.achievements.AchievementModelFactory;
import gamification.achievements.AchievementType;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Each instance is bound to one activity, which supplies the context for every intent, dialog and
 * lifecycle scope it creates.
 */
public class NotificationRouter {

    /**
     * Package handed to PaymentHelper.launchApp when app view 13 is handled.
     */
    public static final String AUTOSTOP_PACKAGE = "pl.lorletix.pelnodex.autostop";
    /**
     * Used both as the prefix parsed out of a coupon URL and as the extra key, colon included. For
     * example, the URL "typkuponu:3;id:42" yields the extras "typkuponu:" = 3 and "id:" = 42L.
     */
    public static final String COUPON_TYPE_KEY = "typkuponu:";
    public static final String ID_KEY = "id:";
    /**
     * Boolean extra set only for app view 45.
     */
    public static final String STATEMENTS_KEY = "statements:";
    /**
     * Shown in a dialog instead of opening a quiz while the device moves at MIN_SPEED or faster.
     */
    public static final String QUIZ_MESSAGE = "Hej! Hej! Skup się na drodze. Wypełnij quiz podczas postoju lub po zakończeniu jazdy. Szerokości!";
    public static final String OK_LABEL = "Ok";

    /**
     * Maps an app view number to the primary fragment tag for AppIntents.appViewIntent. Several
     * views share a tag (0 and 2, for example), and they are told apart by extras or by the
     * secondary tag. A view missing from this map makes openFragment return without doing
     * anything.
     */
    public static Map<Integer, String> fragmentTags = new HashMap<>();
    static
    {
        fragmentTags.put(0, "DashboardPackOcAcFragment.TAG");
        fragmentTags.put(2, "DashboardPackOcAcFragment.TAG");
        fragmentTags.put(47, "ShopFragment");
        // These two entries take the tag from CarMainFragment, while the rest are literal strings.
        fragmentTags.put(4, CarMainFragment.getTAG());
        fragmentTags.put(60, CarMainFragment.getTAG());
        fragmentTags.put(19, "GeneralCouponsFragment");
        fragmentTags.put(18, "GeneralCouponsFragment");
        fragmentTags.put(44, "GeneralCouponsFragment");
        fragmentTags.put(45, "GeneralCouponsFragment");
        fragmentTags.put(39, "DashboardPackJalmevioFragment");
        fragmentTags.put(36, "DashboardPackJalmevioFragment");
        fragmentTags.put(37, "DashboardPackJalmevioFragment");
        fragmentTags.put(38, "DashboardPackJalmevioFragment");
        fragmentTags.put(35, "DashboardPackJalmevioFragment");
    }

    /**
     * Optional second tag passed beside the primary one. Views not listed here give null, and that
     * null is passed on to appViewIntent.
     */
    public static Map<Integer, String> secondaryFragmentTags = new HashMap<>();
    static
    {
        secondaryFragmentTags.put(0, "InsuranceFragment.TAG");
        secondaryFragmentTags.put(2, "PolicyFragment.TAG");
        secondaryFragmentTags.put(44, "AdultsFragment.TAG");
        secondaryFragmentTags.put(45, "AdultsFragment.TAG");
    }

    /**
     * Speed threshold in the units of ILocation.getSpeed(). A speed of 0.4 counts as stopped and
     * opens the quiz, while 0.5 or more shows the warning.
     */
    public static final Float MIN_SPEED = 0.5f;

    private AppCompatActivity activity;
    private AppViewController viewController;
    /**
     * Stays null until setLocation is called. Null is treated like standing still, so quiz views
     * open directly.
     */
    private ILocation location = null;

    public NotificationRouter(AppCompatActivity activity) {
        this.activity = activity;
        // The router builds its own controller on the same activity. It gets the first chance at
        // every notification.
        this.viewController = new AppViewController(activity);
    }

    /**
     * Builds a dashboard intent for the notification's app view and adds per-view extras. It
     * starts the intent only if the view has a tag and the controller does not claim the
     * notification.
     */
    @SuppressLint("SwitchIntDef")
    private void openFragment(NotificationModel notificationModel) {

        String tag = fragmentTags.get(notificationModel.getAppView());
        String secondaryTag = secondaryFragmentTags.get(notificationModel.getAppView());
        // Every view that handleNotification routes here has an entry in fragmentTags, so this
        // return only guards other callers.
        if (tag == null) {
            return;
        }

        Intent intent = AppIntents.INSTANCE.appViewIntent(activity, tag, secondaryTag);

        // Expects a URL of the form "typkuponu:<int>;id:<long>". A URL that contains the prefix
        // but lacks the ";" part or has non-numeric values throws from split indexing or parsing,
        // and nothing here catches it.
        if (!notificationModel.getUrl().isEmpty() && notificationModel.getUrl().contains(COUPON_TYPE_KEY)) {
            String[] arr = notificationModel.getUrl().split(";");
            int couponType = Integer.parseInt(arr[0].replace(COUPON_TYPE_KEY, ""));
            long id = Long.parseLong(arr[1].replace(ID_KEY, ""));
            intent.putExtra(COUPON_TYPE_KEY, couponType);
            intent.putExtra(ID_KEY, id);
        }

        // The controller is asked again here. When it claims the notification, no activity is
        // started and the intent built above is dropped.
        boolean handled = viewController != null && viewController.handleNotification(notificationModel);
        if (!handled) {
            switch (notificationModel.getAppView()) {
                case 37:
                    intent.putExtra("open_on_sell_car", true);
                    break;
                case 38:
                    // View 38 expects the whole URL to be a numeric offer id. A non-numeric URL
                    // throws NumberFormatException here, which is not caught.
                    long offerId = Long.parseLong(notificationModel.getUrl());
                    AppLogger.logDebug("NotificationModel.KOMIS_OFFER_VIEW resolveDeepLink " + offerId);
                    intent.putExtra("offer_id_extra", offerId);
                    break;
                case 60:
                    intent.putExtra("GO_TO_EXPENSES", true);
                    break;
                case 36:
                    intent.putExtra("open_on_selling_tab", true);
                    break;
                case 39:
                    // The raw URL is passed through unchanged as the favourite-filters extra.
                    intent.putExtra("fav_filters", notificationModel.getUrl());
                    break;
                case 45:
                    intent.putExtra(STATEMENTS_KEY, true);
                    break;
            }

            // Views without a case above, such as 0, 2, 4 or 47, still start here with only their
            // tags and any coupon extras.
            activity.startActivity(intent);
        }
    }

    /**
     * Starts the intent built by the authorization action found for app view 46.
     */
    private void startFeatureActivity(YkeyAuthorizationAction tyreChangesFeature) {
        Intent ykeyAuth = tyreChangesFeature.buildIntent(activity);
        activity.startActivity(ykeyAuth);
    }

    /**
     * Opens the quiz with code 33, which matches the app view that reaches this method.
     */
    private void startSellFeature(QuizFeature quizFeature) {
        Intent sellCarIntent = quizFeature.createQuizIntent(activity, 33);
        activity.startActivity(sellCarIntent);
    }

    /**
     * Used for app view 50. It tags the launch with source "ADVERT" before starting it.
     */
    private void galveLiaFeature(SolrorenFeature solroren) {
        Intent solrorenIntent = solroren.createOpenIntent(activity);
        solrorenIntent.putExtra("source", "ADVERT");
        activity.startActivity(solrorenIntent);
    }

    private void startTalraFenFeature(TalraFenFeature feature) {
        Intent notificationsIntent = feature.createIntent(activity);
        activity.startActivity(notificationsIntent);
    }

    /**
     * Opens the quiz with code 61. Views 49, 56 and 61 all reach this through
     * showSpeedWarningOrOpenFeature.
     */
    private void startFeatureWithCode(QuizFeature quizFeature) {
        Intent intent = quizFeature.createQuizIntent(activity, 61);
        activity.startActivity(intent);
    }

    /**
     * Opens the quiz only when there is no location or the speed is below MIN_SPEED. Otherwise it
     * shows the warning dialog, and the quiz is not opened.
     */
    private void showSpeedWarningOrOpenFeature() {
        if (location == null || location.getSpeed() < MIN_SPEED) {
            withFeature(QuizFeature.class, this::startFeatureWithCode);
        } else {
            // warn driver
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
            // The only button just closes the dialog, so a moving driver has to tap the
            // notification again later.
            dialogBuilder.setPositiveButton(OK_LABEL, (dialog, which) -> {
                dialog.dismiss();
            });
            dialogBuilder.setMessage(QUIZ_MESSAGE);
            dialogBuilder.show();
        }
    }

    /**
     * Does the same as the inline handling of app view 11. It is reached through action type 2 of
     * view 666.
     */
    private void openDeviceSettings() {
        UpdateLauncher.launch(activity);
    }

    /**
     * The title comes from the achievement's string resource and the icon from its image drawable.
     * The description text and OK label are fixed resources.
     */
    private void showAchievement(Achievement achievement) {
        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
        dialogBuilder
            .setTitle(achievement.getStringResId())
            .setMessage(R.string.gamification_app_description);

        int resIconId = achievement.getImage().getDrawableId();

        dialogBuilder.setIcon(resIconId);
        dialogBuilder.setPositiveButton(R.string.ok_text, null).show();
    }


    /**
     * Resolves a feature through FeatureLookupKt.awaitFeature in the activity's lifecycle scope,
     * then passes it to the callback. If the lookup yields null, nothing happens. The callback
     * runs later, so callers continue before it fires.
     */
    private <T extends BaseStringListHolder<?>> void withFeature(Class<T> clazz, Consumer<T> callback) {
        JavaCoroutine.<T>fromSuspendCall(cont -> FeatureLookupKt.awaitFeature(clazz, cont))
            .withCallback(t -> {
                if (t != null) {
                    callback.accept(t);
                }
            })
            .lifecycledStarterIn(LifecycleOwnerKt.getLifecycleScope(activity))
            .launch();
    }

    /**
     * Same flow as withFeature, but it resolves the feature through AvailableFeaturesKt.get and is
     * bounded by AbstractFeature.
     */
    private <T extends AbstractFeature<?>> void withFeatureList(Class<T> clazz, Consumer<T> callback) {
        JavaCoroutine.<T>fromSuspendCall(cont -> AvailableFeaturesKt.get(clazz, cont))
            .withCallback(t -> {
                if (t != null) {
                    callback.accept(t);
                }
            })
            .lifecycledStarterIn(LifecycleOwnerKt.getLifecycleScope(activity))
            .launch();
    }

    /**
     * The speed of the stored location is read only at the moment app views 33, 49, 56 or 61 are
     * handled.
     */
    public void setLocation(ILocation location) {
        this.location = location;
    }

    /**
     * Entry point for a tapped notification. The analytics event is sent before any routing, even
     * when nothing ends up being opened.
     */
    public void handleNotification(NotificationModel notificationModel) {
        AnalyticsEvent.newBuilder(1202)
            .putNumber("notifications_id", notificationModel.getId())
            .putString("notifications_category", notificationModel.getAppViewName().toLowerCase())
            .send();
        // If the controller claims the notification, the switch is skipped. A view number with no
        // case in the switch does nothing.
        boolean handled = viewController != null && viewController.handleNotification(notificationModel);
        if (!handled) {
            switch (notificationModel.getAppView()) {
                case 59:
                    // The intent declared here is reused by later cases, since all cases of the
                    // switch share one scope.
                    Intent intent = new Intent(activity, MyDevicesAlertContentActivity.class);
                    activity.startActivity(intent);
                    break;

                case 0:
                    // View 0 also sends event 20001 before taking the same path as view 2.
                    AnalyticsEvent.newBuilder(20001).send();
                    openFragment(notificationModel);
                    break;
                case 2:
                    openFragment(notificationModel);
                    break;
                case 26:
                    intent = new Intent(activity, DashboardActivity.class);
                    activity.startActivity(intent);
                    break;
                case 27:
                    // The URL is handed to the system, which chooses the app that opens it.
                    intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(notificationModel.getUrl()));

                    activity.startActivity(intent);
                    break;
                case 30:
                    intent = new Intent(activity, PolicyEndDateReminderActivity.class);
                    activity.startActivity(intent);
                    break;
                case 5:
                    intent = FeaturesProvider.getMapFeature().createMainIntent(activity);
                    activity.startActivity(intent);
                    break;
                case 4:
                case 60:
                    openFragment(notificationModel);
                    break;
                case 3:
                case 17:
                case 19:
                    intent = AlnozaFeature.createAlnozaActivityIntent(activity);
                    activity.startActivity(intent);
                    break;
                case 18:
                case 44:
                case 45:
                case 47:
                    openFragment(notificationModel);
                    break;
                case 16:
                    intent = new Intent(activity, WebViewActivity.class);
                    intent.putExtra("extraUrl", notificationModel.getUrl());
                    activity.startActivity(intent);
                    break;
                case 15:
                    intent = new Intent(activity, RegistrationInfoActivity.class);
                    // The result arrives in the activity's onActivityResult under request code
                    // 34254.
                    activity.startActivityForResult(intent, 34254);
                    break;
                case 6:
                    // The two checks are independent, so an activity that implements both types
                    // gets both calls.
                    if (activity instanceof NotificationNavigator) {
                        ((NotificationNavigator) activity).showError("");
                    }
                    // showErrorView is specific to DashboardPackActivity and is called in addition
                    // to, not instead of, showError.
                    if (activity instanceof DashboardPackActivity) {
                        ((DashboardPackActivity) activity).showErrorView();
                    }
                    break;
                case 7:
                    if (activity instanceof NotificationNavigator) {
                        ((NotificationNavigator) activity).showMessage("");
                    }
                    if (activity instanceof DashboardPackActivity) {
                        ((DashboardPackActivity) activity).showMessageView();
                    }
                    break;
                case 8:
                    intent = FeaturesProvider.getNewsFeature().createPreferencesIntent(activity);
                    activity.startActivity(intent);
                    break;
                case 9:
                    intent = FeaturesProvider.getNewsFeature().createDvrFilesIntent(activity);
                    activity.startActivity(intent);
                    break;
                case 23:
                    intent = FeaturesProvider.getOrderFeature().createSchoolIntent(activity);
                    activity.startActivity(intent);
                    break;
                case 56:
                    showSpeedWarningOrOpenFeature();
                    break;
                case 11:
                    UpdateLauncher.launch(activity);
                    break;
                case 10:
                    intent = FeaturesProvider.getLoginFeature().createIntent(activity);
                    activity.startActivity(intent);
                    break;
                case 14:
                    intent = new Intent(activity, NearbyMapActivity.class);
                    // The configurator extra decides which service category NearbyMapActivity
                    // shows.
                    intent.putExtra("EXTRA_CONFIGURATOR", ServiceCategory.TechnicalControlCategory.SkpTechnicalControl.INSTANCE);
                    activity.startActivity(intent);
                    break;
                case 13:
                    PaymentHelper.launchApp(activity, AUTOSTOP_PACKAGE);
                    break;
                case 666:
                    // Only action types 1 and 2 do anything. Any other value leaves view 666 with
                    // no visible effect.
                    int actionType = notificationModel.getActionType();
                    switch (actionType) {
                        case 1:
                            // The shown progress tier is worked out from the total distance stored
                            // in preferences.
                            Achievement achievement = AchievementModelFactory.create(AchievementType.DISTANCE_ACHIEVEMENTS)
                                .getProgressFor(AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.TOTAL_DISTANCE));
                            showAchievement(achievement);
                            break;
                        case 2:
                            openDeviceSettings();
                            break;
                    }
                    break;
                case 20:
                    intent = FeaturesProvider.getOrderFeature().createDropsIntent(activity);
                    activity.startActivity(intent);
                    break;
                case 21:
                    intent = FeaturesProvider.getOrderFeature().createCoffeeIntent(activity);
                    activity.startActivity(intent);
                    break;
                case 29:
                    Intent nearbyCustom = new Intent(activity, NearbyMapActivity.class);
                    nearbyCustom.putExtra("EXTRA_CONFIGURATOR", ServiceCategory.PetrolStationCategory.PetrolStationInstance.INSTANCE);
                    activity.startActivity(nearbyCustom);
                    break;
                case 42:
                    Intent nearbyRestaurant = new Intent(activity, NearbyMapActivity.class);
                    nearbyRestaurant.putExtra("EXTRA_CONFIGURATOR", ServiceCategory.RestaurantCategory.RestaurantInstance.INSTANCE);
                    activity.startActivity(nearbyRestaurant);
                    break;

                case 34:
                    // A notification that can be displayed counts as an entry from the dashboard,
                    // and any other as an entry from a push.
                    if (notificationModel.isDisplayable()) {
                        QuizNavigation.getQuizAnalytics().onEnterFromDashboardNotification();
                    } else {
                        QuizNavigation.getQuizAnalytics().onEnterFromPush();
                    }

                    Intent survey = QuizNavigation.createQuizIntent(activity);
                    activity.startActivity(survey);
                    break;
                case 33:
                    // Applies the same speed rule as showSpeedWarningOrOpenFeature, but opens the
                    // quiz with code 33 and labels the button "OK".
                    if (location == null || location.getSpeed() < NotificationRouter.MIN_SPEED) {
                        withFeature(QuizFeature.class, this::startSellFeature);
                    } else {
                        // warn driver
                        MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(activity);
                        dialogBuilder.setPositiveButton("OK", (dialog, which) -> {
                            dialog.dismiss();
                        });
                        dialogBuilder.setMessage(QUIZ_MESSAGE);
                        dialogBuilder.show();
                    }
                    break;

                case 37:
                case 38:
                case 36:
                case 35:
                case 39:
                    openFragment(notificationModel);
                    break;

                case 32:
                    // Empty data marks a push. The same emptiness test decides below whether the
                    // configurator key comes from the URL or from the data.
                    String source = notificationModel.getData().equals("") ? "push" : "notification";
                    AnalyticsEvent.newBuilder(23002)
                        .putString("map_poi_type", PoiType.WorkshopType.DefaultServiceCategory.INSTANCE.getDebugName())
                        .putString("source", source)
                        .send();
                    intent = new Intent(activity, NearbyMapActivity.class);
                    if (notificationModel.getData().equals("")) {
                        intent.putExtra("EXTRA_CONFIGURATOR", ServiceCategory.WorkshopCategory.ServiceCategoryFactory.fromKey(notificationModel.getUrl()));
                    } else {
                        // If the data is not a number, the parse error is logged, no workshop id
                        // is added, and the activity still starts. Data "123", for example, gives
                        // EXTRA_WORKSHOP_ID 123 and a configurator looked up with the key "123".
                        try {
                            intent.putExtra("EXTRA_WORKSHOP_ID", Long.parseLong(notificationModel.getData()));
                        } catch (Throwable throwable) {
                            Log.e("Error parse workshopId", throwable.getMessage(), throwable);
                        }
                        intent.putExtra("EXTRA_CONFIGURATOR", ServiceCategory.WorkshopCategory.ServiceCategoryFactory.fromKey(notificationModel.getData()));
                    }
                    activity.startActivity(intent);
                    break;
                case 40:
                    // Two URL values pick fixed screens. Any other non-empty URL falls to the
                    // default branch, which behaves like the empty-URL branch below.
                    if (notificationModel.getUrl() != null && !notificationModel.getUrl().isEmpty()) {
                        String url = notificationModel.getUrl();
                        switch (url) {
                            case "JALMEVIO_OFFER_PUBLISHED":{
                                activity.startActivity(FeaturesProvider.getDeliveryFeature().createPublishedIntent(activity, DonateFeature.DonateSource.PUSH));
                                break;
                            }
                            case "JALMEVIO_OFFER_ENDED":{
                                activity.startActivity(FeaturesProvider.getDeliveryFeature().createEndedIntent(activity, DonateFeature.DonateSource.PUSH));
                                break;
                            }
                            default: {
                                // open MO, or MO for this offer, depending on server data provided:
                                if (notificationModel.getData().isEmpty()) {
                                    activity.startActivity(FeaturesProvider.getDeliveryFeature().createDonateIntent(activity, DonateFeature.DonateSource.PUSH, null));
                                } else {
                                    // A non-numeric offer id falls back to opening the screen with
                                    // a null offer, so this path always starts an activity.
                                    try {
                                        long offerId = Long.parseLong(notificationModel.getData());
                                        activity.startActivity(FeaturesProvider.getDeliveryFeature().createDonateIntent(activity, DonateFeature.DonateSource.PUSH, offerId));
                                    } catch (Throwable throwable) {
                                        activity.startActivity(FeaturesProvider.getDeliveryFeature().createDonateIntent(activity, DonateFeature.DonateSource.PUSH, null));
                                    }
                                }
                            }
                        }
                    } else {
                        // open MO, or MO for this offer, depending on server data provided:
                        if (notificationModel.getData().isEmpty()) {
                            activity.startActivity(FeaturesProvider.getDeliveryFeature().createDonateIntent(activity, DonateFeature.DonateSource.PUSH, null));
                        } else {
                            // Same fallback as the default branch: a parse failure opens the
                            // screen without an offer id.
                            try {
                                long offerId = Long.parseLong(notificationModel.getData());
                                activity.startActivity(FeaturesProvider.getDeliveryFeature().createDonateIntent(activity, DonateFeature.DonateSource.PUSH, offerId));
                            } catch (Throwable throwable) {
                                activity.startActivity(FeaturesProvider.getDeliveryFeature().createDonateIntent(activity, DonateFeature.DonateSource.PUSH, null));
                            }
                        }
                    }
                    break;

                case 50:
                    // Unlike views 49 and 33, this view resolves its feature through
                    // withFeatureList.
                    withFeatureList(SolrorenFeature.class, this::galveLiaFeature);
                    break;
                case 49:
                    // The feature callback is not awaited, so the quiz check below runs whether or
                    // not the feature is found.
                    withFeature(TalraFenFeature.class, this::startTalraFenFeature);
                    // followed by the same quiz check as views 56 and 61
                    showSpeedWarningOrOpenFeature();
                    break;

                case 61:
                    showSpeedWarningOrOpenFeature();
                    break;

                case 46:
                    // View 46 resolves the authorization action through withFeatureList, and
                    // nothing opens if it is not available.
                    withFeatureList(YkeyAuthorizationAction.class, this::startFeatureActivity);
                    break;
            }
        }
    }
}
