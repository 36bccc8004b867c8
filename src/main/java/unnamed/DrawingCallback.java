package unnamed;

/**
 * Hears a pixel drawing of Pixel_Art_View: set with {@code setDrawingListener}; when every pixel
 * matches the picture, the view shows the victory animation in the listener's activity
 * (a {@code DrawingListener}).
 */
public interface DrawingCallback {
}
