/*
 * Turns an AdConfig's format string into one of three results, with the branch fixed at
 * construction by kind. Kind 0 maps the format to an AdInitiator constant, kind 1 returns the
 * lower-cased format after Assertions2.validate has checked it, and any other kind returns a new
 * set holding the lower-cased format.
 */
package unnamed;

import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

public final class AdInitiatorSupplier implements Provider2 {
    public final int kind;
    public final AdConfig source;

    public AdInitiatorSupplier(int kind, AdConfig source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        AdConfig source = this.source;
        switch (kind) {
            case 0: 
                // String switches are case-sensitive, so "banner" or any other unlisted value
                // returns AD_INITIATER_UNSPECIFIED.
                switch (source.format) {
                    case "REWARDED":
                        return AdInitiator.REWARD_BASED_VIDEO_AD;
                    case "INTERSTITIAL":
                        return AdInitiator.INTERSTITIAL;
                    case "BANNER":
                        return AdInitiator.BANNER;
                    case "NATIVE":
                        return AdInitiator.AD_LOADER;
                    default:
                        return AdInitiator.AD_INITIATER_UNSPECIFIED;
                }
            case 1: 
                // Locale.ROOT keeps lower-casing the same on every device, whatever the default
                // locale's case rules are.
                String sha1Hash = source.format.toLowerCase(Locale.ROOT);
                Assertions2.validate(sha1Hash);
                return sha1Hash;
            default: 
                Set modes = new HashSet();
                modes.add(source.format.toLowerCase(Locale.ROOT));
                return modes;
        }
    }
}
