/*
 * Owns a single trouble code list that is only cleared and refilled, never replaced.
 */
package app.connect.model;

import java.util.ArrayList;
import java.util.List;

import pl.lorletix.libraries.connect.obd.model.ObdTroubleCode;

/**
 * Model class which stores trouble codes.
 */
public class TroubleCodeStore {

    private List<ObdTroubleCode> troubleCodes;

    public TroubleCodeStore() {
        this.troubleCodes = new ArrayList<>();
    }

    public void clearTroubleCodes() {
        this.troubleCodes.clear();
    }

    public List<ObdTroubleCode> getTroubleCodes() {
        return troubleCodes;
    }

    /**
     * Copies into the existing list, so a list got from getTroubleCodes sees the new codes;
     * passing that same list empties the store, because it is cleared before the copy.
     */
    public void setTroubleCodes(final List<ObdTroubleCode> troubleCodes) {
        this.troubleCodes.clear();
        this.troubleCodes.addAll(troubleCodes);
    }

}
