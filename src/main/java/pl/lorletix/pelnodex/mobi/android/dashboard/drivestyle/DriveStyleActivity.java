/*
 * Shows a driver's drive-style scores: today's score and distance, a horizontally scrollable bar
 * chart of past scores with date labels, a list of entries and an animated score circle. onStart
 * initializes the presenter and asks it to load. The results arrive in onDriveStylesLoaded, which
 * refills the shared items list read by the adapter, rebuilds the chart and starts the score
 * animation. Scores are integers on a 0 to 100 scale shown with one decimal place, so 73 appears
 * as "7,3". onStop uninitializes the presenter, so data is loaded again on every start.
 */
package pl.lorletix.pelnodex.mobi.android.dashboard.drivestyle;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import app.advert.model.report.DrivingStyle;
import app.device.Clock2;
import pl.lorletix.pelnodex.mobi.android.common.ui.activities.AbstractActivity;
import app.device.DistanceFormatter;
import pl.lorletix.pelnodex.mobi.android.dashboard.R;

public class DriveStyleActivity extends AbstractActivity implements DriveStyleAdapter.OnDriveStyleClickListener, DriveStyleView {

    /**
     * Intent key under which openDriveStyleMap passes the tapped DrivingStyle to the map screen.
     */
    public static final String EXTRA_DRIVE_STYLE_DATA = "DriveStyleActivity.DRIVE_STYLE_DATA";

    @BindView(R.id.driveStyleCircle)
    DriveStyleCircleView driveStyleCircle;
    @BindView(R.id.bar_chart)
    CustomBarChart bar_chart;
    @BindView(R.id.driveStyleText)
    TextView driveStyleText;
    @BindView(R.id.distanceText)
    TextView distanceText;
    @BindView(R.id.dateText)
    TextView dateText;
    @BindView(R.id.drivestylesRecyceler)
    RecyclerView drivestylesRecyceler;
    @BindView(R.id.last30DriveStyleText)
    TextView last30DriveStyleText;
    @BindView(R.id.last30DriveStyleDistanceText)
    TextView last30DriveStyleDistanceText;
    @BindView(R.id.progressContainer)
    RelativeLayout progressContainer;
    @BindView(R.id.todayDriveStyleContainer)
    RelativeLayout todayDriveStyleContainer;
    @BindView(R.id.scroll_chart)
    HorizontalScrollView scroll_chart;
    @BindView(R.id.chart_layout)
    RelativeLayout chart_layout;
    @BindView(R.id.driveStyleHistoryAmount)
    TextView driveStyleHistoryText;
    @BindView(R.id.distanceHistoryAmount)
    TextView distanceHistoryText;

    private DriveStylePresenter presenter;
    /**
     * The adapter gets this list in onCreate, and onDriveStylesLoaded clears and refills it in
     * place rather than replacing it, so the adapter keeps seeing the same list.
     */
    private List<DrivingStyle> items = new ArrayList<>();
    private DriveStyleAdapter driveStyleAdapter;
    /**
     * Entry from the latest load; it stays null until the first load, which is why onViewClicked
     * checks it before replaying the animation.
     */
    private DrivingStyle selectedDriveStyle;
    /**
     * X-axis labels, one per bar in bar order. The marker view uses them too, and updateChartWidth
     * uses their count to size the chart.
     */
    private ArrayList<String> dateLabels = new ArrayList<>();


    /**
     * Duration in milliseconds, shared by the circle view and the rating text animation so both
     * finish together.
     */
    public static final int ANIMATION_DURATION = 800;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        orientationLocked = true;
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drive_style);
        // Binding must follow setContentView, since the lookups search the inflated layout; every
        // @BindView field is null until this line runs.
        ButterKnife.bind(this);
        progressContainer.setVisibility(View.VISIBLE);
        drivestylesRecyceler.setNestedScrollingEnabled(false);
        driveStyleCircle.setAnimationDuration(ANIMATION_DURATION);
        // A Handler built with no looper argument is tied to the thread running onCreate, which is
        // the main thread.
        presenter = new DriveStylePresenterImpl(this, new Handler());
        showProgress(true);
        // The adapter wraps the items list itself, which starts empty, so the list shows nothing
        // until data arrives.
        driveStyleAdapter = new DriveStyleAdapter(items, this);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        drivestylesRecyceler.setLayoutManager(mLayoutManager);
        drivestylesRecyceler.setAdapter(driveStyleAdapter);
        driveStyleAdapter.notifyDataSetChanged();
    }

    @OnClick(R.id.backButton)
    public void onBackViewClicked() {
        finish();
    }

    /**
     * Animates an integer from 0 up to currentValue over ANIMATION_DURATION, and each frame
     * redraws the score text and its colour through updateRatingViews.
     */
    private void animateRatingProgress(final int currentValue) {
        ValueAnimator colorAnimation = ValueAnimator.ofInt(0, currentValue);
        colorAnimation.addUpdateListener(animator -> updateRatingViews(animator));
        colorAnimation.setDuration(ANIMATION_DURATION);
        colorAnimation.start();
    }

    private void updateRatingViews(ValueAnimator animator)
    {
        int currentValue = (int) animator.getAnimatedValue();
        // rating is kept in tenths, shown with one decimal place
        int wholePartOfRating = currentValue / 10;
        // Example: 73 gives whole part 7 and remainder 3, so the text is "7,3".
        String rating = wholePartOfRating + "," + (currentValue - (wholePartOfRating * 10));
        // Only 100 and 10 drop the decimal, showing "10" and "1"; other multiples of ten such as
        // 50 still show "5,0".
        if (currentValue != 100 && currentValue != 10)
        {
            driveStyleHistoryText.setText(rating);
        }
        else
        {
            driveStyleHistoryText.setText(""+wholePartOfRating);
        }
        // Colour thresholds on the 0 to 100 scale: below 33 uses lipstick, 33 to 65 orange, 66 and
        // above green. For example, 65 is orange and 66 is green.
        int res = currentValue < 33 ? R.color.lipstick : currentValue < 66 ? R.color.orange_drive_style : R.color.green_drive_style;
        last30DriveStyleText.setTextColor(ContextCompat.getColor(this, res));
    }

    @Override
    public void openDriveStyleMap(DrivingStyle driveData, View view) {
        // The entry travels as an extra, so DrivingStyle must be a type that Intent.putExtra
        // accepts.
        Intent intent = new Intent(this, DriveStyleMapActivity.class);
        intent.putExtra(EXTRA_DRIVE_STYLE_DATA, driveData);
        startActivity(intent);
    }

    @OnClick(R.id.last30DriveStyleText)
    public void onViewClicked() {
        // Tapping the score text replays the circle and number animation for the last loaded
        // entry.
        if (selectedDriveStyle != null) {
            driveStyleCircle.setDrivestyle_progress(selectedDriveStyle.getRating());
            animateRatingProgress(selectedDriveStyle.getRating());
        }
    }

    private void updateChartWidth() {
        // The base width is the screen width minus 40 dp, and the height is a fixed 150 dp.
        int length = getResources().getDisplayMetrics().widthPixels - ((int) (getResources().getDisplayMetrics().density * 40));
        int height = (int) (getResources().getDisplayMetrics().density * 150);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(length, height);
        if(dateLabels.size() < 13){
            bar_chart.setLayoutParams(layoutParams);
        }
        else {
            // widen the chart proportionally for every label beyond 13
            int a = (int) (length * ((dateLabels.size()-13)/13f));
            length += a;
            layoutParams = new RelativeLayout.LayoutParams(length, height);
            bar_chart.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds one bar per entry plus its date label, sizes the chart, applies styling and a custom
     * renderer and marker, then scrolls to the right end.
     */
    private void populateChart(List<DrivingStyle> drivingStyle) {

        List<BarEntry> barValues = new ArrayList<>();
        // An empty list leaves the previous chart and labels untouched.
        if (!drivingStyle.isEmpty()) {
            dateLabels.clear();
            List<DrivingStyle> drivingStyleRevered = new ArrayList<>(drivingStyle);
            // Reversing puts the first received entry at the right end, the part scrollChartToEnd
            // brings into view.
            Collections.reverse(drivingStyleRevered);
            for (int i = 0; i < drivingStyleRevered.size(); i++) {
                int rating = drivingStyleRevered.get(i).getRating();
                if (rating != 100 && rating != 10) {
                    int wholePartOfRating = rating / 10;
                    // Builds the text "7.3" from 73 and parses it, so the bar height is the score
                    // in points.
                    String algosFloat = wholePartOfRating + "." + (rating - (wholePartOfRating * 10));
                    float rat = Float.parseFloat(algosFloat);
                    barValues.add(new BarEntry(rat, i));
                } else {
                    // rating/10 is integer division, which is exact here: 100 gives 10 and 10
                    // gives 1.
                    barValues.add(new BarEntry(rating/10, i));
                }
                SimpleDateFormat format = new SimpleDateFormat("dd.MM.yyyy");
                // Each label is the entry's timestamp formatted as day.month.year in the device's
                // default time zone.
                dateLabels.add(format.format(new Date(drivingStyleRevered.get(i).getDate())));
            }

            // Sizing must come after dateLabels is refilled, because its new size decides the
            // width.
            updateChartWidth();

            BarDataSet dataSet = new ColoredBarDataSet(barValues, "BarDataSet");
            dataSet.setColors(ContextCompat.getColor(this, R.color.lipstick),
                    ContextCompat.getColor(this, R.color.orange_drive_style),
                    ContextCompat.getColor(this, R.color.jungle_green));
            dataSet.setDrawValues(false);
            dataSet.setBarSpacePercent(70f);
            BarData data = new BarData(dateLabels, dataSet);
            bar_chart.setData(data);
            bar_chart.setDescription("");
            bar_chart.setDrawGridBackground(false);
            bar_chart.setDrawBorders(false);
            bar_chart.getAxisLeft().setEnabled(false);
            bar_chart.getAxisRight().setEnabled(false);
            bar_chart.setPinchZoom(false);
            bar_chart.setDoubleTapToZoomEnabled(false);
            bar_chart.setDrawValueAboveBar(false);
            bar_chart.getXAxis().setDrawGridLines(false);
            bar_chart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
            bar_chart.getXAxis().setDrawAxisLine(false);
            bar_chart.getXAxis().setDrawLabels(true);
            bar_chart.getAxisLeft().setDrawAxisLine(false);
            bar_chart.getAxisLeft().setAxisMinValue(0);
            bar_chart.getAxisRight().setAxisMinValue(0);
            bar_chart.getAxisRight().setDrawAxisLine(false);
            bar_chart.getLegend().setEnabled(false);
            CustomBarChartRenderer customBarChartRenderer = new CustomBarChartRenderer(bar_chart, bar_chart.getAnimator(), bar_chart.getViewPortHandler());
            customBarChartRenderer.gc(10);
            bar_chart.setRenderer(customBarChartRenderer);

            // The marker receives the same label list and the same three colours as the data set.
            BarChartMarkerView markerView = new BarChartMarkerView(this, R.layout.custom_barchart_marker, dateLabels, new int[]{ContextCompat.getColor(this, R.color.lipstick),
                    ContextCompat.getColor(this, R.color.orange_drive_style),
                    ContextCompat.getColor(this, R.color.jungle_green)});
            bar_chart.setMarkerView(markerView);
            bar_chart.invalidate();
            // The scroll is posted rather than run at once, so it happens after the layout change
            // made above is processed.
            bar_chart.postDelayed(this::scrollChartToEnd, 5);
        }
    }

    private void scrollChartToEnd() {
        scroll_chart.fullScroll(View.FOCUS_RIGHT);
    }

    @Override
    public void showProgress(boolean isVisible) {
        progressContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDriveStylesLoaded(@org.jetbrains.annotations.NotNull DrivingStyle selectedDriveStyle, @org.jetbrains.annotations.NotNull List<DrivingStyle> items) {
        showProgress(false);
        this.items.clear();
        // updateTodayStats returns its argument, so items receives the loaded list, and the today
        // views are set as a side effect.
        this.items.addAll(updateTodayStats(items));
        // The chart is rebuilt only when at least one entry arrived.
        if(items.size()>0)
        {
            populateChart(updateTodayStats(items));
        }
        this.selectedDriveStyle = selectedDriveStyle;
        String km = String.valueOf(selectedDriveStyle.getDistance() / 1000);
        distanceHistoryText.setText(km);
        // The circle gets the final score directly, while the number text counts up to it.
        driveStyleCircle.setDrivestyle_progress(selectedDriveStyle.getRating());
        animateRatingProgress(selectedDriveStyle.getRating());
        driveStyleAdapter.notifyDataSetChanged();

    }

    /**
     * Looks only at the first entry. If its date falls on the same calendar day as the server
     * clock, it shows that score and distance with a coloured background. Otherwise, or for an
     * empty list, it shows "0" plus the km suffix and "?". It always returns the list it was
     * given.
     */
    public List<DrivingStyle> updateTodayStats(List<DrivingStyle> driveInfo) {
        if(driveInfo.isEmpty())
        {
            distanceText.setText("0"+ getString(R.string.km_space));
            driveStyleText.setText("?");
            return driveInfo;
        }
        DrivingStyle style = (driveInfo.get(0));
        int rating = style.getRating();
        final int driveStyleBackground = rating < 33 ? R.drawable.circle_red : rating < 66 ? R.drawable.circle_yellow : R.drawable.circle_green;

        Calendar nowCal = Clock2.getServerCalendar();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(style.getDate());

        // Both year and day-of-year are compared, since day-of-year alone would also match the
        // same date in another year.
        if (nowCal.get(Calendar.YEAR) == cal.get(Calendar.YEAR)
                && nowCal.get(Calendar.DAY_OF_YEAR) == cal.get(Calendar.DAY_OF_YEAR)) {
            driveStyleText.setBackgroundResource(driveStyleBackground);

            int wholePartOfRating = rating / 10;
            String algosStr = wholePartOfRating + "," + (rating - (wholePartOfRating * 10));
            // This follows the same rule as updateRatingViews, so 100 shows "10" and 73 shows
            // "7,3".
            if(rating==100||rating==10)
            {
                algosStr = ""+wholePartOfRating;
            }
            driveStyleText.setText(algosStr);
            distanceText.setText(DistanceFormatter.INSTANCE.formatDistance(this, style.getDistance()));
            return driveInfo;
        } else {
            distanceText.setText("0"+ getString(R.string.km_space));
            driveStyleText.setText("?");
            return driveInfo;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Data loads on every start after initialize; onStop pairs this with uninitialize.
        presenter.initialize();
        presenter.loadDriveStyles();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.uninitialize();
    }
}
