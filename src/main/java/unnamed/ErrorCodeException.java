package unnamed;

/**
 * Exception that carries an error code.
 */
public class ErrorCodeException extends Exception {

  public final int errorCode;

  /**
   * Creates a new instance with the given error code and message.
   *
   * @param message The detail message for this exception.
   */
  public ErrorCodeException(int errorCode, String message) {
    super(message);
    this.errorCode = errorCode;
  }

  /**
   * Creates a new instance with the given error code.
   */
  public ErrorCodeException(int errorCode) {
    super();
    this.errorCode = errorCode;
  }

  /**
   * Creates a new instance with the specified message and cause, and error code 1.
   *
   * @param message The detail message for this exception.
   * @param cause The cause for this exception.
   */
  public ErrorCodeException(String message, Throwable cause) {
    super(message, cause);
    this.errorCode = 1;
  }
}
