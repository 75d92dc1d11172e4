/*
 * Reads stored trouble codes through DatabaseTroubleCodesCommand and exposes them either as a list
 * or as one pipe-joined string in ObdData.
 */
package app.obd.reading.control;

import android.content.ContentValues;
import android.content.Context;

import java.util.List;

import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode;

import app.gps.model.ObdData;
import app.obd.command.DatabaseTroubleCodesCommand;
import app.obd.model.ObdParamType;
import app.obd.reading.ObdReading;

/**
 * Kody błędu
 */
public class TroubleCodeReading extends ObdReading {
    /**
     * Same object as the base class command, kept with its concrete type so no cast is needed on
     * each access.
     */
    private DatabaseTroubleCodesCommand troubleCodeCommand;

    public TroubleCodeReading(Context context) {
        // A scale of -1 makes runCommand skip numeric parsing, so value keeps the raw formatted
        // result.
        super(new DatabaseTroubleCodesCommand(context), -1, ObdParamType.ERROR);
        this.troubleCodeCommand = (DatabaseTroubleCodesCommand) getCommand();
    }

    @Override
    public void pushTo(final ObdData obdData) {
        List<ObdTroubleCode> codes = this.troubleCodeCommand.getTroubleCodes();
        // A null list leaves ObdData untouched.
        if (codes != null) {
            StringBuilder s = new StringBuilder();

            for (ObdTroubleCode code : this.troubleCodeCommand.getTroubleCodes()) {
                // Every code is followed by '|', so codes P0100 and P0200 give 'P0100|P0200|'.
                s.append(code.getCode()).append("|");
            }

            obdData.setTroubleCodes(s.toString());
        }
    }

    public List<ObdTroubleCode> getTroubleCodes() {
        return this.troubleCodeCommand.getTroubleCodes();
    }

    @Override
    public void putValues(ContentValues cv) {

    }

    @Override
    public int getPid() {
        return -1;
    }
}
