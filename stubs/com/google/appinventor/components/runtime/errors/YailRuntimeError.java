// Stand-in for the component runtime's YailRuntimeError (the host framework Screen1 was compiled
// for), written from this project's callers.
package com.google.appinventor.components.runtime.errors;

/**
 * A failure in the screen's blocks, with the kind of error that the alert shows as its title.
 */
public class YailRuntimeError extends RuntimeException {
  private final String errorType;

  public YailRuntimeError(String message, String errorType) {
    super(message);
    this.errorType = errorType;
  }

  public String getErrorType() {
    return errorType;
  }
}
