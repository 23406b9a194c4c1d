// Stand-in for the component runtime's Component: the type of every component and of the form.
package com.google.devtools.simple.runtime.components;

public interface Component {
}
