/*
 * Opens an alert screen whose behavior comes entirely from BaseAlertActivity, adding nothing of
 * its own.
 */
package pl.lorletix.pelnodex.mobi.android.ui.activities;

import android.os.Bundle;

import pl.lorletix.pelnodex.mobi.android.common.ui.activities.BaseAlertActivity;

public class PelnodexPoiAlertActivity extends BaseAlertActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


}
