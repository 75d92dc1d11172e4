/*
 * Wraps the library's query for supported PIDs 21 to 40 as an UNKNOWN-type reading, and overrides
 * putValues to store nothing into the ContentValues.
 */
package app.obd.init;

import android.content.ContentValues;

import com.github.pires.obd.commands.protocol.AvailablePidsCommand_21_40;

import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class AvailablePids21To40Init extends ObdReading {

    public AvailablePids21To40Init() {
        super(new AvailablePidsCommand_21_40(), -1, ObdParamType.UNKNOWN);
    }

    @Override
    public void putValues(ContentValues reading) {
    }

}
