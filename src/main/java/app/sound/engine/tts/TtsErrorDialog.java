/*
 * Shows a dialog for a failed text-to-speech check and offers the matching remedy. newInstance
 * stores a TtsResult in the arguments, and onCreateDialog reads it back to build a language-data,
 * engine-settings or install dialog. Each positive button launches a system or store activity
 * through the host activity with REQUEST_CODE, so the result reaches the activity's
 * onActivityResult rather than this fragment. Cancelling instead starts the sound engine in a
 * fallback mode chosen by locale.
 */
package app.sound.engine.tts;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Locale;

import pl.lorletix.libraries.sounds.R;
import pl.lorletix.libraries.utils.kotlin.KotlinExtensionsKt;

import app.device.AppEnvironment;
import app.device.DeviceInfoUtils;
import app.sound.engine.SoundMode;
import app.sound.engine.SoundPlayer2;

public class TtsErrorDialog extends DialogFragment {
    /**
     * Argument key; newInstance and onCreateDialog use the same literal string, so the constant
     * and both literals must stay equal.
     */
    private static final String ACTION_EXTRA = "tts_action_extra";
    public static final int REQUEST_CODE = 5332;
    public static final String TAG = "TTS_ERROR_DIALOG_TAG";

    /**
     * Picks the store by AppEnvironment.isHuawei(): true goes to the market package opened by
     * openHuaweiStore, otherwise to the store page built in openPlayStoreForTts.
     */
    private void openTtsStore(DialogInterface dialogInterface, int i) {
        if (AppEnvironment.isHuawei()) {
            openHuaweiStore();
        } else {
            openPlayStoreForTts();
        }
    }

    public static TtsErrorDialog newInstance(TtsResult ttsResult) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("tts_action_extra", ttsResult);
        TtsErrorDialog ttsErrorDialog = new TtsErrorDialog();
        ttsErrorDialog.setArguments(bundle);
        return ttsErrorDialog;
    }

    private void openPlayStoreForTts() {
        Uri parse = Uri.parse("market://details?id=com.google.android.tts&hl=pl");
        Intent intent = new Intent("android.intent.action.VIEW", parse);
        intent.setPackage("com.android.vending");
        // resolveActivity returns null when no installed app handles the store link, and starting
        // such an intent would throw ActivityNotFoundException, so the toast is shown instead.
        if (intent.resolveActivity(getContext().getPackageManager()) != null) {
            getActivity().startActivityForResult(intent, REQUEST_CODE);
        } else {
            KotlinExtensionsKt.showShortToast(getContext(), R.string.error_try_again);
        }
    }

    private void openHuaweiStore() {
        // getLaunchIntentForPackage returns null when that market package is not installed, hence
        // the null check before resolving.
        Intent launchIntentForPackage = getContext().getPackageManager().getLaunchIntentForPackage("com.huawei.appmarket");
        if (launchIntentForPackage != null && launchIntentForPackage.resolveActivity(getContext().getPackageManager()) != null) {
            getActivity().startActivityForResult(launchIntentForPackage, REQUEST_CODE);
        } else {
            KotlinExtensionsKt.showShortToast(getContext(), R.string.error_try_again);
        }
    }

    private Dialog createLanguageDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        // Install runs startTtsDataInstall; Cancel calls cancel(), which triggers onCancel, while
        // the positive button only dismisses the dialog and does not reach onCancel.
        builder.setMessage(R.string.tts_install_confirm).setNegativeButton(R.string.cancel_text, (dialogInterface, i) -> dialogInterface.cancel()).setPositiveButton(R.string.install, (dialogInterface, i) -> startTtsDataInstall(dialogInterface, i));
        return builder.create();
    }

    private Dialog createSettingsDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        builder.setTitle(R.string.tts_settings).setNegativeButton(R.string.cancel_text, (dialogInterface, i) -> dialogInterface.cancel()).setPositiveButton(R.string.user_settings, (dialogInterface, i) -> openTtsSettings(dialogInterface, i));
        return builder.create();
    }

    private Dialog createNotInstalledDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        builder.setTitle(R.string.tts_not_installed).setMessage(R.string.tts_not_installed_desc).setNegativeButton(R.string.cancel_text, (dialogInterface, i) -> dialogInterface.cancel()).setPositiveButton(R.string.install, (dialogInterface, i) -> openTtsStore(dialogInterface, i));
        return builder.create();
    }

    private void startTtsDataInstall(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent("android.speech.tts.engine.INSTALL_TTS_DATA");
        getActivity().startActivityForResult(intent, REQUEST_CODE);
    }

    private void openTtsSettings(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent("com.android.settings.TTS_SETTINGS");
        getActivity().startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Lithuanian and Polish users fall back to the PELNODEX sound mode, everyone else is muted
        boolean isLithuanianOrPolish = true;
        // Runs on back, outside touch or a Cancel button. Any one match keeps the flag true:
        // default language "lt", "pl" or "pol", or a current locale of "lt". For example, default
        // language "de" with a current locale other than "lt" sets the flag false and the engine
        // starts MUTED.
        if (!Locale.getDefault().getLanguage().equals("lt") && !DeviceInfoUtils.getCurrentLocale(getContext().getApplicationContext()).equals("lt") && !Locale.getDefault().getLanguage().equals("pl") && !Locale.getDefault().getLanguage().equals("pol")) {
            isLithuanianOrPolish = false;
        }
        if (isLithuanianOrPolish) {
            SoundPlayer2.startEngine(SoundMode.PELNODEX);
        } else {
            SoundPlayer2.startEngine(SoundMode.MUTED);
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle bundle) {
        // getArguments() is null unless the dialog came from newInstance, and this line would then
        // throw; a missing TtsResult gives the superclass's plain dialog.
        TtsResult ttsResult = (TtsResult) getArguments().getSerializable("tts_action_extra");
        if (ttsResult == null) {
            return super.onCreateDialog(bundle);
        }
        switch (ttsResult) {
            case LANGUAGE_NOT_AVAILABLE:
                return createLanguageDialog();
            case TTS_NOT_CHOSEN:
                return createSettingsDialog();
            case TTS_NOT_INSTALLED:
                return createNotInstalledDialog();
            // Reached for OK and UNKNOWN: throws when AppEnvironment.isFeatureDisabled() returns
            // true, otherwise falls back to the superclass's plain dialog.
            default:
                if (AppEnvironment.isFeatureDisabled()) {
                    throw new IllegalArgumentException("Cannot show error for UNKNOWN");
                }
                return super.onCreateDialog(bundle);
        }
    }
}
