// Stand-in for the component runtime's Button: an Android button in the form whose click fires
// its Click event.
package com.google.devtools.simple.runtime.components.android;

import android.graphics.Typeface;
import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.events.EventDispatcher;

public class Button implements Component {
  // By FontTypeface: 0 default, 1 sans serif, 2 serif, 3 monospace.
  private static final Typeface[] TYPEFACES = { Typeface.DEFAULT, Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE };
  public final android.widget.Button view;
  private final Form container;
  private boolean bold;
  private int typeface;

  public Button(Form container) {
    this.container = container;
    view = new android.widget.Button(container);
    view.setOnClickListener(clicked -> EventDispatcher.dispatchEvent(this, "Click"));
    container.addView(view);
  }

  public void FontBold(boolean bold) {
    this.bold = bold;
    view.setTypeface(TYPEFACES[typeface], bold ? Typeface.BOLD : Typeface.NORMAL);
  }

  public void FontSize(float size) {
    view.setTextSize(size);
  }

  public void FontTypeface(int typeface) {
    this.typeface = typeface;
    view.setTypeface(TYPEFACES[typeface], bold ? Typeface.BOLD : Typeface.NORMAL);
  }

  // The button's background picture.
  public void Image(String name) {
    view.setBackground(container.loadAsset(name));
  }

  public void Text(String text) {
    view.setText(text);
  }

  public void TextColor(int argb) {
    view.setTextColor(argb);
  }

  // In pixels, or -2 to fit the content.
  public void Width(int width) {
    view.getLayoutParams().width = width;
    view.requestLayout();
  }
}
