// Stand-in for AddApptr AATKit (com.intentsoftware.addapptr, served by no registry): a reward for
// watching an ad.
package com.intentsoftware.addapptr;

public class AATKitReward {
}
