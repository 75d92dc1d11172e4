package app.offers.vehicle.search;

import java.util.List;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;

import app.insurance.model.form.ParameterValue;

/**
 * View contract for the manual vehicle search cascade. Each of the seven level setters takes the
 * values of its spinner and the position to select.
 */
public interface YuFillDataView {

    void setLoading(boolean loading);

    void clearResults();

    void setMarks(List<ParameterValue> values, int selection);

    void setModels(List<ParameterValue> values, int selection);

    void setBodies(List<ParameterValue> values, int selection);

    void setDoors(List<ParameterValue> values, int selection);

    void setYears(List<ParameterValue> values, int selection);

    void setCapacities(List<ParameterValue> values, int selection);

    void setFuels(List<ParameterValue> values, int selection);

    void showErrorMessage(int error);

    void setSelectedCount(boolean show, int count);

    void showInsuranceOffer(InsuranceOffer insuranceOffer);
}
