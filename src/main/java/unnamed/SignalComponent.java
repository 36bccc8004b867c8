package unnamed;

import android.content.Context;

/** Builds the ads signals source for a config and context; sourceProvider makes it once. */
public class SignalComponent {
    public final AdConfig config;
    public final Context context;
    public final SignalOptions options;
    public final Object sourceProvider;

    public SignalComponent(AdConfig config, Context context, SignalOptions options) {
        this.config = config;
        this.context = context;
        this.options = options;
        this.sourceProvider = new LazyProvider(SignalSource::new);
    }
}
