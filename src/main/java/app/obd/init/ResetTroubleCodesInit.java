/*
 * Wraps the library's reset trouble codes command as an UNKNOWN-type reading and keeps the base
 * class's data check and value handling.
 */
package app.obd.init;

import com.github.pires.obd.commands.protocol.ResetTroubleCodesCommand;

import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class ResetTroubleCodesInit extends ObdReading {

    public ResetTroubleCodesInit() {
        super(new ResetTroubleCodesCommand(), -1, ObdParamType.UNKNOWN);
    }

}
