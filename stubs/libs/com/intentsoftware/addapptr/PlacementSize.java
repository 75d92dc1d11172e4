// Stand-in for AddApptr AATKit (com.intentsoftware.addapptr, served by no registry): banner sizes.
package com.intentsoftware.addapptr;

public enum PlacementSize {
    Banner320x53, Banner300x250
}
