// Stand-in for the component runtime's HandlesEventDispatching interface (the host framework
// Screen1 was compiled for), written from this project's callers.
package com.google.appinventor.components.runtime;

/**
 * Runs the handler of an event raised by a component, registered under componentName.
 */
public interface HandlesEventDispatching {
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
