/*
 * Bundles share settings that cannot change after construction: whether to send by email, the
 * Activity to share from, and a forceIfEmpty flag. The two-argument constructor sets that flag to
 * false.
 */
package x.c.e.feedback.share;

import android.app.Activity;

public class ShareOptions {
    private boolean sendViaEmail;
    private boolean forceIfEmpty;
    private Activity activity;

    public ShareOptions(boolean sendViaEmail, Activity activity){
        this.sendViaEmail = sendViaEmail;
        this.activity = activity;
        this.forceIfEmpty = false;
    }

    public Activity getActivity() {
        return activity;
    }

    public boolean getForceIfEmpty() {
        return forceIfEmpty;
    }

    public boolean getSendViaEmail() {
        return sendViaEmail;
    }

    /**
     * Same as the two-argument constructor, except that forceIfEmpty is set explicitly.
     */
    public ShareOptions(boolean sendViaEmail, Activity activity, boolean forceIfEmpty){
        this.sendViaEmail = sendViaEmail;
        this.activity = activity;
        this.forceIfEmpty = forceIfEmpty;
    }
}
