/*
 * Works out where one ItemFile is stored on the device, in a folder named by its lowercased item
 * type under the app's files directory.
 */
package me.ixnobex.sdk.downloader;

import android.annotation.SuppressLint;
import android.content.Context;

/**
 * Class that represents an item to download.
 *
 * */
@SuppressLint("DefaultLocale")
public class ItemToDownload {

    public Context context;

    public String catalogue;
    public String fileName;

    public ItemToDownload(Context context, ItemFile item){
        this.context = context;
        this.catalogue = item.getItemType();
        this.fileName = item.getFileName();
    }

    public String getFileName(){
        return fileName;
    }

    /**
     * Builds filesDir + "/" + type + "/". The trailing slash lets callers append a file name
     * directly.
     */
    public String getLocalPath(){
        return context.getFilesDir().getPath() + "/" + this.catalogue + "/";
    }

    public String getPathToZipWithFirmware(){
        // Returns the full path for any ItemFile, including the .txt and .json entries.
        return getLocalPath() + getFileName();
    }
}
