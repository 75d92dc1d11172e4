package app.alert.ripple.listener;

/**
 * Told when the search ripple has run its course.
 */
public interface SearchEndListener {

    void onSearchEnd();
}
