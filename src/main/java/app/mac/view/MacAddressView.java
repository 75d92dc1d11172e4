/*
 * Screen side of the MAC check: displays status text and reports whether the MAC is valid.
 */
package app.mac.view;

public interface MacAddressView {
    void showStatus(String message);
    boolean isMacValid();
}
