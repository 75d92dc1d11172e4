// Stand-in for Huawei HMS Core's account kit (com.huawei.hms, served by no registry): sign-in through HMS Core,
// which is not on this machine, so nobody is signed in.
package com.huawei.hms.support.account.service;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.result.AuthAccount;

public final class AccountAuthService {
    /** HMS Core's package, which would show the sign-in. */
    private static final String HMS_CORE_PACKAGE = "com.huawei.hwid";

    public Intent getSignInIntent() {
        return new Intent().setPackage(HMS_CORE_PACKAGE);
    }

    public Task<AuthAccount> silentSignIn() {
        return Task.failed(new IllegalStateException("HMS Core is not available"));
    }

    public Task<Void> signOut() {
        return Task.succeeded(null);
    }
}
