// Stand-in for the open-source licences screen (com.google.android.gms.oss.licenses,
// play-services-oss-licenses, served by no registry). Its list is made by a build plugin this build
// lacks, so the screen shows only its title.
package com.google.android.gms.oss.licenses;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class OssLicensesMenuActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setText("Open source licenses");
        title.setPadding(32, 32, 32, 32);
        setContentView(title);
    }
}
