/*
 * Decodes a server reply into one monthly driving-style value and a list of daily ones. Each value
 * is built from the total, width and height fields of a decoded item.
 */
package app.insurance.messages

import app.advert.model.report.DrivingStyle
import app.net.message.PassthroughMessage
import app.proto.messages2.Messages13
import com.google.protobuf.nano.InvalidProtocolBufferNanoException

class DrivingStyleResponseMessage : PassthroughMessage() {
    lateinit var monthlyDrivingStyle: DrivingStyle
    val dailyDrivingStyles = ArrayList<DrivingStyle>()

    @Throws(InvalidProtocolBufferNanoException::class)
    override fun parseFrom4(buffer: ByteArray) {
        val response = Messages13.ItemSet.parseFromBytes(buffer)

        val monthly = response.head
        monthlyDrivingStyle = DrivingStyle(monthly.total, monthly.width, monthly.height)

        // Clearing first means a second parse replaces the daily list instead of appending to it.
        // Reading monthlyDrivingStyle before a parse succeeds throws, since it is lateinit.
        dailyDrivingStyles.clear()
        for (daily in response.items) {
            dailyDrivingStyles.add(DrivingStyle(daily.total, daily.width, daily.height))
        }
    }
}
