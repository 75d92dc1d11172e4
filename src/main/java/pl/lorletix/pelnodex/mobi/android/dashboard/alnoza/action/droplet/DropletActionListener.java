package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.droplet;

/**
 * Told by the droplet action's join screen once the user has joined the action.
 */
public interface DropletActionListener {

    void onJoined(int step);
}
