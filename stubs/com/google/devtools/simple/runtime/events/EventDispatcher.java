// Stand-in for the component runtime's EventDispatcher: which dispatchers take each component
// name's event, and the delivery of an event that a component fires.
package com.google.devtools.simple.runtime.events;

import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class EventDispatcher {
  // Event name to component name to the dispatchers registered for that pair.
  private static final Map<String, Map<String, Set<HandlesEventDispatching>>> registry =
      new HashMap<String, Map<String, Set<HandlesEventDispatching>>>();

  public static synchronized void registerEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    registry.computeIfAbsent(eventName, name -> new HashMap<String, Set<HandlesEventDispatching>>())
        .computeIfAbsent(componentName, name -> new LinkedHashSet<HandlesEventDispatching>()).add(dispatcher);
  }

  public static synchronized void unregisterEventForDelegation(HandlesEventDispatching dispatcher, String componentName, String eventName) {
    Map<String, Set<HandlesEventDispatching>> byComponent = registry.get(eventName);
    if (byComponent != null && byComponent.containsKey(componentName))
      byComponent.get(componentName).remove(dispatcher);
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + '$' + eventName;
  }

  // Hands the event to each dispatcher under each component name registered for it; each one
  // decides whether the component is the one of that name. True when any handled it.
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    List<Object[]> targets = new ArrayList<Object[]>();
    synchronized (EventDispatcher.class) {
      for (Map.Entry<String, Set<HandlesEventDispatching>> entry : registry.getOrDefault(eventName, Collections.emptyMap()).entrySet())
        for (HandlesEventDispatching dispatcher : entry.getValue())
          targets.add(new Object[] { dispatcher, entry.getKey() });
    }
    boolean handled = false;
    for (Object[] target : targets)
      handled |= ((HandlesEventDispatching) target[0]).dispatchEvent(component, (String) target[1], eventName, args);
    return handled;
  }
}
