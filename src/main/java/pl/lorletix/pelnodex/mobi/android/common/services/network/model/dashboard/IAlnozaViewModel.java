/*
 * Serializable read-only dashboard model exposing a card string, user point totals (all, this
 * month, last month), two beneficent values, the nearest evlanor distance and Coordinates, a
 * completion percent and a coupon URL.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.Coordinates;

public interface IAlnozaViewModel extends Serializable {

    String getCard();

    long getBeneficent_points_date();

    long getBeneficent_points();

    int getUser_all_points();

    int getUser_this_month_points();

    int getUser_last_month_points();

    int getNearest_evlanor_distance();

    int getCompleted_points_percent();

    Coordinates getNearest_evlanor_poi();

    String getCouponUrl();

}
