/*
 * Shows one image from a URL in a full-screen window with no title. Callers launch it through
 * startActivity, which puts the URL string into the intent. onCreate reads the string back, parses
 * it into a URL and hands it to ImageLoader to fill the image view.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import java.net.MalformedURLException;
import java.net.URL;

import app.image2.ImageLoader;
import app.ui.widgets.BaseActivity;
import pl.lorletix.pelnodex.mobi.android.core.R;

public class PolicyFullscreenActivity extends BaseActivity {

    private static final String EXTRA_URL = "extra_url";

    public static void startActivity(final Activity activity, final String imageURL) {
        Intent intent = new Intent(activity, PolicyFullscreenActivity.class);
        intent.putExtra(EXTRA_URL, imageURL);
        activity.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature and the fullscreen flag are applied before setContentView, because
        // window features must be requested before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_fullscreen);
        final ImageView imageView = (ImageView) findViewById(R.id.image);
        try {
            URL url = new URL(getIntent().getStringExtra(EXTRA_URL));
            ImageLoader.with(this).load(url).into(imageView);
        } catch (final MalformedURLException e) {
            e.printStackTrace();
        }
    }


    @Override
    public int provideAnalyticsId() {
        return -1;
    }
}
