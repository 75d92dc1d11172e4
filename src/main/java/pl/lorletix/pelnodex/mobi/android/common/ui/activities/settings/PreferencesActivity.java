/*
 * Builds the top-level settings menu. It shows a list of entries that each open a sub-settings
 * screen, a factory reset button guarded by confirmation dialogs, and, unless the config hides it,
 * a toolbar button for the device's system settings. onCreate assembles the entries in display
 * order and hands them to SettingsAdapter. onItemClick then maps a tapped position back to its
 * activity class through that same adapter. Sub-screens are started with FINISH_REQUEST_CODE, so
 * onActivityResult can pass a FINISH_RESULT_CODE upward and close this screen too.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import java.util.LinkedList;
import java.util.List;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import pl.lorletix.features.settings.InformPreferenceActivity;
import pl.lorletix.features.settings.NaviPreferenceActivity;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.bluetooth.BluetoothPreferenceActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.developer.view.DeveloperPreferenceActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.screen.ScreenPreferenceActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.sound.SoundPreferenceActivity;
import settings.list.SettingsAdapter;
import settings.list.SettingItem;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

public class PreferencesActivity extends BaseSettingsActivity implements AdapterView.OnItemClickListener {

    /**
     * Set once in onCreate and read by onItemClick, so list positions must match the order in
     * which items were added to the list handed to it.
     */
    private SettingsAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preferences);

        // The getSupportActionBar calls below rely on this toolbar being installed first by
        // setSupportActionBar.
        final Toolbar toolbar = (Toolbar) findViewById(R.id.actionBarScanner);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.menu_messages);

        // Insertion order becomes both screen order and click position. For example, with a DVR
        // configured Inform sits at position 2, without one at position 1.
        List<SettingItem> preferenceItems = new LinkedList<>();
        // The reset button lives outside the list, so it is not affected by which entries are
        // added.
        Button button = (Button) findViewById(R.id.factory_reset);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onFactorySettingClick(view);
            }
        });

        preferenceItems.add(createPreferenceItem(AppPreferenceActivity.class, R.string.preferences_app, R.drawable.ic_menu_appsettings));

        // The DVR entry exists only when the app configured a DVR, so the positions of all later
        // entries shift with it.
        if (app.core.runtime.config.AppConfig.getDvrConfig() != null) {
            preferenceItems.add(createPreferenceItem(DvrPreferenceActivity.class, R.string.dvr_text_title, R.drawable.ic_menu_sett_dvr));
        }
        preferenceItems.add(createPreferenceItem(InformPreferenceActivity.class, R.string.preferences_inform, R.drawable.ic_warnings));
        preferenceItems.add(createPreferenceItem(ScreenPreferenceActivity.class, R.string.preferences_screen, R.drawable.ic_menu_screen));
        preferenceItems.add(createPreferenceItem(MapPreferenceActivity.class,
                R.string.preferences_map,
                R.drawable.ic_menu_mapmode));
        preferenceItems.add(createPreferenceItem(NaviPreferenceActivity.class, R.string.preferences_navi, R.drawable.ic_menu_navi));
        preferenceItems.add(createPreferenceItem(SoundPreferenceActivity.class, R.string.preferences_sound, R.drawable.ic_menu_sound));
        preferenceItems.add(createPreferenceItem(BluetoothPreferenceActivity.class, R.string.preferences_bluetooth, R.drawable.ic_menu_bluetooth));

        // The developer entry is appended last, only when AppConfig.DEBUG is set, so no other
        // entry's position depends on it.
        if (AppConfig.DEBUG) {
            preferenceItems.add(createPreferenceItem(DeveloperPreferenceActivity.class, R.string.preferences_developer, R.drawable.ic_menu_admin));
        }

        adapter = new SettingsAdapter(this, preferenceItems);
        ListView list = (ListView) findViewById(R.id.preferences_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        setTitle(R.string.preferences);

        // The system settings shortcut appears only when the config does not ask to hide it.
        if (!AppConfig.hideSystemSettingsButton()) {
            addActionButton(R.drawable.ic_settings_black_24dp, openSettingsListener);
        }

    }

    /**
     * Opens the device's own settings with request code 2. onActivityResult only acts on
     * FINISH_REQUEST_CODE, so nothing happens when the user returns from there.
     */
    public View.OnClickListener openSettingsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            startActivityForResult(intent, 2);
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A missing activity is logged and the user stays on this menu instead of the app
        // crashing.
        try {
            // The adapter resolves the tapped position to the sub-screen class it was built with.
            Class activityToClass = adapter.getItemClass(position);
            Intent activityIntent = new Intent(PreferencesActivity.this, activityToClass);
            // Started for result so that a finish signal from the sub-screen comes back here.
            // afterStartActivity is reached only if the start did not throw.
            startActivityForResult(activityIntent, FINISH_REQUEST_CODE);
            afterStartActivity();
        } catch (ActivityNotFoundException e) {
            Logger.e(e);
        }
    }

    /**
     * Asks for confirmation, then opens the factory reset screen and shows a confirmation message.
     */
    public void onFactorySettingClick(View v) {
        // Choosing "no" only dismisses the dialog, so no reset screen is opened.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, R.style.AppCompatDialogStyle);
        alertDialog.setTitle(R.string.preferences_factory_settings_title);
        alertDialog.setMessage(R.string.preferences_factory_settings_reset);
        alertDialog.setPositiveButton(R.string.yes_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // This uses plain startActivity rather than a request code, so any result from the
                // reset screen never reaches onActivityResult.
                Intent dialogIntent = new Intent(PreferencesActivity.this, DefaultSettingsPreferenceActivity.class);
                startActivity(dialogIntent);
                afterStartActivity();
                // The info dialog is built on this activity right after the reset screen is
                // started, so it belongs to this menu rather than to the reset screen.
                final AlertDialog.Builder infoDialog = new AlertDialog.Builder(PreferencesActivity.this, R.style.AppCompatDialogStyle);
                infoDialog.setCancelable(true);
                infoDialog.setTitle(R.string.preferences_factory_settings_title);
                infoDialog.setMessage(R.string.preferences_factory_settings_confirm);
                infoDialog.setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                });
                infoDialog.create().show();
            }
        });
        alertDialog.setNegativeButton(R.string.no_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                dialog.dismiss();
            }
        });
        alertDialog.create().show();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from sub-screens opened with FINISH_REQUEST_CODE are acted on, and only
        // when they return FINISH_RESULT_CODE.
        if (requestCode == FINISH_REQUEST_CODE) {
            if (resultCode == FINISH_RESULT_CODE) {
                // The same code is forwarded to this screen's opener before finishing, so a chain
                // of settings screens closes one after another. A sub-screen returning any other
                // code, such as after the back button, leaves this menu open.
                setResult(resultCode);
                finish();
            }
        }
    }
}
