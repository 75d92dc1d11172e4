package pl.lorletix.pelnodex.mobi.android.common.services.portal.model;

/**
 * Outcome of linking an account to the portal, handed on to the portal account listeners. No constant is named by the callers.
 */
public enum LinkResult {
    ;
}
