/*
 * Edits the recorder settings held in DvrSettings: sound, SD card storage, quality, maximum saved
 * length, two folder size limits in MB and automatic restart. onCreate binds the views and builds
 * the settings, storage and camera objects, and closes the screen if any of them fails. Each
 * onStart rebuilds the adapters and slider limits, loads the stored values and then attaches the
 * listeners. onPause writes the widget states back. The SD card switch is shared state: it decides
 * whether external or internal storage sets the slider maximums and the low-space warnings.
 */
package pl.lorletix.features.settings;

import android.Manifest;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraMetadata;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Keep;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.snackbar.Snackbar;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.callback.BackupEventListener;
import app.crashlog.feature.ConsoleFileTagLogger;
import app.crashlog.feature.MultiEngineLogger;
import app.log2.LogWriter;
import app.prefs.AppPreferencesHolder;
import app.prefs.PreferenceKey2;
import app.backup.model2.DvrQuality;
import dvr.recorder.DvrSettings;
import dvr.recorder.RecordStorageManager;
import camera.config.CameraConfig;
import camera.config.CameraSize;
import app.settings2.BaseSettingsActivity;
import app.dvr.dialog.MuteSoundDialog;

import pl.lorletix.pelnodex.mobi.android.dvr.controller.DvrController;
import pl.lorletix.pelnodex.mobi.android.dvr.controller.camera2.DvrCamera2Config;

@Keep
public class DvrPreferenceActivity extends BaseSettingsActivity implements BackupEventListener {

	/**
	 * Upper bound of the length spinner, which offers the values 1 to 5.
	 */
	private final int RECORD_MAX_LENGTH_MINUTE = 5;
	/**
	 * Lower bound for both size sliders; the slider listeners move any smaller progress back up to
	 * this value.
	 */
	private final int RECORDS_FOLDER_MIN_SIZE_MB = 1024;
	/**
	 * Cap for both sliders: 64 * 1024 = 65536 MB, applied only when the storage is larger than
	 * that.
	 */
	private int RECORDS_FOLDER_MAX_SIZE_MB = 64 * RECORDS_FOLDER_MIN_SIZE_MB;

	private RecordStorageManager storageManager;
	private DvrSettings settings;

	private CompoundButton sdCard;
	private CompoundButton audio;
	private CompoundButton continueRecording;
	private Spinner quality;
	private Spinner length;
	private SeekBar temporarySize;
	private TextView temporaryNumber;
	private TextView temporaryWarning;
	private SeekBar savedSize;
	private TextView savedNumber;
	private TextView savedWarning;
	private RelativeLayout audioLayout;
	private RelativeLayout sdCardLayout;
	private RelativeLayout qualityLayout;
	private RelativeLayout lengthLayout;
	private RelativeLayout continueRecordingLayout;

	private ArrayAdapter<String> camerasAdapter;
	private ArrayAdapter<CameraSize> resolutionAdapter;
	private ArrayAdapter<DvrQuality> qualityAdapter;
	private ArrayAdapter<Integer> lengthAdapter;

	private CameraConfig cameraDetails;
	private LogWriter dvrLogger;
	private DvrController dvrController;

	@Override
	public int provideAnalyticsId() {
		return 8;
	}

	@Override
	public void onStart() {
		super.onStart();
		setViews();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_dvr_preferences);
		findViews();
		initProviders();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Saving on every pause means leaving the screen or backgrounding it persists the current
		// widget states without an explicit save action.
		saveSettings();
	}

	private void findViews() {
		audio = findViewById(R.id.dvr_preferences_sound_check);
		sdCard = findViewById(R.id.dvr_preferences_sdcard_check);
		quality = findViewById(R.id.dvr_preferences_record_quality);
		length = findViewById(R.id.dvr_preferences_save_min);
		temporarySize = findViewById(R.id.dvr_preferences_temp_space_bar);
		temporaryNumber = findViewById(R.id.dvr_preferences_temp_space_value);
		temporaryWarning = findViewById(R.id.dvr_preferences_temp_warning);
		savedSize = findViewById(R.id.dvr_preferences_saved_space_bar);
		savedNumber = findViewById(R.id.dvr_preferences_saved_space_value);
		savedWarning = findViewById(R.id.dvr_preferences_saved_warning);
		audioLayout = findViewById(R.id.dvr_preferences_sound_layout);
		sdCardLayout = findViewById(R.id.dvr_preferences_sdcard_layout);
		qualityLayout = findViewById(R.id.dvr_preferences_record_quality_layout);
		lengthLayout = findViewById(R.id.dvr_preferences_save_min_layout);
		continueRecording = findViewById(R.id.dvr_preferences_autorestart);
		continueRecordingLayout = findViewById(R.id.dvr_preferences_autorestart_layout);
	}

	/**
	 * Builds the settings and the storage manager, then asks the camera2 config for a controller
	 * and takes the camera details from its recorder.
	 */
	private void initProviders() {
		dvrLogger = new MultiEngineLogger("DvrService", "pelnodex-4.txt");
		settings = new DvrSettings(this);

		try {
			storageManager = new RecordStorageManager(this, dvrLogger);
			dvrController = new DvrCamera2Config().createController(getApplicationContext());
			cameraDetails = dvrController.createRecorder();
		} catch (SecurityException ex) {
			dvrLogger.logException(ex);
			// On a SecurityException the toast tells a camera failure apart from missing
			// permissions, using the camera and storage write permission checks.
			if (arePermissionsGranted()) {
				showMessage(R.string.dvr_camera_error);
			}
			else {
				showMessage(R.string.camera_and_external_storage_permission_text);
			}
			finish();
		} catch (Exception ex) {
			dvrLogger.logException(ex);
			showMessage(R.string.dvr_unexpected_error_occurred);
			finish();
		}
	}

	/**
	 * Order matters: adapters must exist before setViewsContentFromSettings selects spinner items,
	 * and setSwitches runs last so loading stored values on the first start does not fire the SD
	 * card or audio listeners.
	 */
	private void setViews() {
		setActionBar();
		setAdapters();
		setIsSdCardAvailable();
		setSpinners();
		setProgressBars();
		setViewsContentFromSettings();
		setSwitches();
	}

	private void setAdapters() {
		try {
			setCamerasAdapter();
			setResolutionAdapter();
		} catch (NullPointerException ex) {
			dvrLogger.logException(ex);
			showMessage(R.string.dvr_camera_error);
			finish();
		}
		setQualityAdapter();
		setLengthAdapter(RECORD_MAX_LENGTH_MINUTE);
		setDataToSpinners();
	}

	private void setActionBar() {
		setSupportActionBar((Toolbar) findViewById(R.id.actionBarScanner));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		setTitle(R.string.dvr_text_title);
	}

	/**
	 * Sets the slider maximum from the storage manager's total space, then keeps the shown number
	 * in step with the progress.
	 */
	private void setTemporarySize() {
		setTemporaryMaxSize(storageManager.getTotalSpace());
		temporarySize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				// Calling setProgress from inside the callback re-enters it with 1024, so the
				// label ends up showing the minimum; for example, dragging to 300 snaps back to
				// 1024.
				if (progress < RECORDS_FOLDER_MIN_SIZE_MB) {
					seekBar.setProgress(RECORDS_FOLDER_MIN_SIZE_MB);
					temporaryNumber.setText(String.valueOf(RECORDS_FOLDER_MIN_SIZE_MB));
				}
				else {
					temporaryNumber.setText(String.valueOf(progress));
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				onProgressTrackingStopped(seekBar, StorageWarning.TEMPORARY);
			}
		});
	}

	/**
	 * The maximum is the smaller of the cap and the storage size in MB. For example, a total of
	 * 32768 MB is below 65536, so the maximum becomes 32768; the cast to int is only reached when
	 * the size is below the cap.
	 */
	private void setTemporaryMaxSize(long bytesTotal) {
		if(RECORDS_FOLDER_MAX_SIZE_MB > RecordStorageManager.bytesToMb(bytesTotal)) {
			int sizeLeft = (int) RecordStorageManager.bytesToMb(bytesTotal);
			temporarySize.setMax(sizeLeft);
		} else {
			temporarySize.setMax(RECORDS_FOLDER_MAX_SIZE_MB);
		}
	}

	private void setTemporaryNumber() {
		temporaryNumber.setText(String.valueOf(temporarySize.getProgress()));
	}

	private void setSavedSize() {
		setSavedMaxSize(storageManager.getTotalSpace());
		savedSize.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				if (progress < RECORDS_FOLDER_MIN_SIZE_MB) {
					seekBar.setProgress(RECORDS_FOLDER_MIN_SIZE_MB);
					savedNumber.setText(String.valueOf(RECORDS_FOLDER_MIN_SIZE_MB));
				}
				else {
					savedNumber.setText(String.valueOf(progress));
				}
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {}

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
				onProgressTrackingStopped(seekBar, StorageWarning.SAVED);
			}
		});
	}

	private void setSavedMaxSize(long bytesTotal) {
		if(RECORDS_FOLDER_MAX_SIZE_MB > RecordStorageManager.bytesToMb(bytesTotal)) {
			int sizeLeft = (int) RecordStorageManager.bytesToMb(bytesTotal);
			savedSize.setMax(sizeLeft);
		} else {
			savedSize.setMax(RECORDS_FOLDER_MAX_SIZE_MB);
		}
	}

	private void setSavedNumber() {
		savedNumber.setText(String.valueOf(savedSize.getProgress()));
	}

	/**
	 * Turns lens facings into labels from the DVR_CAMERAS array: index 0 for back, 1 for front, 2
	 * for external. The contains checks drop duplicates, so the facings BACK, BACK, FRONT give two
	 * entries. Facings that match none of these three add nothing.
	 */
	private void setCamerasAdapter() throws NullPointerException {
		List<Integer> facings = cameraDetails.getFacings();
		List<String> camerasList = Arrays.asList(getResources().getStringArray(R.array.DVR_CAMERAS));
		List<String> cameras = new ArrayList<>();

		if (facings != null && facings.size() > 0) {
			for (int facing : facings) {
				if (facing == CameraMetadata.LENS_FACING_BACK && !cameras.contains(camerasList.get(0))) {
					cameras.add(camerasList.get(0));
				} else if (facing == CameraMetadata.LENS_FACING_FRONT && !cameras.contains(camerasList.get(1))) {
					cameras.add(camerasList.get(1));
				} else if (facing == CameraMetadata.LENS_FACING_EXTERNAL && !cameras.contains(camerasList.get(2))) {
					cameras.add(camerasList.get(2));
				}
			}

			if (cameras.size() > 0) {
				camerasAdapter = new ArrayAdapter<>(this, R.layout.preference_spinner_item, cameras);
				camerasAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
			} else {
				// A list of facings with none of the three known ones is treated the same as
				// having no facings, and setAdapters catches this to close the screen.
				throw new NullPointerException("Device has not working camera");
			}
		} else {
			throw new NullPointerException("Device has not working camera");
		}
	}

	/**
	 * Returns the adapter index of the label for a lens. External is only matched from API level
	 * M, and any other value falls back to the back-camera label. ArrayAdapter.getPosition gives
	 * -1 when that label was not added.
	 */
	private int getCameraLensPosition(int cameraLens) {
		List<String> camerasList = Arrays.asList(getResources().getStringArray(R.array.DVR_CAMERAS));
		if (cameraLens == CameraMetadata.LENS_FACING_FRONT) {
			return camerasAdapter.getPosition(camerasList.get(1));
		}
		if (cameraLens == CameraMetadata.LENS_FACING_EXTERNAL && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			return camerasAdapter.getPosition(camerasList.get(2));
		}
		return camerasAdapter.getPosition(camerasList.get(0));
	}

	private void setResolutionAdapter() {
		List<CameraSize> sizes = cameraDetails.getSizes();

		if (sizes != null && !sizes.isEmpty()) {
			resolutionAdapter = new ArrayAdapter<>(this, R.layout.preference_spinner_item, sizes);
			resolutionAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
		} else {
			throw new NullPointerException("Camera record sizes are empty");
		}
	}

	/**
	 * setDefaultResolution runs first, so the stored size is usually one the camera lists; the 0
	 * fallback covers the case where the adapter still lacks it. Lookup depends on CameraSize
	 * equality.
	 */
	private int getResolutionId() {
		setDefaultResolution();
		CameraSize currentSize = new CameraSize(settings.getWidth(), settings.getHeight());
		int position = resolutionAdapter.getPosition(currentSize);
		if (position != -1) {
			return position;
		}
		return 0;
	}

	// Falls back to the first supported size when the stored resolution is not available
	private void setDefaultResolution() {
		// A null or empty size list throws inside this try, through contains or get(0), and closes
		// the screen instead of leaving a bad resolution stored.
		try {
			List<CameraSize> sizes = cameraDetails.getSizes();
			if (!sizes.contains(new CameraSize(settings.getWidth(), settings.getHeight()))) {
				settings.setWidth(sizes.get(0).getWidth());
				settings.setHeight(sizes.get(0).getHeight());
			}
		} catch (Exception ex) {
			dvrLogger.logException(ex);
			showMessage(R.string.dvr_camera_error);
			finish();
		}
	}

	private void setQualityAdapter() {
		// Copied into a new list so the adapter gets its own list and not the one DvrQuality
		// returns.
		ArrayList<DvrQuality> values = new ArrayList<>(DvrQuality.getValuesToDisplay());
		qualityAdapter = new ArrayAdapter<>(this, R.layout.preference_spinner_item, values);
		qualityAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
	}

	private void setLengthAdapter(int maxNumber) {
		ArrayList<Integer> values = new ArrayList<>();

		for (int i = 1; i <= maxNumber; i++) {
			values.add(i);
		}

		lengthAdapter = new ArrayAdapter<>(this, R.layout.preference_spinner_item, values);
		lengthAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
	}

	private void setDataToSpinners() {
		quality.setAdapter(qualityAdapter);
		length.setAdapter(lengthAdapter);
	}

	private void setCameraTypeListener() {
	}

	private void setResolutionListener() {
	}

	private void setQualityListener() {
		// Tapping anywhere on the row opens the spinner's dropdown, as if the spinner itself were
		// tapped.
		qualityLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				quality.performClick();
			}
		});
	}

	private void setLengthListener() {
		lengthLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				length.performClick();
			}
		});
	}

	private void setSpinners() {
		setCameraTypeListener();
		setQualityListener();
		setResolutionListener();
		setLengthListener();
	}

	private void setProgressBars() {
		setTemporarySize();
		setTemporaryNumber();
		setSavedSize();
		setSavedNumber();
	}

	/**
	 * Runs before the stored values load; the load step also requires the SD card to be writable,
	 * so an unusable card never shows as checked.
	 */
	private void setIsSdCardAvailable() {
		if(!storageManager.isExternalWritable()) {
			sdCard.setChecked(false);
			sdCard.setEnabled(false);
		}
	}

	private void setIsSdCardListener() {
		sdCard.setOnCheckedChangeListener(
				(CompoundButton view, boolean checked) -> {
					// Limits are recomputed for the newly chosen storage before the dialog.
					// Answering No in the dialog unchecks the switch, which fires this listener
					// again with false and moves the limits back to internal storage.
					refreshProgress(checked);
					if (checked) {
						showSdCardWarningDialog();
					}
				}
		);

		// The switch itself may be disabled, so the row click checks writability again and shows a
		// snackbar instead of toggling.
		sdCardLayout.setOnClickListener(v -> {
			if(storageManager.isExternalWritable()) {
				sdCard.performClick();
			} else {
				snackbarSDCardNotAvailable();
			}
		});
	}

	private void setIsAudioListener() {
		audio.setOnCheckedChangeListener(
				(CompoundButton view, boolean checked) -> {
					// While the hot word preference is on, turning sound on is reverted at once
					// and the choice is passed to MuteSoundDialog. The setChecked(false) fires
					// this listener again with false, which does nothing.
					if (AppPreferencesHolder.getAppPreferences().getBooleanPref(PreferenceKey2.APP_HOT_WORD_ENABLED) && checked) {
						audio.setChecked(false);
						new MuteSoundDialog(this, this);
					}
				}
		);
		audioLayout.setOnClickListener(view -> audio.performClick());
	}

	private void setIsContinueRecording() {
		continueRecordingLayout.setOnClickListener(view -> continueRecording.performClick());
	}

	private void setSwitches() {
		setIsSdCardListener();
		setIsAudioListener();
		setIsContinueRecording();
	}

	private void setViewsContentFromSettings() {
		audio.setChecked(settings.isAudioEnabled());
		// A stored SD card choice only counts if external storage is currently writable.
		sdCard.setChecked(settings.isSdCardEnabled() && storageManager.isExternalWritable());
		quality.setSelection(qualityAdapter.getPosition(DvrQuality.getItem(settings.getQuality())));
		length.setSelection(lengthAdapter.getPosition(settings.getMaxSavedLength()));

		// Stored sizes go straight to the sliders; progress under 1024 is raised by the listeners
		// attached in setProgressBars, which runs earlier.
		temporarySize.setProgress(settings.getTemporarySize());
		savedSize.setProgress(settings.getSavedSize());
		continueRecording.setChecked(settings.isContinueRecording());
		showOrHideWarnings();
	}

	private void saveSettings() {
		settings.setAudioEnabled(audio.isChecked());
		settings.setSdCardEnabled(sdCard.isChecked());
		settings.setTemporarySize(temporarySize.getProgress());
		settings.setSavedSize(savedSize.getProgress());
		// The casts assume the spinners hold Integer and DvrQuality items, as set by
		// setDataToSpinners; quality is stored as its getValue code, not as the item.
		settings.setMaxSavedLength((Integer) length.getSelectedItem());
		settings.setContinueRecording(continueRecording.isChecked());
		settings.setQuality(((DvrQuality) quality.getSelectedItem()).getValue());
	}

	@Override
	public void onDestroy() {
		cameraDetails = null;
		settings = null;
		storageManager = null;
		super.onDestroy();
	}

	@Override
	public void onDvrSoundSelect() {
		AppPreferencesHolder.getAppPreferences().putBooleanPref(PreferenceKey2.APP_HOT_WORD_ENABLED, false);
		settings.setAudioEnabled(true);
		audio.setChecked(true);
	}

	@Override
	public void onAssistantSelect() {
		settings.setAudioEnabled(false);
		audio.setChecked(false);

	}

	private boolean isPermissionGranted(String permission) {
		return androidx.core.content.ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * Both storage write and camera permission must be granted; only used to choose the error text
	 * in initProviders.
	 */
	private boolean arePermissionsGranted() {
		return isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
				&& isPermissionGranted(Manifest.permission.CAMERA);
	}

	private void showMessage(int messageId) {
		Toast.makeText(this, messageId, Toast.LENGTH_LONG).show();
	}

	/**
	 * Selects which of the two warning labels showWarning and hideWarning act on.
	 */
	public enum StorageWarning {
		TEMPORARY(0), SAVED(1);

		public int warning;

		StorageWarning(int warning) {
			this.warning = warning;
		}
	}

	/**
	 * Reapplies the low-space check to both sliders; used after loading values and after a storage
	 * switch, when no drag has happened.
	 */
	private void showOrHideWarnings() {
		onProgressTrackingStopped(temporarySize, StorageWarning.TEMPORARY);
		onProgressTrackingStopped(savedSize, StorageWarning.SAVED);
	}

	private void showWarning(StorageWarning warningToShow) {
		if(warningToShow == StorageWarning.TEMPORARY) {
			temporaryWarning.setVisibility(TextView.VISIBLE);
		} else if (warningToShow == StorageWarning.SAVED) {
			savedWarning.setVisibility(TextView.VISIBLE);
		}
	}

	private void hideWarning(StorageWarning warningToHide) {
		if(warningToHide == StorageWarning.TEMPORARY) {
			temporaryWarning.setVisibility(TextView.GONE);
		} else if (warningToHide == StorageWarning.SAVED) {
			savedWarning.setVisibility(TextView.GONE);
		}
	}

	private void snackbarSDCardNotAvailable() {
		Snackbar.make(findViewById(R.id.activity_settings),
					getString(R.string.dvr_warning_not_available_sdcard),
					Snackbar.LENGTH_LONG
		).show();
	}

	/**
	 * Compares the slider value in MB with the free space of the storage picked by the SD card
	 * switch. For example, progress 4096 with 3072 MB free shows the warning, and 2048 hides it.
	 */
	private void onProgressTrackingStopped(SeekBar seekBar, StorageWarning storage) {
		long freeBytes = sdCard.isChecked() ? storageManager.getExternalFreeSpace(): storageManager.getFreeInternalSpace();

		if(seekBar.getProgress() > RecordStorageManager.bytesToMb(freeBytes)) {
			showWarning(storage);
		} else {
			hideWarning(storage);
		}
	}

	/**
	 * Total space, not free space, sets the new maximums, so a progress above the new maximum is
	 * clamped by the SeekBar; the warnings are then rechecked against free space.
	 */
	private void refreshProgress(boolean checked) {
		long bytes;
		if (checked) {
			bytes = storageManager.getExternalTotalSpace();
		} else {
			bytes = storageManager.getInternalTotalSpace();
		}
		setTemporaryMaxSize(bytes);
		setSavedMaxSize(bytes);
		showOrHideWarnings();
	}

	public void showSdCardWarningDialog() {
		// The dialog cannot be cancelled, so the user must answer Yes or No. Yes keeps the SD card
		// selected, and No reverts the switch, which triggers the storage refresh through the
		// switch listener.
		MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this);
		alertDialogBuilder
				.setTitle(getString(R.string.dvr_warning))
				.setMessage(getString(R.string.dvr_warning_ext_sdcard))
				.setCancelable(false)
				.setPositiveButton(R.string.yes_text, (dialog, which) -> {
					dialog.dismiss();
				})
				.setNegativeButton(R.string.no_text, (dialog, which) -> {
					sdCard.setChecked(false);
					dialog.cancel();
				});

		alertDialogBuilder.create().show();
	}
}
