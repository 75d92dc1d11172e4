/*
 * Base screen for achievement summaries. Subclasses supply the layout, the summary type and how to
 * show the AchievementPushModel from the launching intent. Back and the close button both finish
 * it.
 */
package app.summary;

import android.os.Bundle;
import android.view.View;

import pl.lorletix.features.summary.R;
import pl.lorletix.libraries.preferences.models.AchievementPushModel;

import app.addcar.AnalyticsEvent;
import app.ui.widgets.BaseActivity;

public abstract class AchievementSummaryActivity extends BaseActivity {

	private final String summaryType;

	public AchievementSummaryActivity() {
		// This runs during construction, before subclass fields are set, so getSummaryType must
		// not rely on them and must not return null.
		this.summaryType = getSummaryType();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(getLayoutResId());
	}

	@Override
	public void onStart() {
		super.onStart();

		findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		// The launching intent must carry extras holding the model under this key.
		showAchievement((AchievementPushModel) getIntent().getExtras()
				.get("AchievementPushModel"));

		// The analytics event is sent on every onStart, except for the Thanks type.
		if (!summaryType.equals("Thanks")) {
			AnalyticsEvent.newBuilder(1550).putString("push_summary_type", summaryType).send();
		}
	}

	public abstract void showAchievement(AchievementPushModel p0);

	public abstract int getLayoutResId();

	public abstract int getTitleResId();

	public abstract String getSummaryType();
}
