/*
 * Storage setup that names the root directory folder with ServerConfig.SD_CARD_PATH, which
 * initializes ServerConfig if it has not been loaded yet.
 */
package app.config6;

import app.core.runtime.config.StoragePaths;

public class SdCardConfig extends StoragePaths {

    @Override
    public void initialize(RootDirectory rootDirectory) {
        rootDirectory.setFolderName(ServerConfig.SD_CARD_PATH);
    }
}
