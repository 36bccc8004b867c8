package unnamed;

/** A banner view that can be destroyed: {@link #a()} releases it. */
public interface lm {

    void a();
}
