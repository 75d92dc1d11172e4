package cardform.sdk.internal.base.card.validation;

import app.payment.util.CardType;

/**
 * Checks of a payment card number typed into the card form (digits only, spaces removed).
 */
public final class CardValidator {

    private CardValidator() {
    }

    /**
     * True unless the number has 12 to 19 digits and passes the Luhn checksum.
     */
    public static boolean isInvalidNumber(String number) {
        if (number == null || number.length() < 12 || number.length() > 19) {
            return true;
        }
        int sum = 0;
        boolean doubled = false;
        for (int i = number.length() - 1; i >= 0; i--) {
            char c = number.charAt(i);
            if (c < '0' || c > '9') {
                return true;
            }
            int digit = c - '0';
            if (doubled) {
                digit *= 2;
                if (digit > 9) {
                    digit -= 9;
                }
            }
            sum += digit;
            doubled = !doubled;
        }
        return sum % 10 != 0;
    }

    /**
     * The brand that the number's first digits name: 4 Visa, 51-55 and 2221-2720 Mastercard,
     * 50 and 56-69 Maestro.
     */
    public static CardType typeOf(String number) {
        if (number == null || number.length() < 2 || !number.matches("\\d+")) {
            return CardType.UNKNOWN;
        }
        if (number.charAt(0) == '4') {
            return CardType.VISA;
        }
        int two = Integer.parseInt(number.substring(0, 2));
        if (two >= 51 && two <= 55) {
            return CardType.MASTERCARD;
        }
        if (number.length() >= 4) {
            int four = Integer.parseInt(number.substring(0, 4));
            if (four >= 2221 && four <= 2720) {
                return CardType.MASTERCARD;
            }
        }
        if (two == 50 || (two >= 56 && two <= 69)) {
            return CardType.MAESTRO;
        }
        return CardType.UNKNOWN;
    }
}
