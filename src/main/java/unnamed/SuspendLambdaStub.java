/*
 * Declares a final subclass of SuspendLambdaBase that adds no members of its own.
 */
package unnamed;

public final class SuspendLambdaStub extends SuspendLambdaBase {
}
