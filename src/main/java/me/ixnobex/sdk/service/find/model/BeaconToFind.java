/*
 * Serializable holder for one beacon's mac, name, avatar path, type, id and version, so the beacon
 * can travel as a single value under the EXTRA key.
 */
package me.ixnobex.sdk.service.find.model;

import java.io.Serializable;

/**
 * The no-argument constructor leaves the strings null and the numbers zero; the six-argument
 * constructor sets every field at once.
 */
public class BeaconToFind implements Serializable {
    /**
     * Not final, so any code can reassign this key at runtime.
     */
    public static String EXTRA = "me.ixnobex.sdk.service.find.BeaconToUpdate";

    private String mac;
    private String name;
    private String avatar;
    private int beaconType;
    private long beaconId;
    public int version;

    public BeaconToFind() {
    }


    public String getAvatar() {
        return avatar;
    }

    public long getBeaconId() {
        return beaconId;
    }

    public int getBeaconType() {
        return beaconType;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    /**
     * Takes an int, which widens into the long field; an id outside int range can only be set
     * through the constructor.
     */
    public void setBeaconId(int beaconId) {
        this.beaconId = beaconId;
    }

    public void setBeaconType(int beaconType) {
        this.beaconType = beaconType;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    /**
     * imagePath is stored as the avatar and is what getAvatar later returns.
     */
    public BeaconToFind(String mac, String name, String imagePath, int beaconType, long beaconId, int version) {
        this.mac = mac;
        this.name = name;
        this.avatar = imagePath;
        this.beaconType = beaconType;
        this.beaconId = beaconId;
        this.version = version;
    }
}
