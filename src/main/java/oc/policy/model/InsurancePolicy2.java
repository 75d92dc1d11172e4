/*
 * Builds a policy record from screen text: a dd.MM.yyyy date, a plate number and a price string.
 */
package oc.policy.model;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class InsurancePolicy2 {

    /**
     * -1 marks a missing price and is kept when the price string is empty.
     */
    private int price = -1;

    private long policyDate;
    private String registrationNumber;

    public InsurancePolicy2(String policyDate, String plateNumber, String price) {
        try {
            // If the date does not parse, the stack trace is printed and policyDate stays 0.
            this.policyDate = new SimpleDateFormat("dd.MM.yyyy").parse(policyDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        this.registrationNumber = plateNumber;
        if (!price.isEmpty()) {
            // Strips the " zł" suffix and scales by 100, so "350 zł" becomes 35000; the rest must
            // be a plain integer or parseInt throws.
            this.price = Integer.parseInt(price.replace(" z\u0142", "")) * 100;
        }
    }

    public int getPrice() {
        return price;
    }

    public long getPolicyDate() {
        return policyDate;
    }

    public String getRegistrationNumber() {
        return registrationNumber;
    }
}
