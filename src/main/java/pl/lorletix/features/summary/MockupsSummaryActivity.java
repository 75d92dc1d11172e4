/*
 * Test screen that builds one fixed AchievementPushModel and wires ten buttons, each of which
 * opens a different summary activity with that model attached as an Intent extra. Each summary
 * layout can be opened from a button using the same sample numbers. All listeners capture the
 * single final model created in onCreate, so changing one sample value changes it on every screen
 * reached from here.
 */
package pl.lorletix.features.summary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import app.ui.widgets.BaseActivity;

import pl.lorletix.libraries.preferences.models.AchievementPushModel;

public class MockupsSummaryActivity extends BaseActivity {

  public static final String MOCKUP_TAG = "YU_MOCKUP";

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState){
    super.onCreate(savedInstanceState);
    // This layout must contain every mockup button id looked up below; findViewById returns null
    // for an id it lacks, and the following setOnClickListener call would then throw.
    setContentView(R.layout.fragment_new_yu_mockup);

    // The model is final so the anonymous listeners can capture it; passing it to putExtra needs
    // it to fit one of Intent's object overloads, such as Parcelable or Serializable.
    final AchievementPushModel model = new AchievementPushModel();
    model.setActivityType(1);
    model.setConfirmations(2);
    model.setCurrentRank("Kadet");
    model.setDays(52);
    model.setDrivers(3);
    // A firstReports value of 2 passes the monthly screen's >= 1 test, so its first-report block
    // is shown.
    model.setFirstReports(2);
    // A drive-style delta of -0.5 takes the below-zero branch in the monthly screen, while the
    // ranking delta of 12680 below takes the non-negative branch of updateRanking.
    model.setDrivestyle(8.5);
    model.setDrivestyleDelta(-0.5);
    model.setKilometers(2500);
    model.setNextRank("Szeregowy");
    model.setMonth("Grudzień");
    model.setRankingDelta(12680);
    model.setRankingPlace(254000);
    model.setReports(58);


    // Each listener builds a fresh Intent on every click, so extras never carry over from one
    // launch to the next.
    Button mockup17 = (Button)findViewById(R.id.mockup17);
    mockup17.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(MockupsSummaryActivity.this, SummaryFirstReportActivity.class);
        // The same literal key is repeated in all ten listeners, so a rename has to change every
        // one of them.
        i.putExtra("AchievementPushModel", model);
        startActivity(i);
      }
    });

    Button mockup18 = (Button)findViewById(R.id.mockup18);
    mockup18.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(MockupsSummaryActivity.this, SummaryPromotionActivity.class);
        i.putExtra("AchievementPushModel", model);
        startActivity(i);
      }
    });

    Button mockup19 = (Button)findViewById(R.id.mockup19);
    mockup19.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(MockupsSummaryActivity.this, SummaryYearActivity.class);
        i.putExtra("AchievementPushModel", model);
        startActivity(i);
      }
    });

    Button mockup20 = (Button)findViewById(R.id.mockup20);
    mockup20.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(MockupsSummaryActivity.this, SummaryWeeklyConfirmsActivity.class);
        i.putExtra("AchievementPushModel", model);
        startActivity(i);
      }
    });

    Button mockup21 = (Button)findViewById(R.id.mockup21);
    mockup21.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(MockupsSummaryActivity.this, SummaryDriveStyleUpActivity.class);
        i.putExtra("AchievementPushModel", model);
        startActivity(i);
      }
    });

    Button mockup22 = (Button)findViewById(R.id.mockup22);
    mockup22.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(MockupsSummaryActivity.this, SummaryDriveStyleDownActivity.class);
        i.putExtra("AchievementPushModel", model);
        startActivity(i);
      }
    });

    Button mockup23 = (Button)findViewById(R.id.mockup23);
    mockup23.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(MockupsSummaryActivity.this, SummaryWeeklyKilometersActivity.class);
        i.putExtra("AchievementPushModel", model);
        startActivity(i);
      }
    });

    // mockup1 and mockup2 are wired between mockup23 and mockup24; the order in which buttons are
    // wired has no effect on behaviour.
    Button mockup1 = (Button)findViewById(R.id.mockup1);
    mockup1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(MockupsSummaryActivity.this, SummaryWeeklyRankingActivity.class);
        i.putExtra("AchievementPushModel", model);
        startActivity(i);
      }
    });

    Button mockup2 = (Button)findViewById(R.id.mockup2);
    mockup2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(MockupsSummaryActivity.this, SummaryWeeklyAppTimeActivity.class);
        i.putExtra("AchievementPushModel", model);
        startActivity(i);
      }
    });

    Button mockup24 = (Button)findViewById(R.id.mockup24);
    mockup24.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        Intent i = new Intent(MockupsSummaryActivity.this, SummaryMonthlyActivity.class);
        i.putExtra("AchievementPushModel", model);
        startActivity(i);
      }
    });
  }

  @Override
  public int provideAnalyticsId() {
    // This screen returns -1 from the analytics hook, while each summary screen returns its own
    // positive id.
    return -1;
  }
}
