/*
 * Builds per-user file locations for policy images. Each path joins the app data directory, a
 * slash and the storage config's mapping of a name that embeds the current account nick. Paths are
 * recomputed on every call, so they follow whichever nick is active at that moment. For example,
 * nick "x1" gives the names policy_x1.jpg, policy_cropped_x1.jpg, policy_temp_x1.jpg,
 * policy_x1_s.jpg and policy_x1_s_old.jpg.
 */
package app.policy;

import app.config.build.UserAccountStore;
import app.core.runtime.config.AppConfig;
import app.permissions2.StorageDirectory;

public class PolicyPaths {
    /**
     * The private constructor blocks instances, so the class is reached only through its static
     * methods.
     */
    private PolicyPaths(){ }

    public static String croppedPolicyPath() {
        return StorageDirectory.getDataDirectory() + "/" + AppConfig.getStorageConfig().getFilePath(String.format("policy_cropped_%s.jpg", UserAccountStore.INSTANCE.getNick()));
    }

    public static String tempPolicyPath() {
        return StorageDirectory.getDataDirectory() + "/" + AppConfig.getStorageConfig().getFilePath(String.format("policy_temp_%s.jpg", UserAccountStore.INSTANCE.getNick()));
    }

    /**
     * Bare file name with no directory and no getFilePath step, unlike policyPath.
     */
    public static String policyFileName() {
        return String.format("policy_%s.jpg", UserAccountStore.INSTANCE.getNick());
    }

    public static String policyPath() {
        return StorageDirectory.getDataDirectory() + "/" + AppConfig.getStorageConfig().getFilePath(String.format("policy_%s.jpg", UserAccountStore.INSTANCE.getNick()));
    }

    /**
     * ImageDownloader writes downloaded images to this path, so a new download replaces the file
     * for the same nick.
     */
    public static String smallPolicyPath() {
        return StorageDirectory.getDataDirectory() + "/" + AppConfig.getStorageConfig().getFilePath(String.format("policy_%s_s.jpg", UserAccountStore.INSTANCE.getNick()));
    }

    public static String oldSmallPolicyPath() {
        return StorageDirectory.getDataDirectory() + "/" + AppConfig.getStorageConfig().getFilePath(String.format("policy_%s_s_old.jpg", UserAccountStore.INSTANCE.getNick()));
    }

}
