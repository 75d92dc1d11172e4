/*
 * Turns a user's ReportContent into a ReportDraft and hands it to the EmailCallback given at
 * construction. sendReport fills each draft field and substitutes defaults when the content leaves
 * subject, address, address type or photos null. The subject falls back to a bracketed app and
 * device summary. The body always starts with a pipe-separated device, account, location and time
 * line, followed by a prompt taken from resources. initialize, called separately, writes a
 * snapshot of device details, permission states and many preferences to a file log. The same
 * logger also records the user's contact address and report text each time a body is built.
 */
package app.report.ui.email;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import pl.lorletix.libraries.reportcreator.R;

import kotlin.text.StringsKt;

import app.events2.LastLocationStore;
import app.config.build.UserAccountStore;
import app.release.AppVersion;
import app.device.AppEnvironment;
import app.device.Clock2;
import app.log2.CompositeLogger;
import app.crashlog.feature.EngineTaggedLogger;
import app.crashlog.sink.FileLogEngine;
import app.language.LanguageSwitcher;
import app.prefs.AppPreferencesHolder;
import app.prefs.OnOffPoiPreferences;
import app.prefs.PoiType;
import app.prefs.PreferenceKey2;
import app.home.types.AddressType;
import x.c.e.b0.message.ReportContent;
import x.c.e.b0.message.ReportDraft;

public class ReportMessageCreator implements EmailListener {

    public static final String TAG = "ReportMessageCreator";
    /**
     * Used by buildDeviceInfo: FIELD_SEPARATOR joins fields, VALUE_SEPARATOR joins latitude and
     * longitude, NEWLINE surrounds the describe-issue prompt, and PLATFORM_NAME is the first
     * field.
     */
    private static final String FIELD_SEPARATOR = " | ";
    private static final String NEWLINE = "\n";
    private static final String VALUE_SEPARATOR = ",";
    private static final String PLATFORM_NAME = "ANDROID";

    /**
     * Both logPermissions and buildMessageBody write through this logger, so the settings snapshot
     * and each report's contact address and text go to the same named log file.
     */
    private final CompositeLogger logger = new EngineTaggedLogger(
            "SettingsLog",
            new FileLogEngine("pelnodex-report-log.txt")
    );

    /**
     * Used for string resources, the AppOps service, the package lookup, permission checks and POI
     * switch reads.
     */
    private Context context;

    /**
     * Receives each draft built by sendReport, at the end of that same call.
     */
    private EmailCallback callback;

    public ReportMessageCreator(Context context, EmailCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    /**
     * Only null falls back to getDefaultEmail; any non-null value, even an empty one, is used as
     * is.
     */
    private String getEmailAddress(ReportContent reportEmail) {
        return reportEmail.getAddress() == null ? getDefaultEmail() : reportEmail.getAddress();
    }

    /**
     * A null type becomes AddressType.DEFAULT_ADDRESS_TYPE, so the draft never carries a null
     * address type.
     */
    private AddressType getAddressType(ReportContent reportEmail) {
        if (reportEmail.getAddressType() == null)
            return AddressType.DEFAULT_ADDRESS_TYPE;
        return reportEmail.getAddressType();
    }

    /**
     * Chooses between two string resources by AppEnvironment.isFeatureDisabled(); the actual
     * addresses live only in those resources.
     */
    private String getDefaultEmail() {
        if (AppEnvironment.isFeatureDisabled())
            return context.getString(R.string.pelnodex_email_android_byku);
        return context.getString(R.string.pelnodex_email_android_tests);
    }

    /**
     * Builds the header that starts every body. Example with a location of 52.1, 21.0: ANDROID |
     * maker | model | 34 | 14 | v.<versionName> <suffix> | nick | userId | activationId | <GMS
     * version or N/A> | 52.1,21.0 | <server time> | then a newline, the describe_issue text and a
     * final newline.
     */
    private String buildDeviceInfo() {
        StringBuilder bmInfo = new StringBuilder();

        bmInfo.append(PLATFORM_NAME)
                .append(FIELD_SEPARATOR)
                .append(Build.MANUFACTURER)
                .append(FIELD_SEPARATOR).append(Build.MODEL)
                .append(FIELD_SEPARATOR).append(Build.VERSION.SDK_INT)
                .append(FIELD_SEPARATOR).append(Build.VERSION.RELEASE)
                .append(FIELD_SEPARATOR).append(String.format("v.%s %s", AppVersion.versionName, AppEnvironment.appVersion.getReleaseChannel().getVersionSuffix()))
                .append(FIELD_SEPARATOR).append(UserAccountStore.INSTANCE.getNick())
                .append(FIELD_SEPARATOR).append(UserAccountStore.INSTANCE.getUserId())
                .append(FIELD_SEPARATOR).append(UserAccountStore.INSTANCE.getActivationId())
                .append(FIELD_SEPARATOR).append(getGmsVersion(context))
                .append(FIELD_SEPARATOR);
        // With no best location the field is written as 0,0, so the line keeps the same number of
        // fields either way.
        if (LastLocationStore.INSTANCE.getBestLocation() == null) {
            bmInfo.append(0).append(VALUE_SEPARATOR).append(0)
                    .append(FIELD_SEPARATOR);
        } else {
            bmInfo.append(LastLocationStore.INSTANCE.getBestLocation().getLatitude()).append(VALUE_SEPARATOR).append(LastLocationStore.INSTANCE.getBestLocation().getLongitude())
                    .append(FIELD_SEPARATOR);
        }
        // Server time also gets a trailing separator. The prompt then sits on its own line, so
        // user text appended by buildMessageBody follows it.
        bmInfo.append(Clock2.getServerTime()).append(FIELD_SEPARATOR)
                .append(NEWLINE).append(context.getString(R.string.describe_issue))
                .append(NEWLINE);
        return bmInfo.toString();
    }

    // Default subject line: bracketed platform, app, version, device and user fields
    private String buildAppInfo() {

        // Nine placeholders, with manufacturer, model and release sharing one bracket. Example:
        // manufacturer acme, model X1, release 14 and version 1.2.3 give [r][Android][<app
        // tag>][1.2.3][Acme X1, 14][nick][42]. Locale.ROOT keeps the capitalisation independent of
        // the device locale.
        String information = String.format("[%s][%s][%s][%s][%s %s, %s][%s][%s]", "r",
                "Android",
                "pelnodex",
                AppVersion.versionName,
                StringsKt.capitalize(Build.MANUFACTURER, Locale.ROOT), Build.MODEL, Build.VERSION.RELEASE,
                UserAccountStore.INSTANCE.getNick(),
                UserAccountStore.INSTANCE.getUserId());
        // Beta builds get a marker appended straight after the last bracket, with no space or
        // bracket of its own.
        if (AppEnvironment.isBeta()) {
            information += "betatesty";
        }

        return information;
    }

    /**
     * Text is joined to the header with a single space, so it lands after the prompt line; a null
     * text leaves only the header. Example: text "map freezes" with a contact address gives
     * <header> map freezes | <contact label> <address>.
     */
    private String buildMessageBody(ReportContent reportEmail) {
        String message = reportEmail.getText() == null ? buildDeviceInfo() : buildDeviceInfo() + " " + reportEmail.getText();
        if (reportEmail.getUserAddress() != null) {
            message += " | Email do kontaktu: " + reportEmail.getUserAddress();
        }

        // Both values are logged even when null, in which case Java string concatenation writes
        // the word null.
        logger.write("Mail użytkownika: " + reportEmail.getUserAddress());
        logger.write("Treść zgłoszenia: " + reportEmail.getText());

        return message;
    }

    /**
     * Null photos become an empty immutable list, so the draft's images are never null. A non-null
     * list is returned as the same reference.
     */
    private List<Uri> getAttachments(ReportContent reportEmail) {
        if (reportEmail.getPhotos() == null) {
            return Collections.emptyList();
        }

        return reportEmail.getPhotos();
    }

    /**
     * Multi-line header for the settings log, with one labelled line per value. It repeats
     * buildDeviceInfo's device, version and account fields but leaves out GMS version, location
     * and time, and adds the selected app language.
     */
    private String buildOnlineInfo() {

        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        int api = Build.VERSION.SDK_INT;
        String release = Build.VERSION.RELEASE;
        String version = String.format("v.%s %s", AppVersion.versionName, AppEnvironment.appVersion.getReleaseChannel().getVersionSuffix());
        return "OGÓLNE INFORMACJE\n" +
                "Platforma: ANDROID\n" +
                "Marka telefonu: " + manufacturer + "\n" +
                "Model telefonu: " + model + "\n" +
                "Wersja API: " + api + "\n" +
                "Wersja Androida: " + release + "\n" +
                "Wersja aplikacji: " + version + "\n" +
                "Nazwa użytkownika: " + UserAccountStore.INSTANCE.getNick() + "\n" +
                "ID użytkownika: " + UserAccountStore.INSTANCE.getUserId() + "\n" +
                "ID aktywacji użytkownika: " + UserAccountStore.INSTANCE.getActivationId() + "\n" +
                "Język aplikacji: " + LanguageSwitcher.getSelectedLanguage() + "\n";

    }

    /**
     * Writes the snapshot in a fixed order: general info, then permissions and the floating-icon
     * setting, then sounds, warnings, maps, navigation and hands-free sections, each under its own
     * heading, and a final heading.
     */
    private void logPermissions() {

        logger.write(buildOnlineInfo());

        logger.write("POZWOLENIA\n");

        // These two are app-op checks, not runtime permissions. Both helpers return false below
        // API 26.
        logBoolean(isPictureInPictureAllowed(), "Pozwolenie na opcje 'Obraz w obrazie': ");

        logBoolean(isOverlayAllowed(), "Pozwolenie na opcje 'Wyświetlaj nad innymi': ");

        // Each runtime permission is checked with PermissionChecker.hasPermissions against this
        // Context, and its result is written after the label.
        logPermission(Manifest.permission.CAMERA, "Pozwolenie na używanie kamery: ");

        logPermission(Manifest.permission.BLUETOOTH, "Pozwolenie na używanie bluetooth: ");

        logPermission(Manifest.permission.ACCESS_FINE_LOCATION, "Używanie dokładnej lokalizacji: ");

        logPermission(Manifest.permission.ACCESS_COARSE_LOCATION, "Używanie ogólnej lokalizacji: ");

        logPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION, "Używanie lokalizacji w tle: ");

        logPermission(Manifest.permission.RECORD_AUDIO, "Pozwolenie na używanie mikrofonu: ");

        logBoolean(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.NOTIFY_VIEW),
                "Pozwolenie na wyświetlanie pływającej ikony: "
        );

        logger.write("DŹWIĘKI\n");

        logBoolean(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.SOUND_POI_BEEP),
                "Pozwolenie na sygnał ostrzegawczy - beep: "
        );

        logBoolean(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.SOUND_POI_DOUBLE_BEEP),
                "Pozwolenie na sygnał ostrzegawczy - podwójny beep: "
        );

        logBoolean(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.NAVI_VOICE_MESSAGE),
                "Pozwolenie na komunikaty głosowe aplikacji: "
        );

        logBoolean(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.APP_HOT_WORD_ENABLED),
                "Pozwolenie dla asystenta głosowego: "
        );

        logBoolean(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.PHONE_CALL_SOUND_OFF_SETTINGS),
                "Pozwolenie na komunikaty podczas rozmowy telefonicznej: "
        );

        logBoolean(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.SOUND_CONNECTION_ERROR),
                "Pozwolenie na odgrywanie dźwięku informującego o braku połączenia: "
        );

        logBoolean(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.SOUND_NO_GPS),
                "Pozwolenie na odgrywanie dźwięku informującego o braku zasięgu GPS: "
        );

        logBoolean(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.MUTE_BACKGROUND_SOUND),
                "Pozwolenie na wyciszenie dźwięków w tle: "
        );

        // The label states a 0.0 to 2.0 scale, but the float is written exactly as read from
        // preferences.
        logFloat(
                AppPreferencesHolder.getAppPreferences().getFloatPref(PreferenceKey2.TTS_SPEED),
                "Szybkość przetwarzania tekstu na mowe (skala 0.0 - 2.0): "
        );

        logFloat(
                AppPreferencesHolder.getAppPreferences().getFloatPref(PreferenceKey2.TTS_PITCH),
                "Wysokość dźwięku przetwarzania tekstu na mowe(skala 0.0 - 2.0): "
        );

        // Written as the raw integer stored under the volume key.
        logInteger(
                AppPreferencesHolder.getAppPreferences().getIntPref(PreferenceKey2.SOUND_VOLUME_MODIFICATOR),
                "Głośność: "
        );

        logger.write("OSTRZEŻENIA\n");

        // These ten entries read per-type switches through OnOffPoiPreferences with the Context.
        // The entries around them read AppPreferencesHolder keys.
        logBoolean(
                OnOffPoiPreferences.isEnabled(PoiType.DANGER, context),
                "Włączone informowanie o zagrożeniach: "
        );

        logBoolean(
                OnOffPoiPreferences.isEnabled(PoiType.ACCIDENT, context),
                "Włączone informowanie o wypadkach: "
        );

        logBoolean(
                OnOffPoiPreferences.isEnabled(PoiType.ROADWORKS, context),
                "Włączone informowanie o pracach drogowych: "
        );

        logBoolean(
                OnOffPoiPreferences.isEnabled(PoiType.UNDERCOVER, context),
                "Włączone informowanie o nieoznakowanych: "
        );

        logBoolean(
                OnOffPoiPreferences.isEnabled(PoiType.INSPECTION, context),
                "Włączone informowanie o inspekcjach: "
        );

        logBoolean(
                OnOffPoiPreferences.isEnabled(PoiType.FEE_CONTROL, context),
                "Włączone informowanie o kontrolach opłat: "
        );

        logBoolean(
                OnOffPoiPreferences.isEnabled(PoiType.SPEED_CAMERA, context),
                "Włączone informowanie o fotoradarach stacjonarnych: "
        );

        logBoolean(
                OnOffPoiPreferences.isEnabled(PoiType.STATISTICS_SPEED_CAMERA, context),
                "Włączone informowanie o fotoradarach statycznych: "
        );

        logBoolean(
                OnOffPoiPreferences.isEnabled(PoiType.ACTION_POI, context),
                "Włączone informowanie o akcjach specjalnych: "
        );
        logBoolean(
                OnOffPoiPreferences.isEnabled(PoiType.STOPPED_VEHICLE, context),
                "Włączone informowanie o zatrzymanych pojazdach: "
        );

        // From here the section goes back to AppPreferencesHolder keys, including three debug
        // keys.
        logBoolean(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.INFORM_EXTENDED_NOTIFY),
                "Włączone wcześniejsze informowanie: "
        );

        logBoolean(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.DEBUG_POI_NON_ADVERT_ON),
                "Włączone informowanie o POI niereklamowych: "
        );

        logBoolean(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.DEBUG_PROFIAUTO_ON),
                "Włączone informowanie o ProfiAuto: "
        );

        logBoolean(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.DEBUG_PETROL_STATIONS_ON),
                "Włączone informowanie o stacjach benzynowych: "
        );

        logger.write("MAPY\n");

        logBoolean(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.MAP_AUTO_DAY_NIGHT_MODE),
                "Automatyczny tryb dzienny/nocny: "
        );

        logBoolean(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.NEW_MAP_AUTO_ZOOM),
                "Automatyczny zoom: "
        );

        logBoolean(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.MAP_BUILDINGS_3D),
                "Budynki 3D: "
        );

        logger.write("NAWIGACJA\n");

        logBoolean(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.NAVI_TOLL),
                "Uwzględniaj drogi płatne: "
        );

        logBoolean(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.NAVI_FERRY),
                "Uwzględniaj promy: "
        );

        logger.write("ZESTAW GŁOŚNOMÓWIĄCY\n");

        logBoolean(
                AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.BLUETOOTH_AUTOCLOSE),
                "Automatyczne zamykanie Yanosika po rozłączeniu z zestawem głośnomówiącym: "
        );

        logger.write("INFORMACJE UŻYTKOWNIKA\n");
    }

    /**
     * Only a null title triggers the generated summary; a non-null title, even an empty one, is
     * used verbatim.
     */
    private String getSubject(ReportContent reportEmail) {
        return reportEmail.getTitle() == null ? buildAppInfo() : reportEmail.getTitle();
    }

    /**
     * Looks up the package named in the call with flags 0. When it is not installed, the
     * NameNotFoundException stack trace is printed and N/A is returned. A null versionName is
     * returned as null.
     */
    private String getGmsVersion(Context context) {
        PackageInfo gmsInfo = null;
        try {
            gmsInfo = context.getPackageManager().getPackageInfo("com.google.android.gms", 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (gmsInfo != null) {
            return gmsInfo.versionName;
        }
        return "N/A";
    }

    // Allowed if either the legacy (API 26+) or the unsafe (API 29+) app-op check allows it
    private boolean isPictureInPictureAllowed() {
        // Below API 26 the legacy value is forced to MODE_ERRORED, and below API 29 so is the
        // unsafe one. So before 26 the result is always false, on 26 to 28 only checkOpNoThrow
        // decides, and from 29 either check returning MODE_ALLOWED is enough.
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

        int deprecatedCheck = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? AppOpsManager.MODE_ERRORED :
                appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, context.getApplicationInfo().uid, context.getPackageName());

        int unsafeCheck = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? AppOpsManager.MODE_ERRORED :
                appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_PICTURE_IN_PICTURE, context.getApplicationInfo().uid, context.getPackageName());

        return deprecatedCheck == AppOpsManager.MODE_ALLOWED ||
                unsafeCheck == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Same scheme as isPictureInPictureAllowed, applied to the system-alert-window op: false below
     * API 26, checkOpNoThrow alone on 26 to 28, and either check from 29.
     */
    private boolean isOverlayAllowed() {
        AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);

        int strAlertCheck = Build.VERSION.SDK_INT < Build.VERSION_CODES.O ? AppOpsManager.MODE_ERRORED :
                appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, context.getApplicationInfo().uid, context.getPackageName());

        int unsafeCheck = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q ? AppOpsManager.MODE_ERRORED :
                appOpsManager.unsafeCheckOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, context.getApplicationInfo().uid, context.getPackageName());

        return strAlertCheck == AppOpsManager.MODE_ALLOWED ||
                unsafeCheck == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Writes the label followed by the text form of whatever hasPermissions returns.
     */
    private void logPermission(String permission, String permissionText) {
        logger.write(permissionText + task.support.PermissionChecker.hasPermissions(context, permission));
    }

    /**
     * The three log helpers differ only in parameter type. Each concatenates label and value, and
     * a null boxed value would print as null.
     */
    private void logBoolean(Boolean preference,String preferenceText){
        logger.write(preferenceText + preference);
    }

    private void logFloat(Float preference,String preferenceText){
        logger.write(preferenceText + preference);
    }

    private void logInteger(Integer preference,String preferenceText){
        logger.write(preferenceText + preference);
    }

    /**
     * The only entry point for the settings snapshot; each call writes the full snapshot to the
     * log again.
     */
    @Override
    public void initialize() {
        logPermissions();
    }

    /**
     * Does nothing; the instance keeps its Context, logger and callback and can still build
     * reports.
     */
    @Override
    public void uninitialize() {
    }

    /**
     * Computes every field before creating the draft, sets them on a fresh ReportDraft and passes
     * it to the callback within this call. replyTo is copied straight from the user address and
     * may be null, while title, address, type and images all get defaults. Because
     * buildMessageBody runs here, every report also writes the user address and text to the file
     * log.
     */
    public void sendReport(ReportContent reportEmail) {
        String title = getSubject(reportEmail);
        String text = buildMessageBody(reportEmail);
        String address = getEmailAddress(reportEmail);
        AddressType addressType = getAddressType(reportEmail);
        List<Uri> images = getAttachments(reportEmail);
        ReportDraft draft = new ReportDraft();
        draft.setTitle(title);
        draft.setText(text);
        draft.setAddress(address);
        draft.setAddressType(addressType);
        draft.setReplyTo(reportEmail.getUserAddress());
        draft.setImages(images);
        callback.onEmailReady(draft);
    }
}
