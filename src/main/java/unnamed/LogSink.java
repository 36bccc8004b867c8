/*
 * Receives one log entry as priority, throwable and message bytes.
 */
package unnamed;

public interface LogSink {

    void log(int priority, Throwable throwable, byte[] message);

}
