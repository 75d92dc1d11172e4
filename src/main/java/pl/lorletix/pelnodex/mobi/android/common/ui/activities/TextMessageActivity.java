package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import pl.lorletix.pelnodex.mobi.android.common.ads.link.AdActionResolver.AdAction;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.MessageActivity;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

/**
 * Opens a tapped map banner's link: "url" as AdActionResolver resolved it ("action", the
 * ordinal): a page in the message screen (with "text", if any, when there is no link), the store,
 * or the dialer. It shows nothing itself and closes at once.
 */
public class TextMessageActivity extends AbstractActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String url = getIntent().getStringExtra("url");
        String text = getIntent().getStringExtra("text");
        AdAction action = AdAction.values()[getIntent().getIntExtra("action", AdAction.OPEN_URL.ordinal())];
        try {
            if (action == AdAction.CALL) {
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse(url)));
            } else if (action == AdAction.OPEN_MARKET) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else {
                MessageActivity.show(this, url, null, text);
            }
        } catch (ActivityNotFoundException e) {
            Logger.e(e);
        }
        finish();
    }
}
