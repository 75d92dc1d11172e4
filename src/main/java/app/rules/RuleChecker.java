/*
 * Checks rules against either a statement list or a dashboard view, each with an extra flag, and
 * answers true or false.
 */
package app.rules;

import java.util.List;

import app.dashboard.profile.DashboardView;
import app.dashboard.profile.Statement2;

public interface RuleChecker {

    boolean check(List<Statement2> statements, boolean flag);

    boolean check(DashboardView dashboardView, boolean flag);
}
