package pl.lorletix.libraries.network.model.bigdata;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Keep;

/**
 * Consent statement types, identified by their numeric id, not by ordinal or declaration order,
 * and ids are not in declaration order. valueOf returns the first match, so each id must stay
 * unique. Deprecated entries remain so their ids still resolve instead of becoming UNKNOWN.
 */
@Keep
public enum StatementType implements Parcelable {

	/**
	 * Regulamin 1
	 */
	@Deprecated
	PELNODEX_RULES(1),

	/**
	 * Dodatek do samochodu 2
	 */
	@Deprecated
	CAR_ADD(2),

	/**
	 * Zgoda dotycząca CUK 1 3
	 */
	@Deprecated
	CUK_DATA(3),

	/**
	 * Zgoda dotycząca CUK 2 4
	 */
	@Deprecated
	CUK_DATA_PROCESSING(4),

	/**
	 * Naliczanie bonusów - Yu Drive 2 6
	 */
	@Deprecated
	YU_DRIVE_STYLE(6),

	/**
	 * Akceptacja warunków UbezpieczeniaNIO 3 7
	 */
	@Deprecated
	YU_NIO_ACCEPTANCE(7),

	/**
	 * Oferta YU 3 8
	 */
	@Deprecated
	YU_OFFER(8),

	/**
	 * Newsletter Yanosika 4 10
	 */
	@Deprecated
	PELNODEX_NEWSLETTER(10),

	/**
	 * Informacja o usłudze PelnodexBusiness 5 11
	 */
	@Deprecated
	PELNODEX_COMMERCIAL_INQUIRY(11),

	/**
	 * Regulamin
	 */
	@Deprecated
	POLICY_RULES(16),

	@Deprecated
	ACTION_EVLANOR_SCHOOL(43),

	@Deprecated
	NEW_PELNODEX_RULES(19),

	/**
	 * Zgoda na profiling, udostêpnienie danych.
	 */
	@Deprecated
	NEW_PELNODEX_PROFILING(20),

	/**
	 * Zgoda NIO
	 */
	@Deprecated
	NEW_PELNODEX_NIO(22),

	/**
	 * Zgoda na marketing i promocje
	 */
	@Deprecated
	NEW_PELNODEX_MARKETING(23),

	/**
	 * Zgoda na informowanie
	 */
	@Deprecated
	NEW_PELNODEX_COMMERCIAL_INQUIRY(24),

	/**
	 * Zgoda na wysy³anie powiadomieñ w formie SMS
	 */
	@Deprecated
	NEW_PELNODEX_SMS(25),

	/**
	 * Zgoda na profiling tylko przez Yanosiku
	 */
	@Deprecated
	NEW_PELNODEX_PROFILING_PELNODEX(27, NEW_PELNODEX_PROFILING.id),

	/**
	 * Zgoda na profiling tylko przez ERGO
	 */
	@Deprecated
	NEW_PELNODEX_PROFILING_ERGO(28, NEW_PELNODEX_PROFILING.id),

	/**
	 * Zgoda na profiling tylko przez ERGO
	 */
	@Deprecated
	NEW_PELNODEX_PROFILING_ERGO_NEW(29, NEW_PELNODEX_PROFILING.id),

	@Deprecated
	NEW_PELNODEX_RULES_V3(30),

	@Deprecated
	NEW_PELNODEX_GOOGLE_ADVERT_ID_AND_WIFI(32),

	/**
	 * Zgoda dosowa wysłanie danych do API Google AdvertId i Wifi, wygenerowanie reklam
	 */
	@Deprecated
	NEW_PELNODEX_JUSTTAG(41),

	@Deprecated
	NEW_PELNODEX_ADFORM(42),
	ALNOZA(15),

	ACTION_COFFEE(13),
	ACTION_DROPLET(14),

	/**
	 * Rozszerzona zgoda na profilowanie ergo
	 */
	NEW_PELNODEX_ERGO(21),

	NEW_PELNODEX_KIOSK(44),

	@Deprecated
	NEW_PELNODEX_MAIN_V3(45),

	NEW_PELNODEX_MARKETING_V2(46),

	NEW_PELNODEX_BIZNES_MARKETING(47),

	NEW_PELNODEX_ADVERTS(48),

	NEW_PELNODEX_YU(49),

    /**
     * regulamin
     */
    @Deprecated
	NEW_PELNODEX_MAIN_V4(50),

	@Deprecated
	NEW_PELNODEX_PRIVACY_POLICY(51),

	NEW_ALNOZA(52),

	/**
	 * nowa polityka prywatnosci
	 */
	@Deprecated
	NEW_PELNODEX_PRIVACY_POLICY_V2(53),

	/**
	 * wysylanie powiadomien o polaczniach przychodzacych
	 */
	NEW_PELNODEX_PHONE_CALLS(54),

    /**
     * regulamin v5
     */
	NEW_PELNODEX_MAIN_V5(55),

	/**
	 * dane partnera w komunikacji pomiędzy użytkownikami
	 */
	NEW_PELNODEX_PHONE_CALLS_PARTNERS(56),

	ADULTS_COUPON_1(57),
	ADULTS_COUPON_2(58),
	ADULTS_COUPON_3(59),
	ADULTS_COUPON_4(60),
	EXPENSE_RECORD(62),
	/**
	 * Returned by valueOf for any id not listed.
	 */
	UNKNOWN(-666);

	private final int id;

	/**
	 * -1 means there is no master term. Only the three profiling variants set one, all pointing at
	 * NEW_PELNODEX_PROFILING (20).
	 */
	private final int masterTermId;

	@Override
	public int describeContents() {
		return 0;
	}


	StatementType(int id) {
		this.id = id;
		this.masterTermId = -1;
	}

	StatementType(int id,int mastertermId){
		this.id = id;
		this.masterTermId=mastertermId;
	}

	public int getId() {
		return id;
	}

	/**
	 * Call only when hasMasterTerm is true. For -1, or any id valueOf cannot resolve, this throws
	 * IllegalStateException.
	 */
	public StatementType getMasterTerm(){
		StatementType masterTerm = StatementType.valueOf(masterTermId);
		if(masterTerm==UNKNOWN) throw new IllegalStateException("Nie ma zgody nadrzednej o takim Id");

		return masterTerm;
	}

	public boolean hasMasterTerm(){
		return masterTermId != -1;
	}

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<StatementType> CREATOR = new Parcelable.Creator<StatementType>() {
		@Override
		public StatementType createFromParcel(Parcel source) {
			return fromParcel(source);
		}

		@Override
		public StatementType[] newArray(int size) {
			return new StatementType[size];
		}
	};

	public static StatementType fromParcel(Parcel source) {
		return StatementType.valueOf(source.readInt());
	}

	/**
	 * Only the id goes into the parcel, and fromParcel reads back exactly one int, so the two must
	 * change together. An id the receiving side does not list comes back as UNKNOWN.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
	}


	/**
	 * Linear scan over all constants that never throws and never returns null. It looks up by id,
	 * unlike the generated valueOf(String), which takes the constant name.
	 */
	public static StatementType valueOf(int id) {
		StatementType[] types = StatementType.values();
		for (StatementType type : types) {
			if (type.getId() == id) return type;
		}
		return UNKNOWN;
	}

	StatementType(Parcel in) {
		this.id = in.readInt();
		this.masterTermId = in.readInt();
	}
}
