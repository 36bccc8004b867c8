/*
 * Picks one of two behaviours by kind. Kind 0 casts the argument to qn2 and builds an oq1 from a
 * fresh id, that argument and the two stored objects cast to pu0. Any other kind ignores the
 * Throwable argument, removes the stored ds from the jo's w list under the jo's u lock, and
 * returns a23.a.
 */
package unnamed;

import java.util.ArrayList;

public final class SnapshotFunction implements pu0 {
    public final int kind;
    public final Object first, second;

    public SnapshotFunction(int kind, Object first , Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object o) {
        switch (kind) {
            case 0:
                qn2 invalid = (qn2) o;

                long newId;
                // Reading and incrementing sn2.e under sn2.c keeps two callers that both take this
                // lock from receiving the same id.
                synchronized (sn2.c) {
                    newId = sn2.e++;
                }
                return new oq1(
                        newId,
                        invalid,
                        (pu0) this.first,
                        (pu0) this.second
                );
            case 1:
            default:
                Throwable cause = (Throwable) o;

                jo owner = (jo) first;
                Object lock = owner.u;
                ds awaiter = (ds) second;
                synchronized (lock) {
                    ((ArrayList) owner.w)
                            .remove(awaiter);
                }
                return a23.a;

        }

    }
}
