package app.account;

/**
 * Enum without constants
 */
public enum SocialAccountStatusPlaceholder {
    /**
     * The lone semicolon ends an empty constant list. values() is always empty, and no instance
     * can exist.
     */
    ;
}
