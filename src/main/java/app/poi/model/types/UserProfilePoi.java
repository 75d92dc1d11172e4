/*
 * Immutable profile card with a nick, image resource, timestamp and avatar URL, none of which can
 * change after construction. Its duration is the thanks duration from the selected remote
 * configuration, read fresh on each call, and it never counts down to close.
 */
package app.poi.model.types;

import app.action.model.FeatureConfig;
import app.action.model.RemoteConfigRegistry;
import app.config.model.DurationConfig;
import app.poi.model2.AbstractPoi;

public class UserProfilePoi extends AbstractPoi {
    private final int imageResId;
    private final String nick;
    private final long timestamp;
    private final String avatarUrl;

    public long getTimestamp() {
        return timestamp;
    }

    @Override
    public int getDuration() {
        // The thanks value is read from the same configuration entry as the advert duration.
        // Unlike the base class, there is no fixed fallback when the feature is disabled.
        final DurationConfig durationConfig = RemoteConfigRegistry.getSelectedPrefs().getObject(FeatureConfig.ADVERT_DURATION, DurationConfig.class);
        return durationConfig.getThanksDuration();
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getImageResId() {
        return imageResId;
    }

    public String getNick() {
        return nick;
    }

    public UserProfilePoi(long id, String nick, int imageResId, long timestamp) {
        super(id);
        this.nick = nick;
        this.imageResId = imageResId;
        this.timestamp = timestamp;
        // Without an avatar argument the URL is an empty string, not null.
        this.avatarUrl = "";
    }

    @Override
    public boolean canStopCountingToClose() {
        return false;
    }

    @Override
    public boolean canStartCountingToClose() {
        return false;
    }

    public UserProfilePoi(long id, String nick, int imageResId, long timestamp, String avatarUrl) {
        super(id);
        this.nick = nick;
        this.imageResId = imageResId;
        this.timestamp = timestamp;
        this.avatarUrl = avatarUrl;
    }
}
