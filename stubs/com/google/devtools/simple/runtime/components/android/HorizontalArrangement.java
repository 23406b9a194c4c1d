// Stand-in for the component runtime's HorizontalArrangement: a horizontal row in the form.
package com.google.devtools.simple.runtime.components.android;

import android.widget.LinearLayout;
import com.google.devtools.simple.runtime.components.Component;

public class HorizontalArrangement implements Component {
  public final LinearLayout view;

  public HorizontalArrangement(Form container) {
    view = new LinearLayout(container);
    view.setOrientation(LinearLayout.HORIZONTAL);
    container.addView(view);
  }

  // In pixels.
  public void Height(int height) {
    view.getLayoutParams().height = height;
    view.requestLayout();
  }
}
