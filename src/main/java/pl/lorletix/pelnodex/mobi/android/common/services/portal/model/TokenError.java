package pl.lorletix.pelnodex.mobi.android.common.services.portal.model;

/**
 * Why a portal token could not be used: the refresh failed, or the social account gave no access to its email address.
 */
public enum TokenError {
    TOKEN_REFRESH_ERROR,
    NO_EMAIL_ACCESS
}
