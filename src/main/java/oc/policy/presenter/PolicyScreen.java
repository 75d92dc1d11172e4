/*
 * Controller contract for the policy screen: open the info site, reload, refresh, and set the
 * expected photo hash and user id.
 */
package oc.policy.presenter;

import ui.controller.Controller;

public interface PolicyScreen extends Controller {

    void openInfoSite();

    void reload();

    void refresh();

    void setPolicy(String hash, long id);
}
