package oc.policy.view;

import oc.policy.model.InsurancePolicy;

public interface PolicyPhotoView {

    void showProgress(boolean show);

    void showMessage(int resourceId);

    void showRetryPrompt();

    InsurancePolicy getPolicyData();
}
