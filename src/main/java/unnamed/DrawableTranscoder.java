package unnamed;

/** Turns a bitmap resource into a drawable resource. */
public interface DrawableTranscoder {
    ResourceHandle transcode(ResourceHandle resource, TranscodeOptions options);
}
