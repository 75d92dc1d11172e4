package pl.lorletix.pelnodex.mobi.android.common.services.portal.model;

/**
 * Outcome of the portal's statements (terms) check, handed on with the statement types. No constant is named by the callers.
 */
public enum StatementsResult {
    ;
}
