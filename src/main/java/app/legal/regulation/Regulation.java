/*
 * Models one regulation from a legal-data reply, holding its id, type, URL and labels, either
 * parsed from JSON or deep-copied from another instance. The JSON constructor maps the type string
 * to an enum and builds each RegulationLabel in array order. copy duplicates the label list
 * element by element, so replacing fields on a copied label leaves the source labels unchanged.
 */
package app.legal.regulation;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Regulation {

    /**
     * OTHER collects every type string that parseType does not match exactly.
     */
    public enum RegulationType {
        DEFAULT,
        RECURRING,
        DCB,
        OTHER
    }

    public Integer regulationId;

    public RegulationType type;

    public String url;

    public List<RegulationLabel> labels;

    public static final String MORE_BUTTON_MARKER = "<more_button>";

    /**
     * The empty constructor leaves every field null and serves copy and subclasses.
     */
    public Regulation(){}

    public Regulation(JSONObject jsonObject) throws JSONException {
        regulationId = jsonObject.getInt("regulationID");
        type = parseType(jsonObject.getString("type"));
        url = jsonObject.getString("url");
        labels = new ArrayList<>();

        JSONArray labelListJsonArray = jsonObject.getJSONArray("labelList");
        for (int i = 0; i < labelListJsonArray.length(); i++) {
            labels.add(new RegulationLabel(labelListJsonArray.getJSONObject(i)));
        }
    }

    public List<RegulationLabel> getLabels() {
        return labels;
    }

    public Integer getRegulationId() {
        return regulationId;
    }

    public RegulationType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRecurring() {
        return type == RegulationType.RECURRING;
    }

    /**
     * Returns true for RECURRING or DEFAULT, while DCB, OTHER and a null type all give false.
     */
    public boolean isRecurringOrDefault() {
        return type == RegulationType.RECURRING || type == RegulationType.DEFAULT;
    }

    public static Regulation copy(Regulation regulation) {
        Regulation newRegulation = new Regulation();

        newRegulation.regulationId = regulation.regulationId;
        newRegulation.url = regulation.url;
        newRegulation.type = regulation.type;
        List<RegulationLabel> labelsCopy = new ArrayList<>();
        // regulation.labels must be non-null here, since the loop iterates it directly.
        for (RegulationLabel label: regulation.labels) {
            labelsCopy.add(RegulationLabel.copy(label));
        }
        newRegulation.labels = labelsCopy;

        return newRegulation;
    }

    // Unknown type names fall back to OTHER.
    private RegulationType parseType(String type) {
        // Matching is exact and case-sensitive, so "recurring" maps to OTHER.
        switch (type) {
            case "DEFAULT":
                return RegulationType.DEFAULT;
            case "RECURRING":
                return RegulationType.RECURRING;
            case "DCB":
                return RegulationType.DCB;
            default:
                return RegulationType.OTHER;
        }
    }
}
