// Stand-in for AddApptr AATKit (com.intentsoftware.addapptr, served by no registry): a video ad.
package com.intentsoftware.addapptr.ad;

public class VASTAdData {
}
