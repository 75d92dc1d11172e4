/*
 * Holds one trouble code entry as three mutable strings, date, code and description, all set in
 * the constructor; the date stays text, so no date format is parsed or checked here.
 */
package app.connect.simulator;

public class TroubleCodeRecord {

    private String date;
    private String code;
    private String description;

    public TroubleCodeRecord(String date, String code, String description) {
        this.date = date;
        this.code = code;
        this.description = description;
    }

    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
