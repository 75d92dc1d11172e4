package app.net.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.message.ResultResponse;
import org.junit.Test;

/** The table the codecs read a frame's type from: by (group, id), by one-byte id, by class. */
public class MessageTypeTest {

    @Test
    public void looksTypesUpByGroupAndIdOrClassAndFallsBackToUnknown() {
        assertEquals(MessageType.REGISTRATION_REQUEST_MESSAGE, MessageType.valueOf(6, 8));
        assertEquals(MessageType.UNKNOWN, MessageType.valueOf(6, 9999));
        // One-byte codecs carry no group: the id is looked up in group -1.
        assertEquals(MessageType.AD_CAMPAIGN_REQUEST_MESSAGE, MessageType.valueOf(1));
        assertEquals(MessageType.RESULT_RESPONSE, MessageType.valueOf(ResultResponse.class));
        assertEquals(ResultResponse.class, MessageType.RESULT_RESPONSE.getCls());
        assertEquals(MessageType.UNKNOWN, MessageType.valueOf(String.class));
        assertNull(MessageType.UNKNOWN.getCls());
    }
}
