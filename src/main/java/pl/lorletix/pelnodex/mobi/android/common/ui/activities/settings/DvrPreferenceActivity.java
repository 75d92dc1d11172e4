/*
 * Shows and edits the recorder settings: camera, record size, quality, minutes to save, sound,
 * shutter, SD card use and two storage limits in megabytes. onCreate binds the views and builds
 * the settings store (DvrManager), the file manager and the camera controller. onStart rebuilds
 * the spinner adapters from the camera capabilities, loads the stored values into the views and
 * attaches the listeners. onPause writes every view value back through saveSettings. A camera or
 * permission failure shows a toast and finishes the screen, and turning sound on while hot word is
 * enabled opens MuteSoundDialog with this activity as its listener.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.base.R;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.providers.PreferencesProvider;
import app.crashlog.feature.MultiEngineLogger;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.dvr.DvrLoginActivity;
import app.callback.BackupEventListener;
import app.dvr.dialog.MuteSoundDialog;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import app.prefs.PreferenceKey2;
import pl.lorletix.pelnodex.mobi.android.dvr.controller.DvrController;
import pl.lorletix.pelnodex.mobi.android.dvr.controller.camera1.DvrCamera1Controller;
import pl.lorletix.pelnodex.mobi.android.dvr.manager.DvrFileManager;
import pl.lorletix.pelnodex.mobi.android.dvr.manager.DvrManager;
import pl.lorletix.pelnodex.mobi.android.dvr.manager.camera.CameraCapabilities;
import pl.lorletix.pelnodex.mobi.android.dvr.manager.camera.CameraResolution;

/**
 * Implements BackupEventListener so that MuteSoundDialog can report the user's choice back through
 * onDvrSoundSelect or onAssistantSelect.
 */
public class DvrPreferenceActivity extends BaseSettingsActivity implements BackupEventListener {

    private static final int maxRecordMinutes = 5;

    /**
     * minimal space which can be used for cache or save.
     */
    private static final int minSpaceMb = 1024;

    /**
     * calculated max space which can be used for record.
     */
    private int maxSpaceMb = 64 * (int) (1024);

    /**
     * Check box states are read only in saveSettings; their listeners just log, except sound and
     * SD card, which react.
     */
    private CompoundButton soundCheck;
    private CompoundButton shutterCheck;
    private CompoundButton sdCardCheck;

    private Spinner cameraSpinner;
    private Spinner resolutionSpinner;
    private Spinner qualitySpinner;
    private Spinner saveMinSpinner;

    /**
     * Both bars count megabytes; their max is set from storage size before the stored progress is
     * loaded.
     */
    private SeekBar tempSpaceBar;
    private SeekBar savedSpaceBar;

    private TextView tempSpaceValue;
    private TextView savedSpaceValue;

    private TextView camerasWarning;
    private TextView tempWarning;
    private TextView savedWarning;

    private Button loginButton;

    private RelativeLayout soundLayout;
    private RelativeLayout shutterLayout;
    private RelativeLayout sdCardLayout;
    private RelativeLayout camerasLayout;
    private RelativeLayout resolutionLayout;
    private RelativeLayout qualityLayout;
    private RelativeLayout saveMinLayout;

    /**
     * Persistent settings store: read in loadSettingsIntoViews, written in saveSettings and by the
     * camera and sound handlers.
     */
    private DvrManager dvrSettings;
    private DvrController dvrController;
    private DvrFileManager dvrStorage;
    private MultiEngineLogger logger;

    /**
     * Replaced each time the camera spinner changes, so the resolution list follows the chosen
     * camera.
     */
    private CameraCapabilities cameraCapabilities;

    /**
     * Rebuilt on every onStart by setupCameras.
     */
    private ArrayAdapter<CameraResolution> resolutionAdapter;
    private ArrayAdapter<String> qualityAdapter;
    private ArrayAdapter<Integer> saveMinAdapter;
    private ArrayAdapter<String> cameraAdapter;

    /**
     * Picks which warning text view showWarning and hideWarning toggle; only the constant is
     * compared.
     */
    private enum WarningType {
        TEMPORARY(0),
        SAVED(1);

        int warning;

        WarningType(int name) {
            this.warning = name;
        }
    }

    /**
     * findViews must run before initDvr, since initDvr's error paths and later steps work on the
     * bound views and the created managers.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dvr_preferences);
        findViews();
        initDvr();
        logPreferenceClick(R.string.dvr_text_title);
    }

    /**
     * Controls are rebuilt on each start, so returning to the screen shows the values saved in the
     * last onPause against the current camera capabilities.
     */
    @Override
    protected void onStart() {
        super.onStart();
        refreshControls();
    }

    /**
     * Saving on pause means leaving the screen by any route persists what the views show.
     */
    @Override
    protected void onPause() {
        super.onPause();
        saveSettings();
    }

    /**
     * Drops the references to the settings store, file manager and capabilities as the activity is
     * torn down.
     */
    @Override
    protected void onDestroy() {
        cameraCapabilities = null;
        dvrSettings = null;
        dvrStorage = null;
        super.onDestroy();
    }

    /**
     * Hot word is switched off before the box is checked, because setChecked(true) re-enters
     * onSoundChecked, and with hot word already off that call only logs instead of reopening the
     * dialog.
     */
    @Override
    public void onDvrSoundSelect() {
        //Disabling Hot Word in app preferences
        PreferencesProvider.getInstance().setBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED, false);
        dvrSettings.setSoundEnabled(true);
        soundCheck.setChecked(true);
    }

    /**
     * Keeps hot word on and turns sound off in both the store and the box.
     */
    @Override
    public void onAssistantSelect() {
        dvrSettings.setSoundEnabled(false);
        soundCheck.setChecked(false);
    }

    /**
     * Copies every control into the store: the selected CameraResolution supplies width and
     * height, selectedCameraType maps the camera label to an id, qualityValue maps the quality row
     * to a CamcorderProfile constant, and both bars store their megabyte progress.
     */
    private void saveSettings() {
        CameraResolution resolution = (CameraResolution) resolutionSpinner.getSelectedItem();
        dvrSettings.setCameraType(selectedCameraType());
        dvrSettings.setRecordWidth(resolution.getWidth());
        dvrSettings.setRecordHeight(resolution.getHeight());
        dvrSettings.setSoundEnabled(soundCheck.isChecked());
        dvrSettings.setShutterEnabled(shutterCheck.isChecked());
        dvrSettings.setSdCardEnabled(sdCardCheck.isChecked());
        dvrSettings.setTempSpace(tempSpaceBar.getProgress());
        dvrSettings.setSavedSpace(savedSpaceBar.getProgress());
        dvrSettings.setSaveMinutes((Integer) saveMinSpinner.getSelectedItem());
        dvrSettings.setRecordQuality(qualityValue());
    }

    /**
     * Binds every view used later; all other methods assume these fields are set.
     */
    private void findViews() {
        soundCheck = (CompoundButton) findViewById(R.id.dvr_preferences_sound_check);
        shutterCheck = (CompoundButton) findViewById(R.id.dvr_preferences_shutter_check);
        sdCardCheck = (CompoundButton) findViewById(R.id.dvr_preferences_sdcard_check);
        cameraSpinner = (Spinner) findViewById(R.id.dvr_preferences_record_cameras);
        camerasWarning = (TextView) findViewById(R.id.dvr_preferences_cameras_warning);
        resolutionSpinner = (Spinner) findViewById(R.id.dvr_preferences_record_resolution);
        qualitySpinner = (Spinner) findViewById(R.id.dvr_preferences_record_quality);
        saveMinSpinner = (Spinner) findViewById(R.id.dvr_preferences_save_min);
        tempSpaceBar = (SeekBar) findViewById(R.id.dvr_preferences_temp_space_bar);
        tempSpaceValue = (TextView) findViewById(R.id.dvr_preferences_temp_space_value);
        tempWarning = (TextView) findViewById(R.id.dvr_preferences_temp_warning);
        savedSpaceBar = (SeekBar) findViewById(R.id.dvr_preferences_saved_space_bar);
        savedSpaceValue = (TextView) findViewById(R.id.dvr_preferences_saved_space_value);
        savedWarning = (TextView) findViewById(R.id.dvr_preferences_saved_warning);
        loginButton = (Button) findViewById(R.id.button_login);
        soundLayout = (RelativeLayout) findViewById(R.id.dvr_preferences_sound_layout);
        shutterLayout = (RelativeLayout) findViewById(R.id.dvr_preferences_shutter_layout);
        sdCardLayout = (RelativeLayout) findViewById(R.id.dvr_preferences_sdcard_layout);
        camerasLayout = (RelativeLayout) findViewById(R.id.dvr_preferences_record_cameras_layout);
        resolutionLayout = (RelativeLayout) findViewById(R.id.dvr_preferences_record_resolution_layout);
        qualityLayout = (RelativeLayout) findViewById(R.id.dvr_preferences_record_quality_layout);
        saveMinLayout = (RelativeLayout) findViewById(R.id.dvr_preferences_save_min_layout);
    }

    /**
     * The logger is created first so both catch blocks can log. A SecurityException gives a camera
     * error toast if storage and camera permissions are both granted, otherwise a permission
     * toast; any other exception gives a generic toast, and each path finishes the screen. On
     * embedded devices maxSpaceMb becomes 80% of storage, e.g. 32000 MB gives 25600; elsewhere it
     * stays 64 * 1024 = 65536.
     */
    private void initDvr() {
        logger = new MultiEngineLogger("DvrService", "pelnodex-4.txt");
        dvrSettings = new DvrManager(this);
        try {
            dvrStorage = new DvrFileManager(this, logger);
            dvrController = AppConfig.getInstance().createController(getApplicationContext());
            cameraCapabilities = dvrController.getCameraCapabilities();
        } catch (SecurityException e) {
            logger.logException(e);
            if (hasStoragePermissions()) {
                showToast(R.string.dvr_camera_error);
            } else {
                showToast(R.string.camera_and_external_storage_permission_text);
            }
            finish();
        } catch (Exception e) {
            logger.logException(e);
            showToast(R.string.dvr_unexpected_error_occurred);
            finish();
        }
        if (AppConfig.isEmbeddedDevice()) {
            maxSpaceMb = (int) (DvrFileManager.toMegabytes(dvrStorage.getStorageSpace()) * 0.80);
        }
    }

    /**
     * Order matters: adapters are assigned before selections are made; seek bar max and listeners
     * are set before stored progress is loaded, so a stored value is not cut to the default max
     * and values below minSpaceMb snap up; check box listeners are attached only after the stored
     * states are loaded, so loading them opens no dialog and logs nothing.
     */
    private void refreshControls() {
        setupToolbar();
        setupCameras();
        // A camera error has closed the screen, and the views below need its adapters.
        if (isFinishing()) {
            return;
        }
        disableSdCardIfUnavailable();
        setupSpinnerListeners();
        setupSeekBars();
        loadSettingsIntoViews();
        setupCheckListeners();
        setupLoginButton();
    }

    /**
     * setSupportActionBar installs the toolbar first, so getSupportActionBar is expected to be
     * non-null here.
     */
    private void setupToolbar() {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.actionBarScanner);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setTitle(R.string.dvr_text_title);
    }

    /**
     * loadCameraAdapter and loadResolutionAdapter throw NullPointerException on purpose when the
     * device reports no usable camera or no record sizes; that ends the screen, yet quality and
     * save-minute adapters (values 1 to 5) are still built and all four are assigned.
     */
    private void setupCameras() {
        try {
            loadCameraAdapter();
            loadResolutionAdapter();
        } catch (NullPointerException exception) {
            logger.logException(exception);
            showToast(R.string.dvr_camera_error);
            finish();
        }
        loadQualityAdapter();
        loadSaveMinAdapter(5);
        assignAdapters();
    }

    /**
     * Without an SD card the box is cleared and disabled, and setupSdCardListeners also leaves its
     * row unclickable.
     */
    private void disableSdCardIfUnavailable() {
        if (!dvrStorage.hasSdCard()) {
            sdCardCheck.setChecked(false);
            sdCardCheck.setEnabled(false);
        }
    }

    /**
     * Converts stored values into adapter positions, e.g. save minutes 3 sits at position 2 in the
     * list 1..5, then compares the loaded bar values with free space to set the warnings.
     */
    private void loadSettingsIntoViews() {
        cameraSpinner.setSelection(cameraPosition(dvrSettings.getCameraType()));
        soundCheck.setChecked(dvrSettings.isSoundEnabled());
        shutterCheck.setChecked(dvrSettings.isShutterEnabled());
        sdCardCheck.setChecked(dvrSettings.isSdCardEnabled());
        resolutionSpinner.setSelection(resolutionPosition());
        qualitySpinner.setSelection(qualityIndex(dvrSettings.getRecordQuality()));
        saveMinSpinner.setSelection(saveMinAdapter.getPosition(dvrSettings.getSaveMinutes()));
        tempSpaceBar.setProgress(dvrSettings.getTempSpace());
        savedSpaceBar.setProgress(dvrSettings.getSavedSpace());
        updateWarnings();
    }

    private void setupSpinnerListeners() {
        setupCameraSpinner();
        setupQualitySpinner();
        setupResolutionSpinner();
        setupSaveMinSpinner();
    }

    private void setupSeekBars() {
        setupTempSpaceBar();
        updateTempSpaceText();
        setupSavedSpaceBar();
        updateSavedSpaceText();
    }

    private void setupCheckListeners() {
        setupShutterListeners();
        setupSdCardListeners();
        setupSoundListeners();
    }

    private void setupLoginButton() {
        loginButton.setOnClickListener(this::onLoginClick);
    }

    /**
     * Logs the click, then opens the login screen.
     */
    private void onLoginClick(View button) {
        logViewClick(loginButton);
        startActivity(new Intent(this, DvrLoginActivity.class));
        afterStartActivity();
    }

    /**
     * Maps each camera id to a label from DVR_CAMERAS by index: front facing to index 0, back
     * facing to index 1, id 2 to index 2; other ids are skipped. With the platform's back id 0 and
     * front id 1, ids [0, 1] give the labels at index 1 then index 0. A null or empty list, or one
     * with no recognised id, throws.
     */
    private void loadCameraAdapter() throws NullPointerException {
        List<Integer> availableCameras = cameraCapabilities.getCameraIds();
        final List cameras = Arrays.asList(getResources().getStringArray(R.array.DVR_CAMERAS));
        List supportedCameras = new ArrayList();
        if (availableCameras != null && availableCameras.size() > 0) {
            for (Integer camera : availableCameras) {
                if (camera == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    supportedCameras.add(cameras.get(0));
                } else if (camera == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    supportedCameras.add(cameras.get(1));
                } else if (camera == 2) {
                    // external camera
                    supportedCameras.add(cameras.get(2));
                }
            }
            if (supportedCameras.size() <= 0) {
                throw new NullPointerException("Device has not working camera");
            }
        } else {
            throw new NullPointerException("Device has not working camera");
        }

        cameraAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, supportedCameras);
        cameraAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
    }

    /**
     * Uses the capability record sizes as they are; an empty or null list throws so the caller can
     * show the camera error and finish.
     */
    private void loadResolutionAdapter() {
        List<CameraResolution> availableResolutions = cameraCapabilities.getRecordSizes();
        if (availableResolutions != null && !availableResolutions.isEmpty()) {
            resolutionAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, availableResolutions);
            resolutionAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
        } else {
            throw new NullPointerException("Camera record sizes are empty");
        }
    }

    /**
     * Row order of DVR_QUALITIES must match qualityValue and qualityIndex: row 0 is 1080p, row 1
     * is 720p, row 2 is 480p.
     */
    private void loadQualityAdapter() {
        List qualities = Arrays.asList(getResources().getStringArray(R.array.DVR_QUALITIES));
        qualityAdapter =
            new ArrayAdapter(this, android.R.layout.simple_spinner_item, new ArrayList<String>(qualities));
        qualityAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
    }

    /**
     * Fills values 1 through maxValue, so each value sits at position value minus 1.
     */
    private void loadSaveMinAdapter(int maxValue) {
        ArrayList<Integer> values = new ArrayList<>();
        for (int i = 1; i <= maxValue; i++) {
            values.add(i);
        }
        saveMinAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, values);
        saveMinAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
    }

    private void assignAdapters() {
        cameraSpinner.setAdapter(cameraAdapter);
        resolutionSpinner.setAdapter(resolutionAdapter);
        qualitySpinner.setAdapter(qualityAdapter);
        saveMinSpinner.setAdapter(saveMinAdapter);
    }

    /**
     * Relies on CameraResolution equality in contains: if the stored size is not offered, the
     * first offered size is written to the store. For example a stored 1920x1080 with offers
     * [1280x720, 640x480] becomes 1280x720. Any exception, such as a null list, ends the screen
     * with a camera error toast.
     */
    private void validateResolution() {
        try {
            List<CameraResolution> resolutions = cameraCapabilities.getRecordSizes();
            CameraResolution selectedResolution = new CameraResolution(dvrSettings.getRecordWidth(), dvrSettings.getRecordHeight());
            if (!resolutions.contains(selectedResolution)) {
                dvrSettings.setRecordWidth(resolutions.get(0).getWidth());
                dvrSettings.setRecordHeight(resolutions.get(0).getHeight());
            }
        } catch (Exception exception) {
            logger.logException(exception);
            showToast(R.string.dvr_camera_error);
            finish();
        }
    }

    /**
     * Turns a stored camera id into the label's adapter position: back facing uses index 1, id 2
     * on Android M or later uses index 2, anything else the front label. getPosition returns -1 if
     * that label is not in the adapter, such as a stored front camera on a device listing only the
     * back one.
     */
    private int cameraPosition(int cameraId) {
        final List cameras = Arrays.asList(getResources().getStringArray(R.array.DVR_CAMERAS));
        int cameraPosition;
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_BACK) {
            cameraPosition = cameraAdapter.getPosition(cameras.get(1));
        } else if (cameraId == 2 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            cameraPosition = cameraAdapter.getPosition(cameras.get(2));
        } else {
            cameraPosition = cameraAdapter.getPosition(cameras.get(0));
        }
        return cameraPosition;
    }

    /**
     * On each selection the camera type is stored first, then capabilities are queried again and
     * the resolution spinner gets a new adapter and a validated selection; a failure finishes the
     * screen. While a running Camera1 controller is in use the spinner is dimmed and disabled, the
     * warning is shown and the row gets no click handler.
     */
    private void setupCameraSpinner() {
        cameraSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                try {
                    dvrSettings.setCameraType(selectedCameraType());
                    cameraCapabilities = dvrController.getCameraCapabilities();
                    loadResolutionAdapter();
                    resolutionSpinner.setAdapter(resolutionAdapter);
                    resolutionSpinner.setSelection(resolutionPosition());
                    logPreferenceChange(R.string.dvr_preferences_camera_type_text, cameraSpinner.getSelectedItem().toString());
                } catch (Exception exception) {
                    logger.logException(exception);
                    showToast(R.string.dvr_camera_error);
                    finish();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (dvrController instanceof DvrCamera1Controller && dvrController.isRunning()) {
            cameraSpinner.setAlpha(0.6f);
            cameraSpinner.setEnabled(false);
            camerasWarning.setVisibility(View.VISIBLE);
        } else {
            camerasLayout.setOnClickListener(this::onCamerasClick);
        }
    }

    /**
     * Lets a tap anywhere on the row open the spinner.
     */
    private void onCamerasClick(View view) {
        cameraSpinner.performClick();
    }

    /**
     * Selection only logs; the value is read in saveSettings.
     */
    private void setupQualitySpinner() {
        qualitySpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                logPreferenceChange(R.string.dvr_preferences_record_quality_text, qualitySpinner.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        qualityLayout.setOnClickListener(this::onQualityClick);
    }

    private void onQualityClick(View view) {
        qualitySpinner.performClick();
    }

    /**
     * Selection only logs the chosen size; it is stored in saveSettings.
     */
    private void setupResolutionSpinner() {
        resolutionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                final CameraResolution resolution = (CameraResolution) resolutionSpinner.getSelectedItem();
                logPreferenceChange(R.string.dvr_preferences_record_resolution_text, resolution.toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        resolutionLayout.setOnClickListener(this::onResolutionClick);
    }

    private void onResolutionClick(View view) {
        resolutionSpinner.performClick();
    }

    /**
     * Selection only logs; the value is stored in saveSettings.
     */
    private void setupSaveMinSpinner() {
        saveMinSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                logPreferenceChange(R.string.dvr_preferences_save_min_text, saveMinSpinner.getSelectedItem().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        saveMinLayout.setOnClickListener(this::onSaveMinClick);
    }

    private void onSaveMinClick(View view) {
        saveMinSpinner.performClick();
    }

    /**
     * Reverses the label mapping by comparing strings with DVR_CAMERAS: index 1 gives back facing
     * on any Android version, index 2 gives 2 only on M or later, and every other case falls to
     * front facing.
     */
    private int selectedCameraType() {
        final String selectedCamera = cameraSpinner.getSelectedItem().toString();
        final List cameras = Arrays.asList(getResources().getStringArray(R.array.DVR_CAMERAS));
        if (selectedCamera.equals(cameras.get(1)) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Camera.CameraInfo.CAMERA_FACING_BACK;
        } else if (selectedCamera.equals(cameras.get(1)) && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return Camera.CameraInfo.CAMERA_FACING_BACK;
        } else if (selectedCamera.equals(cameras.get(2)) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // external camera
            return 2;
        } else {
            return Camera.CameraInfo.CAMERA_FACING_FRONT;
        }
    }

    /**
     * validateResolution runs first so the store holds an offered size; if that size is still not
     * found in the adapter, position 0 is used.
     */
    private int resolutionPosition() {
        validateResolution();
        final CameraResolution currentResolution =
            new CameraResolution(dvrSettings.getRecordWidth(), dvrSettings.getRecordHeight());
        int position = resolutionAdapter.getPosition(currentResolution);
        if (position != -1) {
            return position;
        }
        return 0;
    }

    /**
     * For an ArrayAdapter the item id equals the row position, so rows 0, 1 and 2 map to 1080p,
     * 720p and 480p, and any other id to 720p.
     */
    private int qualityValue() {
        switch ((int) qualitySpinner.getSelectedItemId()) {
            case 0:
                return CamcorderProfile.QUALITY_1080P;
            case 1:
                return CamcorderProfile.QUALITY_720P;
            case 2:
                return CamcorderProfile.QUALITY_480P;
            default:
                return CamcorderProfile.QUALITY_720P;
        }
    }

    /**
     * Progress under minSpaceMb is pushed back up: dragging to 300 sets 1024 and shows "1024";
     * that setProgress re-enters this listener with 1024, which takes the else branch. Releasing
     * the thumb checks the value against free space.
     */
    private void setupTempSpaceBar() {
        setTempSpaceMax(dvrStorage.getStorageSpace());
        tempSpaceBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < minSpaceMb) {
                    seekBar.setProgress(minSpaceMb);
                    tempSpaceValue.setText(String.valueOf(minSpaceMb));
                } else {
                    tempSpaceValue.setText(String.valueOf(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                logPreferenceClick(R.string.dvr_preferences_sdcard_space_temp);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                checkSpaceWarning(seekBar, WarningType.TEMPORARY);
            }
        });
    }

    /**
     * Shows the current progress as text, since the listener only updates text on change.
     */
    private void updateTempSpaceText() {
        tempSpaceValue.setText(String.valueOf(tempSpaceBar.getProgress()));
    }

    /**
     * Sets the max to the smaller of maxSpaceMb and the storage size in megabytes: storage of
     * 32000 MB with maxSpaceMb 65536 gives 32000, storage of 128000 MB gives 65536.
     */
    private void setTempSpaceMax(long maxSpaceBytes) {
        //Check if calculated space is lower than maximal space in preferences
        if (maxSpaceMb > DvrFileManager.toMegabytes(maxSpaceBytes)) {
            //if previous if is correct, set max space on calculated space
            int maxSpaceCalculatedMB = (int) DvrFileManager.toMegabytes(maxSpaceBytes);
            tempSpaceBar.setMax(maxSpaceCalculatedMB);
        } else {
            //if previous if is incorrect, set max space on maximal space in preferences
            tempSpaceBar.setMax(maxSpaceMb);
        }
    }

    /**
     * Same clamping and warning flow as the temporary bar, applied to the saved space bar and its
     * warning.
     */
    private void setupSavedSpaceBar() {
        setSavedSpaceMax(dvrStorage.getStorageSpace());
        savedSpaceBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (progress < minSpaceMb) {
                    seekBar.setProgress(minSpaceMb);
                    savedSpaceValue.setText(String.valueOf(minSpaceMb));
                } else {
                    savedSpaceValue.setText(String.valueOf(progress));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                logPreferenceClick(R.string.dvr_preferences_sdcard_space_saved);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                checkSpaceWarning(seekBar, WarningType.SAVED);
            }
        });
    }

    /**
     * Shows the current progress as text, since the listener only updates text on change.
     */
    private void updateSavedSpaceText() {
        savedSpaceValue.setText(String.valueOf(savedSpaceBar.getProgress()));
    }

    /**
     * Same smaller-of rule as setTempSpaceMax, applied to the saved space bar.
     */
    private void setSavedSpaceMax(long maxSpaceBytes) {
        //Check if calculated space is lower than maximal space in preferences
        if (maxSpaceMb > DvrFileManager.toMegabytes(maxSpaceBytes)) {
            //if previous if is correct, set max space on calculated space
            int maxSpaceCalculatedMB = (int) DvrFileManager.toMegabytes(maxSpaceBytes);
            savedSpaceBar.setMax(maxSpaceCalculatedMB);
        } else {
            //if previous if is incorrect, set max space on maximal space in preferences
            savedSpaceBar.setMax(maxSpaceMb);
        }
    }

    /**
     * Compares the bar's megabytes with free space on the SD card if its box is checked, otherwise
     * internal free space. With progress 4096 and 3000 MB free the warning is shown; at 3000 or
     * less it is hidden.
     */
    private void checkSpaceWarning(SeekBar seekBar, WarningType type) {
        long available;
        if (sdCardCheck.isChecked()) {
            available = dvrStorage.getSdCardFreeSpace();
        } else {
            available = dvrStorage.getInternalFreeSpace();
        }
        final long availableSpaceMB = DvrFileManager.toMegabytes(available);
        if (seekBar.getProgress() > availableSpaceMB) {
            showWarning(type);
        } else {
            hideWarning(type);
        }
    }

    /**
     * The box listener only logs; a tap on the row toggles the box.
     */
    private void setupShutterListeners() {
        shutterCheck.setOnCheckedChangeListener(this::onShutterChecked);
        shutterLayout.setOnClickListener(this::onShutterClick);
    }

    private void onShutterChecked(CompoundButton button, boolean isChecked) {
        logPreferenceChange(R.string.dvr_preferences_shutter_camera, String.valueOf(isChecked));
    }

    private void onShutterClick(View view) {
        shutterCheck.performClick();
    }

    /**
     * The change listener is always attached, while the row click is added only when an SD card
     * exists.
     */
    private void setupSdCardListeners() {
        sdCardCheck.setOnCheckedChangeListener(this::onSdCardChecked);
        if (dvrStorage.hasSdCard()) {
            sdCardLayout.setOnClickListener(this::onSdCardClick);
        }
    }

    /**
     * Each toggle first resets both bar limits to the chosen storage. Checking the box then opens
     * the SD card warning dialog, except on embedded devices, where no dialog is shown.
     */
    private void onSdCardChecked(CompoundButton button, boolean isChecked) {
        logPreferenceChange(R.string.dvr_preferences_sdcard, String.valueOf(isChecked));
        applyStorageLimits(isChecked);
        if (isChecked && AppConfig.isEmbeddedDevice()) {
        } else if (isChecked) {
            showSdCardWarning();
        }
    }

    private void onSdCardClick(View view) {
        sdCardCheck.performClick();
    }

    private void setupSoundListeners() {
        soundCheck.setOnCheckedChangeListener(this::onSoundChecked);
        soundLayout.setOnClickListener(this::onSoundClick);
    }

    /**
     * Reverting with setChecked(false) calls this method again with false, which only logs.
     */
    private void onSoundChecked(CompoundButton button, boolean isChecked) {
        logPreferenceChange(R.string.dvr_preferences_sound, String.valueOf(isChecked));
        // Sound recording cannot be on together with hot word. The box is reverted and the dialog
        // decides through onDvrSoundSelect or onAssistantSelect.
        if (PreferencesProvider.getInstance().getBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED) && isChecked) {
            soundCheck.setChecked(false);
            new MuteSoundDialog(this, this);
        }
    }

    /**
     * A tap on the row toggles the box through its listener.
     */
    private void onSoundClick(View view) {
        soundCheck.performClick();
    }

    /**
     * Limits use total space of the chosen storage, while checkSpaceWarning uses free space;
     * setMax also pulls a larger progress down to the new max.
     */
    private void applyStorageLimits(boolean sdCardChecked) {
        if (sdCardChecked) {
            long storageSpace = dvrStorage.getSdCardSpace();
            setTempSpaceMax(storageSpace);
            setSavedSpaceMax(storageSpace);
        } else {
            long storageSpace = dvrStorage.getInternalSpace();
            setTempSpaceMax(storageSpace);
            setSavedSpaceMax(storageSpace);
        }
    }

    /**
     * The dialog cannot be dismissed by back or outside touch, so the user must answer: yes keeps
     * the SD card, no clears the box.
     */
    public void showSdCardWarning() {
        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
            this, R.style.AppCompatDialogStyle);
        alertDialogBuilder.setTitle(getString(R.string.dvr_warning))
            .setMessage(getString(R.string.dvr_warning_ext_sdcard))
            .setCancelable(false)
            .setPositiveButton(R.string.yes_text, DvrPreferenceActivity::dismissDialog)
            .setNegativeButton(R.string.no_text, this::cancelSdCardDialog);

        final AlertDialog alert = alertDialogBuilder.create();
        alert.show();
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Clearing the box re-enters onSdCardChecked with false, which switches both bar limits back
     * to internal storage.
     */
    private void cancelSdCardDialog(DialogInterface dialog, int id) {
        sdCardCheck.setChecked(false);
        dialog.cancel();
    }

    /**
     * Logs the preference name and value joined by " : ".
     */
    private void logPreferenceChange(int preferenceName, String value) {
        Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this,
            getResources().getString(preferenceName) + " : " + value);
    }

    private void logPreferenceClick(int preferenceName) {
        Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this, getResources().getString(preferenceName));
    }

    private void logViewClick(View button) {
        Analytics2.logViewEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, this, button);
    }

    private void showToast(int text) {
        Toast.makeText(this, text, Toast.LENGTH_LONG).show();
    }

    /**
     * Runs the free space check for both bars, as on release of each thumb.
     */
    private void updateWarnings() {
        checkSpaceWarning(tempSpaceBar, WarningType.TEMPORARY);
        checkSpaceWarning(savedSpaceBar, WarningType.SAVED);
    }

    private void showWarning(WarningType type) {
        if (type == WarningType.TEMPORARY) {
            tempWarning.setVisibility(View.VISIBLE);
        } else if (type == WarningType.SAVED) {
            savedWarning.setVisibility(View.VISIBLE);
        }
    }

    private void hideWarning(WarningType type) {
        if (type == WarningType.TEMPORARY) {
            tempWarning.setVisibility(View.GONE);
        } else if (type == WarningType.SAVED) {
            savedWarning.setVisibility(View.GONE);
        }
    }

    /**
     * Both storage write and camera must be granted; initDvr uses this to choose the toast after a
     * SecurityException.
     */
    private boolean hasStoragePermissions() {
        return hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
            hasPermission(Manifest.permission.CAMERA);
    }

    private boolean hasPermission(String permission) {
        return androidx.core.content.ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Inverse of qualityValue; an unknown stored value selects row 1 (720p), the same default
     * qualityValue uses.
     */
    private int qualityIndex(int qualityValue) {
        switch (qualityValue) {
            case CamcorderProfile.QUALITY_1080P:
                return 0;
            case CamcorderProfile.QUALITY_720P:
                return 1;
            case CamcorderProfile.QUALITY_480P:
                return 2;
            default:
                return 1;
        }
    }
}
