// Stand-in for Huawei HMS Core's account kit (com.huawei.hms, served by no registry): what a sign-in asks for.
package com.huawei.hms.support.account.request;

public final class AccountAuthParams {
    public static final AccountAuthParams DEFAULT_AUTH_REQUEST_PARAM = new AccountAuthParams(false, false);

    final boolean idToken;
    final boolean email;

    AccountAuthParams(boolean idToken, boolean email) {
        this.idToken = idToken;
        this.email = email;
    }
}
