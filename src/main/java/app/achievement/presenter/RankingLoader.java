/*
 * Lifecycle-bound request contract: prepare with init, request with load, end with stop.
 */
package app.achievement.presenter;

public interface RankingLoader {
    void init();

    void stop();

    void load();
}
