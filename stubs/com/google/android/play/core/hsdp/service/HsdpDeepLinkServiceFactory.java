// Stand-in: replaces the Play services deep-link service factory, which this build does not ship.
package com.google.android.play.core.hsdp.service;

import android.content.Context;

/** Stand-in for the deep-link service factory: no service is available, so it makes none. */
public final class HsdpDeepLinkServiceFactory {
    private HsdpDeepLinkServiceFactory() {
    }

    public static Object _lambda$createInternal$0(Context context, boolean flag) {
        return null;
    }
}
