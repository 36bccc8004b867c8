package unnamed;

/** A menu provider of a toolbar's menu host; a is the provider. */
public class vq0 {
    public final Provider a;

    public vq0(Provider a) {
        this.a = a;
    }

    /** Handles a selected menu item; o() tells whether it did. */
    public interface Provider {
        boolean o();
    }
}
