/*
 * Wraps the library's reset command. hasData accepts a response that starts with "ELM", or with
 * "ATZ" directly followed by "ELM", as long as at least one more character follows.
 */
package app.obd.init;

import com.github.pires.obd.commands.protocol.ObdResetCommand;

import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

public class ElmResetInit extends ObdReading {

    public ElmResetInit() {
        super(new ObdResetCommand(), -1, ObdParamType.UNKNOWN);
    }

    @Override
    public boolean hasData() {
        return value.matches("^ATZELM.+") | value.matches("^ELM.+");
    }

}
