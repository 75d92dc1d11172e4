/*
 * Holds nine strings of address and identity data and compares them with a CarDetails object. The
 * no-argument constructor sets every field to an empty string, while the full constructor stores
 * each value as given. matches compares seven of the fields with CarDetails values, ignoring case.
 */
package app.gps.model;

import java.io.Serializable;

import app.dashboard.profile.CarDetails;

public class PersonalData implements Serializable {

    /**
     * Empty strings rather than nulls mean the getters return non-null values until a setter or
     * the full constructor passes null.
     */
    public PersonalData() {
        names = "";
        surname = "";
        houseNumber = "";
        apartmentNumber = "";
        streetPrefix = "";
        street = "";
        pesel = "";
        postalCode = "";
        city = "";
    }

    private String names;
    private String surname;
    private String houseNumber;
    private String apartmentNumber;
    private String streetPrefix;
    private String street;
    private String pesel;
    private String postalCode;
    private String city;

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public PersonalData(String names, String surname, String houseNumber, String apartmentNumber, String streetPrefix, String street, String pesel, String postalCode,
            String city) {
        this.names = names;
        this.surname = surname;
        this.houseNumber = houseNumber;
        this.apartmentNumber = apartmentNumber;
        this.streetPrefix = streetPrefix;
        this.street = street;
        this.pesel = pesel;
        this.postalCode = postalCode;
        this.city = city;

    }

    /**
     * Compares pairs in this order and returns false at the first mismatch: transmission with
     * names, driveType with surname, paintCode with houseNumber, country with pesel, interiorColor
     * with apartmentNumber, engineCode with city, fuelType with postalCode. streetPrefix and
     * street take no part. Each CarDetails getter must return non-null, because equalsIgnoreCase
     * is called on its value; a null field here only yields false. Example: transmission "AUTO"
     * against names "auto" passes the first check.
     */
    public boolean matches(CarDetails model) {
        if (model.getTransmission().equalsIgnoreCase(this.names) == false) {
            return false;
        }

        if (model.getDriveType().equalsIgnoreCase(this.surname) == false) {
            return false;
        }

        if (model.getPaintCode().equalsIgnoreCase(this.houseNumber) == false) {
            return false;
        }

        if (model.getCountry().equalsIgnoreCase(this.pesel) == false) {
            return false;
        }

        if (model.getInteriorColor().equalsIgnoreCase(this.apartmentNumber) == false) {
            return false;
        }

        if (model.getEngineCode().equalsIgnoreCase(this.city) == false) {
            return false;
        }

        if (model.getFuelType().equalsIgnoreCase(this.postalCode) == false) {
            return false;
        }

        return true;
    }

    public String getApartmentNumber() {
        return apartmentNumber;
    }

    public String getCity() {
        return city;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getNames() {
        return names;
    }

    public String getPesel() {
        return pesel;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetPrefix() {
        return streetPrefix;
    }

    public String getSurname() {
        return surname;
    }

    public void setApartmentNumber(String apartmentNumber) {
        this.apartmentNumber = apartmentNumber;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setNames(String names) {
        this.names = names;
    }

    public void setPesel(String pesel) {
        this.pesel = pesel;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetPrefix(String streetPrefix) {
        this.streetPrefix = streetPrefix;
    }

}
