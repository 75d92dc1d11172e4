package app.emv.card.model;

/**
 * What was read from a payment card over NFC: its number, the holder's names when the card gives
 * them, and the expiry date as the card form shows it.
 */
public class CardReadResult {

    public String cardNumber;

    public String firstName;

    public String lastName;

    public String expiryDate;
}
