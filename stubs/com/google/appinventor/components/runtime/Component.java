// Stand-in for the component runtime's Component interface (the host framework Screen1 was
// compiled for), written from this project's callers.
package com.google.appinventor.components.runtime;

/**
 * Something on a screen that raises events: a component, or the form itself.
 */
public interface Component {
}
