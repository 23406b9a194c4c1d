// Stand-in for the component runtime's Form: the activity of a screen, a vertical column of its
// components. On create it runs $define, which builds them, then fires its Initialize event.
package com.google.devtools.simple.runtime.components.android;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import com.google.devtools.simple.runtime.components.Component;
import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import gnu.kawa.reflect.Invoke;
import java.io.IOException;
import java.lang.reflect.Method;

public abstract class Form extends Activity implements Component, HandlesEventDispatching {
  private static Form activeForm;
  private LinearLayout layout;
  private String backgroundImage = "";

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    activeForm = this;
    try {
      $define();
    } catch (Throwable e) {
      throw new RuntimeException(e);
    }
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  public abstract void $define() throws Throwable;

  void addView(View view) {
    layout.addView(view);
  }

  Drawable loadAsset(String name) {
    try {
      return Drawable.createFromStream(getAssets().open(name), name);
    } catch (IOException e) {
      throw new YailRuntimeError("Cannot load the asset " + name, "Asset");
    }
  }

  // Calls the component's public Initialize(), when it has one.
  public void callInitialize(Object component) throws Throwable {
    for (Method method : component.getClass().getMethods())
      if (method.getName().equals("Initialize") && method.getParameterCount() == 0)
        Invoke.call(component.getClass(), component, "Initialize", new Object[0]);
  }

  public boolean toastAllowed() {
    return !isFinishing();
  }

  public void BackgroundColor(int argb) {
    layout.setBackgroundColor(argb);
  }

  public String BackgroundImage() {
    return backgroundImage;
  }

  public void BackgroundImage(String name) {
    layout.setBackground(loadAsset(name));
    backgroundImage = name;
  }

  public void Icon(String name) {
    ActionBar actionBar = getActionBar();
    if (actionBar != null) {
      actionBar.setIcon(loadAsset(name));
      actionBar.setDisplayShowHomeEnabled(true);
    }
  }

  /**
   * Any value but "portrait" gives unspecified here; the component runtime's Form also sets
   * landscape for "landscape".
   */
  public void ScreenOrientation(String orientation) {
    setRequestedOrientation("portrait".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  // The column of components, in a ScrollView when scrollable.
  public void Scrollable(boolean scrollable) {
    ((ViewGroup) layout.getParent()).removeView(layout);
    if (scrollable) {
      ScrollView scrollView = new ScrollView(this);
      scrollView.addView(layout);
      setContentView(scrollView);
    } else
      setContentView(layout);
  }

  public void Title(String title) {
    setTitle(title);
  }
}
