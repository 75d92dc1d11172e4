package app.achievement.model;

import app.ui.widgets.AchievementIcon;

/**
 * Equality and hash cover all four fields, including the mutable achieved flag.
 */
public class Achievement {
    private int id;
    private AchievementIcon image;
    private int stringResId;
    private boolean achieved;

    public Achievement(final int id, final AchievementIcon imageId, final int stringResource) {
        this.id = id;
        this.image = imageId;
        this.stringResId = stringResource;
        this.achieved = false;
    }

    public AchievementIcon getImage() {
        return image;
    }

    public int getId() {
        return id;
    }

    public int getStringResId() {
        return stringResId;
    }

    public boolean isAchieved() {
        return achieved;
    }

    public void setAchieved(final boolean achieved) {
        this.achieved = achieved;
    }

    /**
     * Provides custom equals method comparing id, image, string resource and achieved state.
     *
     * @param o {@link Object}
     * @return true if {@code o} equals to this object
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final Achievement that = (Achievement) o;

        if (id != that.id) {
            return false;
        }
        // The icon is compared by reference, not by content.
        if (image != that.image) {
            return false;
        }
        if (stringResId != that.stringResId) {
            return false;
        }
        // achieved takes part in equality, so calling setAchieved on an instance held in a
        // hash-based collection leaves it in the wrong bucket.
        return achieved == that.achieved;

    }

    /**
     * Provides custom hashCode method matching {@link #equals(Object)}.
     *
     * @return integer achievement object hash code
     */
    @Override
    public int hashCode() {
        int result = id;
        // The icon is hashed by its drawable id. Identical references always give the same id,
        // which keeps this consistent with equals. The image must be non-null.
        result = 31 * result + image.getDrawableId();
        result = 31 * result + stringResId;
        result = 31 * result + (achieved ? 1 : 0);
        return result;
    }
}
