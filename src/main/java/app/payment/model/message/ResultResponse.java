/*
 * Adds result, errorStatus and description strings to the base response fields; JsonResultResponse
 * fills them through the setters, while GatewayListResponse leaves them null.
 */
package app.payment.model.message;

public class ResultResponse extends BaseResponse {

    public String result;
    public String errorStatus;
    public String description;

    public String getDescription() {
        return description;
    }

    public String getErrorStatus() {
        return errorStatus;
    }

    public String getResult() {
        return result;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setErrorStatus(String errorStatus) {
        this.errorStatus = errorStatus;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
