/*
 * Parses a JSON result message into errorStatus, result and description; a missing key throws
 * JSONException, and the identifier fields stay null.
 */
package app.payment.model.message;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonResultResponse extends ResultResponse {

    public JsonResultResponse(final String json) throws JSONException {
        final JSONObject jsonObject = new JSONObject(json);
        setErrorStatus(jsonObject.getString("errorStatus"));
        setResult(jsonObject.getString("result"));
        setDescription(jsonObject.getString("description"));
    }

}
