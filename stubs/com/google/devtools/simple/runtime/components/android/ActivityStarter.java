// Stand-in for the component runtime's ActivityStarter: starts an activity for an action and a
// data URI.
package com.google.devtools.simple.runtime.components.android;

import android.content.Intent;
import android.net.Uri;
import com.google.devtools.simple.runtime.components.Component;

public class ActivityStarter implements Component {
  private final Form container;
  private String action = Intent.ACTION_MAIN;
  private String dataUri = "";

  public ActivityStarter(Form container) {
    this.container = container;
  }

  public void Action(String action) {
    this.action = action;
  }

  public String DataUri() {
    return dataUri;
  }

  public void DataUri(String dataUri) {
    this.dataUri = dataUri;
  }

  // Throws ActivityNotFoundException when no activity takes the Intent.
  public void StartActivity() {
    Intent intent = new Intent(action);
    if (!dataUri.isEmpty())
      intent.setData(Uri.parse(dataUri));
    container.startActivity(intent);
  }
}
