/*
 * Static registry for one action starter and one controller class, shared by the whole process.
 * Both stay null until set, and getActionStarter and getDashboardStarter return the same stored
 * starter.
 */
package app.dashboard.nav;

import app.device.Initializable;

public class DashboardRegistry {
    private static AbstractDashboardActionStarter actionStarter;
    private static Class<? extends Initializable> vehicleHistoryControllerClass;

    public static AbstractDashboardActionStarter getActionStarter() {
        return actionStarter;
    }

    public static AbstractDashboardActionStarter getDashboardStarter() {
        return actionStarter;
    }

    public static Class<? extends Initializable> getVehicleHistoryController() {
        return vehicleHistoryControllerClass;
    }

    /**
     * Replaces the starter for every caller, so the last call wins.
     */
    public static void setActionStarter(AbstractDashboardActionStarter abstractDashboardActionStarter) {
        actionStarter = abstractDashboardActionStarter;
    }

    public static void setVehicleHistoryController(Class<? extends Initializable> vehicleHistoryController) {
        vehicleHistoryControllerClass = vehicleHistoryController;
    }

}
