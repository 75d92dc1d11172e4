/*
 * Builds a traffic-speed legend: onCreate adds one inflated row per TrafficColor band to a
 * container, each row showing the band's two colour shades and its speed range in the localized
 * km/h unit.
 */
package pl.lorletix.pelnodex.mobi.android.common.ui.activities.map;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.lorletix.pelnodex.mobi.android.resources.R;
import app.map.model.TrafficColor;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;

public class TrafficInfoActivity extends AbstractActivity {

    private LinearLayout speedRowsLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_traffic_info);

        speedRowsLayout = (LinearLayout) findViewById(R.id.trafficInfo_layout);
        String unit = getString(R.string.kmh_unit);
        // Rows appear in the order added, slowest first. The range labels are plain text and are
        // not read from TrafficColor, so they must be kept in step with it by hand.
        addSpeedRow(TrafficColor.BLACK, "< 10 " + unit);
        addSpeedRow(TrafficColor.RED, "10 - 19 " + unit);
        addSpeedRow(TrafficColor.ORANGE_1, "20 - 29 " + unit);
        addSpeedRow(TrafficColor.ORANGE_3, "30 - 54 " + unit);
        addSpeedRow(TrafficColor.GREEN_1, "55 - 69 " + unit);
        addSpeedRow(TrafficColor.GREEN_3, "70 - 90 " + unit);
        addSpeedRow(TrafficColor.BLUE, "> 90 " + unit);
    }

    /**
     * Each call inflates a fresh row; with no parent passed, the row root's layout_ attributes are
     * not applied, and addView gives it the container's default parameters.
     */
    private void addSpeedRow(TrafficColor speedLevel, String speedLabel) {
        LayoutInflater inflater = (LayoutInflater) getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View speedRow = inflater.inflate(R.layout.traffic_info_item, null);

        // Each band has two shades, from getColor(false) and getColor(true); the swatches and
        // their surrounding layouts get them crossed, so each swatch sits on the other shade.
        int color1 = speedLevel.getColor(false);
        int color2 = speedLevel.getColor(true);
        speedRow.findViewById(R.id.traffic_info_color_1).setBackgroundColor(color1);
        speedRow.findViewById(R.id.traffic_info_color_2).setBackgroundColor(color2);
        speedRow.findViewById(R.id.traffic_info_layout_color_1).setBackgroundColor(color2);
        speedRow.findViewById(R.id.traffic_info_layout_color_2).setBackgroundColor(color1);

        TextView speed = (TextView) speedRow.findViewById(R.id.traffic_info_speed);
        speed.setText(speedLabel);

        speedRowsLayout.addView(speedRow);
    }

    /**
     * Public with a single View parameter, the form Android requires for a click handler named in
     * XML.
     */
    public void onClose(View view) {
        finish();
    }

}
