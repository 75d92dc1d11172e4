/*
 * Assembles portal URLs for the signed-in user and opens them in a web view activity. The choose
 * and pick-car pages get a token query signed through YuSignatureGenerator, while the
 * driving-style page gets a style query plus a language parameter. Both read the nick and user id
 * from the UserAccountStore singleton. openWebView passes phrase and URL lists under the result-ok
 * and go-back-finish extras.
 */
package yu.util;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import pl.lorletix.pelnodex.mobi.android.common.App;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.WebViewActivity;

import app.config.build.UserAccountStore;
import app.device.DeviceInfoUtils;

public final class YuWebUrls {

    /**
     * For user 42, expiry E and hash H, this yields 42?token=42.E.H.
     */
    private static final String TOKEN_QUERY_FORMAT = "%d?token=%d.%d.%s";
    private static final String STYLE_QUERY_FORMAT = "%d?style=%d";

    private static String DRIVING_STYLE_URL = "http://portal.example:9080/view/yuMobile/drivingStyle/";

    public static final String PAYMENT_COMPLETE_PHRASE = "payment-complete";
    public static final String PAYMENT_RESULT_PATH = "external/paymentResult";

    private static String OC_CHOOSE_URL = "https://portal.example:4443/oc/choose-assurance/";
    private static String AC_CHOOSE_URL = "https://portal.example:4443/ac/choose-assurance/";

    private static String MANUAL_PICK_CAR_URL = "https://portal.example:4443/manually-pick-car/";

    private YuWebUrls() {
    }

    private static String appendToken(String url) {
        final UserAccountStore userAccountStore = UserAccountStore.INSTANCE;
        // The query is appended as is, so each base URL ends with a slash, making the user id the
        // last path segment.
        return url + YuWebUrls.buildTokenQuery(
                userAccountStore.getNick(),
                userAccountStore.getUserId()
        );
    }

    private static String languageSuffix() {
        return "&lang=" + DeviceInfoUtils.getCurrentLocale(App.getContext());
    }

    public static String getAcChooseUrl() {
        return appendToken(AC_CHOOSE_URL);
    }

    public static String getOcChooseUrl() {
        return appendToken(OC_CHOOSE_URL);
    }

    public static String getManualPickCarUrl() {
        return appendToken(MANUAL_PICK_CAR_URL);
    }

    public static String getDrivingStyleUrl(int type) {

        // The style query supplies the question mark that the ampersand in languageSuffix relies
        // on, giving for example drivingStyle/42?style=1&lang=...
        return DRIVING_STYLE_URL + buildStyleQuery(UserAccountStore.INSTANCE.getUserId(), type)+ languageSuffix();
    }

    public static String buildTokenQuery(String nick, long userId) {
        // token expires six hours from now, in epoch seconds
        final long expirationTime = (System.currentTimeMillis() + TimeUnit.HOURS.toMillis(6)) / 1000;
        final String token = YuSignatureGenerator.createToken(nick, userId, expirationTime);
        // userId fills both the path segment and the first token field. The expiry placed in the
        // query is the same value that was hashed.
        return String.format(TOKEN_QUERY_FORMAT, userId, userId, expirationTime, token);
    }

    public static String buildStyleQuery(long userId, int type) {
        return String.format(STYLE_QUERY_FORMAT, userId, type);
    }

    public static void openWebView(Activity activity, String url) {
        final Intent intent = new Intent(activity, WebViewActivity.class);

        final ArrayList<String> pciPaymentPhrases = new ArrayList<>();
        pciPaymentPhrases.add(YuWebUrls.PAYMENT_COMPLETE_PHRASE);
        pciPaymentPhrases.add(YuWebUrls.PAYMENT_RESULT_PATH);

        final ArrayList<String> ocPaymentEndUrls = new ArrayList<>();
        ocPaymentEndUrls.add("https://pay-accept.bm.pl/merchant01");

        intent.putExtra("extraUrl", url);
        intent.putStringArrayListExtra("WebViewActivity.extraResultOkPhrases", pciPaymentPhrases);
        intent.putStringArrayListExtra("WebViewActivity.extraGoBackFinishUrls", ocPaymentEndUrls);
        intent.putExtra("setToolbar", true);
        intent.putExtra("WebViewActivity.extraAlwaysResultOk", true);

        // The result for request code 4231 is delivered to the given activity's onActivityResult.
        activity.startActivityForResult(intent, 4231);
    }
}
