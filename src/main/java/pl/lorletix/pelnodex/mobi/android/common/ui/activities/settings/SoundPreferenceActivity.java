/*
 * Builds the sound settings screen: it reads stored values through AppPreferences, fills two
 * spinners (audio output stream and voice reader) and a set of toggles, and writes the user's
 * choices back to the same preference keys. Which rows are visible depends on the stored DVR mode,
 * the SOUND_TTS_ALLOWED flag and the app configuration's speed-limit switch. Choosing the
 * synthesized voice first checks the device's default and installed TTS engines, and on failure
 * opens one of three dialogs that lead to system TTS settings, the store listing or language-data
 * install. A shared-preference listener registered in onCreate and removed in onDestroy logs an
 * analytics event for changes to a fixed set of sound keys.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.services.dvr.DvrMode;
import pl.lorletix.pelnodex.mobi.android.common.services.sound.SoundPlayer;
import pl.lorletix.pelnodex.mobi.android.common.utils.AudioChannel;
import pl.lorletix.pelnodex.mobi.android.common.utils.Analytics2;
import pl.lorletix.pelnodex.mobi.android.common.utils.preferences.AppPreferences;
import app.prefs.PreferenceKey2;

/**
 * The activity owns preferenceListener: it must stay registered only between onCreate and
 * onDestroy, so both calls must keep using this same field.
 */
public class SoundPreferenceActivity extends BaseSettingsActivity {
    /**
     * Assigned only in the branch that shows the channel picker; in higher DVR modes it stays
     * unset and its row is hidden, so nothing can click through to it.
     */
    private Spinner audioChannelSpinner;
    /**
     * Opens the system sound settings screen with request code 2; it is attached as the toolbar
     * extra button only when the DVR mode is below PELNODEX_DVR_NAVROAD.
     */
    public View.OnClickListener settingsClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent dataIntent = new Intent(Settings.ACTION_SOUND_SETTINGS);
            startActivityForResult(dataIntent, 2);
        }
    };
    /**
     * Gives the anonymous listeners below a plain reference to this activity, which they pass to
     * Analytics2 as the logging context.
     */
    private Activity activity = this;
    /**
     * Kept in a field, not passed inline, because SharedPreferences holds registered listeners
     * only weakly, and because onDestroy must unregister the exact same instance.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener preferenceListener =
            new SharedPreferences.OnSharedPreferenceChangeListener() {
                @Override
                public void onSharedPreferenceChanged(
                        SharedPreferences sharedPreferences, String key) {
                    // Matches the changed key by comparing it to each constant's toString. Any key
                    // outside these seven leaves preferenceKey null, so it is not logged. For
                    // example, a change to SOUND_NO_GPS logs that constant, while a change to the
                    // channel key is not logged here; the spinner listener logs that one itself.
                    PreferenceKey2 preferenceKey = null;
                    if (key.equals(PreferenceKey2.SOUND_POI_BEEP.toString())) {
                        preferenceKey = PreferenceKey2.SOUND_POI_BEEP;
                    } else if (key.equals(PreferenceKey2.SOUND_POI_DOUBLE_BEEP.toString())) {
                        preferenceKey = PreferenceKey2.SOUND_POI_DOUBLE_BEEP;
                    } else if (key.equals(PreferenceKey2.NAVI_VOICE_MESSAGE.toString())) {
                        preferenceKey = PreferenceKey2.NAVI_VOICE_MESSAGE;
                    } else if (key.equals(PreferenceKey2.PHONE_CALL_SOUND_ON_SETTINGS.toString())) {
                        preferenceKey = PreferenceKey2.PHONE_CALL_SOUND_ON_SETTINGS;
                    } else if (key.equals(PreferenceKey2.SOUND_CONNECTION_ERROR.toString())) {
                        preferenceKey = PreferenceKey2.SOUND_CONNECTION_ERROR;
                    } else if (key.equals(PreferenceKey2.SOUND_NO_GPS.toString())) {
                        preferenceKey = PreferenceKey2.SOUND_NO_GPS;
                    } else if (key.equals(PreferenceKey2.MUTE_BACKGROUND_SOUND.toString())) {
                        preferenceKey = PreferenceKey2.MUTE_BACKGROUND_SOUND;
                    }

                    if (preferenceKey != null) {
                        Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, preferenceKey);
                    }
                }
            };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences_sound);
        setSupportActionBar((Toolbar) findViewById(R.id.actionBarScanner));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        setTitle(R.string.preferences_sound);

        final RelativeLayout phoneCallLayout = (RelativeLayout) findViewById(R.id.preferences_phone_call_off_layout);
        final RelativeLayout muteLayout = (RelativeLayout) findViewById(R.id.preferences_sound_mute_check_layout);

        final RelativeLayout audioChannelLayout = (RelativeLayout) findViewById(R.id.layout_sound_audio_channel);
        final LinearLayout lectorLayout = (LinearLayout) findViewById(R.id.layout_lector_change);
        final Spinner lectorSpinner = (Spinner) findViewById(R.id.preferences_sound_lector_change);

        // Modes below PELNODEX_DVR_NAVROAD get the audio channel picker. At or above it, the
        // channel, mute, phone-call and lector rows are hidden along with their separators.
        if (AppPreferences.getInt(PreferenceKey2.APP_DVR_MODE) < DvrMode.PELNODEX_DVR_NAVROAD.getValue()) {
            // The stored value is an integer id, so it is turned back into an AudioChannel here
            // and later matched against the spinner items by that id.
            final AudioChannel value = AudioChannel.fromId(AppPreferences.getInt(PreferenceKey2.SOUND_STREAM_AUDIO_CHANNEL));
            audioChannelSpinner = (Spinner) findViewById(R.id.preferences_sound_audio_channel);
            // The descriptions array must have at least four entries, and its order must match the
            // fixed channel order below. Entry 0 labels MUSIC and entry 3 labels SYSTEM, so
            // reordering the array changes which label names which stream.
            final String[] channelDescriptions = getResources().getStringArray(R.array.preferences_sound_channel_description);
            final List<ChannelItem> channels = new ArrayList<SoundPreferenceActivity.ChannelItem>() {{
                add(new ChannelItem(channelDescriptions[0], AudioChannel.MUSIC));
                add(new ChannelItem(channelDescriptions[1], AudioChannel.NOTIFICATION));
                add(new ChannelItem(channelDescriptions[2], AudioChannel.ALARM));
                add(new ChannelItem(channelDescriptions[3], AudioChannel.SYSTEM));
            }};

            // ArrayAdapter draws each row from ChannelItem.toString, so the label shown is the
            // description string, not the channel name.
            final ArrayAdapter<ChannelItem> audioChannelAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, channels);
            audioChannelAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
            audioChannelSpinner.setAdapter(audioChannelAdapter);
            // Each callback, including the first one, writes the selected channel's id, so the
            // preference always mirrors the spinner.
            audioChannelSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                // The first callback comes from the initial selection, not from the user
                private boolean initialized = false;

                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    ChannelItem item = (ChannelItem) parent.getItemAtPosition(position);
                    AppPreferences.putInt(PreferenceKey2.SOUND_STREAM_AUDIO_CHANNEL, item.getChannel().getId());
                    // The first callback comes from the initial setSelection, not from the user,
                    // so only later ones are logged.
                    if (initialized) {
                        Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, audioChannelSpinner);
                    }

                    initialized = true;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

            // A probe item with a null label is enough, because ChannelItem.equals compares only
            // channelId. If the stored channel is ALARM, indexOf returns 2 and the spinner opens
            // on the third entry.
            audioChannelSpinner.setSelection(channels.indexOf(new ChannelItem(null, value)));
        } else {
            // In these modes the channel picker, mute, phone-call and lector rows are all removed,
            // which also hides the lector row even if the TTS branch below fills its spinner.
            audioChannelLayout.setVisibility(View.GONE);
            findViewById(R.id.separator_sound_audio_channel).setVisibility(View.GONE);
            muteLayout.setVisibility(View.GONE);
            phoneCallLayout.setVisibility(View.GONE);
            lectorLayout.setVisibility(View.GONE);
            findViewById(R.id.separator_sound_lector_change).setVisibility(View.GONE);
        }

        // The lector spinner is filled only when TTS is allowed; otherwise its row and separator
        // are hidden.
        if (AppPreferences.getBoolean(PreferenceKey2.SOUND_TTS_ALLOWED)) {

            final String[] lectorDescription = getResources().getStringArray(R.array.preferences_sound_lector_change_description);
            List<String> list = new ArrayList<>();
            // Only the first two descriptions are used: position 0 means the built-in voice clips
            // (TTS off) and position 1 means synthesized speech (TTS on).
            list.add(lectorDescription[0]);
            list.add(lectorDescription[1]);

            final ArrayAdapter<String> lectorChangeAdapter = new ArrayAdapter(this, R.layout.preference_spinner_item, list);
            lectorChangeAdapter.setDropDownViewResource(R.layout.preference_spinner_dropdown_item);
            lectorSpinner.setAdapter(lectorChangeAdapter);

            // If the default engine is not the one the code requires, TTS is switched off before
            // the initial position is read. The spinner then opens on position 0 instead of
            // showing an enabled state that the engine cannot provide.
            if (!isGoogleTtsDefault())
                AppPreferences.putBoolean(PreferenceKey2.SOUND_TTS_ENABLED, false);

            // The position comes from SOUND_TTS_ENABLED (true gives 1, false gives 0). It is set
            // with animate off before the listener is attached.
            lectorSpinner.setSelection(AppPreferences.getBoolean(PreferenceKey2.SOUND_TTS_ENABLED) ? 1 : 0, false);
            lectorSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                private boolean initialized = false;

                @Override
                @TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Choosing position 0 only clears the flag; no engine check is needed to turn
                    // TTS off.
                    if (position == 0) {
                        AppPreferences.putBoolean(PreferenceKey2.SOUND_TTS_ENABLED, false);
                    } else {
                        // When the default engine is wrong, the choice is undone: the row is
                        // deselected and the spinner goes back to position 0, so SOUND_TTS_ENABLED
                        // is not set true on this path. Which dialog appears depends on whether
                        // the required engine is installed but not default, or missing.
                        if (!isGoogleTtsDefault()) {
                            if (hasGoogleTtsEngine()) {
                                view.setSelected(false);
                                parent.setSelection(0);
                                showInvalidTtsDialog(view);
                            } else {
                                view.setSelected(false);
                                parent.setSelection(0);
                                showTtsMissingDialog(view);
                            }
                        } else {
                            // setLanguage returns a negative code when the Polish language data is
                            // missing or unsupported. In that case the user is offered a data
                            // install, but TTS is still enabled and the player is still
                            // reinitialized right after.
                            if (SoundPlayer.tts.engine.setLanguage(new Locale("pl")) < 0) {
                                showInstallTtsDataDialog(view);
                            }
                            AppPreferences.putBoolean(PreferenceKey2.SOUND_TTS_ENABLED, true);
                            // The flag is written before reinitialize, so the restarted player
                            // sees TTS as enabled.
                            SoundPlayer.reinitialize();
                        }
                    }

                    // As with the channel spinner, the first callback is the initial selection and
                    // is not logged.
                    if (initialized) {
                        Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, lectorSpinner);
                    }

                    initialized = true;
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                    // Having no selection is treated the same as choosing position 0.
                    AppPreferences.putBoolean(PreferenceKey2.SOUND_TTS_ENABLED, false);
                }
            });
        } else {
            lectorLayout.setVisibility(View.GONE);
            findViewById(R.id.separator_sound_lector_change).setVisibility(View.GONE);
        }

        // Each toggle is bound to its preference key through the base class helper. The changes
        // these toggles cause reach preferenceListener, which logs them.
        final CompoundButton poiBeepCheck = (CompoundButton) findViewById(R.id.preferences_sound_poi_beep_check);
        addCompoundButton(poiBeepCheck, PreferenceKey2.SOUND_POI_BEEP);

        final CompoundButton poiDoubleBeepCheck = (CompoundButton) findViewById(R.id.preferences_sound_poi_double_beep_check);
        addCompoundButton(poiDoubleBeepCheck, PreferenceKey2.SOUND_POI_DOUBLE_BEEP);

        final CompoundButton naviVoiceCheck = (CompoundButton) findViewById(R.id.preferences_navi_voice_message_check);
        addCompoundButton(naviVoiceCheck, PreferenceKey2.NAVI_VOICE_MESSAGE);

        final CompoundButton connectionErrorCheck = (CompoundButton) findViewById(R.id.preferences_sound_connection_error_check);
        addCompoundButton(connectionErrorCheck, PreferenceKey2.SOUND_CONNECTION_ERROR);

        final CompoundButton noGpsCheck = (CompoundButton) findViewById(R.id.preferences_sound_no_gps_check);
        addCompoundButton(noGpsCheck, PreferenceKey2.SOUND_NO_GPS);

        final CompoundButton phoneCallCheck = (CompoundButton) findViewById(R.id.preferences_phone_call_off_check);
        addCompoundButton(phoneCallCheck, PreferenceKey2.PHONE_CALL_SOUND_ON_SETTINGS);

        final CompoundButton muteCheck = (CompoundButton) findViewById(R.id.preferences_sound_mute_check);
        addCompoundButton(muteCheck, PreferenceKey2.MUTE_BACKGROUND_SOUND);

        final Button speedLimitsButton = (Button) findViewById(R.id.preferences_speed_limits_exceed_check);
        speedLimitsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is logged before the dialog opens, and the row click below goes
                // through the same handler.
                Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, speedLimitsButton);

                showSpeedLimitDialog();
            }
        });

        // When the configuration disables the feature, the row is hidden and the tolerance is
        // forced to -1. Any earlier choice is then dropped, not just hidden.
        if (!AppConfig.getInstance().getConfiguration().isSpeedLimitExceedEnabled()) {
            findViewById(R.id.preferences_sound_speed_limits_exceed_separator).setVisibility(View.GONE);
            findViewById(R.id.preferences_sound_speed_limits_exceed_container).setVisibility(View.GONE);
            AppPreferences.putInt(PreferenceKey2.SOUND_SPEED_LIMIT_EXCEED_TOLERANCE, -1);
        }

        setTitle(R.string.preferences_sound);

        // Uses the same DVR-mode test as the channel picker, so the system sound settings shortcut
        // appears exactly when the channel picker does.
        if (AppPreferences.getInt(PreferenceKey2.APP_DVR_MODE) < DvrMode.PELNODEX_DVR_NAVROAD.getValue())
            setExtraButton(R.drawable.ic_settings_black_24dp, settingsClickListener);

        Button demoButton = (Button) findViewById(R.id.preferences_sound_demo_button);
        demoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes four raw sound resources to SoundPlayer so the user can hear a sample
                // announcement.
                SoundPlayer.play(R.raw.in, R.raw.d500, R.raw.turn, R.raw.left);
            }
        });
        // Logs the opening of this screen, using the localized title string as the event detail.
        Analytics2.logEvent(Analytics2.AnalyticsEvent.CLICK_PREFERENCES, activity, getResources().getString(R.string.preferences_sound));

        // Registered after all toggles are bound, so the initial setup is not reported as user
        // changes.
        AppPreferences.getSharedPreferences().registerOnSharedPreferenceChangeListener(preferenceListener);

        // Tapping anywhere on a spinner row opens that spinner's dropdown, the same as tapping the
        // spinner itself.
        audioChannelLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                audioChannelSpinner.performClick();
            }
        });
        lectorLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                lectorSpinner.performClick();
            }
        });

        // Each row click flips the checkbox through setChecked, so the change goes through the
        // same path as a direct tap on the checkbox.
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.preferences_sound_poi_beep_layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                poiBeepCheck.setChecked(!poiBeepCheck.isChecked());
            }
        });
        layout = (RelativeLayout) findViewById(R.id.preferences_sound_poi_double_beep_check_layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                poiDoubleBeepCheck.setChecked(!poiDoubleBeepCheck.isChecked());
            }
        });
        // The row forwards to the button's performClick, so a row tap is logged and opens the
        // dialog exactly like a button tap.
        layout = (RelativeLayout) findViewById(R.id.preferences_sound_speed_limits_exceed_container);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                speedLimitsButton.performClick();
            }
        });
        layout = (RelativeLayout) findViewById(R.id.preferences_navi_voice_message_check_layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                naviVoiceCheck.setChecked(!naviVoiceCheck.isChecked());
            }
        });
        phoneCallLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                phoneCallCheck.setChecked(!phoneCallCheck.isChecked());
            }
        });
        layout = (RelativeLayout) findViewById(R.id.preferences_sound_connection_error_check_layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                connectionErrorCheck.setChecked(!connectionErrorCheck.isChecked());
            }
        });
        layout = (RelativeLayout) findViewById(R.id.preferences_sound_no_gps_check_layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                noGpsCheck.setChecked(!noGpsCheck.isChecked());
            }
        });
        muteLayout.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View view) {
                muteCheck.setChecked(!muteCheck.isChecked());
            }
        });
    }

    /**
     * Shows a single-choice list of speed-limit tolerances, with the current value preselected,
     * and stores the picked value as soon as an item is tapped.
     */
    private void showSpeedLimitDialog() {
        // Entries from index 1 on are the tolerance values written as text; their positions must
        // stay in step with the switch in the click handler below.
        CharSequence[] items = {getString(R.string.preferences_sound_speed_exceed_beep_turn_off), "0", "5", "10", "15", "20"};
        // Tolerance -1 means the beep is turned off (first item)
        final int selectedItem = AppPreferences.getInt(PreferenceKey2.SOUND_SPEED_LIMIT_EXCEED_TOLERANCE) != -1 ?
                Arrays.asList(items).indexOf(String.valueOf(AppPreferences.getInt(PreferenceKey2.SOUND_SPEED_LIMIT_EXCEED_TOLERANCE))) : 0;
        // The theme wrapper and the builder both get the dialog style, so the list rows and the
        // dialog frame are themed alike.
        final Context context = new ContextThemeWrapper(this, R.style.AppCompatDialogStyle);
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context, R.style.AppCompatDialogStyle);
        dialogBuilder.setTitle(getString(R.string.preferences_sound_speed_exceed_beep_chose));
        dialogBuilder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int i) {
                d.dismiss();
            }
        });
        dialogBuilder.setSingleChoiceItems(items, selectedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface d, int i) {
                // Maps a list position back to a tolerance: position 0 stores -1 (beep off), and
                // positions 1 to 5 store 0, 5, 10, 15 and 20. Tapping "15" (position 4) stores 15.
                switch (i) {
                    case 0:
                        AppPreferences.putInt(PreferenceKey2.SOUND_SPEED_LIMIT_EXCEED_TOLERANCE, -1);
                        break;
                    case 1:
                        AppPreferences.putInt(PreferenceKey2.SOUND_SPEED_LIMIT_EXCEED_TOLERANCE, 0);
                        break;
                    case 2:
                        AppPreferences.putInt(PreferenceKey2.SOUND_SPEED_LIMIT_EXCEED_TOLERANCE, 5);
                        break;
                    case 3:
                        AppPreferences.putInt(PreferenceKey2.SOUND_SPEED_LIMIT_EXCEED_TOLERANCE, 10);
                        break;
                    case 4:
                        AppPreferences.putInt(PreferenceKey2.SOUND_SPEED_LIMIT_EXCEED_TOLERANCE, 15);
                        break;
                    case 5:
                        AppPreferences.putInt(PreferenceKey2.SOUND_SPEED_LIMIT_EXCEED_TOLERANCE, 20);
                        break;
                    default:
                        break;
                }
                // The dialog closes right after any tap, so a choice is saved without a confirm
                // button; Cancel only dismisses.
                d.dismiss();
            }
        });
        dialogBuilder.create().show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the same instance registered in onCreate, so the preference store keeps no
        // listener tied to a destroyed activity.
        AppPreferences.getSharedPreferences().unregisterOnSharedPreferenceChangeListener(preferenceListener);
    }

    /**
     * Compares the device's default engine package with the fixed package name. A null player,
     * engine or default-engine name throws NullPointerException, which is caught and reported as
     * false.
     */
    private Boolean isGoogleTtsDefault() {
        try {
            if (SoundPlayer.tts.engine.getDefaultEngine().equals("com.google.android.tts"))
                return true;
        } catch (NullPointerException e) {
            return false;
        }
        return false;
    }

    /**
     * Scans every installed engine for the same package name. A null engine list or player also
     * counts as false through the caught NullPointerException, and an empty list falls through to
     * false.
     */
    private Boolean hasGoogleTtsEngine() {
        try {
            List<TextToSpeech.EngineInfo> engines = SoundPlayer.tts.engine.getEngines();
            for (TextToSpeech.EngineInfo engine : engines) {
                if (engine.name.equals("com.google.android.tts")) {
                    return true;
                }
            }
        } catch (NullPointerException e) {
            return false;
        }
        return false;
    }

    /**
     * Shown when the required engine is installed but not the default; the positive button opens
     * the system TTS settings screen.
     */
    private void showInvalidTtsDialog(View v) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getContext(), R.style.AppCompatDialogStyle);
        dialogBuilder
                .setTitle("Nieprawidłowe ustawienia TTS")
                .setPositiveButton("Ustawienia", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The action is replaced at once by the TTS settings action string.
                        // NEW_TASK launches that settings screen in its own task.
                        Intent testIntent = new Intent("android.intent.action.MAIN");
                        testIntent.setAction("com.android.settings.TTS_SETTINGS");
                        testIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(testIntent);
                    }
                })

                .setNegativeButton("Anuluj", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).setCancelable(true);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Shown when the required engine is not installed; the positive button opens its store page
     * through a market: URI.
     */
    private void showTtsMissingDialog(View v) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getContext(), R.style.AppCompatDialogStyle);
        dialogBuilder
                .setTitle("Nie zainstalowano modułu Google TTS")
                .setPositiveButton("Zainstaluj", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent testIntent = new Intent(Intent.ACTION_VIEW, Uri
                                .parse("market://details?id=com.google.android.tts&hl=pl"));
                        startActivity(testIntent);
                    }
                })

                .setNegativeButton("Anuluj", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                }).setCancelable(true);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Shown after the engine rejects the Polish locale; the positive button sends the standard
     * TextToSpeech request to install voice data.
     */
    private void showInstallTtsDataDialog(View v) {
        final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(v.getContext(), R.style.AppCompatDialogStyle);
        dialogBuilder
                .setTitle("Czy chcesz zainstalować dane języka?")
                .setPositiveButton("Instaluj", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent checkDataIntent = new Intent();
                        checkDataIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                        startActivity(checkDataIntent);
                    }
                })

                .setNegativeButton("Anuluj", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).setCancelable(true);
        AlertDialog alertDialog = dialogBuilder.create();
        alertDialog.show();
    }

    /**
     * A spinner entry that pairs a display label with an audio channel stored as its integer id;
     * equality and hashing depend only on that id.
     */
    private static class ChannelItem {
        public String label;
        public int channelId;

        public ChannelItem(String label, AudioChannel channel) {
            this.label = label;
            // Only the id is kept; getChannel rebuilds the enum with fromId on each call.
            this.channelId = channel.getId();
        }

        public AudioChannel getChannel() {
            return AudioChannel.fromId(channelId);
        }

        @Override
        public boolean equals(Object o) {
            // The label is ignored here, which is what lets onCreate find an entry with a
            // null-label probe.
            if (this == o) return true;
            if (!(o instanceof ChannelItem)) return false;

            ChannelItem item = (ChannelItem) o;
            return channelId == item.channelId;

        }

        @Override
        public int hashCode() {
            // Depends only on channelId, in step with equals; for channelId 3 it returns 13 * 3 +
            // 31 = 70.
            return 13 * channelId + 31;
        }

        @Override
        public String toString() {
            // ArrayAdapter calls this to draw each row, so a null label would give an empty row.
            return label;
        }
    }
}
