/*
 * Builder that only passes the given message up to GeneratedBuilder.
 */
package unnamed;

public final class DelegatingBridge extends GeneratedBuilder {

    public DelegatingBridge(GeneratedMessageLite2 generatedMessageLite2) {
        super(generatedMessageLite2);
    }
}
