package unnamed;

import com.bumptech.glide.load.Options;

/** The options of one transcode (Glide's Options). */
public class TranscodeOptions {
    public final Options options;

    public TranscodeOptions(Options options) {
        this.options = options;
    }
}
