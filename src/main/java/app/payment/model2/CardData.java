/*
 * Mutable holder of payment card fields: they are filled through setters after construction and
 * then turned into a JSON string by toJson. The timestamp is fixed at construction and is the only
 * final field. Every other field starts null until its setter runs.
 */
package app.payment.model2;

import org.json.JSONException;
import org.json.JSONObject;

public class CardData {

    /**
     * Written into the JSON output under the key "timestamp", next to the card fields.
     */
    public final String timestamp;
    public String cardNumber;
    public String cardholderFirstName;
    public String cardholderLastName;
    public String cvv;
    public String expiryMonth;
    public String expiryYear;

    public CardData(String timestamp) {
        this.timestamp = timestamp;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardholderFirstName(String cardholderFirstName) {
        this.cardholderFirstName = cardholderFirstName;
    }

    public void setCardholderLastName(String cardholderLastName) {
        this.cardholderLastName = cardholderLastName;
    }

    public void setCvv(String cvv) {
        this.cvv = cvv;
    }

    public void setExpiryMonth(String expiryMonth) {
        this.expiryMonth = expiryMonth;
    }

    public void setExpiryYear(String expiryYear) {
        this.expiryYear = expiryYear;
    }

    // Serializes the card data; returns an empty string if the JSON cannot be built.
    public String toJson() {
        // A field that is still null goes to JSONObject.put with a null value, which in org.json
        // removes the key. An unset field is therefore left out of the output rather than written
        // as null.
        final JSONObject object = new JSONObject();
        try {
            object.put("cardNumber", cardNumber);
            object.put("cardholderFirstName", cardholderFirstName);
            object.put("cardholderLastName", cardholderLastName);
            object.put("cvv", cvv);
            object.put("expiryMonth", expiryMonth);
            object.put("expiryYear", expiryYear);
            object.put("timestamp", timestamp);
        } catch (JSONException ignored) {
            return "";
        }
        return object.toString();
    }
}
