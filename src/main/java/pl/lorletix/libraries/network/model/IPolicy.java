/*
 * Contract for a parcelable record exposing a source group, contact details, descriptive texts, a
 * status, a duration and start, end, created and updated timestamps, so implementations can be
 * passed between components through a Parcel.
 */
package pl.lorletix.libraries.network.model;

import android.os.Parcelable;

import app.gps.model.ReportSource;

public interface IPolicy extends Parcelable {
    ReportSource getGroup();

    String getEmail();
    int getDurationDays();

    String getName();

    String getDescription();

    String getUrl();

    String getPhone();

    String getCountryCode();

    long getEndTime();

    String getAddress();

    String getLabel();

    String getSubtitle();

    int getStatus();

    long getStartTime();

    long getCreatedTime();

    long getUpdatedTime();

    String getTitle();
}
