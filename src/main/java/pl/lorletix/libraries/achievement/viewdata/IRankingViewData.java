/*
 * Leaderboard row data that adds rank and current-user and bronze flags.
 */
package pl.lorletix.libraries.achievement.viewdata;

public interface IRankingViewData extends IRankingBaseViewData {

    int getRank();

    boolean isCurrentUser();

    boolean isBronze();
}
