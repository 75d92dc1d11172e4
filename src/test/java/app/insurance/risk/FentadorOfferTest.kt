package app.insurance.risk

import android.app.Application
import app.insurance.fentador.viewmodel.FentadorViewModel
import app.network.messages.fentador.UpdateOfferRequest
import app.network.messages.fentador.UpdateOfferResponse
import app.proto.messages.Messages4
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Partner insurance path: the offer the kilometers server sends (Messages4.Profile) as the
 * purchase screens read it, the same offer sent back by UpdateOfferRequest (Offer.toProto), and the
 * path's view model taking the server's answer to an update.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FentadorOfferTest {

    private val serverOffer = Messages4.Profile().apply {
        setId(11L)
        setRevision(22L)
        meta = Messages4.Sample().apply { setCount(45000); setTotal(1_700_000_000L); samples = intArrayOf(22500, 22500) }
        ranks = intArrayOf(RiskVariant.OC.value, RiskVariant.NNW.value)
        setEnabledFlag(true)
        setAlias("jan@example.com")
        setDescription("600100200")
        extra = Messages4.Options()
        first = Messages4.Item().apply {
            setName("Jan"); setLabel("Kowalski"); setValue("80010112345")
            meta = Messages4.Meta().apply { setKey("Polna"); setLabel("7"); setNote("Kraków"); setExtra("30-001") }
        }
        window = Messages4.Bundle2().apply {
            first = Messages4.Header().apply { setTitle("Skoda"); setOwner("Fabia"); setMajor(999) }
            second = Messages4.Stamp().apply { setName("TMBJJ7NE8L0000001"); setLabel("KR 12345") }
        }
        labels = arrayOf(Messages4.Note().setText("RODO").setAuthor("I agree").setPinned(true))
        slots = arrayOf(Messages4.Pair2().setKey("OWU").setValue("https://insurer.example/owu.pdf"))
        setZone("https://insurer.example/ac")
    }

    @Test
    fun offerFromTheServerIsReadAndSentBackUnchanged() {
        val offer = Offer(Messages4.Profile.parseFrom(MessageNano.toByteArray(serverOffer)))

        assertEquals(listOf(RiskVariant.OC, RiskVariant.NNW), offer.selectedRiskVariant)
        assertTrue(offer.selectedHalfYearPayment)
        assertEquals(45000, offer.price.price)
        assertEquals(listOf(22500, 22500), offer.price.halfYearFrequency)
        assertEquals("Kowalski", offer.owner.surname)
        assertEquals("Kraków", offer.owner.address.city)
        assertEquals("KR 12345", offer.vehicle.registrationNumber)
        assertEquals(999, offer.vehicle.engineCapacity)
        assertTrue(offer.statements.single().required)
        assertEquals("https://insurer.example/owu.pdf", offer.owuProductDocuments.single().url)
        assertEquals("https://insurer.example/ac", offer.urlAcCompare)

        // What UpdateOfferRequest sends is the same offer: read back, every field is kept
        val sent = Offer(Messages4.Profile.parseFrom(MessageNano.toByteArray(offer.toProto())))
        assertEquals(offer.email, sent.email)
        assertEquals(offer.owner.pesel, sent.owner.pesel)
        assertEquals(offer.owner.address.postCode, sent.owner.address.postCode)
        assertEquals(offer.vehicle.vin, sent.vehicle.vin)
        assertEquals(offer.selectedRiskVariant, sent.selectedRiskVariant)
        assertEquals(offer.price.halfYearFrequency, sent.price.halfYearFrequency)
        assertEquals(offer.statements.single().content, sent.statements.single().content)
        assertEquals(offer.owuProductDocuments.single().title, sent.owuProductDocuments.single().title)
    }

    @Test
    fun onlyAnAcceptedUpdatePublishesTheOffer() {
        val viewModel = FentadorViewModel()
        val request = UpdateOfferRequest(5L, Offer(serverOffer))
        fun reply(status: ResponseStatus) = UpdateOfferResponse().apply {
            parseFrom4(MessageNano.toByteArray(Messages4.Slot().setLevel(status.value).also { it.target = serverOffer }))
        }

        // A refused update is published as the status only; the offer on screen stays as it was
        viewModel.onSuccess(request, reply(ResponseStatus.OFFER_EXPIRED))
        assertNull(viewModel.offer.value)
        assertEquals(ResponseStatus.OFFER_EXPIRED, viewModel.responseStatus.value)
        assertEquals(false, viewModel.progress.value)

        viewModel.onSuccess(request, reply(ResponseStatus.OK_OFFER_CHANGED))
        assertEquals(11L, viewModel.offer.value!!.id)
        assertEquals(ResponseStatus.OK_OFFER_CHANGED, viewModel.responseStatus.value)
    }
}
