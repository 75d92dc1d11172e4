// Stand-in for AddApptr AATKit (com.intentsoftware.addapptr, served by no registry).
package com.intentsoftware.addapptr;

public enum NonIABConsent {
    OBTAINED, WITHHELD, UNKNOWN
}
