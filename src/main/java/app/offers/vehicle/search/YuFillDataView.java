package app.offers.vehicle.search;

import java.util.List;

import pl.lorletix.libraries.network.model.yu.models.InsuranceOffer;

import app.insurance.model.form.ParameterValue;

/**
 * View contract for a paged fill-data form. Each of the seven page setters takes a list and a
 * position, and getItemsAt returns the items for a position.
 */
public interface YuFillDataView {

    void showNoResults();

    void showOffer(InsuranceOffer insuranceOffer);

    void setSearchEnabled(boolean enabled);

    void setSelection(boolean selected, int position);

    void showFirstPage(List<ParameterValue> list, int position);

    void showSecondPage(List<ParameterValue> list, int position);

    void showThirdPage(List<ParameterValue> list, int position);

    void showFourthPage(List<ParameterValue> list, int position);

    void showFifthPage(List<ParameterValue> list, int position);

    void showSixthPage(List<ParameterValue> list, int position);

    void showSeventhPage(List<ParameterValue> list, int position);

    void onPageSelected(int position);

    List<ParameterValue> getItemsAt(int position);
}
