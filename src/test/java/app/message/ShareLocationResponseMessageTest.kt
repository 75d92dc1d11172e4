package app.message

import android.app.Application
import app.proto.messages2.Messages3
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Share my location: the server's reply to ShareLocationRequestMessage carries the link to share. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareLocationResponseMessageTest {

    @Test
    fun readsTheShareLinkFromTheServersReply() {
        val reply = Messages3.TextMessage2().apply { text = "https://navap.example/s/Ab12" }
        val response = ShareLocationResponseMessage()

        response.parseFrom4(MessageNano.toByteArray(reply))

        assertEquals("https://navap.example/s/Ab12", response.url)
    }
}
