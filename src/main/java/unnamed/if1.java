package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;

/** The error a banner load ends with, under the name the banner code uses. */
public class if1 extends LoadAdError {

    public if1(@NonNull LoadAdError error) {
        super(error.getCode(), error.getMessage(), error.getDomain());
    }
}
