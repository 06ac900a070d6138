package crashlytics.breadcrumb;

/**
 * Receives listeners for breadcrumb events; each implementation decides whether to register them.
 */
public interface BreadcrumbHandler {
  /** Registers a listener for breadcrumb events. */
  void registerBreadcrumbHandler(BreadcrumbListener breadcrumbHandlerDeferred);
}
