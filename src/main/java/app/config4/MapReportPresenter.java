/*
 * Turns a map report into an email request. submitReport builds an HTML body, checks the
 * description, sends the request and saves the user's email to preferences. The send result comes
 * back through onSendResult and becomes a success or an error on the view. Call initialize before
 * submitting and uninitialize when the screen goes away.
 */
package app.config4;

import android.os.Build;
import android.text.TextUtils;

import java.util.Locale;

import pl.lorletix.features.mapreport.R;
import pl.lorletix.libraries.events.model.ISimpleLocation;

import app.network.ack.SendEmailRequest;
import app.prefs.PrefsKt;
import app.prefs.PreferenceKey2;
import app.release.AppVersion;
import app.config.build.UserAccountStore;

/**
 * Presenter for map report
 */
public class MapReportPresenter implements MapReportContract.Presenter, ReportSubmitter.Callback2{

    private final MapReportContract.View2 view;
    private final ReportSubmitter sender;

    public MapReportPresenter(MapReportContract.View2 view) {
        this.view = view;
        // The presenter is its own callback, so the result of every send comes back to
        // onSendResult.
        sender = new ReportRequestSender(this);
    }

    @Override
    public void initialize() {
        sender.initialize();
    }

    @Override
    public void onSendResult(boolean succeded) {
        if (succeded) {
            view.showSuccess();
        } else {
            view.showError(R.string.new_poi_sending_error);
        }
    }

    @Override
    public void uninitialize() {
        sender.uninitialize();
    }

    @Override
    public void submitReport(String reportType, String description, ISimpleLocation coords) {
        UserAccountStore store = UserAccountStore.INSTANCE;
        String email = store.getEmail();
        view.showProgress();

        // Gives, for example, "Android: 13.REL.33" for a release build on SDK 33.
        String deviceInfo = "Android: " + Build.VERSION.RELEASE + "." + Build.VERSION.CODENAME + "." + Build.VERSION.SDK_INT;

        // Produces, for example, "[Map][road][Android][2.1][Android: 13.REL.33][nick][42]".
        // Locale.US keeps the digits ASCII.
        String title = String.format(Locale.US, "[Map][%s][Android][%s][%s][%s][%d]", reportType, AppVersion.versionName, deviceInfo, store.getNick(), store.getUserId());
        String text = "";
        text += htmlEncode(title);
        // A screen opened without a location sends the report without coordinates.
        if (coords != null) {
            text += "<br /><br />Współrzędne na mapie: <a href=\"https://www.openstreetmap.org/#map=14/";
            // Formats with six decimal places, so 52.2297 becomes "52.229700". The same format is
            // used for the link path and the visible text.
            text += String.format(Locale.US,"%1$f", coords.getLatitude()) + "/";
            text += String.format(Locale.US, "%1$f", coords.getLongitude()) + "\">";
            text += String.format(Locale.US, "%1$f, %2$f", coords.getLatitude(), coords.getLongitude());
            text += "</a>";
        }
        text += "<br />E-mail kontaktowy: ";
        text += htmlEncode(email);
        text += "<br /><br />Opis:<br />";
        text += htmlEncode(description);

        // Checks in order: empty, then shorter than two characters, then whitespace only. So "a"
        // hits the length error and two spaces hit the whitespace error. Each check returns before
        // anything is sent.
        if (TextUtils.isEmpty(description)) {
            view.showError(R.string.change_map_write_description);
            return;
        }

        if (description.length() < 2) {
            view.showError(R.string.change_map_write_description_length);
            return;
        }

        if (description.trim().length() == 0) {
            view.showError(R.string.change_map_write_description_whitespaces);
            return;
        }

        SendEmailRequest message = new SendEmailRequest();
        message.setTitle(title);
        message.setText(text);
        message.setAddress("reports@company.example");
        // Replies go to the user's stored email.
        message.setReplyTo(email);

        sender.send(message);

        // Saved as soon as sending has started, not after a successful result.
        PrefsKt.setPref(PreferenceKey2.MAP_CHANGE_EMAIL, email);
    }

    /**
     * String.valueOf turns null into the text "null", so the encoder never receives null.
     */
    private static String htmlEncode(String value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }
}
