// Stand-in for the component runtime's HandlesEventDispatching: what EventDispatcher hands an
// event to; true when it was handled.
package com.google.devtools.simple.runtime.components;

public interface HandlesEventDispatching {
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);
}
