/*
 * Wraps the library's query for supported PIDs 01 to 20 as an UNKNOWN-type reading, and overrides
 * putValues to store nothing into the ContentValues.
 */
package app.obd.init;

import android.content.ContentValues;

import com.github.pires.obd.commands.protocol.AvailablePidsCommand_01_20;

import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class AvailablePids01To20Init extends ObdReading {

    public AvailablePids01To20Init() {
        super(new AvailablePidsCommand_01_20(), -1, ObdParamType.UNKNOWN);
    }

    @Override
    public void putValues(ContentValues reading) {
    }

}
