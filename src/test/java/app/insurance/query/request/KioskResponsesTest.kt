package app.insurance.query.request

import android.app.Application
import app.kiosk.mapper.InsurerId
import app.kiosk.mapper.OfferKind
import app.kiosk.mapper.OfferStatus
import app.kiosk.mapper.PolicyStatus
import app.kiosk.mapper.RiskType
import app.proto.messages.Messages
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Kiosk (car insurance offers): the insurance server's replies, read from the wire the way
 * the offers and policies tabs get them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class KioskResponsesTest {

    private fun offer(id: Long, insurer: InsurerId, price: Int, promo: Int?) = Messages.Descriptor().apply {
        setTimestamp(id)
        identity = Messages.Identity().apply { setCode(insurer.value); setNamespace("Insurer $id") }
        flags = intArrayOf(RiskType.NNW.value, RiskType.OC.value)
        primary = Messages.Index().apply { setBase(price); tertiary = intArrayOf(price / 2, price / 2) }
        secondary = promo?.let { Messages.Index().apply { setBase(it) } }
        setSummary("https://insurer.example/buy/$id")
    }

    @Test
    fun offersReplyGivesRankedOffersSortedRisksAndTheLowestPrice() {
        val reply = Messages.Config().apply {
            setMode(OfferStatus.OK.value)
            setVersion(OfferKind.YU.value)
            ranges = arrayOf(Messages.Range().apply { target = offer(42, InsurerId.LINK4, 120000, 99900); setIndex(1) })
        }
        val response = InsuranceOffersResponse().apply { parseFrom4(MessageNano.toByteArray(reply)) }

        assertEquals(OfferStatus.OK, response.source)
        assertEquals(OfferKind.YU, response.coverageType)
        val ranking = response.rankings.single()
        assertEquals(1, ranking.rankingPosition)
        assertEquals(42L, ranking.offer.id)
        assertEquals(InsurerId.LINK4, ranking.offer.insurer.company)
        assertEquals("https://insurer.example/buy/42", ranking.offer.sellingReferer)
        // Risks come in the kiosk's display order (sortQueue), not the wire order
        assertEquals(listOf(RiskType.OC, RiskType.NNW), ranking.offer.risksVariants)
        // Prices travel in grosze and are shown in zł
        assertEquals(1200, ranking.offer.price.priceAmount)
        assertEquals(999, ranking.offer.promoPrice.priceAmount)
        assertEquals(listOf(600, 600), ranking.offer.price.halfYearInstallmentAmounts)
    }

    @Test
    fun policiesReplyGivesPolicyVehicleAndRenewalOffers() {
        val reply = Messages.Section().apply {
            setMode(OfferStatus.OK.value)
            attributes = arrayOf(Messages.Attribute().apply {
                detail = Messages.Detail().apply {
                    setName("PL-123")
                    owner = Messages.Identity().apply { setCode(InsurerId.YU.value) }
                    setKind(PolicyStatus.PAYMENT_FAILED.value)
                    setLabel("https://insurer.example/policy.pdf")
                }
                offsets = arrayOf(Messages.Offset().apply {
                    child = Messages.Flag().apply { descriptor = offer(7, InsurerId.YU, 80000, null); setEnabled(true) }
                    setOffset(2)
                })
                metadata = Messages.Metadata().apply { setTimestamp(5L); setUrl("WX 12345") }
                setEnabled(true)
            })
        }
        val response = InsurancePoliciesResponse().apply { parseFrom4(MessageNano.toByteArray(reply)) }

        val policy = response.policies.single()
        assertEquals("PL-123", policy.policy.number)
        assertEquals(InsurerId.YU, policy.policy.insurer.company)
        assertEquals(PolicyStatus.PAYMENT_FAILED, policy.policy.status)
        assertEquals("WX 12345", policy.vehicleData.regNumber)
        val renewal = policy.sameInsurerOffers.single()
        assertTrue(renewal.renewalOffer.isLastYearPacket)
        assertEquals(7L, renewal.renewalOffer.offer.id)
        // No promo price on the wire: the offer gets an empty (zero) one
        assertEquals(0, renewal.renewalOffer.offer.promoPrice.price)
        assertTrue(policy.isRenewTimeWithOffers)
    }
}
