package pl.lorletix.pelnodex.mobi.android.common.services.portal.model;

/**
 * The portal's next step for an account, handed on with the statement types it asks for. No constant is named by the callers.
 */
public enum PortalMethod {
    ;
}
