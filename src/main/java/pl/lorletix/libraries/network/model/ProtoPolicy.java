/*
 * Builds an IPolicy from a Messages3.Article and carries it between Android components as a
 * Parcelable. The Article constructor copies seventeen message values into fields named after
 * other concepts. The getters then expose those fields under a third set of names, so each getter
 * must be traced back through both mappings rather than read by name. writeToParcel and the
 * private Parcel constructor must list the same fields in the same order, because Parcel data is
 * positional.
 */
package pl.lorletix.libraries.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import app.gps.model.ReportSource;
import app.proto.messages2.Messages3;

public class ProtoPolicy implements IPolicy {

	private ReportSource policyType;
	private long startTime;
	private long endTime;
	private long createdTime;
	private String name;
	private String description;
	private String code;
	private String url;
	private String iconUrl;
	private String subtitle;
	private String label;
	private String detail;
	private String note;
	private int priority;
	private long version;
	private int category;
	private String hint;

	/**
	 * The Creator is typed as IPolicy, so callers that read an IPolicy from a Parcel get this
	 * class back. newArray's ProtoPolicy array is valid as an IPolicy array through array
	 * covariance.
	 */
	public final static Parcelable.Creator<IPolicy> CREATOR = new Creator<IPolicy>() {

		@Override
		public ProtoPolicy createFromParcel(Parcel source) {
			return new ProtoPolicy(source);
		}

		@Override
		public ProtoPolicy[] newArray(int size) {
			return new ProtoPolicy[size];
		}
	};

	public ProtoPolicy(Messages3.Article policy) {
		// The int from the message goes through ReportSource.valueOf. writeToParcel writes
		// getId() back, so those two must round-trip the same number.
		this.policyType = ReportSource.valueOf(policy.getKind());
		this.startTime = policy.getCount();
		this.endTime = policy.getTotal();
		this.createdTime = policy.getTimestamp();
		this.name = policy.getTitle();
		this.label = policy.getTag();
		this.detail = policy.getSource();
		this.note = policy.getBody();
		this.priority = policy.getPriority();
		this.version = policy.getUpdatedTime();
		this.description = policy.getSummary();
		this.code = policy.getAuthor();
		this.url = policy.getUrl();
		this.iconUrl = policy.getImageUrl();
		this.subtitle = policy.getCategory();
		this.hint = policy.getFooter();
		this.category = policy.getLevel();
	}

	// createdTime and hint are not part of the parcel
	private ProtoPolicy(Parcel parcel) {
		this.policyType = ReportSource.valueOf(parcel.readInt());
		this.startTime = parcel.readLong();
		this.endTime = parcel.readLong();
		this.name = parcel.readString();
		this.description = parcel.readString();
		this.code = parcel.readString();
		this.url = parcel.readString();
		this.iconUrl = parcel.readString();
		this.subtitle = parcel.readString();
		this.label = parcel.readString();
		this.detail = parcel.readString();
		this.note = parcel.readString();
		this.priority = parcel.readInt();
		this.version = parcel.readLong();
		this.category = parcel.readInt();
	}

	@Override
	public long getStartTime() {
		return startTime;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public String getCountryCode() {
		// Example of the mapping: the constructor stores the Article's getCategory() in subtitle,
		// so this returns the Article's category string.
		return subtitle;
	}

	@Override
	public String getDescription() {
		return label;
	}

	@Override
	public int getDurationDays() {
		return priority;
	}

	@Override
	public long getEndTime() {
		return version;
	}

	@Override
	public String getPhone() {
		return note;
	}

	@Override
	public long getCreatedTime() {
		// endTime holds the Article's total, not its timestamp. The Article timestamp is reachable
		// only through getUpdatedTime.
		return endTime;
	}

	@Override
	public int getStatus() {
		return category;
	}

	@Override
	public String getTitle() {
		return description;
	}

	@Override
	public String getSubtitle() {
		return iconUrl;
	}

	@Override
	public String getUrl() {
		return code;
	}

	@Override
	public String getEmail() {
		return hint;
	}

	@Override
	public long getUpdatedTime() {
		// createdTime is set only by the Article constructor, so this is 0 on an instance rebuilt
		// from a Parcel.
		return createdTime;
	}

	@Override
	public String getAddress() {
		return detail;
	}

	@Override
	public String getLabel() {
		return url;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// getId() is called directly on policyType, so a policy reaching this point needs a
		// non-null ReportSource.
		dest.writeInt(policyType.getId());
		dest.writeLong(startTime);
		dest.writeLong(endTime);
		dest.writeString(name);
		dest.writeString(description);
		dest.writeString(code);
		dest.writeString(url);
		dest.writeString(iconUrl);
		dest.writeString(subtitle);
		dest.writeString(label);
		dest.writeString(detail);
		dest.writeString(note);
		dest.writeInt(priority);
		dest.writeLong(version);
		dest.writeInt(category);
	}

	@Override
	public ReportSource getGroup() {
		// Returns the ReportSource decoded from the Article kind or from the parcel int.
		return policyType;
	}
}
