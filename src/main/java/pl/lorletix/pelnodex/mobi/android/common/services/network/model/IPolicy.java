/*
 * Declares read-only accessors for a vehicle policy record: vehicle details, owner, start and end
 * dates as longs, policy number and URL, and price. It extends Parcelable so implementations can
 * be passed between Android components.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import android.os.Parcelable;

public interface IPolicy extends Parcelable {
    String getBrand();
    String getModel();
    String getModelType();
    String getOwnerName();
    String getRegistrationNumber();
    String getVinNumber();
    String getBodyType();
    int getDoorsCount();
    long getStartDate();
    long getEndDate();
    long getServicingEndDate();
    long getHestiaOfferId();
    String getPolicyNumber();
    String getPolicyUrl();
    String getPolicyUrlHash();
    int getInsurancePrice();
    DashboardPolicySourceType getDashboardPolicySourceType();
}
