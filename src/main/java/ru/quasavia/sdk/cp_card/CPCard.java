package ru.quasavia.sdk.cp_card;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * A bank card as the card processor takes it: number, expiry (MMYY) and CVV, checked locally and
 * packed into the cryptogram that goes to the server in place of the card data.
 */
public class CPCard {
    private final String number;
    private final String expDate;
    private final String cvv;

    public CPCard(String number, String expDate, String cvv) {
        if (!isValidNumber(number)) throw new IllegalArgumentException("card number");
        if (!isValidExpDate(expDate)) throw new IllegalArgumentException("expiry date");
        this.number = number.replaceAll("\\s", "");
        this.expDate = expDate;
        this.cvv = cvv;
    }

    /** 13 to 19 digits (spaces aside) that pass the Luhn check. */
    public static boolean isValidNumber(String number) {
        if (number == null) return false;
        String digits = number.replaceAll("\\s", "");
        if (!digits.matches("\\d{13,19}")) return false;
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }

    /** MMYY with a month of 01 to 12. */
    public static boolean isValidExpDate(String expDate) {
        if (expDate == null || !expDate.matches("\\d{4}")) return false;
        int month = Integer.parseInt(expDate.substring(0, 2));
        return month >= 1 && month <= 12;
    }

    /** The payment system, from the number's first digit. */
    public String getType() {
        switch (number.charAt(0)) {
            case '2': return "MIR";
            case '4': return "Visa";
            case '5': return "MasterCard";
            default: return "Unknown";
        }
    }

    /** The card data for the merchant (publicId), packed for the processor: "01" + Base64. */
    public String cardCryptogram(String publicId) {
        String packet = publicId + "@" + number + "@" + expDate + "@" + cvv;
        return "01" + Base64.encodeToString(packet.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
