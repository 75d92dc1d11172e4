/*
 * Turns response text into typed response objects or into APResponseException. parse builds
 * GatewayListResponse and LegalDataResponse directly from the text and maps every other type
 * through XStream, using that type's annotations. When parsing fails, it builds an exception from
 * the same text: a JSON error body through JsonResultResponse, and anything else through
 * toException, which reads only APResponseException from XML.
 */
package net.jalnobex;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.security.AnyTypePermission;
import com.thoughtworks.xstream.security.NullPermission;

import org.json.JSONException;

import app.payment.model.gateway.GatewayListResponse;
import app.legal.LegalDataResponse;
import app.payment.model.message.BaseResponse;
import app.payment.model.message.JsonResultResponse;
import app.payment.model.message.ResultResponse;

import pl.teldator.autopay.sdk.model.exceptions.APResponseException;

public class ResponseParser<T extends BaseResponse> {
    public T parse(String xml, Class<T> type) throws APResponseException {
        try {
            // The types are compared by simple name, not by class identity.
            if (type.getSimpleName().equals(GatewayListResponse.class.getSimpleName())) {
                return (T) new GatewayListResponse(xml);
            }
            if (type.getSimpleName().equals(LegalDataResponse.class.getSimpleName())) {
                return (T) new LegalDataResponse(xml);
            }
            XStream xstream = new XStream();
            xstream.addPermission(NullPermission.NULL);
            xstream.addPermission(AnyTypePermission.ANY);
            xstream.processAnnotations(type);
            return (T) xstream.fromXML(xml);
        } catch (JSONException e) {
            APResponseException ex;
            try {
                ResultResponse result = new JsonResultResponse(xml);
                ex = new APResponseException(result.getErrorStatus(), result.getDescription());
            } catch (JSONException e2) {
                ex = new APResponseException("General error", "Unknown error while parsing json response");
            }
            throw ex;
        } catch (Throwable th) {
            throw toException(xml);
        }
    }

    /**
     * Always returns an exception and never throws one itself: a literal "ERROR" body gets a fixed
     * message, XML is read as APResponseException, and any failure is wrapped.
     */
    public APResponseException toException(String xml) {
        try {
            if ("ERROR".equals(xml)) {
                return new APResponseException("General error.",
                        "Can not return valid response. Probably wrong request.");
            }
            XStream xstream = new XStream();
            xstream.addPermission(NullPermission.NULL);
            // Only APResponseException is allowed here, so XML naming another type fails and ends
            // up in the catch below.
            xstream.allowTypes(new Class[]{APResponseException.class});
            xstream.processAnnotations(APResponseException.class);
            return (APResponseException) xstream.fromXML(xml);
        } catch (Exception e) {
            return new APResponseException(e);
        }
    }
}
