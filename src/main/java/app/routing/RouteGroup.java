/*
 * Value object for a list of RouteKey entries with a limit and an enabled flag. hashCode combines
 * the same two fields that equals compares, so equal groups always hash alike.
 */
package app.routing;

import java.util.ArrayList;
import java.util.List;

public final class RouteGroup {
  public final List<RouteKey> routes;
  public final int limit;
  public final boolean enabled;

  public RouteGroup(List<RouteKey> routes,
             int limit, boolean enabled) {
    // Copying keeps later changes to the caller's list out of this group; a null list throws
    // NullPointerException here.
    this.routes = new ArrayList<>(routes);
    this.limit = limit;
    this.enabled = enabled;
  }

  // limit is not part of equality.
  @Override public boolean equals(Object o) {
    if (!(o instanceof RouteGroup)) { return false; }
    RouteGroup other =
            (RouteGroup) o;
    return routes.equals(other.routes) && enabled == other.enabled;
  }

  @Override public int hashCode() {
    return routes.hashCode() ^ Boolean.valueOf(enabled).hashCode();
  }

  @Override
  public String toString() {
    return "{ " + routes + " }";
  }
}
