/*
 * Instantiates the media3 SingleInputVideoGraph factory class by name through reflection, passing
 * this loader's GraphFactory, then calls load() on the result.
 */
package unnamed;

public final class VideoGraphLoader {
    public final GraphFactory factory = new GraphFactory();

    public final void load() {
        VideoGraphLoader loader;
        try {
            loader = (VideoGraphLoader) Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory").getConstructor(new Class[]{GraphFactory.class}).newInstance(new Object[]{factory});
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        loader.load();
    }
}
