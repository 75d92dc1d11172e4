/*
 * Shows a Facebook login button and, once an access token exists, fetches the user's name from the
 * Graph API to show it. onCreate initializes the SDK, may log out once depending on a stored flag,
 * and connects the button to a CallbackManager. If a token is already current, onCreate asks for
 * the name straight away. Login results arrive in onActivityResult, which hands them to the
 * CallbackManager; facebookCallback then calls requestUserName, and userInfoCallback writes the
 * name into userNameView. A registration button opens the app's configured login activity and is
 * hidden whenever the user manager reports a logged-in user.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dvr;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.ActivityNavigator;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.buttons.Button;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;
import app.prefs.PreferenceKey2;

public class DvrLoginActivity extends AbstractActivity {

    /**
     * Holds this activity so the anonymous listeners can pass it as a Context; it is set in
     * onCreate before any listener can run.
     */
    private Activity activity;

    private LoginButton loginButton;
    private Button registrationButton;
    private TextView userNameView;
    /**
     * Created in onCreate and given every activity result in onActivityResult; without that
     * forwarding the callbacks in facebookCallback are never called.
     */
    private CallbackManager callbackManager;

    /**
     * Given to the login button as its publish permissions; Arrays.asList returns a fixed-size
     * list, so nothing can be added to it or removed from it.
     */
    public static final List<String> publishPermissions = Arrays.asList("publish_actions");

    /**
     * Gets login outcomes from the login button through callbackManager; only success leads to a
     * name lookup, while cancel and error are only logged.
     */
    private FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            handleLoginResult(loginResult);
        }

        public void handleLoginResult(LoginResult loginResult) {
            requestUserName(loginResult.getAccessToken());
            Logger.d("Facebook session opened");
        }

        @Override
        public void onCancel() {
            Logger.d("Facebook session closed");
        }

        @Override
        public void onError(FacebookException exception) {
            Logger.d("Facebook session closed");
        }
    };


    /**
     * Handles the Graph "me" response; a null object leaves the name view as it was, and a missing
     * name field makes getString throw JSONException, which is logged without touching the view.
     */
    GraphRequest.GraphJSONObjectCallback userInfoCallback = new GraphRequest.GraphJSONObjectCallback() {
        @Override
        public void onCompleted(JSONObject object, GraphResponse response) {
            if(object != null) {
                try {
                    String name = object.getString("name");
                    if (name != null) {
                        // Joins the localized label and the name with one space; for example, a
                        // label "User:" and the name "Ana" give "User: Ana".
                        userNameView.setText(getResources().getString(R.string.dvr_login_user)+" "+name);
                        userNameView.setVisibility(View.VISIBLE);
                    } else {
                        userNameView.setText("");
                        userNameView.setVisibility(View.GONE);
                    }
                } catch (JSONException e) {
                    Logger.e("FB: Parsing user json exception", e);
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before resetFacebookSessionIfNeeded, which uses LoginManager, and before the layout
        // containing the LoginButton is inflated.
        FacebookSdk.sdkInitialize(getApplicationContext());
        resetFacebookSessionIfNeeded();
        activity = this;
        // Must exist before registerCallback below and before any result reaches onActivityResult.
        callbackManager = CallbackManager.Factory.create();
        setContentView(R.layout.activity_login_dvr);
        setSupportActionBar((Toolbar) findViewById(R.id.pelnodex_toolbar));
        if(getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        setTitle(R.string.dvr_preferences_login);
        userNameView = (TextView) findViewById(R.id.user_name);
        loginButton = (LoginButton) findViewById(R.id.fb_login_button);
        loginButton.setPublishPermissions(publishPermissions);
        loginButton.registerCallback(callbackManager, facebookCallback);
        // Clearing the text on click stops a name from an earlier session staying on screen while
        // a new login or logout is in progress.
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userNameView.setText("");
            }
        });

        registrationButton = (Button)findViewById(R.id.registration_button);

        // Hides the button once the app's own user session exists; onResume repeats this check so
        // that returning from the login screen also hides it, and nothing here shows it again.
        if (PreferencesProvider.getUserManager().isLoggedIn()){
            registrationButton.setVisibility(View.GONE);
        }

        registrationButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_OTHER,activity,registrationButton);

                Intent intent=new Intent(activity, AppConfig.getLoginActivityClass());
                startActivity(intent);
                ActivityNavigator.applyOpenTransition(activity);
            }
        });

        // Covers a token kept from an earlier session, so the name shows without a fresh login.
        if(AccessToken.getCurrentAccessToken() != null) {
            requestUserName(AccessToken.getCurrentAccessToken());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow closes the screen, and the item is still passed on to the
        // superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    // Logs out of Facebook once, until the DVR share flag has been stored.
    private void resetFacebookSessionIfNeeded () {
        if (!PreferencesProvider.getPreferences().getBoolean(PreferenceKey2.DVR_SHARE_ACCEPT)) {
            PreferencesProvider.getPreferences().setBoolean(PreferenceKey2.DVR_SHARE_ACCEPT, true);
            LoginManager.getInstance().logOut();
        }
    }

    /**
     * Asks only for the name field; the request runs asynchronously, so the view is updated later,
     * in userInfoCallback.
     */
    private void requestUserName(AccessToken currentAccessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                currentAccessToken,
                userInfoCallback);
        Bundle parameters = new Bundle();
        parameters.putString("fields", "name");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onResume() {
        super.onResume();
        registrationButton = (Button)findViewById(R.id.registration_button);
        if (PreferencesProvider.getUserManager().isLoggedIn()){
            registrationButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so the login flow can finish and reach facebookCallback; the
        // analytics event below is logged for every result, whatever its requestCode.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        Logger.d("Facebook session onActivityResult resultCode : " + resultCode);
        Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_OTHER,activity,loginButton);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The close transition is applied after the superclass has handled the back press.
        ActivityNavigator.applyCloseTransition(this);
    }
}
