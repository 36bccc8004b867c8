package unnamed;

import java.util.Collections;
import java.util.List;

/** Fixed results of billing queries. */
public final class ResultCodes {
    /** No products: what a failed product query hands on. */
    public static final List<Object> EMPTY = Collections.emptyList();

    private ResultCodes() {
    }
}
