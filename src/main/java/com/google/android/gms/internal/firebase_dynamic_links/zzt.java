/*
 * Wraps a Bundle and reads an invitation id from one fixed key.
 */
package com.google.android.gms.internal.firebase_dynamic_links;

import android.os.Bundle;

import app.invite.links.model.Column;

public final class zzt extends Column {
    private final Bundle zzt;

    public zzt(Bundle bundle) {
        this.zzt = bundle;
    }

    @Override
    public final String getInvitationId() {
        // Yields null when the key is absent.
        return this.zzt.getString("com.google.firebase.appinvite.fdl.extension.InvitationId", null);
    }
}
