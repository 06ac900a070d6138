/*
 * Value key of an origin, a destination and an option, compared field by field with null-safe
 * helpers.
 */
package app.routing;

import app.ui.support.MiscHelpers;

public final class RouteKey {
  public final ia.b_2 origin;
  public final ia.b_2 destination;
  public final ia.c_2 option;

  /**
   * @param direct accepted but not stored.
   */
  public RouteKey(ia.b_2 origin, ia.b_2 destination, ia.c_2 option, boolean direct) {
    this.origin = origin;
    this.destination = destination;
    this.option = option;
  }

  /**
   * Two nulls are equal, and a null never equals a non-null value.
   */
  public static boolean eq(Object o1, Object o2) {
    return o1 == null ? o2 == null : o1.equals(o2);
  }

  public static int hashOf(Object o) {
    return o == null ? 0 : o.hashCode();
  }

  @Override
  public boolean equals(Object o) {
    if (!(o instanceof RouteKey)) { return false; }
    RouteKey routeKey1 = (RouteKey) o;

    return eq(origin, routeKey1.origin)
            && eq(destination, routeKey1.destination)
            && eq(option, routeKey1.option);
  }

  @Override
  public int hashCode() {
    // XOR is symmetric, so keys with origin and destination swapped share a hash while equals
    // still tells them apart.
    return hashOf(origin) ^ hashOf(destination) ^ hashOf(option);
  }

  @Override
  public String toString() {
    StringBuilder append = new StringBuilder()
            .append("[ ")
            .append(origin)
            .append(" , ")
            .append(destination)
            .append(" : ");

    // A null option prints as null; otherwise its a field is shown.
    ia.c_2 option1 = option;
    return MiscHelpers.appendAndJoin(append,
            option1 == null ? "null" : Integer.valueOf(option1.a),
            " ]");
  }
}
