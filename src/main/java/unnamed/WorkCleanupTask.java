/*
 * Deletes, through deleteWork, every work id returned by one of two database queries chosen by
 * index. The database's c is called before the loop, m after every deletion has finished, and j in
 * a finally block, so j runs even when a deletion throws and m is then skipped. Only index 0 then
 * calls WorkNotifier.notifyWorkChanged with the owner's context, database and scheduler.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkCleanupTask extends WorkTask {
    public final int index;
    public final WorkOwner owner;

    public WorkCleanupTask(WorkOwner owner, int i) {
        this.index = i;
        this.owner = owner;
    }

    @Override
    public final void cleanup() {
        WorkOwner workOwner = this.owner;
        switch (this.index) {
            case 0: {
                WorkDatabase database = workOwner.database;
                database.c();
                try {
                    for (Object id : database.t().g()) {
                        deleteWork(workOwner, (String) id);
                    }
                    database.m();
                } finally {
                    database.j();
                }
                WorkNotifier.notifyWorkChanged(workOwner.context, workOwner.database, workOwner.scheduler);
                return;
            }
            default: {
                WorkDatabase database = workOwner.database;
                database.c();
                try {
                    for (Object id : database.t().f()) {
                        deleteWork(workOwner, (String) id);
                    }
                    database.m();
                } finally {
                    database.j();
                }
                return;
            }
        }
    }
}
