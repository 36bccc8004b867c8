/*
 * Takes a RequestChain and returns a Response2, and may throw IOException.
 */
package unnamed;

import java.io.IOException;

public interface RequestInterceptor {
    Response2 intercept(RequestChain chain) throws IOException;
}
