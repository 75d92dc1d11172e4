// Stand-in for PayCards recognizer (cards.pay.paycardsrecognizer, served by no registry): a scanned
// payment card.
package cards.pay.paycardsrecognizer.sdk;

import android.os.Parcel;
import android.os.Parcelable;

public class Card implements Parcelable {
    private final String mCardNumber;
    private final String mCardHolderName;
    private final String mExpirationDate;

    public Card(String cardNumber, String cardHolderName, String expirationDate) {
        mCardNumber = cardNumber;
        mCardHolderName = cardHolderName;
        mExpirationDate = expirationDate;
    }

    public String getCardNumber() {
        return mCardNumber;
    }

    public String getCardHolderName() {
        return mCardHolderName;
    }

    public String getExpirationDate() {
        return mExpirationDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mCardNumber);
        dest.writeString(mCardHolderName);
        dest.writeString(mExpirationDate);
    }

    public static final Creator<Card> CREATOR = new Creator<Card>() {
        @Override
        public Card createFromParcel(Parcel in) {
            return new Card(in.readString(), in.readString(), in.readString());
        }

        @Override
        public Card[] newArray(int size) {
            return new Card[size];
        }
    };
}
