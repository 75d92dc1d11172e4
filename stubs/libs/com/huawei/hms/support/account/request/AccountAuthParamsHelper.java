// Stand-in for Huawei HMS Core's account kit (com.huawei.hms, served by no registry): builds what a sign-in asks for.
package com.huawei.hms.support.account.request;

public final class AccountAuthParamsHelper {
    private boolean idToken;
    private boolean email;

    public AccountAuthParamsHelper(AccountAuthParams params) {
        idToken = params.idToken;
        email = params.email;
    }

    public AccountAuthParamsHelper setIdToken() {
        idToken = true;
        return this;
    }

    public AccountAuthParamsHelper setEmail() {
        email = true;
        return this;
    }

    public AccountAuthParams createParams() {
        return new AccountAuthParams(idToken, email);
    }
}
