/*
 * Serializable model of yu offer data: a vehicle and its presence flag, active and registration
 * day counts, drive style, OC and OCAC prices (monthly and total), promotional yearly prices with
 * a promotion time window, insurance ID and dates, offer status, a maintenance window and a
 * YuOffer.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import java.io.Serializable;

import pl.lorletix.libraries.network.model.dashboard.vehicle.VehicleModel;
import pl.lorletix.pelnodex.mobi.android.common.services.network.model.yu.YuOffer;

public interface IYuModel extends Serializable {

    /**
     * Interface fields are implicitly public static final, so these modifiers change nothing; the
     * constant's text equals its name.
     */
    public static final String YU_MODEL = "YU_MODEL";

    int getActiveDays();

    int getDriveStyle();

    int getOCPriceMonthly();

    int getOCPrice();

    int getOCACPriceMonthly();

    int getOCACPrice();

    String getFirstVehicleOwner();

    VehicleModel getVehicle();

    /**
     * This is the only member with no return value, so what it does depends entirely on the
     * implementing class.
     */
    void temporaryRemoveVehicle();

    boolean isEurotaxVehicleFound();

    int getRegistrationDays();

    long getInsuranceContinuationEndDate();

    long getInsuranceId();

    long getInsuranceEndDate();

    int getYuOfferStatus();

    boolean hasUfg();

    int getPromotionalOcPriceYearly();

    int getPromotionalOcAcPriceYearly();

    long getPromotionStartTime();

    long getPromotionEndTime();

    boolean hasVehicle();

    YuOffer getYuOffer();

    long getMaintenance_start_time();

    long getMaintenance_end_time();

}
