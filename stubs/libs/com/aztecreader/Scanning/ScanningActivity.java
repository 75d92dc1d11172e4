// Stand-in for the Aztec code reader (com.aztecreader, served by no registry) that scans the code of a
// vehicle registration document with the camera. No reader is bundled, so the screen closes at once
// with RESULT_CANCELED.
package com.aztecreader.Scanning;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ScanningActivity extends Activity {

    public static Intent createIntent(Context context) {
        return new Intent(context, ScanningActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
