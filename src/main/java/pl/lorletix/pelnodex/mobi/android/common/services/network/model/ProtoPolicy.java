/*
 * Holds one vehicle insurance policy read from a PolicyMessage protobuf, and can cross Android
 * component boundaries as a Parcelable. The public constructor copies every message field once,
 * and after that the IPolicy getters only read the stored values. writeToParcel and the private
 * Parcel constructor form a pair that writes and reads the same seventeen values in the same
 * order. CREATOR is the entry point Android uses to rebuild an instance from a Parcel.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import pl.lorletix.protocol.nano.messages.PolicyProtos;

public class ProtoPolicy implements IPolicy {

    /**
     * Built from the message's int source code through DashboardPolicySourceType.valueOf, and
     * parcelled as the enum's numeric id.
     */
    private DashboardPolicySourceType dashboardPolicySourceType;
    /**
     * The start, end and servicing-end values are kept as raw longs exactly as the message
     * supplies them, with no unit conversion here.
     */
    private long startDate;
    private long endDate;
    private long servicingEndDate;
    private String brand;
    private String model;
    private String registrationNumber;
    private String ownerName;
    private String vinNumber;
    private String policyUrl;
    private long hestiaOfferId;
    private String policyNumber;
    private String modelType;
    private String bodyType;
    private int doorsCount;
    private String policyUrlHash;
    private int insurancePrice;

    public ProtoPolicy(PolicyProtos.PolicyMessage policyMessage) {
        // The source arrives as an int code and is mapped to the enum by valueOf, so whatever
        // valueOf returns for an unknown code is what this field holds.
        this.dashboardPolicySourceType = DashboardPolicySourceType.valueOf(policyMessage.getSource());
        startDate = policyMessage.getStartDate();
        endDate = policyMessage.getEndDate();
        servicingEndDate = policyMessage.getServicingEndDate();
        brand = policyMessage.getBrand();
        policyNumber = policyMessage.getPolicyNumber();
        modelType = policyMessage.getModelType();
        bodyType = policyMessage.getBodyType();
        doorsCount = policyMessage.getDoorsCount();
        hestiaOfferId = policyMessage.getHestiaOfferId();
        model = policyMessage.getModel();
        registrationNumber = policyMessage.getRegistrationNumber();
        ownerName = policyMessage.getOwnerName();
        vinNumber = policyMessage.getVinNumber();
        policyUrl = policyMessage.getPolicyUrl();
        policyUrlHash = policyMessage.getPolicyUrlHash();
        insurancePrice = policyMessage.getInsurancePrice();
    }

    @Override
    public DashboardPolicySourceType getDashboardPolicySourceType() {
        return dashboardPolicySourceType;
    }

    @Override
    public long getStartDate() {
        return startDate;
    }

    @Override
    public long getEndDate() {
        return endDate;
    }

    @Override
    public long getServicingEndDate() {
        return servicingEndDate;
    }

    @Override
    public String getBrand() {
        return brand;
    }

    @Override
    public String getModel() {
        return model;
    }

    @Override
    public String getRegistrationNumber() {
        return registrationNumber;
    }

    @Override
    public String getOwnerName() {
        return ownerName;
    }

    @Override
    public String getVinNumber() {
        return vinNumber;
    }

    @Override
    public String getPolicyUrl() {
        return policyUrl;
    }

    @Override
    public long getHestiaOfferId() {
        return hestiaOfferId;
    }

    @Override
    public String getModelType() {
        return modelType;
    }

    @Override
    public String getPolicyNumber() {
        return policyNumber;
    }

    @Override
    public String getBodyType() {
        return bodyType;
    }

    @Override
    public int getDoorsCount() {
        return doorsCount;
    }

    @Override
    public String getPolicyUrlHash() {
        return policyUrlHash;
    }

    @Override
    public int getInsurancePrice() {
        return insurancePrice;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order differs from both the field declarations and the proto constructor. Only its
     * match with the Parcel constructor matters, so adding or moving a field means changing both
     * methods the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The enum is stored as its id so the reader can map it back with valueOf(int), the same
        // lookup the proto constructor uses.
        dest.writeInt(dashboardPolicySourceType.getId());
        dest.writeLong(startDate);
        dest.writeLong(endDate);
        dest.writeLong(servicingEndDate);
        dest.writeString(brand);
        dest.writeString(model);
        dest.writeString(registrationNumber);
        dest.writeString(ownerName);
        dest.writeString(vinNumber);
        dest.writeString(policyUrl);
        dest.writeString(policyNumber);
        dest.writeString(modelType);
        dest.writeString(bodyType);
        dest.writeInt(doorsCount);
        dest.writeLong(hestiaOfferId);
        dest.writeInt(insurancePrice);
        dest.writeString(policyUrlHash);
    }

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. A mismatch would shift
     * every later read and mix up fields of different types, for example reading a long where an
     * int was written.
     */
    private ProtoPolicy(Parcel in) {
        dashboardPolicySourceType = DashboardPolicySourceType.valueOf(in.readInt());
        startDate = in.readLong();
        endDate = in.readLong();
        servicingEndDate = in.readLong();
        brand = in.readString();
        model = in.readString();
        registrationNumber = in.readString();
        ownerName = in.readString();
        vinNumber = in.readString();
        policyUrl = in.readString();
        policyNumber = in.readString();
        modelType = in.readString();
        bodyType = in.readString();
        doorsCount = in.readInt();
        hestiaOfferId = in.readLong();
        insurancePrice = in.readInt();
        policyUrlHash = in.readString();
    }

    /**
     * Declared as a Creator of IPolicy so callers can unparcel through the interface type, while
     * each call still builds a concrete ProtoPolicy.
     */
    public static final Parcelable.Creator<IPolicy> CREATOR = new Parcelable.Creator<IPolicy>() {
        @Override
        public ProtoPolicy createFromParcel(Parcel in) {
            return new ProtoPolicy(in);
        }

        @Override
        public ProtoPolicy[] newArray(int size) {
            // Returns an array of the requested size with every slot null, which Android uses for
            // parcelled arrays of policies.
            return new ProtoPolicy[size];
        }
    };
}
