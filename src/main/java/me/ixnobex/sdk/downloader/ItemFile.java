/*
 * Lists each downloadable file with its file name and the ItemType that groups it. The FIRMWARE
 * and FIRMWARE_PLAY pairs use the same file names and differ only by ItemType.
 */
package me.ixnobex.sdk.downloader;

import app.sdk.items.model.ItemType;

public enum ItemFile {
    /*
        ENUM NAME           FILE NAME                       ItemType
     */
    FIRMWARE_VERSION(       "firmware.txt",                 ItemType.Firmware),
    FIRMWARE(               "firmware.zip",                 ItemType.Firmware),
    FIRMWARE_PLAY_VERSION(  "firmware.txt",                 ItemType.Firmware_play),
    FIRMWARE_PLAY(          "firmware.zip",                 ItemType.Firmware_play),
    SERVICE_CONFIGURATION(  "service_configuration.json",   ItemType.Configuration);


    public String fileName;
    public ItemType itemType;

    ItemFile(String fileName, ItemType itemType){
        this.fileName = fileName;
        this.itemType = itemType;
    }


    public String getFileName(){
        return fileName;
    }

    /**
     * Returns the lowercased ItemType text, which ItemToDownload uses as the folder name.
     */
    public String getItemType(){
        return itemType.toString().toLowerCase();
    }
}
