/*
 * Gamification card reporting a section's outcome. Success selects the success text and smile icon
 * and awards 50 points; failure selects the fail text and sad icon and awards 0 points.
 */
package app.poi.model.types;

import app.poi.model2.GamificationPoi;
import pl.lorletix.libraries.poi.R;

public class SectionResultPoi extends GamificationPoi {

    private boolean success;

    public SectionResultPoi(long id, boolean success) {
        super(id);
        this.success = success;
    }

    @Override
    public int getDescriptionRes() {
        return success ? R.string.gamification_bar_info_section_ok : R.string.gamification_bar_info_section_fail;
    }

    @Override
    public int getTitleRes() {
        return R.string.gamification_bar_info_section_title;
    }

    @Override
    public int getPoints() {
        return success ? 50 : 0;
    }

    @Override
    public int getIconRes() {
        return success ? R.drawable.smile_face : R.drawable.sad_face;
    }

    /**
     * Both close-counting checks return false, the duration is fixed at 5 and the category at 0.
     */
    @Override
    public boolean canStopCountingToClose() {
        return false;
    }

    @Override
    public boolean canStartCountingToClose() {
        return false;
    }

    @Override
    public int getDuration() {
        return 5;
    }

    @Override
    public int getCategory() {
        return 0;
    }

}
