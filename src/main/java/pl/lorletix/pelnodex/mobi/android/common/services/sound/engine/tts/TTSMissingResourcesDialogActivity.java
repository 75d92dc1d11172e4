/*
 * Shows one of three dialogs about a missing text-to-speech setup, chosen by the TtsResult in the
 * launching intent. If the user accepts, it opens the Play Store page, the system TTS settings or
 * the TTS data installer, each started for result. When any of those screens returns, this
 * activity switches the lector to TTS and finishes. Declining or cancelling a dialog sets
 * RESULT_CANCELED and finishes. installStarted is kept in the saved state, so a recreated activity
 * that is waiting on such a screen does not show its dialog again.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.sound.engine.tts;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.app.AlertDialog;

import java.util.Locale;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import app.sound.engine.SoundMode;
import app.sound.engine.tts.TtsResult;
import pl.lorletix.pelnodex.mobi.android.common.services.sound.SoundPlayer;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;

/**
 * Activity wyświetlająca dialog informujący o braku wymaganych elementów zestawu TTS.
 * Zestaw TTS nie jest dostępny, albo nie zawiera żądanego locale. Po interakcji użytkownika wywołuje
 * forumarz instalacji albo ustawienia TTS.
 */
public class TTSMissingResourcesDialogActivity extends AbstractActivity {

    /**
     * Intent extra key for the Locale the TTS is needed for; onCreate reads it as a Serializable.
     */
    public static final String TTS_LOCALE_EXTRA = "tts_locale_extra";

    /**
     * Intent extra key for the TtsResult that decides which dialog is shown.
     */
    public static final String TTS_ACTION_EXTRA = "tts_action_extra";

    /**
     * Bundle key under which installStarted survives recreation of the activity.
     */
    public static final String TTS_INSTALL_STARTED_EXTRA = "tts_install_activity_started";

    /**
     * Request code that ties the started install or settings screen to the check in
     * onActivityResult.
     */
    private static final int TTS_REQUEST_CODE = 5332;

    /**
     * Set once a positive button has started an external screen; false until then.
     */
    private boolean installStarted;
    private Activity activity = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation installStarted is restored, and the dialog is shown again unless the
        // install or settings screen has already been started.
        if (savedInstanceState != null) {
            this.installStarted = savedInstanceState.getBoolean(TTS_INSTALL_STARTED_EXTRA);
        }
        if (!this.installStarted) {
            Bundle extras = getIntent().getExtras();
            // The extras are required: launching without them fails at once with
            // IllegalStateException.
            if (extras == null) {
                throw new IllegalStateException(this.getClass().getName() + " - you must provide TTS action");
            }

            Locale ttsLocale = (Locale) extras.getSerializable(TTS_LOCALE_EXTRA);
            TtsResult ttsAction = (TtsResult) extras.getSerializable(TTS_ACTION_EXTRA);

            // A null action, or a TtsResult value not listed below, shows no dialog, and the
            // activity is not finished here.
            if (ttsAction != null) {
                switch (ttsAction) {
                    case TTS_NOT_CHOSEN:
                        showTtsSettingsDialog(ttsLocale);
                        break;
                    case TTS_NOT_INSTALLED:
                        showTtsNotInstalledDialog(ttsLocale);
                        break;
                    case LANGUAGE_NOT_AVAILABLE:
                        showInstallConfirmDialog(ttsLocale);
                        break;
                }
            }
        }
    }

    /**
     * Dialog shown when text-to-speech is not installed on user's phone.
     */
    private void showTtsNotInstalledDialog(Locale ttsLocale) {
        // All three dialog builders share one pattern; only the title, the message and the intent
        // started by the positive button differ.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatDialogStyle);
        builder.setTitle(R.string.tts_not_installed)
                .setMessage(R.string.tts_not_installed_desc)
                .setPositiveButton(R.string.install, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // RESULT_OK is set before the Play Store opens, so the caller gets OK once
                        // this activity finishes in onActivityResult.
                        setResult(RESULT_OK);
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse("market://details?id=com.google.android.tts&hl=pl"));
                        startActivityForResult(marketIntent, TTS_REQUEST_CODE);
                        // Set after starting the store, so a recreation while the store is in
                        // front skips the dialog.
                        installStarted = true;
                    }
                })
                .setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        setResult(RESULT_CANCELED);
                        // cancel() fires the OnCancelListener set below, which finishes the
                        // activity. Because the dialog is cancelable, the same listener also
                        // handles the back press.
                        dialog.cancel();
                    }
                })
                .setCancelable(true)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Dialog shown when no TTS engine is chosen.
     */
    private void showTtsSettingsDialog(Locale ttsLocale) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatDialogStyle);
        builder.setTitle(R.string.tts_settings)
                .setPositiveButton(R.string.user_settings, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        setResult(RESULT_OK);
                        Intent installIntent = new Intent(Intent.ACTION_MAIN);
                        // The action is replaced by the settings action string, so the ACTION_MAIN
                        // given to the constructor has no effect on what opens.
                        installIntent.setAction("com.android.settings.TTS_SETTINGS");
                        startActivityForResult(installIntent, TTS_REQUEST_CODE);
                        installStarted = true;
                    }
                })
                .setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        setResult(RESULT_CANCELED);
                        dialog.cancel();
                    }
                })
                .setCancelable(true)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Dialog asking the user to install TTS data when the language is not available.
     */
    private void showInstallConfirmDialog(Locale ttsLocale) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatDialogStyle);
        builder.setTitle(R.string.tts_install_confirm)
                .setPositiveButton(R.string.install, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        setResult(RESULT_OK);
                        Intent installIntent = new Intent();
                        // ACTION_INSTALL_TTS_DATA is the standard intent that opens a TTS engine's
                        // voice-data installer.
                        installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                        startActivityForResult(installIntent, TTS_REQUEST_CODE);
                        installStarted = true;
                    }
                })
                .setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        setResult(RESULT_CANCELED);
                        dialog.cancel();
                    }
                })
                .setCancelable(true)
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code is accepted, including a cancel from the external screen. The lector is
        // switched to TTS with the flag true and the activity finishes, leaving the RESULT_OK that
        // was set when the button was pressed.
        if (requestCode == TTS_REQUEST_CODE) {
            SoundPlayer.switchLectorType(SoundMode.TTS, true);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore at the top of onCreate.
        outState.putBoolean(TTS_INSTALL_STARTED_EXTRA, this.installStarted);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
