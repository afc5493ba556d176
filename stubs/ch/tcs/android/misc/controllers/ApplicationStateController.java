// Stand-in for the company library's ApplicationStateController (ch.tcs.android): watches the
// activities of the app through Application.ActivityLifecycleCallbacks and tells each
// ActivityStateListener (the app's own interface) when the app comes to the foreground (its first
// activity starts) and when it goes to the background (its last started activity stops).
package ch.tcs.android.misc.controllers;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.valneZa.epaper.misc.controllers.ActivityStateListener;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ApplicationStateController implements Application.ActivityLifecycleCallbacks {

  private final List<ActivityStateListener> listeners = new ArrayList<>();
  private int startedActivities;

  @Inject
  public ApplicationStateController(Application application) {
    application.registerActivityLifecycleCallbacks(this);
  }

  public synchronized void addActivityStateListener(ActivityStateListener listener) {
    if (!listeners.contains(listener)) {
      listeners.add(listener);
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {
    startedActivities++;
    if (startedActivities == 1) {
      for (ActivityStateListener listener : snapshot()) {
        listener.onApplicationResume();
      }
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
    if (startedActivities == 0) {
      return;
    }
    startedActivities--;
    if (startedActivities == 0) {
      for (ActivityStateListener listener : snapshot()) {
        listener.onApplicationPause();
      }
    }
  }

  private synchronized List<ActivityStateListener> snapshot() {
    return new ArrayList<>(listeners);
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
  }

  @Override
  public void onActivityResumed(Activity activity) {
  }

  @Override
  public void onActivityPaused(Activity activity) {
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
  }

  @Override
  public void onActivityDestroyed(Activity activity) {
  }
}
