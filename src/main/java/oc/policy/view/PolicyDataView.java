package oc.policy.view;

import oc.policy.model.InsurancePolicy;

public interface PolicyDataView {

    void onSuccess();

    void onError();

    InsurancePolicy getPolicyData();

}
