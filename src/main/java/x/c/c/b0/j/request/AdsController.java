/*
 * Contract for an ads controller: lifecycle, attaching to a context, and setting the ad unit and
 * user ids.
 */
package x.c.c.b0.j.request;

import android.content.Context;

public interface AdsController {

    void initialize();

    void uninitialize();

    void attach(Context context);

    void detach(Context context);

    void setAdUnitId(String id);

    void setUserId(String userId);

}
