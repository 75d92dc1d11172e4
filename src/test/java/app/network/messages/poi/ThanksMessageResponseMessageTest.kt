package app.network.messages.poi

import app.poi.model.PoiType
import app.proto.messages2.Messages6
import com.google.protobuf.nano.InvalidProtocolBufferNanoException
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Thanks between drivers: the thanks list the POI server sends, as the thanks screen gets it.
 */
class ThanksMessageResponseMessageTest {

    private fun thanks(vararg senders: Pair<String, Int>) = MessageNano.toByteArray(Messages6.RouteList().apply {
        routes = senders.map { (nick, kind) -> Messages6.Label5().setKind(kind).apply { key = nick } }.toTypedArray()
    })

    @Test
    fun everyThanksNamesItsSenderAndTheReportThanked() {
        val response = ThanksMessageResponseMessage()
        response.parseFrom4(thanks("ola" to PoiType.DYNAMIC_POI.value, "jan" to PoiType.UNDERCOVER_POI.value))

        assertEquals(listOf("ola", "jan"), response.thanksList.map { it.nick })
        assertEquals(listOf(PoiType.DYNAMIC_POI, PoiType.UNDERCOVER_POI), response.thanksList.map { it.poiType })
        // No avatar in the message: an empty url, not null.
        assertEquals("", response.thanksList[0].avatarUrl)
    }

    @Test
    fun aNewListReplacesTheOldOneAndABrokenOneLeavesIt() {
        val response = ThanksMessageResponseMessage()
        response.parseFrom4(thanks("ola" to PoiType.DYNAMIC_POI.value, "jan" to PoiType.STATIC_POI.value))
        response.parseFrom4(thanks("ewa" to PoiType.STATIC_POI.value))
        assertEquals(listOf("ewa"), response.thanksList.map { it.nick })

        try {
            response.parseFrom4(byteArrayOf(10, 50, 1))
        } catch (expected: InvalidProtocolBufferNanoException) {
        }
        assertEquals(listOf("ewa"), response.thanksList.map { it.nick })
    }
}
