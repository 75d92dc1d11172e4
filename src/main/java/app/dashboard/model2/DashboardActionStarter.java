/*
 * Adds no members to AbstractDashboardActionStarter; all behaviour is inherited.
 */
package app.dashboard.model2;

import app.dashboard.nav.AbstractDashboardActionStarter;

public class DashboardActionStarter extends AbstractDashboardActionStarter {
}
