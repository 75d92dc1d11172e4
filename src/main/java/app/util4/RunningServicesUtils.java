/*
 * Works on the running-service list that ActivityManager reports. getRunningServiceNames keeps
 * services whose process name contains APP_PACKAGE and joins their class names, shortening those
 * that contain "pelnodex" to the last dotted segment. groupServicesByAppType buckets services by
 * which navigation app's package name their process name contains.
 */
package app.util4;

import android.app.ActivityManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class RunningServicesUtils {
    public static final String APP_PACKAGE = "pl.lorletix.pelnodex";

    /**
     * Returns null for a null list and "" when nothing passes the filters; otherwise each name is
     * followed by a comma, so a.b.pelnodex.XService gives "XService,".
     */
    public static String getRunningServiceNames(List<ActivityManager.RunningServiceInfo> runningServices, String... excluded) {
        String servicesInfo = null;
        if (runningServices != null ) {
            List<ActivityManager.RunningServiceInfo> appServices = new ArrayList<>();
            for (ActivityManager.RunningServiceInfo servRun : runningServices) {
                if (servRun.process.contains(APP_PACKAGE)) {
                    appServices.add(servRun);
                }
            }
            StringBuilder sb = new StringBuilder();
            for (ActivityManager.RunningServiceInfo service : appServices) {
                String serviceName = service.service.getClassName();
                // Exclusion is a substring test on the full class name, so an excluded value skips
                // every class whose name contains it.
                if (matchesExcluded(serviceName, excluded)) {
                    continue;
                }
                if (serviceName.contains("pelnodex")) {
                    String[] parts = serviceName.split("\\.");
                    if (parts.length > 0) {
                        sb.append(parts[parts.length - 1]);
                        sb.append(",");
                    }
                } else {
                    sb.append(serviceName);
                    sb.append(",");
                }
            }
            servicesInfo = sb.toString();
        }
        return servicesInfo;
    }

    public static List<ActivityManager.RunningServiceInfo> getRunningServices(ActivityManager am) {
        // Integer.MAX_VALUE asks for every running service the system will report.
        return am.getRunningServices(Integer.MAX_VALUE);
    }

    /**
     * Every app in appsForDrive gets a list, empty if none of its services are running, so callers
     * can read any key without a null check. A service whose process name contains several apps'
     * package names is added to each of them.
     */
    public static Map<NavigationAppsHolder.NavigationApp, List<ActivityManager.RunningServiceInfo>> groupServicesByAppType(List<ActivityManager.RunningServiceInfo> runningServices, Set<NavigationAppsHolder.NavigationApp> appsForDrive) {
        Map<NavigationAppsHolder.NavigationApp, List<ActivityManager.RunningServiceInfo>> servicesPackageMap = new HashMap<>();
        for (NavigationAppsHolder.NavigationApp app : appsForDrive) {
            List<ActivityManager.RunningServiceInfo> dummyServices = new ArrayList<>();
            servicesPackageMap.put(app, dummyServices);
        }

        if (runningServices != null) {
            for (ActivityManager.RunningServiceInfo service : runningServices) {
                String servicePackage = service.process;
                for (NavigationAppsHolder.NavigationApp app : servicesPackageMap.keySet()) {
                    if (servicePackage.contains(app.getPackageName())) {
                        servicesPackageMap.get(app).add(service);
                    }
                }
            }
        }
        return servicesPackageMap;
    }

    private static boolean matchesExcluded(String serviceName, String... excluded) {
        if (excluded != null) {
            for (String exclude : excluded) {
                if (serviceName.contains(exclude)) {
                    return true;
                }
            }
        }
        return false;
    }
}
