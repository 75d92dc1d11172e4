/*
 * What PolicyUploadPresenter needs from its screen: success and error callbacks and the policy
 * data to upload.
 */
package oc.policy.view;

import oc.policy.model.InsurancePolicy2;

public interface PolicyDataView {

    void onSuccess();

    void onError();

    InsurancePolicy2 getPolicyData();

}
