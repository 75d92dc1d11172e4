package pl.lorletix.pelnodex.mobi.android.common.services.speechrecognition;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.widget.Toast;

import java.util.List;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.speech.RecognitionListener;
import pl.lorletix.pelnodex.mobi.android.speech.RecognizerMode;
import pl.lorletix.pelnodex.mobi.android.speech.engine.sphinx.RecognitionError;
import pl.lorletix.pelnodex.mobi.android.common.AppContext;
import pl.lorletix.pelnodex.mobi.android.common.utils.AppLog;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

public class SpeechRecognizeService extends Service implements RecognitionListener {

	public static boolean enabled = true;
	private SpeechRecognitionController recognizer;
	public enum RecognitionMode {
		CONTINUOUS, CONTINUOUS_NORMAL_START, ONE_TIME_START, ONE_TIME_STOP;
	}
	
	
	@Override
	public void onCreate() {
		AppLog.debug("SpeechRecognition - Service - onCreate");
		super.onCreate();
		recognizer = new SpeechRecognitionController(getApplicationContext(), AppContext.getSpeechFileProvider());
		recognizer.setListener(this);
		recognizer.initialize();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		RecognitionMode mode = null;
		if (intent != null)
			mode = (RecognitionMode) intent.getSerializableExtra(SpeechRecognizeService.class.getName() + ".Mode");
		else if (AppPreferences.getBoolean(PreferenceKey2.APP_HOT_WORD_ENABLED))
			mode = RecognitionMode.CONTINUOUS;
		AppLog.debug("SpeechRecognition - Service - onStartCommand: " + mode);
		if (mode != null) {
			switch (mode) {
			case CONTINUOUS_NORMAL_START:
				recognizer.setOneShot(false);
				recognizer.start(RecognizerMode.NORMAL);
				break;
			case CONTINUOUS:
				recognizer.start(RecognizerMode.HOT_WORD);
				break;
			case ONE_TIME_START:
				recognizer.setOneShot(true);
				recognizer.start(RecognizerMode.NORMAL);
				break;
			case ONE_TIME_STOP:
				recognizer.setOneShot(false);
				if (recognizer.stop(RecognizerMode.NORMAL))
					stopSelf();
				break;
			default:
				break;
			}
		} else
			stopSelf();
		return START_NOT_STICKY;
	}
	
	@Override
	public void onDestroy() {
		AppLog.debug("SpeechRecognition - Service - onDestroy ");
		super.onDestroy();
		recognizer.release();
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
	public void onRecognitionError(RecognizerMode mode, RecognitionError error) {
		switch (mode) {
		case HOT_WORD:
			if (error == RecognitionError.NO_FILES) {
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
	public void onResultsReceived(RecognizerMode mode, List<String> results) {
		
	}

	@Override
	public void onStopRequested() {
		stopSelf();
	}

	@Override
	public void onListeningStarted(RecognizerMode mode) {
		
	}

	@Override
	public void onListeningStopped(RecognizerMode mode) {
		
	}

	@Override
	public void onRecognitionPaused(RecognizerMode mode) {
		
	}

	@Override
	public void onPrepared() {
		
	}

	@Override
	public void onReleased() {
		
	}

	public static void setEnabled(boolean enabled) {
		SpeechRecognizeService.enabled = enabled;
	}
	
}
