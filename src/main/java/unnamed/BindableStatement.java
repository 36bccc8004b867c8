package unnamed;

import androidx.sqlite.db.SupportSQLiteProgram;

/** A compiled SQL statement whose arguments (numbered from 1) can be bound. */
public interface BindableStatement extends SupportSQLiteProgram {
}
