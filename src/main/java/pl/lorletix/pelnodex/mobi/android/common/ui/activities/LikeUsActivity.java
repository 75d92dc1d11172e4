/*
 * Shows a like button for a page through the Facebook LikeView, records how the user finished and
 * reports it. The gesture starts as skip and is replaced by the value in the like dialog's result.
 * On destroy it is saved to preferences, tracked in analytics and sent as a LikeMessage coded 1
 * for like, 2 for unlike and 0 otherwise.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.share.widget.LikeView;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.services.network.EventDispatcher;
import pl.lorletix.pelnodex.mobi.android.common.services.network.message.LikeMessage;
import api.response.ResponseType;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2.AnalyticsEvent;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

public class LikeUsActivity extends AbstractActivity {

    /**
     * Response string of the gesture that closed the screen. onDestroy parses it with
     * ResponseType.fromString.
     */
    private String completionGesture;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_like_us);
        FacebookSdk.sdkInitialize(this);
        LikeView likeView = (LikeView) findViewById(R.id.like_view);
        likeView.setObjectIdAndType("https://www.facebook.com/ExamplePage", LikeView.ObjectType.PAGE);

        findViewById(R.id.skip_text_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Skip is the default, so leaving through the skip link or back reports skip.
        completionGesture = ResponseType.SKIP.getResponse();
        ((TextView) findViewById(R.id.skip_text_view)).setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));
        ((TextView) findViewById(R.id.like_us_header)).setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));
        ((TextView) findViewById(R.id.like_us_label)).setTypeface(Typeface.createFromAsset(getAssets(), "Roboto-Light.ttf"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The value is parsed and turned back into a string, so what is stored is the response of
        // the parsed type rather than the raw result text.
        AppPreferences.putString(PreferenceKey2.LIKE_US_BUTTON_RESPONSE, ResponseType.fromString(completionGesture).getResponse());
        Analytics2.track(AnalyticsEvent.CLICK_OTHER, this, PreferenceKey2.LIKE_US_BUTTON_RESPONSE);
        // Skip, unknown and any other type all send code 0.
        switch (ResponseType.fromString(completionGesture)) {
            case LIKE:
                EventDispatcher.send(new LikeMessage(1));
                break;
            case UNLIKE:
                EventDispatcher.send(new LikeMessage(2));
                break;
            case SKIP:
            case UNKNOWN:
            default:
                EventDispatcher.send(new LikeMessage(0));
                break;
        }
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A null intent or extras throws NullPointerException, which is logged. The finally block
        // closes the screen in every case, so onDestroy reports whatever gesture is held.
        try {
            final Bundle extras = data.getExtras();
            final Bundle lCallIdBundle = extras
                    .getBundle("com.facebook.platform.protocol.RESULT_ARGS");
            if (lCallIdBundle != null) {
                // A missing key yields the unknown response, which onDestroy sends as 0. A missing
                // result bundle keeps the previous gesture.
                completionGesture = lCallIdBundle.getString("completionGesture", ResponseType.UNKNOWN.getResponse());
            }
        } catch (NullPointerException ex) {
            AppLog.log(ex);
        } finally {
            finish();
        }

    }
}
