/*
 * Closeable contract for naming a database, toggling write-ahead logging and getting connections.
 */
package unnamed;

import java.io.Closeable;

public interface DatabaseHelper extends Closeable {

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);

    DatabaseConnection getConnection();
}
