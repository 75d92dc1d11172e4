/*
 * Runs one speech recognition controller for the life of a started service and switches it between
 * hot-word listening and normal recognition, according to a mode sent in the start intent. Callers
 * use start, which stores the mode under the class name plus ".Mode", and stop. onStartCommand
 * reads that extra back, or, given a null intent, falls back to CONTINUOUS when the hot-word
 * preference is on. The controller is created and started in onCreate and stopped in onDestroy, so
 * every later start command reconfigures the same instance. The service stops itself when no mode
 * is found, when a one-time stop succeeds, on a controller cancel, or when hot-word files are
 * missing.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import app.feedback.results.ResultListener;
import app.speech.SpeechRecognitionController;
import app.speech.control.provider.ErrorType;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

/**
 * The older form of app.speech.SpeechRecognitionService, started with an intent: runs the app's speech
 * recognition controller in the mode the intent names.
 */
public class SpeechRecognizeService extends Service implements ResultListener {

	/**
	 * Checked only by start: while false, start sends nothing, but stop and an already running
	 * instance are unaffected.
	 */
	public static boolean enabled = true;
	private SpeechRecognitionController recognizer;
	/**
	 * Each value maps in onStartCommand to a one-time flag and a controller recognition type.
	 */
	public enum RecognitionMode {
		CONTINUOUS, CONTINUOUS_NORMAL_START, ONE_TIME_START, ONE_TIME_STOP;
	}
	
	
	@Override
	public void onCreate() {
		AppLog.debug("SpeechRecognition - Service - onCreate");
		super.onCreate();
		recognizer = new SpeechRecognitionController(getApplicationContext());
		recognizer.setListener(this);
		// Started once per instance; repeated start commands do not recreate or restart it.
		recognizer.start();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		// Mode stays null if the intent lacks the extra; with a null intent it becomes CONTINUOUS
		// only when the hot-word preference is set, and otherwise the service stops below.
		RecognitionMode mode = null;
		if (intent != null)
			mode = (RecognitionMode) intent.getSerializableExtra(SpeechRecognizeService.class.getName() + ".Mode");
		else if (AppPreferences.getBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED))
			mode = RecognitionMode.CONTINUOUS;
		AppLog.debug("SpeechRecognition - Service - onStartCommand: " + mode);
		if (mode != null) {
			switch (mode) {
			case CONTINUOUS_NORMAL_START:
				recognizer.setOneTimeRecognition(false);
				recognizer.setRecognitionType(app.drive.session.RecognitionMode.NORMAL);
				break;
			// Only the type changes here; the one-time flag keeps whatever an earlier command
			// left.
			case CONTINUOUS:
				recognizer.setRecognitionType(app.drive.session.RecognitionMode.HOT_WORD);
				break;
			case ONE_TIME_START:
				recognizer.setOneTimeRecognition(true);
				recognizer.setRecognitionType(app.drive.session.RecognitionMode.NORMAL);
				break;
			case ONE_TIME_STOP:
				recognizer.setOneTimeRecognition(false);
				// The service ends only if the controller reports that it stopped normal
				// recognition; otherwise it keeps running with one-time recognition off.
				if (recognizer.tryStop(app.drive.session.RecognitionMode.NORMAL))
					stopSelf();
				break;
			default:
				break;
			}
		} else
			stopSelf();
		// Not sticky: once killed, the system does not recreate the service to redeliver this
		// command.
		return START_NOT_STICKY;
	}
	
	@Override
	public void onDestroy() {
		AppLog.debug("SpeechRecognition - Service - onDestroy ");
		super.onDestroy();
		recognizer.stop();
	}
	
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	public static void start(Context context, RecognitionMode mode) {
		if (enabled) {
			Intent intent = createIntent(context);
			intent.putExtra(SpeechRecognizeService.class.getName() + ".Mode", mode);
			context.startService(intent);
		}
	}
	
	public static void stop(Context context) {
		context.stopService(createIntent(context));
	}
	
	private static Intent createIntent(Context context) {
		return new Intent(context, SpeechRecognizeService.class);
	}

	@Override
	public void onError(app.drive.session.RecognitionMode mode, ErrorType error) {
		// Only a missing-files error in hot-word mode is handled: it shows a toast, switches the
		// hot-word preference off so a null-intent start no longer picks CONTINUOUS, and stops the
		// service; all other errors are ignored.
		switch (mode) {
		case HOT_WORD:
			if (error == ErrorType.NO_FILES) {
				Toast.makeText(getApplicationContext(), R.string.sphinx_downloading_error, Toast.LENGTH_SHORT).show();
				AppPreferences.setBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED, false);
				stopSelf();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onResults(app.drive.session.RecognitionMode mode, List<String> results) {
		
	}

	@Override
	public void onCancel() {
		// A cancel from the controller ends the service, which also stops the controller in
		// onDestroy.
		stopSelf();
	}

	@Override
	public void onStarted(app.drive.session.RecognitionMode mode) {
		
	}

	@Override
	public void onStopped(app.drive.session.RecognitionMode mode) {
		
	}

	@Override
	public void onSpeechEnd(app.drive.session.RecognitionMode mode) {
		
	}

	@Override
	public void onStart() {
		
	}

	@Override
	public void onFinish() {
		
	}

	public static void setEnabled(boolean enabled) {
		SpeechRecognizeService.enabled = enabled;
	}
	
}
