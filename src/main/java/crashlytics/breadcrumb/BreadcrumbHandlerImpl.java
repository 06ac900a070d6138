package crashlytics.breadcrumb;

import android.util.Log;

public class BreadcrumbHandlerImpl implements BreadcrumbHandler {

  /** Registers nothing and only logs that the listener could not be registered. */
  @Override
  public void registerBreadcrumbHandler(
      BreadcrumbListener breadcrumbHandlerDeferred) {
    // The message is written only when debug logging is enabled for the FirebaseCrashlytics tag.
    if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
      Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
    }
  }
}
