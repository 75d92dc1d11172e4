/*
 * Contract between the manual vehicle search screen and the presenter that sends its network
 * requests. The caller sends search or renew requests and receives results or errors through the
 * nested listener; uninitialize ends the presenter's work.
 */
package app.offers.vehicle.search;

import app.insurance.messages.InsuranceApplicationResponseMessage;
import app.insurance.messages.OfferParametersRequestMessage;
import app.insurance.messages.ParameterSelectionRequestMessage;
import app.insurance.messages.ParameterSelectionResponseMessage;

public interface YuManualSearchPresenter {
    void initialize();
    void uninitialize();
    void sendSearchRequest(OfferParametersRequestMessage offerParametersRequestMessage);
    void sendRenewRequest(ParameterSelectionRequestMessage parameterSelectionRequestMessage);

    interface Listener{
        void onVehicleSelected(int countOfVehicle);
        void onSearchResult(ParameterSelectionResponseMessage parameterSelectionResponseMessage);
        void onRenewResult(InsuranceApplicationResponseMessage insuranceApplicationResponseMessage);
        void onSearchFailed();
        void onRequestError();
        void onRenewError();

    }
}
