package unnamed;

/** What a kind-24 TypedCallbackAdapter holds from API 28 on; kind says which caller built it. */
public class Api28Impl {
    public final int kind;

    public Api28Impl(int kind) {
        this.kind = kind;
    }
}
