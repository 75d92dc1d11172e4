package pl.lorletix.pelnodex.mobi.android.common.services.portal.model;

/**
 * How two accounts are merged after a portal login, handed on to the portal account listeners. No constant is named by the callers.
 */
public enum MergeType {
    ;
}
