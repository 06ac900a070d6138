/*
 * Holds four immutable integer edge offsets and converts them to and from android.graphics.Insets;
 * all-zero values made through of or fromInsets share the single EMPTY instance.
 */
package app.support;

import android.graphics.Insets;

public final class EdgeInsets {
  public static final EdgeInsets EMPTY = new EdgeInsets(0, 0, 0, 0);

  public final int left;
  public final int top;
  public final int right;
  public final int bottom;

  public EdgeInsets(int left, int top, int right, int bottom) {
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  public static EdgeInsets of(int left, int top, int right, int bottom) {
    // The OR of the four values is zero only when every value is zero, so mixed negative and
    // positive inputs never collapse to EMPTY.
    if ((left | top | right | bottom) == 0) {
      return EMPTY;
    }

    return new EdgeInsets(left, top, right, bottom);
  }

  public static EdgeInsets fromInsets(Insets source) {
    return of(source.left, source.top, source.right, source.bottom);
  }

  public Insets toInsets() {
    return Insets.of(left, top, right, bottom);
  }

  /**
   * Compares all four fields, so an instance built directly with the constructor from zeros is
   * equal to EMPTY though not identical to it.
   */
  @Override public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    EdgeInsets insets = (EdgeInsets) obj;
    return bottom == insets.bottom
        && left == insets.left
        && right == insets.right
        && top == insets.top;
  }

  /**
   * Folds the fields with multiplier 31; for (1, 2, 3, 4) the result is ((1*31+2)*31+3)*31+4 =
   * 31810.
   */
  @Override public int hashCode() {
    int result = left;
    result = 31 * result + top;
    result = 31 * result + right;
    result = 31 * result + bottom;
    return result;
  }

  @Override public String toString() {
    return "Insets{" +
        "left=" + left +
        ", top=" + top +
        ", right=" + right +
        ", bottom=" + bottom +
        '}';
  }
}
