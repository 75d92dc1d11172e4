/*
 * Holds one customer location: identity, address parts, tax number, tags, coordinates and display
 * flags. It can be built from explicit values, from a CustomerMessage, or by copying another
 * Customer, and createProtobufObject turns it back into a CustomerMessage. Every constructor
 * except the empty one composes the combined address from street, zip code and city. The setters
 * for those parts leave the combined address unchanged, so setCustomerAddress must be called again
 * after editing them. Equality and hashing use only customerId, so two instances with different
 * names or flags but the same id are equal and collide in sets and maps.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model;

import com.google.protobuf.nano.MessageNano;

import java.io.Serializable;
import java.util.ArrayList;

import pl.lorletix.protocol.proto.nano.ProtocolMessages;
import pl.lorletix.pelnodex.mobi.android.common.utils.Logger;

public class Customer implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Combined display address in the form street, zip code and city; for street S, zip Z and city
     * C it is "S, Z C", and a null part appears as the text "null".
     */
    private String address;
    private String name;
    private String street;
    private String city;
    private String zipCode;
    private String description;
    private String nip;

    private long customerId;
    private int distance;
    private int course;
    /**
     * Starts empty so an instance from the empty or proto constructor can be converted without
     * tags; the 12-argument constructor and the copy constructor store the given list itself, not
     * a copy, so both objects see later edits.
     */
    private ArrayList<String> tags = new ArrayList<>();

    private boolean isSelected;
    private boolean isSearchedPoint;
    private boolean isNewLocal;
    /**
     * Separate from customerId and not used by equals or hashCode.
     */
    private int id;

    private Coordinates coordinates;

    public Customer() {
    }

    /**
     * Leaves isSelected, distance, course and id at their defaults; a null tags argument replaces
     * the empty list with null, which createProtobufObject cannot convert.
     */
    public Customer(String name, String street, String city, String zipCode, String desc, String nip, ArrayList<String> tags, long customId, boolean searched, double lat, double lng, boolean newLocal) {
        this.name = name;
        this.street = street;
        this.city = city;
        this.zipCode = zipCode;
        this.description = desc;
        this.nip = nip;
        this.tags = tags;
        this.customerId = customId;
        this.isSearchedPoint = searched;
        this.coordinates = new Coordinates(lat, lng);
        this.isNewLocal = newLocal;
        this.setCustomerAddress(street + ", " + zipCode + " " + city);
    }

    /**
     * Copies id, name, address parts, NIP and coordinates from the message; description and tags
     * are not read, so description stays null and tags stays empty. The message's address goes
     * into street, and the combined address is then built from it.
     */
    public Customer(ProtocolMessages.CustomerMessage customer, boolean searched) {
        this.customerId = customer.getCustomerId();
        this.name = customer.name;
        this.street = customer.getAddress();
        this.city = customer.getCity();
        this.nip = customer.getNip();
        this.zipCode = customer.getZipCode();
        this.isSearchedPoint = searched;
        coordinates = new Coordinates(customer.coordinates);
        Logger.d("Klient" + name + "wyszukany " + isSearchedPoint);
        this.setCustomerAddress(street + ", " + zipCode + " " + city);
    }

    public void setSearchedPoint(boolean searchedPoint) {
        this.isSearchedPoint = searchedPoint;
    }


    /**
     * Produces a fresh, unsearched copy: isSearchedPoint is forced to false, and selection,
     * distance, course and id are not copied.
     */
    public Customer(Customer customer) {
        this.customerId = customer.getCustomerId();
        this.name = customer.getName();
        this.street = customer.getStreet();
        this.city = customer.getCity();
        this.nip = customer.getNip();
        this.zipCode = customer.getZipCode();
        // Side effect on the source: a null description there is replaced with an empty string, so
        // both objects end up with a non-null description.
        if (customer.description == null) {
            customer.setDescription("");
        }
        this.description = customer.description;
        this.isSearchedPoint = false;
        // Coordinates are rebuilt through the Coordinates copy constructor instead of sharing the
        // source's object.
        this.coordinates = new Coordinates(customer.getCoordinates());
        this.isNewLocal = customer.isNewLocal;
        // Keeps the empty list from the initializer when the source has null tags.
        if (customer.getTags() != null) {
            this.tags = customer.getTags();
        }
        this.setCustomerAddress(street + ", " + zipCode + " " + city);

    }

    public boolean isNewLocal() {
        return isNewLocal;
    }

    public void setNewLocal(boolean newLocal) {
        isNewLocal = newLocal;
    }

    /**
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name the name to set
     */
    public void setName(String name) {
        this.name = name;
    }

    public void setNip(String nip) {
        this.nip = nip;
    }

    public String getNip() {
        return nip;
    }


    public long getCustomerId() {
        return customerId;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }


    /**
     * @return the isSelected
     */
    public boolean isSelected() {
        return isSelected;
    }

    /**
     * @param isSelected the isSelected to set
     */
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    /**
     * @return the street
     */
    public String getStreet() {
        return street;
    }

    /**
     * @param street the street to set
     */
    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * @return the city
     */
    public String getCity() {
        return city;
    }

    /**
     * @param city the city to set
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * @return the zipCode
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     * @param zipCode the zipCode to set
     */
    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * @return the isSearchedPoint
     */
    public boolean isSearchedPoint() {
        return isSearchedPoint;
    }

    /**
     * @return the coordinates
     */
    public Coordinates getCoordinates() {
        return coordinates;
    }

    /**
     * @param lat the latitude to set
     * @param lng the longitude to set
     */
    public void setCoordinates(double lat, double lng) {
        this.coordinates = new Coordinates(lat, lng);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Customer)) {
            return false;
        }
        Customer cc = (Customer) o;
        // Only the id is compared, and a null or non-Customer argument gives false because
        // instanceof is false for both.
        return this.getCustomerId() == cc.getCustomerId();
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the same way Long.hashCode does, keeping it consistent
        // with equals; e.g. id 0x100000002 gives 0x100000002 ^ 0x1 = 0x100000003, which truncates
        // to 3.
        return (int) (customerId ^ (customerId >>> 32));
    }

    public String getCustomerAddress() {
        return address;
    }

    public void setCustomerAddress(String address) {
        this.address = address;
    }


    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public ArrayList<String> getTags() {
        return tags;
    }


    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getCourse() {
        return course;
    }

    public void setCourse(int course) {
        this.course = course;
    }

    /**
     * Sends the combined address rather than street, plus city, name, description, zip code and
     * NIP; customerId, the flags and distance are not written. Coordinates and tags must be
     * non-null, or the conversion throws NullPointerException.
     */
    public MessageNano createProtobufObject() {
        ProtocolMessages.CustomerMessage customer = new ProtocolMessages.CustomerMessage();
        customer.setAddress(this.address);
        customer.setCity(this.city);
        customer.name = this.name;
        customer.coordinates = (ProtocolMessages.CoordinateMessage) new Coordinates(this.coordinates).createProtobufObject();
        customer.setDescription(description);
        customer.setZipCode(zipCode);
        customer.setNip(nip);
        // Copies the list into an array because the message field is a String array; two tags give
        // an array of length two in the same order.
        String[] arrTags = new String[tags.size()];
        for (int i = 0; i < tags.size(); i++) {
            arrTags[i] = tags.get(i);
        }
        customer.tags = arrTags;
        return customer;
    }

    @Override
    public String toString() {
        // Throws NullPointerException when coordinates were never set, as with the empty
        // constructor.
        return "Wyszukany " + isSearchedPoint + " name " + getName() + " address " + this.street + " " + this.zipCode + " " + this.city + " customerId " + this.customerId + " coordinates " + this.coordinates.toString();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

}
