// Stand-in for the Lokalise SDK's LokaliseResources: no translations are downloaded here, so it
// answers the app's bundled resources (plain android.content.res.Resources over the same assets).
package co.lokalise.android.sdk;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class LokaliseResources extends Resources {

  public LokaliseResources(AssetManager assets, DisplayMetrics metrics, Configuration config, Context context) {
    super(assets, metrics, config);
  }

  public LokaliseResources(Context context, Resources res) {
    super(res.getAssets(), res.getDisplayMetrics(), res.getConfiguration());
  }

  public LokaliseResources(Context context) {
    this(context, context.getResources());
  }
}
