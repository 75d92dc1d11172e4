package app.network.dashboard

import app.proto.messages2.Messages3
import app.roadservice.model.VehicleParseResult
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * Car dashboard reminders: the vehicle view reply as the car tab reads it, the insurance
 * and servicing dates it shows reminders for, and what a later reply without some fields keeps.
 */
class VehicleViewResponseMessageTest {

    private fun vehicle(id: Long) = Messages3.Header().apply {
        timestamp = id
        name = "Skoda"
        description = "Octavia"
        startPoint = Messages3.Position()
        endPoint = Messages3.Position()
        midPoint = Messages3.Position()
        anchor = Messages3.Position()
    }

    @Test
    fun replyGivesTheCarItsReminderDatesAndExpenses() {
        val reply = Messages3.Options2()
            .setTimeoutMillis(1_700_000_000_000L)
            .setMaxSize(1_710_000_000_000L)
            .setRetries(120_000)
            .apply {
                header = vehicle(42L)
                metadata = Messages3.Stamp().apply { level = 3; timestamp = 45_000L }
            }

        val message = VehicleViewResponseMessage()
        assertFalse(message.isInsured())
        message.parseFrom4(MessageNano.toByteArray(reply))

        assertTrue(message.isInsured())
        assertEquals(42L, message.getVehicle()!!.vehicleId)
        assertEquals(1_700_000_000_000L, message.getCarPolicyExpirationDate())
        assertEquals(1_710_000_000_000L, message.getCarReviewDate())
        assertEquals(120_000, message.mileage)
        assertEquals(3, message.expensesCount)
        assertEquals(45_000L, message.expensesSum)
        assertEquals(VehicleParseResult.NOT_PARSED, message.getPolicy())
    }

    @Test
    fun laterReplyWithoutVehicleOrDatesKeepsWhatTheCarTabShows() {
        val message = VehicleViewResponseMessage()
        message.parseFrom4(MessageNano.toByteArray(Messages3.Options2().setTimeoutMillis(5L).apply { header = vehicle(7L) }))

        message.parseFrom4(MessageNano.toByteArray(Messages3.Options2().setMaxSize(9L)))

        assertEquals(7L, message.getVehicle()!!.vehicleId)
        assertEquals(5L, message.getCarPolicyExpirationDate())
        assertEquals(9L, message.getCarReviewDate())
    }
}
