/*
 * Holds a device's nickname and MAC address as plain mutable strings, set at construction and
 * replaceable through setters; no value is checked.
 */
package app.connect.model;

public class PairedDevice {

    private String nick;
    private String mac;

    public PairedDevice(final String nick, final String mac) {
        this.nick = nick;
        this.mac = mac;
    }

    public String getMac() {
        return mac;
    }

    public String getNick() {
        return nick;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }
}
