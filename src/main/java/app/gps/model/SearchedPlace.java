package app.gps.model;

import java.io.Serializable;
import java.util.ArrayList;

import app.log2.AppLogger;
import app.proto.messages2.Messages12.Detail;
import app.proto.messages2.Messages12.Event3;
import pl.lorletix.libraries.network.model.Coordinates;

/**
 * 
 * Klasa reprezentująca wyszukane miejsce klienta
 *
 */
public class SearchedPlace implements Serializable {

    private static final long serialVersionUID = 1L;

    // adres klienta
    private String address;

    //// dane klienta ////

    /** nazwa klienta */
    private String name;
    /** ulica */
    private String street;
    /** nazwa miasta */
    private String city;
    /** kod pocztowy */
    private String zipCode;
    /** opis */
    private String description;
    /** nip */
    private String nip;
    /** id usługodawcy */
    private long customerId;
    /** Współrzędne wyszukanego punktu. */
    private Coordinates coordinates;
    /** informacja, czy punkt zostal wyszukany */
    private boolean searchedPoint;
    /** new local */
    private boolean newLocal;
    /** id */
    private int id;
    // dystans od użytkownika
    private int distance;
    // lista tagów (moze byc null)
    private ArrayList<String> tags = new ArrayList<String>();
    /** Kurs, pod jakim zostaje ustawiony znaczek Checkpointa */
    private int course;
    /** informacja, czy obiekt jest zaznaczony */
    private boolean selected;

    public SearchedPlace() {
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCustomerId(long customerId) {
        this.customerId = customerId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Mapping: address to category, city to url, name to title, coordinates to detail, zip code to
     * source and nip to summary. street, customer id and id are not written; street only goes out
     * inside the address. coordinates must be set.
     */
    public com.google.protobuf.nano.MessageNano toProto() {
        Event3 proto = new Event3();
        proto.setCategory(address);

        proto.setUrl(city);

        proto.title = name;
        proto.detail = (Detail) new Coordinates(coordinates).toProtoPosition();

        proto.setDescription(description);

        proto.setSource(zipCode);
        proto.setSummary(nip);

        // konwersja listy na tablicę Stringów
        String[] tags_array = new String[tags.size()];

        for (int i = 0; i < tags.size(); i++) {
            tags_array[i] = tags.get(i);
        }

        proto.tags = tags_array;

        return proto;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNewLocal(boolean newLocal) {
        this.newLocal = newLocal;
    }

    public void setNip(String nip) {
        this.nip = nip;
    }

    public void setSearchedPoint(boolean searchedPoint) {
        this.searchedPoint = searchedPoint;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #city}.
     *
     * @return the city
     */
    public String getCity() {
        return city;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #coordinates}.
     *
     * @return the coordinates
     */
    public Coordinates getCoordinates() {
        return coordinates;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #course}.
     *
     * @return the course
     */
    public int getCourse() {
        return course;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #address}.
     * 
     * @return the address
     */
    public String getAddress() {
        return address;
    }

    /**
     * Two places are equal whenever their customer ids match, whatever the other fields hold.
     * Passing null or another type returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SearchedPlace)) {
            return false;
        }
        SearchedPlace cop = (SearchedPlace) obj;
        if (this.getCustomerId() == cop.getCustomerId()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return (int) (customerId ^ (customerId >>> 32));
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #customerId}.
     * 
     * @return the customerId
     */
    public long getCustomerId() {
        return customerId;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #name}.
     * 
     * @return the name
     */
    public String getName() {
        return name;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #description}.
     *
     * @return the description
     */
    public String getDescription() {
        return description;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #distance}.
     * 
     * @return the distance
     */
    public int getDistance() {
        return distance;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #id}.
     * 
     * @return the id
     */
    public int getId() {
        return id;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #nip}.
     *
     * @return the nip
     */
    public String getNip() {
        return nip;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #street}.
     *
     * @return the street
     */
    public String getStreet() {
        return street;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #tags}.
     * 
     * @return the tags
     */
    public ArrayList<String> getTags() {
        return tags;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #zipCode}.
     * 
     * @return the zipCode
     */
    public String getZipCode() {
        return zipCode;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #newLocal}.
     * 
     * @return the newLocal
     */
    public boolean isNewLocal() {
        return newLocal;
    }

    @Override
    public String toString() {
        // coordinates must be set, or toString throws.
        return "Wyszukany " + searchedPoint + " name " + getName() + " address " + street + " " + zipCode + " " + city + " customerId " + customerId
                + " coordinates " + coordinates.toString();
    }

    /**
     * Sprawdza, czy punkt został wyszukany
     */
    public boolean isSearchedPoint() {
        return searchedPoint;
    }

    /**
     * Pobiera wartość przechowywana w polu {@link #selected}.
     * 
     * @return the selected
     */
    public boolean isSelected() {
        return selected;
    }


    /**
     * Ustawia wartość pola {@link #city}.
     * 
     * @param city
     *            the city to set
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Replaces the coordinates with a new object rather than changing the old one, so other
     * holders of the previous object keep their values.
     */
    public void setCoordinates(double latitude, double longitude) {
        this.coordinates = new Coordinates(latitude, longitude);
    }

    /**
     * Ustawia wartość pola {@link #course}.
     * 
     * @param course
     *            the course to set
     */
    public void setCourse(int course) {
        this.course = course;
    }

    /**
     * The tags list is stored as given, not copied. id, distance, course and selected stay at
     * their defaults.
     */
    public SearchedPlace(String name, String street, String city, String zipCode, String description, String nip, ArrayList<String> tags, long customerId,
            boolean searchedPoint, double latitude, double longitude, boolean newLocal) {
        this.name = name;
        this.street = street;
        this.city = city;
        this.zipCode = zipCode;
        this.description = description;
        this.nip = nip;
        this.tags = tags;

        this.customerId = customerId;
        this.searchedPoint = searchedPoint;
        this.coordinates = new Coordinates(latitude, longitude);

        this.newLocal = newLocal;

        // wypełnianie Stringa na podstawie przekazanych argumentów
        setAddress(street + ", " + zipCode + " " + city);
    }

    /**
     * The timestamp becomes the customer id, category the street, url the city, summary the nip
     * and source the zip code. toProto writes the full address, not the street, into category.
     * description is not read and tags keep the empty default.
     */
    public SearchedPlace(Event3 cop, boolean searched) {
        this.customerId = cop.getTimestamp();
        this.name = cop.title;
        this.street = cop.getCategory();
        this.city = cop.getUrl();
        this.nip = cop.getSummary();
        this.zipCode = cop.getSource();
        this.searchedPoint = searched;
        this.coordinates = new Coordinates(cop.detail);

        AppLogger.logDebug("Klient" + name + "wyszukany " + searchedPoint);

        // wypełnianie Stringa na podstawie przekazanych argumentów
        setAddress(street + ", " + zipCode + " " + city);

    }

    /**
     * Copy for reuse: the searched flag is always reset to false and the coordinates get a new
     * object. id, distance, course and selected are not copied.
     */
    public SearchedPlace(SearchedPlace cop) {
        this.customerId = cop.getCustomerId();
        this.name = cop.getName();
        this.street = cop.getStreet();
        this.city = cop.getCity();
        this.nip = cop.getNip();
        this.zipCode = cop.getZipCode();

        // A null description is replaced by an empty string on the source object as well, so the
        // copy never holds null there.
        if (cop.description == null) {
            cop.setDescription("");
        }
        this.description = cop.description;
        this.searchedPoint = false;
        this.coordinates = new Coordinates(cop.getCoordinates());
        this.newLocal = cop.newLocal;

        // A non-null tag list is shared with the source, not duplicated. A null one leaves the
        // fresh empty list.
        if (cop.getTags() != null) {
            this.tags = cop.getTags();
        }

        setAddress(street + ", " + zipCode + " " + city);

    }

}
