package pl.lorletix.pelnodex.mobi.android.common.services.account.model;

/**
 * Result of checking whether an account can be signed in to.
 */
public enum AccountAvailability {
    LOGIN_PASSWORD_WRONG
}
