/*
 * Collects a name, description, email, star rating, optional camera photo and coordinates for a
 * new point of interest, and hands them to a bound NewPoiService. onCreate wires the views,
 * restores the remembered email, prepares a photo folder when external storage and a camera exist,
 * reads coordinates from the "ex_coords" extra and binds the service. When the service connects,
 * serviceConnection forwards those coordinates and registers the activity as its listener.
 * onNewPoiClick validates the name and email, then calls setPoiDetails. The service reports back
 * through setStatus, showToast, showLocation and onPoiCompleted, each of which posts its work to
 * the UI thread.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.provider.MediaStore;
import com.google.android.material.textfield.TextInputLayout;
import androidx.appcompat.widget.Toolbar;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Locale;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.libraries.network.model.Coordinates;
import pl.lorletix.pelnodex.mobi.android.common.services.newpoi.NewPoiListener;
import pl.lorletix.pelnodex.mobi.android.common.services.newpoi.NewPoiService;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import pl.lorletix.pelnodex.mobi.android.common.utils.StorageUtils;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

/**
 * Screen for submitting a new POI
 */
public class NewPoiActivity extends AbstractActivity implements NewPoiListener {
    private ImageView previewImage;
    private ImageView backgroundImage;
    private EditText nameText;
    private TextInputLayout nameInputLayout;
    private EditText descriptionText;
    private EditText emailText;
    private TextView gpsInfoText;
    private TextView statusText;
    private View progressOne;
    private View progressTwo;
    private RatingBar ratingBar;
    /**
     * Null until onServiceConnected runs, and null again once onDestroy clears it; every use in
     * the activity checks for null first.
     */
    private NewPoiService poiService;
    /**
     * Assigned only from the "ex_coords" extra in onCreate, before binding, so it is already set
     * when onServiceConnected forwards it.
     */
    private Coordinates coordinates;

    /**
     * Full path of the JPEG the camera is asked to write. It is set before the camera starts and
     * cleared when the capture is cancelled; it is passed to the service as the photo and is null
     * when no photo was taken.
     */
    private String imagePath;
    /**
     * Stays null when external storage or a camera is missing; in that case the preview view is
     * hidden instead.
     */
    private String photoDirectory;

    private TextInputLayout descriptionInputLayout;
    private TextInputLayout emailInputLayout;


    /**
     * Matched in onActivityResult to recognise the camera's reply among other results.
     */
    private final static int REQUEST_OPEN_CAMERA = 34211;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_poi);
        setSupportActionBar((Toolbar) findViewById(R.id.pelnodex_toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.setTitle(R.string.menu_add_poi);

        previewImage = (ImageView) findViewById(R.id.newPoi_preview);
        backgroundImage = (ImageView) findViewById(R.id.newPoi_background);
        nameText = (EditText) findViewById(R.id.newPoi_nameText);
        nameInputLayout = (TextInputLayout) findViewById(R.id.newPoi_nameTextInput);
        descriptionText = (EditText) findViewById(R.id.newPoi_descriptionText);
        descriptionInputLayout = (TextInputLayout) findViewById(R.id.newPoi_descriptionTextInput);
        emailText = (EditText) findViewById(R.id.newPoi_emailText);
        emailInputLayout = (TextInputLayout) findViewById(R.id.newPoi_emailTextInput);
        gpsInfoText = (TextView) findViewById(R.id.newPoi_gpsInfo);
        ratingBar = (RatingBar) findViewById(R.id.newPoi_rating);
        statusText = (TextView) findViewById(R.id.newPoi_statusText);
        progressOne = findViewById(R.id.newPoi_progress1);
        progressTwo = findViewById(R.id.newPoi_progress2);

        // Keeps the description to at most three laid-out lines by trimming its last character
        // whenever it grows past that.
        descriptionText.addTextChangedListener(new MultilineLimitWatcher(this, descriptionText));

//        Przywrocenie zapamietanego maila
        if (!AppPreferences.getString(PreferenceKey2.MAP_CHANGE_EMAIL).equals("")) {
            emailText.setText(AppPreferences.getString(PreferenceKey2.MAP_CHANGE_EMAIL));
        }

//        Sprawdzenie éczy są miejsce na karcie oraz czy jest kamera. Jezeli nie to brak podglądu
        if (StorageUtils.isExternalStorageAvailable() && hasCamera()) {
            // Photos go into a "camera/" subfolder of the storage path. mkdir creates only that
            // last folder, so the storage path itself must already exist.
            photoDirectory = StorageUtils.getStoragePath() + "camera/";
            File directory = new File(photoDirectory);
            if (!directory.exists()) {
                directory.mkdir();
            }

            StorageUtils.registerDirectory(photoDirectory);
        } else {
            // Without storage or a camera, photoDirectory stays null and the preview is removed
            // from the layout.
            findViewById(R.id.newPoi_preview).setVisibility(View.GONE);
        }

        hideKeyboard();

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("ex_coords")) {
            Coordinates c = (Coordinates) extras.getSerializable("ex_coords");

            // Locale.US keeps a dot as the decimal separator; for example, 52.2297, 21.0122 is
            // shown as "52.229700, 21.012200".
            gpsInfoText.setText(String.format(Locale.US, "%.6f, %.6f", c.getLatitude(), c.getLongitude()));
            coordinates = c;
        }

        Intent intent = new Intent(this, NewPoiService.class);
        // BIND_AUTO_CREATE starts the service if needed. The connection callback arrives later on
        // the main thread, so poiService is still null when onCreate returns.
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);

        if (AppPreferences.getBoolean(PreferenceKey2.SHOW_NEW_POI_DIALOG)) {
            final androidx.appcompat.app.AlertDialog.Builder dialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this, R.style.AppCompatDialogStyle);
            final View dialogView = this.getLayoutInflater().inflate(R.layout.dialog_new_poi, null);
            dialogBuilder.setView(dialogView).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(android.content.DialogInterface dialog, int id) {
                    // A ticked checkbox stores false, so the dialog stops appearing on later
                    // visits; an unticked one keeps it on. The preference changes only when OK is
                    // pressed.
                    Boolean checked = !((CheckBox) dialogView.findViewById(R.id.new_poi_dialog_checkbox)).isChecked();
                    AppPreferences.putBoolean(PreferenceKey2.SHOW_NEW_POI_DIALOG, checked);
                }
            }).create().show();
        }


        Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_OTHER, this, this.getResources().getString(R.string.menu_add_poi));
        if (savedInstanceState != null) {
            // Recreation reloads the saved photo into the preview here, and onRestoreInstanceState
            // loads it again along with the text fields.
            imagePath = savedInstanceState.getString("IMAGE_FILE");
            loadPhotoPreview(imagePath);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unbinds whether or not the connection has completed. After a successful connection the
        // listener is cleared first so service callbacks stop reaching this destroyed activity.
        // Unbinding a connection that is not registered throws IllegalArgumentException, which is
        // only logged.
        if (poiService != null) {
            poiService.setListener(null);
            poiService = null;
        }
        try {
            unbindService(serviceConnection);
        } catch (IllegalArgumentException e) {
            AppLog.logException(e);
        }
    }

    public void onMakePhotoClick(View view) {
        Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_OTHER, this, "Take picture");
        // Division binds before the string concatenation, so the name is the time in whole
        // seconds; for example, 1700000000123 ms gives "1700000000.jpg". Two shots in the same
        // second reuse the same file name.
        imagePath = photoDirectory + System.currentTimeMillis() / 1000 + ".jpg";
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full-size image straight to this file Uri; onActivityResult
        // then reads it back from imagePath.
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(imagePath)));
        startActivityForResult(takePictureIntent, REQUEST_OPEN_CAMERA);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Other request codes are ignored; any result except RESULT_OK discards the path, so no
        // photo is sent.
        if (requestCode == REQUEST_OPEN_CAMERA) {
            if (resultCode == RESULT_OK) {
                loadPhotoPreview(imagePath);
            } else {
                imagePath = null;
            }
        }
    }

    /**
     * Validates the fields top to bottom and returns at the first failure, leaving that field's
     * error shown. The name passes only with two or more characters; the email is required and
     * must match Patterns.EMAIL_ADDRESS. If the service has not connected yet, nothing is sent and
     * no message appears.
     */
    public void onNewPoiClick(View view) {
        hideKeyboard();
        AppLog.log("NewPoiActivity nameText " + nameText.getText());
        Analytics2.logClick(Analytics2.AnalyticsEvent.CLICK_OTHER, this, view);
        // Sprawdzanie nazwy (EditText name)
        if (!nameText.getText().equals("") && !(nameText.getText().length() < 2)) {
            nameInputLayout.setErrorEnabled(false);
        } else {
            String errorText = getResources().getString(R.string.new_poi_invalid_name);
            // The span colours the whole error text black, from index 0 to its length.
            ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.BLACK);
            SpannableStringBuilder ssbuilder = new SpannableStringBuilder(errorText);
            ssbuilder.setSpan(fcsRed, 0, errorText.length(), 0);
            nameInputLayout.setErrorEnabled(true);
            nameInputLayout.setError(ssbuilder);
            return;
        }


        if (!TextUtils.isEmpty(emailText.getText())) {
            if (!Patterns.EMAIL_ADDRESS.matcher(emailText.getText()).matches()) {
                String errorText = getResources().getString(R.string.new_poi_invalid_email);
                ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.BLACK);
                SpannableStringBuilder ssbuilder = new SpannableStringBuilder(errorText);
                ssbuilder.setSpan(fcsRed, 0, errorText.length(), 0);
                emailInputLayout.setErrorEnabled(true);
                emailInputLayout.setError(ssbuilder);
                return;
            } else {
                emailInputLayout.setErrorEnabled(false);
            }
        } else {
            String errorText = getResources().getString(R.string.new_poi_empty_email);
            ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.BLACK);
            SpannableStringBuilder ssbuilder = new SpannableStringBuilder(errorText);
            ssbuilder.setSpan(fcsRed, 0, errorText.length(), 0);
            emailInputLayout.setErrorEnabled(true);
            emailInputLayout.setError(ssbuilder);
            return;
        }


        String owner = emailText.getText().toString().trim();
        // The trimmed email is stored as the default for the next visit and is sent as the owner.
        AppPreferences.putString(PreferenceKey2.MAP_CHANGE_EMAIL, owner);

        String details = descriptionText.getText().toString();
        String name = nameText.getText().toString();
        // The cast truncates the rating, so 3.5 stars becomes 3.
        int rating = (int) ratingBar.getRating();
        if (poiService != null) {
            poiService.setPoiDetails(name, details, owner, rating, imagePath);
        }
    }

    // Metoda chowa klawiature kiedy wywolana
    private void hideKeyboard() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(descriptionText.getWindowToken(), 0);
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(emailText.getWindowToken(), 0);
        // Beyond closing the current keyboard, this keeps the soft keyboard hidden whenever the
        // window gains focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * Decodes the photo at one eighth of its width and height (inSampleSize 8, or 1/64 of the
     * pixels), stores it through toStoredUri, and lets Picasso fit and centre-crop it into the
     * preview before hiding the background image. A null or empty path does nothing. A file that
     * cannot be decoded yields a null bitmap whose use throws; that exception is only logged and
     * the preview is left unchanged.
     */
    private void loadPhotoPreview(String imagePath) {
        if (imagePath != null && !imagePath.equals("")) {
            try {
                BitmapFactory.Options options = new BitmapFactory.Options();
                options.inSampleSize = 8;
                Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);

                Picasso.with(this).load(toStoredUri(this, bitmap))
                        .fit()
                        .centerCrop()
                        .into(previewImage);
                backgroundImage.setVisibility(View.GONE);
            } catch (Exception e) {
                AppLog.logException(e);
            }
        }
    }

    /**
     * Inserts the bitmap into the device's shared image collection under the title "Title" and
     * parses the returned string into a Uri for Picasso. Each call adds another entry to that
     * collection.
     */
    private Uri toStoredUri(Context inContext, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        String path = MediaStore.Images.Media.insertImage(inContext.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    private boolean hasCamera() {
        // FEATURE_CAMERA refers to a rear-facing camera, so a device with only a front camera
        // counts as having none.
        return getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    @Override
    public void setStatus(final boolean visible, final String text) {
        // Service callbacks may arrive off the main thread, so every listener method posts its
        // view changes through runOnUiThread. Showing sets the text and both progress views;
        // hiding clears the text and removes both progress views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (visible) {
                    statusText.setText(text);
                    progressOne.setVisibility(View.VISIBLE);
                    progressTwo.setVisibility(View.VISIBLE);
                } else {
                    progressOne.setVisibility(View.GONE);
                    progressTwo.setVisibility(View.GONE);
                    statusText.setText("");
                }
            }
        });

    }

    @Override
    public void showToast(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(NewPoiActivity.this, msg, Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public void onPoiCompleted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // After the toast, the local broadcast of AddPoiActivity.finishActivityAction
                // reaches any receiver registered for it, and then this screen closes.
                Toast.makeText(NewPoiActivity.this, R.string.new_poi_completed, Toast.LENGTH_LONG).show();


                androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(NewPoiActivity.this).sendBroadcast(new Intent(AddPoiActivity.finishActivityAction));
                finish();
            }
        });

    }

    @Override
    public void showLocation(final Location location) {
        // Location updates from the service replace the coordinates taken from the intent, using
        // the same six-decimal US format.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gpsInfoText.setText(String.format(Locale.US, "%.6f, %.6f",
                        location.getLatitude(), location.getLongitude()));
            }
        });

    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These keys must match the ones read in onRestoreInstanceState and in onCreate. The
        // rating is stored as an int, so half stars are lost.
        savedInstanceState.putString("IMAGE_FILE", imagePath);
        savedInstanceState.putString("GEOCODE_DESCRIPTION", descriptionText.getText().toString());
        savedInstanceState.putString("EMAIL", emailText.getText().toString());
        savedInstanceState.putInt("RATING", (int) ratingBar.getRating());
    }

    /**
     * Runs after onCreate, so the saved email here overwrites the one restored from preferences.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        imagePath = savedInstanceState.getString("IMAGE_FILE");
        loadPhotoPreview(imagePath);
        descriptionText.setText(savedInstanceState.getString("GEOCODE_DESCRIPTION"));
        emailText.setText(savedInstanceState.getString("EMAIL"));
        ratingBar.setRating(savedInstanceState.getInt("RATING"));
    }

    /**
     * Acts only in afterTextChanged and works on the activity's description field and layout
     * rather than on the fields it is given.
     */
    public class MultilineLimitWatcher implements TextWatcher {
        private Context context;
        EditText editText;

        public MultilineLimitWatcher(Context context, EditText editText) {
            this.context = context;
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // getLayout is null before the first layout pass, so no check runs until then.
            // Deleting inside afterTextChanged fires this watcher again.
            if (descriptionText.getLayout() != null && descriptionText.getLayout().getLineCount() > 3) {
                descriptionText.getText().delete(descriptionText.getText().length() - 1, descriptionText.getText().length());
                descriptionInputLayout.setErrorEnabled(false);
            }
        }
    }

    /**
     * The coordinates are pushed before the listener is set, so the service already has the
     * intent's location when it first calls back.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className, IBinder service) {
            poiService = ((NewPoiService.LocalBinder) service).getService();

            if (coordinates != null) {
                poiService.updateLocation(coordinates);
            }

            poiService.setListener(NewPoiActivity.this);
        }

        @Override
        public void onServiceDisconnected(ComponentName arg0) {
        }
    };
}
