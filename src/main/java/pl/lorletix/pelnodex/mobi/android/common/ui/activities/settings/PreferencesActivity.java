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

import pl.lorletix.pelnodex.mobi.android.resources.AppResources;
import pl.lorletix.pelnodex.mobi.android.common.config.AppConfig;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.bluetooth.BluetoothPreferenceActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.developer.view.DeveloperPreferenceActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.screen.ScreenPreferenceActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.settings.sound.SoundPreferenceActivity;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.adapter.PreferenceAdapter;
import pl.lorletix.pelnodex.mobi.android.common.ui.views.adapter.PreferenceItem;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

/**
 * Top-level settings menu that lists the sub-screens and opens the chosen one, with a factory
 * reset button and an optional system settings shortcut.
 */
public class PreferencesActivity extends BaseSettingsActivity implements AdapterView.OnItemClickListener {

    private PreferenceAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.activity_preferences);

        final Toolbar toolbar = (Toolbar) findViewById(AppResources.Id.actionBarScanner);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(AppResources.StringRes.menu_messages);

        List<PreferenceItem> preferenceItems = new LinkedList<>();
        Button button = (Button) findViewById(AppResources.Id.factory_reset);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                onFactorySettingClick(view);
            }
        });

        preferenceItems.add(createPreferenceItem(AppPreferenceActivity.class, AppResources.StringRes.preferences_app, AppResources.Drawables.ic_menu_appsettings));

        // The DVR entry exists only when the feature is on, so the positions of all later entries
        // shift with this flag.
        if (AppConfig.getFeatureConfig().isDvrEnabled()) {
            preferenceItems.add(createPreferenceItem(DvrPreferenceActivity.class, AppResources.StringRes.dvr_text_title, AppResources.Drawables.ic_menu_sett_dvr));
        }
        preferenceItems.add(createPreferenceItem(InformPreferenceActivity.class, AppResources.StringRes.preferences_inform, AppResources.Drawables.ic_warnings));
        preferenceItems.add(createPreferenceItem(ScreenPreferenceActivity.class, AppResources.StringRes.preferences_screen, AppResources.Drawables.ic_menu_screen));
        // The map settings screen comes from the configured map module, so the class opened here
        // varies with that module.
        preferenceItems.add(createPreferenceItem(AppConfig.getComponents().getMapModule().getMapPreferenceActivityClass(),
                AppResources.StringRes.preferences_map,
                AppResources.Drawables.ic_menu_mapmode));
        preferenceItems.add(createPreferenceItem(NaviPreferenceActivity.class, AppResources.StringRes.preferences_navi, AppResources.Drawables.ic_menu_navi));
        preferenceItems.add(createPreferenceItem(SoundPreferenceActivity.class, AppResources.StringRes.preferences_sound, AppResources.Drawables.ic_menu_sound));
        preferenceItems.add(createPreferenceItem(BluetoothPreferenceActivity.class, AppResources.StringRes.preferences_bluetooth, AppResources.Drawables.ic_menu_bluetooth));

        // Added last, so debug builds only append an entry and leave earlier positions unchanged.
        if (AppConfig.DEBUG) {
            preferenceItems.add(createPreferenceItem(DeveloperPreferenceActivity.class, AppResources.StringRes.preferences_developer, AppResources.Drawables.ic_menu_admin));
        }

        adapter = new PreferenceAdapter(this, preferenceItems);
        ListView list = (ListView) findViewById(AppResources.Id.preferences_list);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        setTitle(AppResources.StringRes.preferences);

        // The system settings shortcut is added only when the config does not hide it.
        if (!AppConfig.hideSystemSettingsButton()) {
            addActionButton(AppResources.Drawables.ic_settings_black_24dp, openSettingsListener);
        }

    }

    public View.OnClickListener openSettingsListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(Settings.ACTION_SETTINGS);
            // Request code 2 has no branch in onActivityResult, so coming back from system
            // settings changes nothing here.
            startActivityForResult(intent, 2);
        }
    };

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            // Positions index the list built in onCreate, so the order of the add calls is both
            // the on-screen order and the position-to-class mapping.
            Class activityToClass = adapter.getActivityClass(position);
            Intent activityIntent = new Intent(PreferencesActivity.this, activityToClass);
            // Opened for a result so that a child returning 54321 can close this screen as well.
            startActivityForResult(activityIntent, 12345);
            // Skipped when the start throws, because the catch below only logs.
            afterStartActivity();
        } catch (ActivityNotFoundException e) {
            Logger.e(e);
        }
    }

    /**
     * Asks for confirmation, then opens the factory reset screen and shows a confirmation message.
     */
    public void onFactorySettingClick(View v) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AppResources.StyleRes.AppCompatDialogStyle);
        alertDialog.setTitle(AppResources.StringRes.preferences_factory_settings_title);
        alertDialog.setMessage(AppResources.StringRes.preferences_factory_settings_reset);
        alertDialog.setPositiveButton(AppResources.StringRes.yes_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                // Opened with startActivity, so no result from the reset screen reaches
                // onActivityResult.
                Intent dialogIntent = new Intent(PreferencesActivity.this, DefaultSettingsPreferenceActivity.class);
                startActivity(dialogIntent);
                afterStartActivity();
                // Built and shown right after the reset screen is started, without waiting for
                // anything from it.
                final AlertDialog.Builder infoDialog = new AlertDialog.Builder(PreferencesActivity.this, AppResources.StyleRes.AppCompatDialogStyle);
                infoDialog.setCancelable(true);
                infoDialog.setTitle(AppResources.StringRes.preferences_factory_settings_title);
                infoDialog.setMessage(AppResources.StringRes.preferences_factory_settings_confirm);
                infoDialog.setPositiveButton(AppResources.StringRes.ok_text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog, final int which) {
                        dialog.dismiss();
                    }
                });
                infoDialog.create().show();
            }
        });
        alertDialog.setNegativeButton(AppResources.StringRes.no_text, new DialogInterface.OnClickListener() {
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
        // Only returns from screens opened through onItemClick use code 12345. A result of 54321
        // is passed up to this activity's caller and this screen closes too, so the two numbers
        // must stay matched with the child screens that send them.
        if (requestCode == 12345) {
            if (resultCode == 54321) {
                setResult(resultCode);
                finish();
            }
        }
    }
}
