/*
 * Models one label of a regulation, holding its id, paywall placement, text and checkbox flags,
 * either parsed from JSON or copied field by field. The text may contain a more-button marker,
 * which getLabelText and hasMoreButton interpret.
 */
package app.legal.regulation;

import org.json.JSONException;
import org.json.JSONObject;

import app.payment.model.type.PaywallPosition;

public class RegulationLabel {

    public Integer labelId;

    public PaywallPosition placement;

    public String inputLabel;

    public Boolean showCheckbox;

    public Boolean checkboxRequired;

    public static final String MORE_BUTTON_MARKER = "<more_button>";

    public RegulationLabel(){}

    public RegulationLabel(JSONObject jsonObject) throws JSONException {
        labelId = jsonObject.getInt("labelID");
        // The raw placement string is resolved through PaywallPosition.valueFrom.
        placement = PaywallPosition.valueFrom(jsonObject.getString("placement"));
        inputLabel = jsonObject.getString("inputLabel");
        // getBoolean throws JSONException on a missing key, so both checkbox flags are mandatory
        // in the JSON.
        showCheckbox = jsonObject.getBoolean("showCheckbox");
        checkboxRequired = jsonObject.getBoolean("checkboxRequired");
    }

    public String getInputLabel() {
        return inputLabel;
    }

    public Integer getLabelId() {
        return labelId;
    }

    public PaywallPosition getPlacement() {
        return placement;
    }

    // Text shown before the "more" button marker.
    public String getLabelText() {
        // split treats the marker as a regex and returns the text before its first occurrence,
        // e.g. "Accept<more_button>" gives "Accept", "<more_button>Terms" gives an empty string,
        // and text without the marker is returned whole.
        return inputLabel.split(MORE_BUTTON_MARKER)[0];
    }

    public Boolean getCheckboxRequired() {
        return checkboxRequired;
    }

    public boolean hasMoreButton() {
        return inputLabel.contains(MORE_BUTTON_MARKER);
    }

    public Boolean getShowCheckbox() {
        return showCheckbox;
    }

    /**
     * The copy holds the same field values, so later assignments to either object's fields do not
     * affect the other.
     */
    public static RegulationLabel copy(RegulationLabel regulationLabel) {
        RegulationLabel newRegulationLabel = new RegulationLabel();

        newRegulationLabel.labelId = regulationLabel.labelId;
        newRegulationLabel.placement = regulationLabel.placement;
        newRegulationLabel.inputLabel = regulationLabel.inputLabel;
        newRegulationLabel.showCheckbox = regulationLabel.showCheckbox;
        newRegulationLabel.checkboxRequired = regulationLabel.checkboxRequired;

        return newRegulationLabel;
    }
}
