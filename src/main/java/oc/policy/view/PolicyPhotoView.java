/*
 * What PolicyPhotoPresenter drives: progress, string-resource messages, a retry prompt, and the
 * policy data to upload.
 */
package oc.policy.view;

import oc.policy.model.InsurancePolicy2;

public interface PolicyPhotoView {

    void showProgress(boolean show);

    void showMessage(int resourceId);

    void showRetryPrompt();

    InsurancePolicy2 getPolicyData();
}
