/*
 * Displays a policy document image that a PolicyScreenPresenter fetches using the file hash and
 * user id passed by startPreviewForResult. As the PolicyScreenView, the activity lets the
 * presenter toggle the reload button, the error view and the loading overlay, and receive the
 * downloaded file through showPhoto. Each of these callbacks hands its view changes to
 * UiThread.post instead of touching the views directly. Until a file arrives, a placeholder image
 * is shown half-transparent with zoom off. The presenter is started in onStart and released in
 * onStop.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;

import pl.lorletix.pelnodex.mobi.android.common.utils.UiThread;
import app.ui.widgets.BaseActivity;
import app.messages.MessageDisplay;
import app.policy.finish.ActivityFinisher;
import oc.policy.presenter.PolicyScreen;
import oc.policy.presenter.PolicyScreenPresenter;
import oc.policy.view.PolicyScreenView;
import pl.lorletix.pelnodex.mobi.android.core.R;

public class PolicyInsurancePreviewActivity extends BaseActivity implements PolicyScreenView {

    private ProgressBar progressBar;
    private SubsamplingScaleImageView imageView;
    private FloatingActionButton fab;
    private PolicyScreen presenter;
    private FloatingActionButton fabSecondary;
    private View loadingContainer;
    private View errorView;

    private Activity activity;

    public static final String USER_ID_EXTRA = "pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy.PolicyInsurancePreviewActivity.UserId";
    public static final String FILE_HASH_EXTRA = "pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.policy.PolicyInsurancePreviewActivity.FileHash";

    public static final int REQUEST_CODE = 8312;

    /**
     * Only onImageLoaded reacts here. It hides the progress bar that onCreate and showPhoto make
     * visible.
     */
    private SubsamplingScaleImageView.OnImageEventListener imageEventListener = new SubsamplingScaleImageView.OnImageEventListener() {
        @Override
        public void onReady() {

        }

        @Override
        public void onImageLoaded() {
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPreviewLoadError(final Exception e) {

        }

        @Override
        public void onImageLoadError(final Exception e) {

        }

        @Override
        public void onTileLoadError(final Exception e) {

        }

        @Override
        public void onPreviewReleased() {

        }
    };

    /**
     * Shared by the fab and the error view, told apart by view id. The fab asks the presenter to
     * reload, and the error view asks it to refresh.
     */
    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
            if (v.getId() == fab.getId()) {
                presenter.reload();
            } else if (v.getId() == errorView.getId()) {
                presenter.refresh();
            }
        }
    };

    /**
     * The user id goes in as a long. onCreate reads it back with getLongExtra, using -1 when it is
     * absent.
     */
    public static void startPreviewForResult(final Activity activity, final int requestCode, final String fileHash, final long userId) {
        Intent intent = new Intent(activity, PolicyInsurancePreviewActivity.class);
        intent.putExtra(FILE_HASH_EXTRA, fileHash);
        intent.putExtra(USER_ID_EXTRA, userId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showMessage(final int resId, final MessageDisplay.MessageType type, final MessageDisplay.MessageLength length) {

    }

    @Override
    public void showMessage(final String message, final MessageDisplay.MessageType type, final MessageDisplay.MessageLength length) {

    }

    @Override
    public void showMessage(final CharSequence charSequence, final MessageDisplay.MessageType type, final MessageDisplay.MessageLength length) {

    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance_policy_preview_base);
        final Toolbar toolbar = (Toolbar) findViewById(R.id.pelnodex_toolbar);
        setSupportActionBar(toolbar);
        // setSupportActionBar must run first; otherwise getSupportActionBar may return null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.policy_insurance_widget_legal_basis);
        // The null check allows layouts without actionbar_title. When present, it shows a
        // different string from the activity title set just above.
        TextView title = (TextView) findViewById(R.id.actionbar_title);
        if (title != null) {
            title.setText(R.string.policy_insurance_info_title);
        }
        progressBar = (ProgressBar) findViewById(R.id.policy_insurance_preview_image_progress);
        progressBar.setVisibility(View.VISIBLE);
        imageView = (SubsamplingScaleImageView) findViewById(R.id.policy_insurance_preview_image);
        // Rotates the decoded image according to its EXIF orientation tag.
        imageView.setOrientation(SubsamplingScaleImageView.ORIENTATION_USE_EXIF);
        imageView.setOnImageEventListener(imageEventListener);
        imageView.setAlpha(0.5f);
        loadingContainer = findViewById(R.id.policy_insurance_preview_loading_progress_container);
        errorView = findViewById(R.id.policy_insurance_preview_loading_error);
        fab = (FloatingActionButton) findViewById(R.id.policy_insurance_preview_fab);
        fab.setOnClickListener(clickListener);
        errorView.setOnClickListener(clickListener);
        // Both start hidden; the presenter shows them later through setButtonEnabled and
        // showProgress.
        errorView.setVisibility(View.GONE);
        loadingContainer.setVisibility(View.GONE);
        // Placeholder shown until showPhoto replaces it. Zoom stays off and alpha stays at 0.5
        // until showPhoto restores both.
        imageView.setImage(ImageSource.resource(R.drawable.background_insurance_policy_not_available));
        imageView.setZoomEnabled(false);

        // Created only after every view field is bound, because the view callbacks use those
        // fields. setPolicy receives the file hash and the user id, which is -1 when the extra is
        // missing.
        this.presenter = new PolicyScreenPresenter(this, new ActivityFinisher(this));
        presenter.setPolicy(getIntent().getStringExtra(FILE_HASH_EXTRA), getIntent().getLongExtra(USER_ID_EXTRA, -1));

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Up navigation acts like back, then the call still falls through to super, whose result
        // is returned.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        // Runs on every start and is paired with release in onStop, so the presenter starts again
        // each time the screen becomes visible.
        super.onStart();
        presenter.init();
    }

    @Override
    public void onStop() {
        super.onStop();
        presenter.release();
    }

    public void onBackClick(final View view) {
        finish();
    }

    @Override
    public void setPhotoReady(final boolean enabled) {
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                fab.setVisibility(enabled ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void setButtonEnabled(final boolean enabled) {
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                errorView.setVisibility(enabled ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public void showPhoto(final File file) {
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                // The progress bar shows again until imageEventListener hides it once the file is
                // decoded. Zoom and full opacity replace the placeholder settings from onCreate.
                progressBar.setVisibility(View.VISIBLE);
                imageView.setImage(ImageSource.uri(Uri.fromFile(file)));
                imageView.setZoomEnabled(true);
                imageView.setAlpha(1.0f);
            }
        });
    }

    @Override
    public void showProgress(final boolean loading) {
        UiThread.post(new Runnable() {
            @Override
            public void run() {
                // This overlay is separate from progressBar, which only tracks image decoding.
                loadingContainer.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        });
    }

    @Override
    public int provideAnalyticsId() {
        return -1;
    }
}
