/*
 * Copies owner name, surname, PESEL and address values from an OwnerModel into new outgoing proto
 * messages. Values pass through unchanged, with no conversion or validation.
 */
package pl.lorletix.pelnodex.mobi.android.common.services.network.model.dashboard;

import pl.lorletix.proto.mobile.messages.OwnerProtos;
import pl.lorletix.proto.mobile.messages.ProtocolMessages;
import app.feature.addcar.OwnerModel;

/**
 * Builds outgoing owner protos from OwnerModel. The two methods fill the same nine fields into
 * two different proto types, so a field added to one mapping belongs in the other too.
 */
public class DashboardToProtoModelFactory {
    /**
     * Builds a fresh proto on each call and only reads the OwnerModel. Surname maps to lastName
     * and postal code maps to postCode.
     */
    public static OwnerProtos.OwnerDetailsProto ownerDetailsToProto(OwnerModel ownerDetails) {
        final OwnerProtos.OwnerDetailsProto detailsProto = new OwnerProtos.OwnerDetailsProto();
        detailsProto.name = ownerDetails.getName();
        detailsProto.lastName = ownerDetails.getSurname();
        detailsProto.pesel = ownerDetails.getPesel();
        detailsProto.city = ownerDetails.getCity();
        detailsProto.postCode = ownerDetails.getPostalCode();
        detailsProto.houseNumber = ownerDetails.getHouseNumber();
        detailsProto.setStreet(ownerDetails.getStreet());
        detailsProto.setStreetPrefix(ownerDetails.getStreetPrefix());
        detailsProto.setApartmentNumber(ownerDetails.getApartmentNumber());
        return detailsProto;
    }


    /**
     * Same mapping as ownerDetailsToProto, but it produces the ProtocolMessages variant of the
     * owner details message.
     */
    public static ProtocolMessages.OwnerDetailsProto toProto(final OwnerModel ownerDetails) {
        final ProtocolMessages.OwnerDetailsProto detailsProto = new ProtocolMessages.OwnerDetailsProto();
        detailsProto.name = ownerDetails.getName();
        detailsProto.lastName = ownerDetails.getSurname();
        detailsProto.pesel = ownerDetails.getPesel();
        detailsProto.city = ownerDetails.getCity();
        detailsProto.postCode = ownerDetails.getPostalCode();
        detailsProto.houseNumber = ownerDetails.getHouseNumber();
        detailsProto.setStreet(ownerDetails.getStreet());
        detailsProto.setStreetPrefix(ownerDetails.getStreetPrefix());
        detailsProto.setApartmentNumber(ownerDetails.getApartmentNumber());
        return detailsProto;
    }
}
