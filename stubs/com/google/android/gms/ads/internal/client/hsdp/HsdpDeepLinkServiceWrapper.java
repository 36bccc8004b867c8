/*
 * Stand-in for an internal type of the Google Mobile Ads SDK, which is not available to this build.
 * It only names the deep-link service wrapper that one connection-tracker constructor takes; no
 * deep-link service exists here.
 */
package com.google.android.gms.ads.internal.client.hsdp;

/** Stand-in for the ads SDK's deep-link service wrapper: it holds nothing and does nothing. */
public final class HsdpDeepLinkServiceWrapper {
}
