package pl.lorletix.pelnodex.mobi.android.common.services.portal.model;

/**
 * Kind of portal failure, handed on to the portal account listeners. No constant is named by the callers.
 */
public enum PortalErrorType {
    ;
}
