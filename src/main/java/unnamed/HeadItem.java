/*
 * Item subclass whose only own behavior is printing as "<Head>".
 */
package unnamed;

public final class HeadItem extends Item {
    @Override
    public final String toString() {
        return "<Head>";
    }
}
