package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdView;

/** The banner view under the short names the banner code uses (load, pause, resume, destroy). */
public class z4 extends AdView implements lm {

    public z4(@NonNull Context context) {
        super(context);
    }

    /** Loads a banner for the request. */
    public void b(@NonNull v4 request) {
        loadAd(request);
    }

    /** Pauses the banner. */
    public void c() {
        pause();
    }

    /** Resumes the banner. */
    public void d() {
        resume();
    }

    /** Destroys the banner. */
    @Override
    public void a() {
        destroy();
    }
}
