/*
 * Runs a referral lookup as a Google API client call. When the launching activity's intent already
 * holds a referral, the call succeeds at once with that intent; otherwise a zzm built around this
 * call goes to the client.
 */
package com.google.android.gms.internal.firebase_dynamic_links;

import android.app.Activity;
import android.content.Intent;
import android.os.RemoteException;

import com.google.android.gms.appinvite.AppInviteReferral;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;

import java.lang.ref.WeakReference;

public final class zzl extends zzg {

    private final Intent zzo;
    private final boolean zzn;
    /**
     * Held weakly, so a pending call does not keep the activity alive.
     */
    private final WeakReference<Activity> zzm;

    public zzl(zze parent, GoogleApiClient googleApiClient, Activity activity, boolean autoLaunch) {
        super(googleApiClient);
        this.zzn = autoLaunch;
        this.zzm = new WeakReference<>(activity);
        // The intent is read once here, so a null activity leaves it null for every later check.
        this.zzo = activity != null ? activity.getIntent() : null;
    }

    /**
     * Static accessors expose the flag and activity reference to other code holding an instance.
     */
    public static boolean zza(zzl instance) {
        return instance.zzn;
    }

    public static WeakReference zzb(zzl instance) {
        return instance.zzm;
    }

    @Override
    public final Result createFailedResult(Status status) {
        // Failure still carries a non-null, empty Intent.
        return new zzo(status, new Intent());
    }

    @Override
    public final void doExecute(Api.AnyClient anyClient) throws RemoteException {
        zzn appInviteClient = (zzn) anyClient;
        // A referral already carried by the launching intent completes the call at once.
        if (AppInviteReferral.hasReferral(this.zzo)) {
            setResult(new zzo(Status.RESULT_SUCCESS, this.zzo));
            appInviteClient.zza(null);
        } else {
            appInviteClient.zza(new zzm(this));
        }
    }
}
