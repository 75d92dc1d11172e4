/*
 * Fixed set of actions that the dashboard can be asked to start.
 */
package app.dashboard.action;

public enum DashboardAction {
    ADD_CAR,
    YU,
    OC_CALCULATION,
    CAR_INSPECTION,
    CAR_INSURANCE,
    ADD_ALNOZA,
    COUPONS
}
