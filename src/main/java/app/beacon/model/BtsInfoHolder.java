/*
 * Contract for objects holding a BtsInfo that can be read and replaced.
 */
package app.beacon.model;

public interface BtsInfoHolder {
    BtsInfo getBtsInfo();

    void setBtsInfo(BtsInfo btsInfo);
}
