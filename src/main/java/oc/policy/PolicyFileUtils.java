package oc.policy;

import java.io.File;
import java.io.IOException;

import app.device.ImageFileUtils;

/**
 * File helpers of the policy screens.
 */
public class PolicyFileUtils {

    private PolicyFileUtils() {}

    /**
     * The whole file, or null when it can't be read.
     */
    public static byte[] readBytes(File file) {
        try {
            return ImageFileUtils.readFileBytes(file);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
