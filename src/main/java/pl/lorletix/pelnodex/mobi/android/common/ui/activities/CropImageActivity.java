/*
 * Lets the user crop an image given by a Uri, and rotate it in quarter turns, then writes the crop
 * to a second Uri and returns it as the activity result. startCrop packs both Uris into the
 * intent, and onCreate loads the source asynchronously. The save button starts an asynchronous
 * crop save. The completion listener sets RESULT_OK with the saved Uri, or RESULT_CANCELED, and
 * finishes in both cases.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.theartofdev.edmodo.cropper.CropImageView;

import pl.lorletix.pelnodex.mobi.android.resources.R;

/**
 * Activity obsługujący przycinanie zdjęcia profilowego.
 * Plik wynikowy zwracany jest jako intent.
 */
public class CropImageActivity extends AbstractActivity {

    public static String IMAGE_URI_EXTRA = "image_uri";
    public static String SAVED_URI_EXTRA = "image_uri_saved";
    /**
     * Request code the caller matches in its onActivityResult to pick up the crop result.
     */
    public static final int REQUEST_CODE_CROP = 12732;

    private static final int ROTATION_STEP = 90;

    private FloatingActionButton saveFab;
    private FloatingActionButton rotateFab;
    private CropImageView cropView;
    private Uri imageUri;
    private Uri savedImageUri;
    /**
     * Total rotation applied so far; it only grows, so three clicks give 270 and a fourth gives
     * 360.
     */
    private int rotatedDegrees = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop_image_layout);
        cropView = findViewById(R.id.cropImageView);
        saveFab = findViewById(R.id.save_avatar_fab);
        rotateFab = findViewById(R.id.rotate_fab);

        saveFab.setOnClickListener(saveClickListener);
        rotateFab.setOnClickListener(rotateClickListener);

        cropView.setOnCropImageCompleteListener(cropCompleteListener);

        Bundle extras = getIntent().getExtras();

        imageUri = (Uri) extras.get(IMAGE_URI_EXTRA);
        savedImageUri = (Uri) extras.get(SAVED_URI_EXTRA);

        cropView.setImageUriAsync(imageUri);

    }

    /**
     * Field initializers run at construction, before onCreate, so all three listeners exist by the
     * time onCreate registers them.
     */
    private CropImageView.OnCropImageCompleteListener cropCompleteListener = this::onCropComplete;

    private void onCropComplete(CropImageView view, CropImageView.CropResult result) {
        if (result.isSuccessful()) {
            // The returned Uri is stored under SAVED_URI_EXTRA, the same key the caller used for
            // the save location.
            setResult(RESULT_OK, new Intent().putExtra(SAVED_URI_EXTRA, result.getUri()));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    private View.OnClickListener saveClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Saving runs in the background; the outcome arrives in onCropComplete, which ends the
            // activity.
            cropView.saveCroppedImageAsync(savedImageUri);
        }
    };

    private View.OnClickListener rotateClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            rotateImage();
        }
    };

    private void rotateImage() {
        rotatedDegrees += ROTATION_STEP;
        // The absolute angle is passed rather than the step, so the view shows the image turned by
        // the running total.
        cropView.setRotatedDegrees(rotatedDegrees);
    }

    /**
     * Uruchamia nową instancję Activity do przycinania zdjęcia profilowego.
     *
     * @param activity  instancja Activity
     * @param srcUri    {@link Uri} ze zdjęciem wybranym przez użytkowanika
     * @param savePath  {@link Uri} miejsca zapisu
     */
    public static void startCrop(Activity activity, Uri srcUri, Uri savePath) {
        Intent intent = new Intent(activity, CropImageActivity.class)
                .putExtra(CropImageActivity.IMAGE_URI_EXTRA, srcUri)
                .putExtra(CropImageActivity.SAVED_URI_EXTRA, savePath);
        activity.startActivityForResult(intent, CropImageActivity.REQUEST_CODE_CROP);
    }
}
