/*
 * Entry activity for incoming links. onCreate marks the app state as started from a deep link,
 * keeps the launching intent and asks the App Invite API for an invitation. The answer arrives in
 * onResult, while a failed connection just finishes the activity. onResult sends http(s) links
 * that don't look like map, geo or share links to an HTTP action from DeepLinkActionFactory.
 * Everything else goes to a scheme action chosen by the intent's scheme, and the activity finishes
 * after either route.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.deeplink;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.appinvite.AppInvite;
import com.google.android.gms.appinvite.AppInviteInvitationResult;
import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;

import pl.lorletix.pelnodex.mobi.android.base.R;
import app.device.AppEnvironment;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

public class DeepLinkLauncherActivity extends FragmentActivity implements GoogleApiClient.OnConnectionFailedListener,
        ResultCallback<AppInviteInvitationResult> {

    /**
     * Launching intent captured in onCreate; onResult and dismissNotification read it, so both
     * rely on onCreate having run.
     */
    private Intent intent;
    private final String SCHEME_HTTP = "http";
    private final String SCHEME_HTTPS = "https";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deep_link);
        AppEnvironment.getAppState().setStartedFromDeepLink(true);
        intent = getIntent();
        GoogleApiClient mGoogleApiClient;
        // enableAutoManage ties the client to this activity's lifecycle and reports connection
        // failures to onConnectionFailed.
        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .enableAutoManage(this, this)
                .addApi(AppInvite.API)
                .build();
        AppInvite.AppInviteApi.getInvitation(mGoogleApiClient, this, true).setResultCallback(this);

    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Logger.d("datadeepLink deepLink connectionFailed");
        finish();
    }

    @Override
    public void onResult(@NonNull AppInviteInvitationResult result) {
        String scheme = intent.getScheme();
        Logger.d("datadeepLink scheme: " + scheme);
        String deepLink = "";
        // contains("geo") matches those letters anywhere in the link. Excluded links, like one
        // holding "pelnodex.pl/l/", go to the else branch, where "http" and "https" resolve to the
        // geo action.
        if ((scheme.equals(SCHEME_HTTP) || scheme.equals(SCHEME_HTTPS))
                && !intent.getDataString().contains("https://google.com/maps/")
                && !intent.getDataString().contains("https://maps.google.com/maps?")
                && !intent.getDataString().contains("http://maps.google.com/maps?daddr=")
                && !intent.getDataString().contains("geo")
                && !intent.getDataString().contains("pelnodex.pl/l/")
                && !intent.getDataString().contains("pelnodex.pl/s/")) {
            // A successful invitation supplies the link through AppInviteReferral; otherwise the
            // raw data string is used.
            if (result.getStatus().isSuccess()) {
                deepLink = AppInviteReferral.getDeepLink(intent);
            } else if (intent.getDataString() != null) {
                deepLink = intent.getDataString();
            }

            Logger.d("datadeepLink deepLink: " + (deepLink != null && deepLink.length() > 0 ? deepLink : "null"));
            // A null action, from a null link or an unregistered key, starts nothing, and the
            // activity just finishes.
            DeepLinkActionHttp deepLinkAction = DeepLinkActionFactory.provideDeepLinkHttpAction(deepLink);
            if (deepLinkAction != null) {
                deepLinkAction.startAction(this);
            }
        } else {
            DeepLinkActionScheme deepLinkAction = DeepLinkActionFactory.provideDeepLinkSchemeAction(scheme);
            if (deepLinkAction != null) {
                // preventAdd is true only when the NO_ADD extra is present and set to true.
                boolean preventAdd = intent.getExtras() != null && intent.hasExtra(DeepLinkActionScheme.NO_ADD) && intent.getExtras().getBoolean(DeepLinkActionScheme.NO_ADD);
                deepLinkAction.startAction(this, intent.getDataString(), preventAdd);
            }
            // finish only schedules teardown, so dismissNotification still runs after it; the
            // return keeps finish from being called a second time.
            finish();
            dismissNotification();
            return;
        }

        finish();

    }

    /**
     * Cancels the notification whose id came in the NOTIFICATION_ID extra; without that extra
     * nothing is cancelled.
     */
    private void dismissNotification() {
        if (intent.hasExtra(DeepLinkActionScheme.NOTIFICATION_ID)) {
            int notificationId = intent.getIntExtra(DeepLinkActionScheme.NOTIFICATION_ID, 0);
            NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
            notificationManager.cancel(notificationId);
        }
    }
}
