// Stand-in for the component runtime's EventDispatcher (the host framework Screen1 was compiled
// for), written from this project's callers.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hands each event to every handler registered for its event name, with the component name it
 * was registered under; the handler decides whether the event's component is the one it meant.
 */
public class EventDispatcher {
  private static final Map<String, Set<List<Object>>> registrations = new HashMap<>();

  public static synchronized void registerEventForDelegation(HandlesEventDispatching handler, String componentName,
      String eventName) {
    registrations.computeIfAbsent(eventName, name -> new LinkedHashSet<>()).add(List.of(handler, componentName));
  }

  public static synchronized void unregisterEventForDelegation(HandlesEventDispatching handler, String componentName,
      String eventName) {
    registrations.getOrDefault(eventName, new LinkedHashSet<>()).remove(List.of(handler, componentName));
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }

  /** True when some handler ran the event to its end. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    List<List<Object>> handlers;
    synchronized (EventDispatcher.class) {
      handlers = new ArrayList<>(registrations.getOrDefault(eventName, new LinkedHashSet<>()));
    }
    boolean handled = false;
    for (List<Object> registration : handlers)
      handled |= ((HandlesEventDispatching) registration.get(0)).dispatchEvent(component,
          (String) registration.get(1), eventName, args);
    return handled;
  }
}
