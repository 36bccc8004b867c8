package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/** A banner listener whose load failure arrives as an {@link if1}. */
public abstract class n4 extends AdListener {

    @Override
    public final void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        onAdFailedToLoad(loadAdError instanceof if1 ? (if1) loadAdError : new if1(loadAdError));
    }

    public void onAdFailedToLoad(@NonNull if1 loadAdError) {
    }
}
