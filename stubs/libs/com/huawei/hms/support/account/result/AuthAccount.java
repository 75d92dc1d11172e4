// Stand-in for Huawei HMS Core's account kit (com.huawei.hms, served by no registry): a signed-in Huawei ID.
package com.huawei.hms.support.account.result;

public final class AuthAccount {
    private final String idToken;
    private final String email;

    public AuthAccount(String idToken, String email) {
        this.idToken = idToken;
        this.email = email;
    }

    public String getIdToken() {
        return idToken;
    }

    public String getEmail() {
        return email;
    }
}
