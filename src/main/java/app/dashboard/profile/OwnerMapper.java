/*
 * Copies the same nine PersonalData values into two different outgoing message types, so a change
 * to the personal data fields affects both methods. Each method allocates a new message, assigns
 * six values straight to public fields and the last three through setters, always in one order:
 * names, surname, pesel, city, postal code, house number, then street, street prefix and apartment
 * number.
 */
package app.dashboard.profile;

import app.gps.model.PersonalData;
import app.proto.messages2.Messages12;
import app.proto.messages2.Messages8;

public class OwnerMapper {

    /**
     * The owner details must be non-null; each getter result is stored as returned.
     */
    public static Messages8.Address2 toOwnerDetails(PersonalData ownerDetails) {
        Messages8.Address2 result = new Messages8.Address2();
        result.line1 = ownerDetails.getNames();
        result.line2 = ownerDetails.getSurname();
        result.line3 = ownerDetails.getPesel();
        result.line4 = ownerDetails.getCity();
        result.line5 = ownerDetails.getPostalCode();
        result.line6 = ownerDetails.getHouseNumber();
        result.setExtra1(ownerDetails.getStreet());
        result.setExtra2(ownerDetails.getStreetPrefix());
        result.setExtra3(ownerDetails.getApartmentNumber());
        return result;
    }

    /**
     * Uses the same value order as toOwnerDetails, mapped onto the fields of the page metadata
     * message.
     */
    public static Messages12.PageMetadata toOwnerProfile(PersonalData ownerDetails) {
        Messages12.PageMetadata result = new Messages12.PageMetadata();
        result.locale = ownerDetails.getNames();
        result.author = ownerDetails.getSurname();
        result.publisher = ownerDetails.getPesel();
        result.edition = ownerDetails.getCity();
        result.isbn = ownerDetails.getPostalCode();
        result.subject = ownerDetails.getHouseNumber();
        result.setSummary(ownerDetails.getStreet());
        result.setDescription(ownerDetails.getStreetPrefix());
        result.setNotes(ownerDetails.getApartmentNumber());
        return result;
    }

}
