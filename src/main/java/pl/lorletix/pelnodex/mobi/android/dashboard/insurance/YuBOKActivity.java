/*
 * Hosts one fragment: it inflates a container layout and, on first creation only, adds the YuBOK
 * fragment into its content area under a fixed tag.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.insurance;

import android.os.Bundle;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;
import pl.lorletix.pelnodex.mobi.android.dashboard.insurance.yubok.YuBOKFragment;

public class YuBOKActivity extends AbstractActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.container_layout);
        // Skipped when state is being restored, because the fragment manager re-adds saved
        // fragments itself and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            showYuBOKFragment();
        }
    }




    public void showYuBOKFragment() {
        // The "YuBOKFragment" tag is passed here; any lookup by that name must match it.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.content_layout, YuBOKFragment.newInstance(), "YuBOKFragment")
                .commit();

    }


}
