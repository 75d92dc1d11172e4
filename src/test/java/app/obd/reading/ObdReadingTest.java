package app.obd.reading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothSocket;

import com.github.pires.obd.exceptions.NoDataException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.nio.charset.StandardCharsets;

import app.obd.reading.engine.EngineRpmReading;

/** Live engine data: a reading sends its PID to the ELM327 adapter (a piped stand-in here) and parses the answer. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ObdReadingTest {

    private static BluetoothSocket adapterAnswering(String answer) throws Exception {
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        shadowOf(socket).getInputStreamFeeder().write(answer.getBytes(StandardCharsets.US_ASCII));
        return socket;
    }

    @Test
    public void engineRpmIsParsedFromTheAdapterAnswer() throws Exception {
        EngineRpmReading rpm = new EngineRpmReading();

        rpm.runCommand(adapterAnswering("41 0C 1A F8\r\r>"));

        // ((0x1A * 256) + 0xF8) / 4 = 1726
        assertTrue(rpm.hasData());
        assertEquals(1726f, rpm.getNumericValue(), 0f);
    }

    @Test
    public void noDataAnswerLeavesTheReadingEmpty() throws Exception {
        EngineRpmReading rpm = new EngineRpmReading();
        try {
            rpm.runCommand(adapterAnswering("NO DATA\r\r>"));
        } catch (NoDataException expected) {
            // the reading rethrows after resetting itself
        }
        assertFalse(rpm.hasData());
        assertEquals(0f, rpm.getNumericValue(), 0f);
    }
}
