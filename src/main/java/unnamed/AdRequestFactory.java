package unnamed;

import android.content.Context;
import android.os.Bundle;

/** Turns an ad request into the bundle that an ad loader is given. */
public final class AdRequestFactory {
    private AdRequestFactory() {
    }

    public static Bundle build(Context context, AdRequestHolder request) {
        Bundle bundle = new Bundle(request.extras);
        bundle.putString("ad_unit_id", request.adUnitId);
        bundle.putString("package_name", context.getPackageName());
        return bundle;
    }
}
