/*
 * Wraps the library's query for supported PIDs 41 to 60 as an UNKNOWN-type reading, and overrides
 * putValues to store nothing into the ContentValues.
 */
package app.obd.init;

import android.content.ContentValues;

import com.github.pires.obd.commands.protocol.AvailablePidsCommand_41_60;

import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class AvailablePids41To60Init extends ObdReading {

    public AvailablePids41To60Init() {
        super(new AvailablePidsCommand_41_60(), -1, ObdParamType.UNKNOWN);
    }

    @Override
    public void putValues(ContentValues reading) {
    }

}
