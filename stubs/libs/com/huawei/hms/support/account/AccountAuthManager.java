// Stand-in for Huawei HMS Core's account kit (com.huawei.hms, served by no registry): without HMS Core on this
// machine no Huawei ID is signed in and no sign-in result carries one.
package com.huawei.hms.support.account;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;

public final class AccountAuthManager {

    private AccountAuthManager() {
    }

    public static AccountAuthService getService(Context context, AccountAuthParams params) {
        return new AccountAuthService();
    }

    public static Task<AuthAccount> parseAuthResultFromIntent(Intent data) {
        return Task.failed(new IllegalStateException("HMS Core is not available"));
    }

    /** The Huawei ID last signed in: none. */
    public static AuthAccount getAuthResult() {
        return null;
    }
}
