package pl.lorletix.pelnodex.mobi.android.dashboard.alnoza.action.coffee.join;

/**
 * The coffee action's join screen.
 */
public interface CoffeeJoinContract {

    interface CoffeeJoinView {
    }
}
