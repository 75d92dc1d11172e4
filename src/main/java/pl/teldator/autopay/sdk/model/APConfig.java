/*
 * Holds payment service settings and passes them between Android components as a Parcelable. These
 * settings are the service id and key, the report URL, the hash algorithm name, a path, an
 * optional title and the accepted currencies. The public constructors default the path to
 * "/payment" and the currencies to a single "PLN", and they keep the hash algorithm only as its
 * toString text. The Parcel constructor reads fields in exactly the order writeToParcel writes
 * them, so the two must change together. isIncomplete checks the required values, and
 * getCurrenciesCsv joins the currencies into one string.
 */
package pl.teldator.autopay.sdk.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import app.payment.model.type.Environment2;

import java.util.ArrayList;
import java.util.List;

public final class APConfig implements Parcelable {

    public static final String DEFAULT_PATH = "/payment";
    public static final String DEFAULT_CURRENCY = "PLN";

    public String serviceId;

    public final String serviceKey;

    public final String reportUrl;

    public final String hashAlgorithm;

    public final String path;

    public String title;

    public List<String> currencies;

    /**
     * Delegates with DEFAULT_PATH, so configs built this way use "/payment".
     */
    public APConfig(@NonNull String serviceId, @NonNull String serviceKey, @NonNull String reportUrl, @NonNull Environment2 hashAlgorithm) {
        this(serviceId, serviceKey, reportUrl, hashAlgorithm, DEFAULT_PATH);
    }

    public APConfig(@NonNull String serviceId, @NonNull String serviceKey, @NonNull String reportUrl, @NonNull Environment2 hashAlgorithm, @NonNull String path) {
        this.serviceId = serviceId;
        this.serviceKey = serviceKey;
        this.reportUrl = reportUrl;
        // Storing the enum as text lets it be parcelled with writeString and compared by
        // isIncomplete as a string.
        this.hashAlgorithm = hashAlgorithm.toString();
        this.path = path;

        // A mutable list seeded with "PLN", so a config starts out complete for currencies until
        // setCurrencies replaces it.
        this.currencies = new ArrayList<>();
        this.currencies.add(DEFAULT_CURRENCY);
    }

    public APConfig(Parcel in) {
        // Reads strings in the same sequence as writeToParcel; reordering either side would shift
        // every field.
        serviceId = in.readString();
        serviceKey = in.readString();
        reportUrl = in.readString();
        hashAlgorithm = in.readString();
        path = in.readString();
        title = in.readString();
        // Yields null if a null list was written, which isIncomplete then reports as incomplete.
        currencies = in.createStringArrayList();
    }

    public static final Creator<APConfig> CREATOR = new Creator<APConfig>() {
        @Override
        public APConfig createFromParcel(Parcel in) {
            return new APConfig(in);
        }

        @Override
        public APConfig[] newArray(int size) {
            return new APConfig[size];
        }
    };

    public String getReportUrl() {
        return reportUrl;
    }

    public String getPath() {
        return path;
    }

    /**
     * Joins the currencies with commas and no trailing separator: ["PLN","EUR"] gives "PLN,EUR",
     * while an empty or null list gives "".
     */
    public String getCurrenciesCsv() {
        StringBuilder sb = new StringBuilder();

        if (this.currencies == null) return "";

        for (int i = 0; i < this.currencies.size(); i++) {
            sb.append(this.currencies.get(i));

            // Stopping after the last element keeps a trailing comma off the result.
            if (i == this.currencies.size() - 1) break;

            sb.append(",");
        }
        return sb.toString();
    }

    public String getTitle() {
        return title;
    }

    public String getHashAlgorithm() {
        return hashAlgorithm;
    }

    public String getServiceKey() {
        return serviceKey;
    }

    public String getServiceId() {
        return serviceId;
    }

    public boolean isIncomplete() {
        // Path and title are not required; an empty currency list counts as incomplete just like a
        // null one.
        if (    serviceId == null ||
                serviceId.isEmpty() ||
                serviceKey == null ||
                serviceKey.isEmpty() ||
                reportUrl == null ||
                reportUrl.isEmpty() ||
                hashAlgorithm == null ||
                hashAlgorithm.isEmpty() ||
                currencies == null ||
                currencies.isEmpty()
                ) {
            return true;
        }
        return false;
    }

    /**
     * Stores the given reference as is; a null list makes getCurrenciesCsv return "" and
     * isIncomplete return true.
     */
    public void setCurrencies(List<String> currencies) {
        this.currencies = currencies;
    }

    /**
     * Returns this for chaining, unlike the other setters.
     */
    public APConfig setTitle(String title) {
        this.title = title;
        return this;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(serviceId);
        dest.writeString(serviceKey);
        dest.writeString(reportUrl);
        dest.writeString(hashAlgorithm);
        dest.writeString(path);
        dest.writeString(title);
        // Written last, matching createStringArrayList as the last read in the Parcel constructor.
        dest.writeStringList(currencies);
    }
}
