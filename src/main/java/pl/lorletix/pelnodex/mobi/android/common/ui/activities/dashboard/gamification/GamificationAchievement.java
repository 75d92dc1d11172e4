package pl.lorletix.pelnodex.mobi.android.common.ui.activities.dashboard.gamification;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import pl.lorletix.pelnodex.mobi.android.resources.R;

/**
 * Shows a reached achievement in a dialog with a share button, or shares it at once (the
 * ACHIEVEMENT notification action). Sharing sends the achievement's text to another app.
 */
public class GamificationAchievement {

    private final Activity activity;

    public GamificationAchievement(Activity activity) {
        this.activity = activity;
    }

    public void show(final GamificationAchievementSharer sharer, final boolean withChooser) {
        new AlertDialog.Builder(activity)
                .setTitle(sharer.getAchievementTitle())
                .setMessage(sharer.getAchievementText())
                .setPositiveButton(R.string.share, (dialog, which) -> share(sharer, withChooser))
                .setNegativeButton(R.string.close, null)
                .show();
    }

    /**
     * @param withChooser lets the user pick the app every time instead of the default one
     */
    public void share(GamificationAchievementSharer sharer, boolean withChooser) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, sharer.getAchievementTitle())
                .putExtra(Intent.EXTRA_TEXT, sharer.getAchievementText());
        activity.startActivity(withChooser ? Intent.createChooser(send, activity.getString(R.string.share)) : send);
    }
}
