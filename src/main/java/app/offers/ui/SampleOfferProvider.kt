/*
 * Builds fixed in-memory offers with three remote pictures each, with no network call.
 * createSampleOffer returns a single offer marked as loaded. createSampleOffers builds one
 * template offer and makes a chain of copies, each copied from the one before. Because copy is
 * shallow, a shared details object changed on one copy also shows in the later copies that share
 * it, unless a copy is given its own details first.
 */
package app.offers.ui

import offer.model.AirConditioning
import offer.model.BodyType
import offer.model.FuelType2
import offer.model.GearboxType
import offer.model.Offer
import offer.model.OfferDetails
import offer.model.OfferPosition
import offer.model.OfferStatus
import offer.model.Picture
import offer.model.VatRate
import offer.model.VehicleHistory2
import app.vehicle.spec.Voivodeship2

object SampleOfferProvider {

    fun createSampleOffer(): Offer {
        // This list is passed into the offer by reference. createSampleOffers builds its own
        // separate list.
        val photosMock = arrayListOf(
            Picture(
                0,
                "",
                "https://upload.wikimedia.org/wikipedia/commons/4/46/Ford_Mustang_Shelby_G.T._500.jpg"
            ),
            Picture(
                0,
                "",
                "https://d-mf.ppstatic.pl/art/5r/7h/kllmad4wgcsoc8swwog0g/lamborghini-aventador-svj-2.1200.jpg"
            ),
            Picture(
                0,
                "",
                "https://images.example/sample-offer-photo.jpg"
            )
        )

        // The arguments are positional, so any parameter added to or reordered in the OfferDetails
        // constructor shifts every value after it. Most fields here are null or empty.
        val offer = Offer(
            OfferDetails(
                1,
                null,
                "seller@mail.example",
                null,
                Voivodeship2.DOLNOSLASKIE,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                123,
                null,
                null,
                "Aventador",
                null,
                null,
                null,
                null,
                null,
                null,
                "Lamborghini",
                2019,
                "",
                false,
                200_000,
                900_000,
                2_000_000,
                3_000_000,
                "",
                800,
                null,
                OfferStatus.PUBLISHED,
                false,
                1,
                1,
                "",
                true,
                VatRate.NONE,
                false,
                false,
                "m. Poznań",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null
            ),
            photosMock,
            null
        )

        // isLoaded is set after construction. createSampleOffers never sets it, so its offers keep
        // whatever default Offer gives.
        offer.isLoaded = true
        return offer
    }

    /**
     * Returns copies of one template. Every copy has its own shuffled photo order, and only later
     * copies override the brand or model.
     */
    fun createSampleOffers(): List<Offer> {
        val list = ArrayList<Offer>()

        val photosMock = arrayListOf(
            Picture(
                0,
                "",
                "https://upload.wikimedia.org/wikipedia/commons/4/46/Ford_Mustang_Shelby_G.T._500.jpg"
            ),
            Picture(
                0,
                "",
                "https://d-mf.ppstatic.pl/art/5r/7h/kllmad4wgcsoc8swwog0g/lamborghini-aventador-svj-2.1200.jpg"
            ),
            Picture(
                0,
                "",
                "https://images.example/sample-offer-photo.jpg"
            )
        )

        // The template itself is never added to the list; only its copies are.
        val offerOriginal = Offer(
            OfferDetails(
                2342,
                "555555555",
                "buyer@mail.example",
                "Poznań",
                Voivodeship2.DOLNOSLASKIE,
                "54-343",
                OfferPosition(0.0, 0.0),
                BodyType.COUPE,
                false,
                4500,
                400,
                true,
                235,
                0,
                30000,
                "Aventador",
                true,
                FuelType2.GASOLINE,
                true,
                AirConditioning.ANY,
                2,
                GearboxType.AUTOMATIC,
                "Lamborghini",
                2015,
                "Dla dzieci, w skali 1:50",
                false,
                1500000,
                1900000,
                100000,
                200000,
                "",
                800,
                "TESTVIN535636",
                OfferStatus.PUBLISHED,
                false,
                0,
                0,
                "",
                true,
                VatRate.NONE,
                false,
                false,
                "m. Poznań",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                "",
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null
            ),
            photosMock,
            VehicleHistory2()
        )

        // copy() is shallow, so offer1 would share the template's photo list. It gets a fresh
        // ArrayList before shuffling, so reordering it leaves the other offers' photos untouched.
        // The same steps repeat for each later copy.
        val offer1 = offerOriginal.copy()
        offer1.photoList = ArrayList(offer1.photoList!!)
        offer1.photoList?.shuffle()
        list.add(offer1)

        val offer2 = offer1.copy()
        offer2.photoList = ArrayList(offer2.photoList!!)
        offer2.photoList?.shuffle()
        list.add(offer2)

        val offer3 = offer2.copy()
        offer3.photoList = ArrayList(offer3.photoList!!)
        offer3.photoList?.shuffle()
        // offerDetails is copied before brand and model change, so offer1 and offer2 keep the
        // template's details. offer4 copies offer3 shallowly and therefore shares these changed
        // details.
        offer3.offerDetails = offer3.offerDetails.copy()
        offer3.offerDetails.brand = "Ford"
        offer3.offerDetails.model = "Mustang Shelby GT500"
        list.add(offer3)

        val offer4 = offer3.copy()
        offer4.photoList = ArrayList(offer4.photoList!!)
        offer4.photoList?.shuffle()
        list.add(offer4)

        val offer5 = offer4.copy()
        offer5.photoList = ArrayList(offer5.photoList!!)
        offer5.photoList?.shuffle()
        list.add(offer5)
        // offer5 gets its own details copy before its model is set, so offer3 and offer4 keep the
        // model assigned to offer3.
        offer5.offerDetails = offer5.offerDetails.copy()
        offer5.offerDetails.model = "Aventador"
        list.add(offer5)

        return list
    }
}
