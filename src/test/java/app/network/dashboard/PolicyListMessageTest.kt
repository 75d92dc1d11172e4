package app.network.dashboard

import android.os.Parcel
import app.gps.model.ReportSource
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.model.IPolicy
import pl.lorletix.libraries.network.model.ProtoPolicy

/**
 * Own insurance policies: the dashboard's policy list reply keeps the policies of a known source, and a
 * policy handed to another screen in a Parcel arrives with the same details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PolicyListMessageTest {

    private fun policy(source: Int, name: String) = Messages3.Article().setKind(source).setTitle(name)
        .setCount(1_700_000_000_000L).setTotal(1_731_536_000_000L).setSummary("OC").setCategory("PL")
        .setPriority(365).setUpdatedTime(1_731_536_000_000L)

    @Test
    fun policiesOfAKnownSourceAreListedAndSurviveAParcel() {
        val reply = Messages3.Batch2().apply {
            items = arrayOf(policy(ReportSource.YU.id, "Skoda OC"), policy(9, "from elsewhere"),
                policy(ReportSource.PELNODEX_SCAN.id, "Fiat OC"))
        }
        val message = PolicyListMessage()
        message.parseFrom4(MessageNano.toByteArray(reply))

        assertEquals(listOf("Skoda OC", "Fiat OC"), message.policies.map { it.name })
        val first = message.policies[0]
        assertEquals(ReportSource.YU, first.group)
        assertEquals(1_700_000_000_000L, first.startTime)
        assertEquals(365, first.durationDays)

        val parcel = Parcel.obtain()
        first.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val copy: IPolicy = ProtoPolicy.CREATOR.createFromParcel(parcel)
        parcel.recycle()
        assertEquals(first.name, copy.name)
        assertEquals(first.group, copy.group)
        assertEquals(first.startTime, copy.startTime)
        assertEquals(first.endTime, copy.endTime)
        assertEquals(first.countryCode, copy.countryCode)
        assertEquals(first.description, copy.description)
        assertEquals(first.durationDays, copy.durationDays)
    }
}
