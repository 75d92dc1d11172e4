/*
 * Base for gamification cards that never count down to close, leaving subclasses to supply title,
 * description and icon resources, points and category.
 */
package app.poi.model2;

public abstract class GamificationPoi extends AbstractPoi {

    public GamificationPoi(long id) {
        super(id);
    }

    @Override
    public boolean canStopCountingToClose() {
        return false;
    }

    @Override
    public boolean canStartCountingToClose() {
        return false;
    }

    public abstract int getTitleRes();

    public abstract int getDescriptionRes();

    public abstract int getPoints();

    public abstract int getCategory();

    public abstract int getIconRes();

}
