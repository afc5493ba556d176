// Stand-in for the Lokalise SDK's LokaliseResources: no translations are downloaded here, so it
// answers the app's bundled resources (plain android.content.res.Resources over the same assets).
// It loads classes named in resources (drawables, views) with the app's class loader, as the
// platform's own Resources do.
package co.lokalise.android.sdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.ResourcesImpl;
import android.util.DisplayMetrics;
import android.view.DisplayAdjustments;

public class LokaliseResources extends Resources {

  public LokaliseResources(AssetManager assets, DisplayMetrics metrics, Configuration config, Context context) {
    super(context.getClassLoader());
    setImpl(new ResourcesImpl(assets, metrics, config, new DisplayAdjustments()));
  }

  public LokaliseResources(Context context, Resources res) {
    super(context.getClassLoader());
    setImpl(res.getImpl());
  }

  public LokaliseResources(Context context) {
    this(context, context.getResources());
  }
}
