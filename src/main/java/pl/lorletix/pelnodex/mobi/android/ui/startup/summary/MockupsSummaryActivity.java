/*
 * Builds one AchievementPushModel with fixed sample values and wires ten buttons in
 * fragment_new_yu_mockup, each opening a different summary screen with that model as an intent
 * extra. The buttons differ only in the target activity. The model is created once in onCreate and
 * shared by all listeners.
 */
package pl.lorletix.pelnodex.mobi.android.ui.startup.summary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import pl.lorletix.pelnodex.mobi.android.R;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import pl.lorletix.libraries.preferences.models.AchievementPushModel;

public class MockupsSummaryActivity extends AbstractActivity {

    public static final String TAG = "YU_MOCKUP";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_new_yu_mockup);

        // Declared final so the anonymous listeners below can capture it; every button sends this
        // same instance.
        final AchievementPushModel model = new AchievementPushModel();

        // With these values SummaryMonthlyActivity shows the first-report container, because
        // firstReports 2 is at least 1. It gives the drive-style delta -0.5 the negative colour
        // and the style-down text, and it gives rankingDelta 12680 the colour used for zero and
        // above.
        model.setActivityType(1);
        model.setConfirmations(2);
        model.setCurrentRank("Kadet");
        // Days 52 becomes "52 " plus the matching plural word on the app-time screen, and it picks
        // and fills the day plural on the monthly screen.
        model.setDays(52);
        // Drivers 3 selects the plural form for 3 in SummaryFirstReportActivity, shown next to the
        // count "3".
        model.setDrivers(3);
        model.setFirstReports(2);
        model.setDrivestyle(8.5);
        model.setDrivestyleDelta(-0.5);
        model.setKilometers(2500);
        model.setNextRank("Szeregowy");
        model.setMonth("Grudzień");
        model.setRankingDelta(12680);
        model.setRankingPlace(254000);
        model.setReports(58);

        // The casts assume each mockup id belongs to a Button in this layout; any other view type
        // there throws ClassCastException when the screen opens.
        Button button17 = (Button) findViewById(R.id.mockup17);
        button17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MockupsSummaryActivity.this, SummaryFirstReportActivity.class);
                // The key "AchievementPushModel" is repeated in every listener; a summary screen
                // reading its model under a different key would get null.
                i.putExtra("AchievementPushModel", model);
                startActivity(i);
            }
        });

        Button button18 = (Button) findViewById(R.id.mockup18);
        button18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MockupsSummaryActivity.this, SummaryPromotionActivity.class);
                i.putExtra("AchievementPushModel", model);
                startActivity(i);
            }
        });

        Button button19 = (Button) findViewById(R.id.mockup19);
        button19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MockupsSummaryActivity.this, SummaryYearActivity.class);
                i.putExtra("AchievementPushModel", model);
                startActivity(i);
            }
        });

        Button button20 = (Button) findViewById(R.id.mockup20);
        button20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MockupsSummaryActivity.this, SummaryWeeklyConfirmsActivity.class);
                i.putExtra("AchievementPushModel", model);
                startActivity(i);
            }
        });

        Button button21 = (Button) findViewById(R.id.mockup21);
        button21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MockupsSummaryActivity.this, SummaryDriveStyleUpActivity.class);
                i.putExtra("AchievementPushModel", model);
                startActivity(i);
            }
        });

        Button button22 = (Button) findViewById(R.id.mockup22);
        button22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MockupsSummaryActivity.this, SummaryDriveStyleDownActivity.class);
                i.putExtra("AchievementPushModel", model);
                startActivity(i);
            }
        });

        Button button23 = (Button) findViewById(R.id.mockup23);
        button23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MockupsSummaryActivity.this, SummaryWeeklyKilometersActivity.class);
                i.putExtra("AchievementPushModel", model);
                startActivity(i);
            }
        });

        Button button1 = (Button) findViewById(R.id.mockup1);
        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MockupsSummaryActivity.this, SummaryWeeklyRankingActivity.class);
                i.putExtra("AchievementPushModel", model);
                startActivity(i);
            }
        });

        Button button2 = (Button) findViewById(R.id.mockup2);
        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MockupsSummaryActivity.this, SummaryWeeklyAppTimeActivity.class);
                i.putExtra("AchievementPushModel", model);
                startActivity(i);
            }
        });

        // Opens the monthly screen, which reads nearly every field set above: month, days, ranks,
        // drive style, ranking, reports and kilometres.
        Button button24 = (Button) findViewById(R.id.mockup24);
        button24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(MockupsSummaryActivity.this, SummaryMonthlyActivity.class);
                i.putExtra("AchievementPushModel", model);
                startActivity(i);
            }
        });
    }
}
