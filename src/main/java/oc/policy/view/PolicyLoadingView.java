/*
 * Screen contract for a loading state: a title, a loading indicator and an availability check,
 * plus MessageHost messages.
 */
package oc.policy.view;

import app.ui.widgets.MessageHost;

public interface PolicyLoadingView extends MessageHost {

    void setTitle(String title);

    void setLoading(boolean loading);

    boolean isAvailable();
}
