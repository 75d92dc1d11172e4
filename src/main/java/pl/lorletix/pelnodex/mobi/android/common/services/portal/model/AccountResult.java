package pl.lorletix.pelnodex.mobi.android.common.services.portal.model;

/**
 * Outcome of a portal account operation, handed on to the portal account listeners. No constant is named by the callers.
 */
public enum AccountResult {
    ;
}
