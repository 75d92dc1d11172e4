package network.ykey.v2

import android.app.Application
import app.proto.messages2.MessageTypes2
import app.proto.messages2.Messages8
import com.google.protobuf.nano.MessageNano
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import pl.lorletix.libraries.network.messages.ykey.model.YkeyService

/** Y-KEY: the server's answer to "generate a code" gives the one-time code and the services that accept it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class YkeyGenerateCodeResponseTest {

    @Test
    fun generatedCodeAndAcceptingServicesComeFromTheServerAnswer() {
        val answer = MessageTypes2.Group().apply {
            name = "483920"
            count = 1
            items = arrayOf(Messages8.Address2().apply {
                line1 = "https://img.example/wash.png"
                line2 = "Myjnia"
                line3 = "Pay for a wash"
                line4 = "https://wash.example"
            })
        }

        val response = YkeyGenerateCodeResponse()
        response.parseFrom(MessageNano.toByteArray(answer))

        assertEquals("483920", response.code)
        assertEquals(1, response.statusCode)
        assertEquals(
            listOf(YkeyService("https://img.example/wash.png", "Myjnia", "Pay for a wash", "https://wash.example")),
            response.supportedServices
        )
    }
}
