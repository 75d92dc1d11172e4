/*
 * Shows the switches that choose which kinds of road reports the user is told about, plus three
 * debug switches. Each switch is found in the layout and passed to the inherited addCompoundButton
 * along with the PoiType or PreferenceKey2 key it stands for. Each surrounding row then gets a
 * click listener that flips its switch. The debug rows are hidden outside alpha builds, yet their
 * switches are registered in every build. The toolbar must be installed as the support action bar
 * before the up button is configured.
 */
package pl.lorletix.features.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.appcompat.widget.Toolbar;

import app.device.AppEnvironment;
import app.prefs.PoiType;
import app.prefs.PreferenceKey2;
import app.settings2.BaseSettingsActivity;

@Keep
public class InformPreferenceActivity
	extends BaseSettingsActivity {
	
	private Activity activity = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The base class setup runs first, and setContentView then supplies the views that every
		// later findViewById call depends on.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preferences_inform);
		// Installing the toolbar is what makes getSupportActionBar return it, and the next two
		// lines rely on that.
		setSupportActionBar((Toolbar) findViewById(R.id.actionBarScanner));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		setTitle(R.string.preferences_inform);

		// Only the visibility of the debug section depends on the build; the three debug switches
		// below are registered with addCompoundButton either way.
		if (AppEnvironment.isAlpha()) {
			findViewById(R.id.preferences_debug_layout).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.preferences_debug_layout).setVisibility(View.GONE);
		}
		
		// Each switch is paired with one PoiType value, and the row listeners at the end of this
		// method capture these same final locals.
		final CompoundButton dangerCheck  = (CompoundButton) findViewById(R.id.preferences_danger);
		addCompoundButton(dangerCheck, PoiType.DANGER);
		
		final CompoundButton accidentCheck = (CompoundButton) findViewById(R.id.preferences_accident);
		addCompoundButton(accidentCheck, PoiType.ACCIDENT);
		
		final CompoundButton roadWorksCheck = (CompoundButton) findViewById(R.id.preferences_roadWorks);
		addCompoundButton(roadWorksCheck, PoiType.ROADWORKS);
		
		final CompoundButton actionPoiInformCheck = (CompoundButton) findViewById(R.id.preferences_actionPoiInform);
		addCompoundButton(actionPoiInformCheck, PoiType.ACTION_POI);
		
		final CompoundButton stoppedVehicleCheck = (CompoundButton) findViewById(R.id.preferences_stoppedVehicle);
		addCompoundButton(stoppedVehicleCheck, PoiType.STOPPED_VEHICLE);
		
		final CompoundButton undercoverCheck = (CompoundButton) findViewById(R.id.preferences_undercover);
		addCompoundButton(undercoverCheck, PoiType.UNDERCOVER);
		
		final CompoundButton inspectionCheck = (CompoundButton) findViewById(R.id.preferences_inspection);
		addCompoundButton(inspectionCheck, PoiType.INSPECTION);
		
		final CompoundButton feeControlCheck = (CompoundButton) findViewById(R.id.preferences_fee_control);
		addCompoundButton(feeControlCheck, PoiType.FEE_CONTROL);

		// From here on the generic return type of findViewById supplies the CompoundButton type,
		// so no cast is needed.
		final CompoundButton speedCameraCheck = findViewById(R.id.preferences_speed_camera);
		addCompoundButton(speedCameraCheck, PoiType.SPEED_CAMERA);

		final CompoundButton statisticCameraCheck = findViewById(R.id.preferences_statisticCamera);
		addCompoundButton(statisticCameraCheck, PoiType.STATISTICS_SPEED_CAMERA);

		// These three pass PreferenceKey2 keys rather than PoiType values, so addCompoundButton is
		// called here with both kinds of key.
		final CompoundButton debugPoiNonAdvertCheck = findViewById(R.id.preferences_debug_poi_non_advert_off_switch);
		addCompoundButton(debugPoiNonAdvertCheck, PreferenceKey2.DEBUG_POI_NON_ADVERT_ON);

		final CompoundButton debugProfiautoCheck = findViewById(R.id.preferences_debug_profiauto_off_switch);
		addCompoundButton(debugProfiautoCheck, PreferenceKey2.DEBUG_PROFIAUTO_ON);

		final CompoundButton debugPetrolStationsCheck = findViewById(R.id.preferences_debug_petrolstations_off_switch);
		addCompoundButton(debugPetrolStationsCheck, PreferenceKey2.DEBUG_PETROL_STATIONS_ON);

		((RelativeLayout)findViewById(R.id.preferences_dangerLayout)).setOnClickListener(view -> dangerCheck.setChecked(!dangerCheck.isChecked()));
		((RelativeLayout)findViewById(R.id.preferences_accidentLayout)).setOnClickListener(view -> accidentCheck.setChecked(!accidentCheck.isChecked()));
		((RelativeLayout)findViewById(R.id.preferences_roadWorksLayout)).setOnClickListener(view -> roadWorksCheck.setChecked(!roadWorksCheck.isChecked()));
		((RelativeLayout)findViewById(R.id.preferences_undercover_layout)).setOnClickListener(view -> undercoverCheck.setChecked(!undercoverCheck.isChecked()));
		((RelativeLayout)findViewById(R.id.preferences_inspection_layout)).setOnClickListener(view -> inspectionCheck.setChecked(!inspectionCheck.isChecked()));
		((RelativeLayout)findViewById(R.id.preferences_fee_control_layout)).setOnClickListener(view -> feeControlCheck.setChecked(!feeControlCheck.isChecked()));
		((RelativeLayout)findViewById(R.id.preferences_speed_camera_layout)).setOnClickListener(view -> speedCameraCheck.setChecked(!speedCameraCheck.isChecked()));
		((RelativeLayout)findViewById(R.id.preferences_actionPoiInformLayout)).setOnClickListener(view -> actionPoiInformCheck.setChecked(!actionPoiInformCheck.isChecked()));
		((RelativeLayout)findViewById(R.id.preferences_stoppedVehicleLayout)).setOnClickListener(view -> stoppedVehicleCheck.setChecked(!stoppedVehicleCheck.isChecked()));
		((RelativeLayout)findViewById(R.id.preferences_statisticCameraLayout)).setOnClickListener(view -> statisticCameraCheck.setChecked(!statisticCameraCheck.isChecked()));
		((RelativeLayout)findViewById(R.id.preferences_debug_poi_non_advert_off)).setOnClickListener(view -> debugPoiNonAdvertCheck.setChecked(!debugPoiNonAdvertCheck.isChecked()));
		((RelativeLayout)findViewById(R.id.preferences_debug_profiauto_off)).setOnClickListener(view -> debugProfiautoCheck.setChecked(!debugProfiautoCheck.isChecked()));
		((RelativeLayout)findViewById(R.id.preferences_debug_petrolstations_off)).setOnClickListener(view -> debugPetrolStationsCheck.setChecked(!debugPetrolStationsCheck.isChecked()));
	}
	
	/**
	 * Fixed identifier handed to the base class for analytics; each settings screen shown here
	 * returns a different one (38, 41 and 7).
	 */
	@Override
	public int provideAnalyticsId() {
		return 38;
	}
}
