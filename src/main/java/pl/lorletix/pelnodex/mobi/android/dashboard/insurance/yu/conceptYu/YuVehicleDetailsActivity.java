/*
 * Shows the vehicle details layout and nothing more; it has no listeners, state or result of its
 * own.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yu.conceptYu;

import android.app.Activity;
import android.os.Bundle;

import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class YuVehicleDetailsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yu_vehicle_details);
    }

}
