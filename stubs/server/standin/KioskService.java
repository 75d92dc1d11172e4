/*
 * Stand-in for the insurance kiosk server (INSURANCE, group 90): the offers for the driver's car
 * (app.insurance.query.request.InsuranceOffersRequest: the vehicle id, or none for the user's car) answered as the kiosk's
 * ranking (InsuranceOffersResponse, app.kiosk.mapper.OfferStatus): the insurers' offers for that
 * vehicle, cheapest first, each with its insurer (app.kiosk.mapper.InsurerId), category
 * (CategoryType), the covers it names (RiskType), price in grosze and the insurer's selling page, with the vehicle they are for
 * (its id, and the brand, model, registration and year of the user's car of that id); none gives OFFERS_NOT_EXIST. The
 * insurers price the offers outside the app: a test adds them (StandInServer.addKioskOffer). A phone
 * number left for a call-back from the kiosk (app.insurance.query.request.SendContactNumberRequest)
 * is kept for the insurer's helpline and answered with no payload (NoOpResponse); one without a
 * header or a number gets no answer.
 */
package standin;

import app.net.message.MessageType;
import app.proto.messages.Messages;
import com.google.protobuf.nano.MessageNano;

import java.io.IOException;
import java.util.List;

final class KioskService {

    private static final int OK = 1;
    private static final int OFFERS_NOT_EXIST = 4;

    private KioskService() {
    }

    static void register(StandInServer server) {
        State state = server.state;

        server.handle(MessageType.INSURANCE_OFFERS_REQUEST, body -> {
            Messages.Counter request = MessageNano.mergeFrom(new Messages.Counter(), body);
            if (request.target == null) {
                throw new IOException("offers request without a header");
            }
            // No vehicle id: the offers for the car the server holds for the user (the header's stamp).
            long vehicleId = request.getCount();
            if (!request.hasCount()) {
                State.Car car = state.carOf(request.target.getStamp());
                vehicleId = car == null ? 0 : car.vehicleId;
            }
            State.Car car = state.carOf(request.target.getStamp(), vehicleId);
            List<State.KioskOffer> offers = state.kioskOffersFor(vehicleId);
            offers.sort((a, b) -> Integer.compare(a.price, b.price));
            Messages.Config response = new Messages.Config();
            response.setMode(offers.isEmpty() ? OFFERS_NOT_EXIST : OK);
            response.source = new Messages.Metadata().setTimestamp(vehicleId);
            if (car != null) {
                response.source.setOwner(car.brand).setCategory(car.model).setUrl(car.registration)
                        .setNote(String.valueOf(car.productionYear));
            }
            response.ranges = new Messages.Range[offers.size()];
            for (int i = 0; i < offers.size(); i++) {
                State.KioskOffer offer = offers.get(i);
                Messages.Descriptor descriptor = new Messages.Descriptor();
                descriptor.setTimestamp(offer.offerId);
                descriptor.identity = new Messages.Identity();
                descriptor.identity.setCode(offer.insurer);
                descriptor.setDepth(offer.category);
                descriptor.flags = offer.risks;
                descriptor.primary = new Messages.Index();
                descriptor.primary.setBase(offer.price);
                descriptor.setSummary(offer.sellingUrl);
                Messages.Range ranking = new Messages.Range();
                ranking.target = descriptor;
                ranking.setIndex(i + 1);
                response.ranges[i] = ranking;
            }
            return StandInServer.Reply.of(MessageType.INSURANCE_OFFERS_RESPONSE, response);
        });

        server.handle(MessageType.SEND_CONTACT_NUMBER_REQUEST, body -> {
            Messages.Named request = MessageNano.mergeFrom(new Messages.Named(), body);
            if (request.body == null || request.getName().trim().isEmpty()) {
                throw new IOException("call-back request without a header or a number");
            }
            state.addCallBack(request.getName().trim());
            return StandInServer.Reply.of(MessageType.NO_OP_RESPONSE, new Messages.Named());
        });
    }
}
