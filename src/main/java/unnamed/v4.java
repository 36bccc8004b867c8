package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdRequest;

/** A banner request, made from its builder. */
public class v4 extends AdRequest {

    public v4(@NonNull u4 builder) {
        super(builder);
    }
}
