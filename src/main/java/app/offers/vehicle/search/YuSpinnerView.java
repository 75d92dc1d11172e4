/*
 * View contract for a spinner that shows parameter values in several modes: default, search,
 * filtered, selected, delayed or result lists, plus loading state and an initialize and
 * uninitialize pair.
 */
package app.offers.vehicle.search;

import java.util.List;

import app.insurance.model.form.ParameterValue;

public interface YuSpinnerView {
    void showLoading();

    void hideLoading();

    void showItems(List<ParameterValue> list);

    void showDefaultItems(List<ParameterValue> list);

    void showSearchItems(List<ParameterValue> list);

    void showFilteredItems(List<ParameterValue> list);

    void showSelectedItems(List<ParameterValue> list);

    void showItemsWithDelay(List<ParameterValue> list, long delay);

    void showResults(List<ParameterValue> list);

    void initialize();

    void uninitialize();
}
