/*
 * Shows the navigation switches: toll roads, ferries, voice messages, time and distance to the
 * waypoint, and automatic ending. Five switches are passed with their PreferenceKey2 keys to the
 * inherited addCompoundButton, while the POI-on-road switch is only looked up. Each of the six row
 * layouts gets an anonymous listener that inverts its switch, so tapping anywhere on a row acts
 * like tapping the switch itself.
 */
package pl.lorletix.features.settings;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.appcompat.widget.Toolbar;

import app.prefs.PreferenceKey2;
import app.settings2.BaseSettingsActivity;

@Keep
public class NaviPreferenceActivity
	extends BaseSettingsActivity {
	
	private Activity activity = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Same order as the other settings screens: base setup, then the layout, then the toolbar
		// installed as action bar before its up button is set.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_preferences_navi);
		setSupportActionBar((Toolbar) findViewById(R.id.actionBarScanner));
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowHomeEnabled(true);
		setTitle(R.string.preferences_navi);
		
		final CompoundButton tollRoadCheck  = (CompoundButton) findViewById(R.id.preferences_navi_toll_road_check);
		addCompoundButton(tollRoadCheck, PreferenceKey2.NAVI_TOLL);
		
		final CompoundButton ferryCheck = (CompoundButton) findViewById(R.id.preferences_navi_ferry_check);
		addCompoundButton(ferryCheck, PreferenceKey2.NAVI_FERRY);
		
		final CompoundButton voiceMessageCheck = (CompoundButton) findViewById(R.id.preferences_navi_voice_message_check);
		addCompoundButton(voiceMessageCheck, PreferenceKey2.NAVI_VOICE_MESSAGE);
		
		final CompoundButton distanceTimeCheck = (CompoundButton) findViewById(R.id.preferences_navi_distance_time_to_waypoint_check);
		addCompoundButton(distanceTimeCheck, PreferenceKey2.NAVI_TIME_DISTANCE_TO_WAYPOINT);
		
		final CompoundButton automaticEndingCheck = (CompoundButton) findViewById(R.id.preferences_navi_automatic_navigation_ending_check);
		addCompoundButton(automaticEndingCheck, PreferenceKey2.NAVI_AUTOMATIC_NAVIGATION_ENDING);

		// It is not passed to addCompoundButton, so only its row listener below acts on it.
		final CompoundButton poiOnRoadCheck = findViewById(R.id.preferences_poi_on_road_check);

		setTitle(R.string.preferences_navi);
		
		((RelativeLayout)findViewById(R.id.preferences_navi_toll_road_check_layout)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Inverting the current state means repeated taps on the row alternate the switch
				// on and off.
				tollRoadCheck.setChecked(! tollRoadCheck.isChecked());
			}
		});

		((RelativeLayout)findViewById(R.id.preferences_navi_ferry_layout)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ferryCheck.setChecked(! ferryCheck.isChecked());
			}
		});

		((RelativeLayout)findViewById(R.id.preferences_navi_voice_message_check_layout)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				voiceMessageCheck.setChecked(! voiceMessageCheck.isChecked());
			}
		});

		((RelativeLayout)findViewById(R.id.preferences_navi_automatic_navigation_ending_layout)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				automaticEndingCheck.setChecked(! automaticEndingCheck.isChecked());
			}
		});

		((RelativeLayout)findViewById(R.id.preferences_navi_distance_time_to_waypoint_check_layout)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				distanceTimeCheck.setChecked(! distanceTimeCheck.isChecked());
			}
		});

		((RelativeLayout)findViewById(R.id.preferences_poi_on_road_check_layout)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The anonymous class can read this local only because it is final.
				poiOnRoadCheck.setChecked(! poiOnRoadCheck.isChecked());
			}
		});
	}
	
	/**
	 * Analytics identifier for this screen; it differs from the values returned by the sibling
	 * screens.
	 */
	@Override
	public int provideAnalyticsId() {
		return 41;
	}
}
