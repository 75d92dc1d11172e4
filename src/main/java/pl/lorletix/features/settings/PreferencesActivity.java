/*
 * Builds the top-level settings menu: a list of entries, each pairing a sub-screen activity class
 * with a title and icon, shown through SettingsAdapter. Tapping an entry starts that class for a
 * result with request code 12345. When a sub-screen finishes with result 54321, this screen
 * forwards the result and finishes too, so a close request travels up the stack. The developer and
 * server entries appear only in alpha builds. A factory-reset button asks for confirmation before
 * opening DefaultSettingsPreferenceActivity, and an extra toolbar button opens the system
 * settings.
 */
package pl.lorletix.features.settings;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.Keep;
import androidx.appcompat.widget.Toolbar;

import java.util.LinkedList;
import java.util.List;

import app.log2.AppLogger;
import app.settings2.BaseSettingsActivity;
import app.device.AppEnvironment;
import settings.list.SettingItem;
import settings.list.SettingsAdapter;
import pl.lorletix.features.settings.autostart.AutostartPreferenceActivity;
import pl.lorletix.features.settings.bluetooth.BluetoothPreferenceActivity;
import pl.lorletix.features.settings.developer.view.DeveloperPreferenceActivity;
import pl.lorletix.features.settings.map.MapboxPreferenceActivity;
import pl.lorletix.features.settings.screen.ScreenPreferenceActivity;
import pl.lorletix.features.settings.server.ServerPreferenceActivity;
import pl.lorletix.features.settings.sound.SoundPreferenceActivity;

@Keep
public class PreferencesActivity
	extends BaseSettingsActivity
	implements AdapterView.OnItemClickListener {

	/**
	 * Kept as a field because onItemClick maps a tapped position back to its activity class
	 * through it.
	 */
	private SettingsAdapter adapter;
	
    /**
     * Only sub-screens started from onItemClick use request code 12345; the system settings opened
     * with code 2 return here without closing anything.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A sub-screen asked to close the settings: pass its result on and close as well
        if (requestCode == 12345 && resultCode == 54321) {
            // Passing 54321 on lets this screen's own caller apply the same check one level up.
            setResult(resultCode);
            finish();
        }
    }
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preferences);
		setSupportActionBar((Toolbar) findViewById(R.id.actionBarScanner));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		getSupportActionBar().setTitle(R.string.menu_messages);
		
		// Insertion order is the order in which the entries are given to SettingsAdapter.
		final List<SettingItem> options = new LinkedList<SettingItem>();
		
		final Button factoryReset = (Button) findViewById(R.id.factory_reset);
		factoryReset.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onFactorySettingClick(v);
			}
		});
		
		options.add(
			createItem(
				AppPreferenceActivity.class,
				R.string.preferences_app,
				R.drawable.ic_menu_appsettings
			)
		);

		options.add(
			createItem(
				DvrPreferenceActivity.class,
				R.string.dvr_text_title,
				R.drawable.ic_menu_sett_dvr
			)
		);
		
		options.add(
			createItem(
				InformPreferenceActivity.class,
				R.string.preferences_inform,
				R.drawable.ic_warnings
			)
		);
		
		options.add(
			createItem(
				ScreenPreferenceActivity.class,
				R.string.preferences_screen,
				R.drawable.ic_menu_screen
			)
		);
		
		options.add(
			createItem(
				MapboxPreferenceActivity.class,
				R.string.preferences_map,
				R.drawable.ic_menu_mapmode
			)
		);
		
		options.add(
			createItem(
				NaviPreferenceActivity.class,
				R.string.preferences_navi,
				R.drawable.ic_menu_navi
			)
		);

		options.add(
			createItem(
				AutostartPreferenceActivity.class,
				R.string.preferences_autostart,
				R.drawable.ic_menu_autostart
			)
		);
		
		options.add(
			createItem(
				SoundPreferenceActivity.class,
				R.string.preferences_sound,
				R.drawable.ic_menu_sound
			)
		);
		
		options.add(
			createItem(
				BluetoothPreferenceActivity.class,
				R.string.preferences_bluetooth,
				R.drawable.ic_menu_bluetooth
			)
		);
		
		// Alpha-only entries go last, so every other entry keeps the same position in both builds.
		if (AppEnvironment.isAlpha()) {
			options.add(
				createItem(
					DeveloperPreferenceActivity.class,
					R.string.preferences_developer,
					R.drawable.ic_menu_admin
				)
			);
		
			options.add(
				createItem(
					ServerPreferenceActivity.class,
					R.string.preferences_server,
					R.drawable.ic_profi_auto_wifi
				)
			);
		}
		
		adapter = new SettingsAdapter(this, options);
		final ListView list = (ListView) findViewById(R.id.preferences_list);
		list.setAdapter(adapter);
		list.setOnItemClickListener(this);
		setTitle(R.string.preferences);

		// onSettingsClick is set by a field initializer, so it already holds its listener when
		// onCreate runs.
		setExtraButton(R.drawable.ic_settings_black_24dp, onSettingsClick);
	}
	
	/**
	 * Factory reset goes through two dialogs: this one asks, only its Yes button goes on, and No
	 * just dismisses.
	 */
	public void onFactorySettingClick(final View view) {
		final com.google.android.material.dialog.MaterialAlertDialogBuilder builder = new com.google.android.material.dialog.MaterialAlertDialogBuilder(this);
		builder.setTitle(R.string.preferences_factory_settings_title);
		builder.setMessage(R.string.preferences_factory_settings_reset);
		builder.setPositiveButton(R.string.yes_text, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// After DefaultSettingsPreferenceActivity is started, a second cancelable dialog
				// with a single OK button is built on this activity to show the confirmation
				// message.
				final Intent intent = new Intent(PreferencesActivity.this, DefaultSettingsPreferenceActivity.class);
				startActivity(intent);
				slideInRight();

				final androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(PreferencesActivity.this);
				builder.setCancelable(true);
				builder.setTitle(R.string.preferences_factory_settings_title);
				builder.setMessage(R.string.preferences_factory_settings_confirm);
				builder.setPositiveButton(R.string.ok_text, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
				builder.create().show();
			}
		});
		builder.setNegativeButton(R.string.no_text, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.create().show();
	}

	public View.OnClickListener onSettingsClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			// Request code 2 does not match the check in onActivityResult, so returning from
			// system settings leaves this screen open.
			startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 2);
		}

	};

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// If no activity handles the class, startActivityForResult throws, slideInRight is skipped
		// and the exception is only logged, which leaves the list on screen.
		try {
			Class<?> clazz = adapter.getItemClass(position);
			startActivityForResult(new Intent(this, clazz), 12345);
			slideInRight();
		} catch (ActivityNotFoundException e) {
			AppLogger.logException(e);
		}
	}

	/**
	 * Analytics identifier handed to the base class for this screen.
	 */
	@Override
	public int provideAnalyticsId() {
		return 7;
	}
	
}
