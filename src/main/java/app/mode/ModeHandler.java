package app.mode;

import me.ixnobex.sdk.service.control.mode.ServiceMode;

/**
 * Components that change behaviour with the ServiceMode; reset is a separate call from setMode.
 */
public interface ModeHandler {

    void setMode(ServiceMode mode);

    void reset();
}
