/*
 * Names the two interstitial kinds: video and image.
 */
package com.zenlaRel;

public enum InterstitialAdType {
    video,
    img
}
