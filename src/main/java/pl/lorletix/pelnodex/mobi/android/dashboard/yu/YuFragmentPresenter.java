package pl.lorletix.pelnodex.mobi.android.dashboard.yu;

/**
 * Presenter of a BaseYuFragment. Each requirement screen casts it to its own presenter type, which
 * names the calls that screen makes.
 */
public interface YuFragmentPresenter {
}
