/*
 * Stateless static helpers that build log and exception messages, map small integer codes starting
 * at 1 to Paint joins, byte indices or constant names, read a Bundle value, and fill maps and
 * arrays. Unknown codes either return null, return the string "null", or throw a
 * NullPointerException through throw null.
 */
package app.support;

import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.payment2.BalanceFragment;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.util.Util;

import java.util.HashMap;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public final class Utils {

  /**
   * Appends count directly after message with no separator; "retries: " and 3 log "retries: 3".
   */
  public static void logWarning(String message, int count, String tag) {
    Log.w(tag, message + count);
  }

  /**
   * Adds the three strings to whatever the builder already holds and logs the whole accumulated
   * text, leaving the builder modified for the caller.
   */
  public static void appendAndLogWarning(StringBuilder builder, String str1, String str2, String str3, String tag) {
    builder.append(str1);
    builder.append(str2);
    builder.append(str3);
    Log.w(tag, builder.toString());
  }

  // Line joins are numbered from 1; zero is not a valid value.
  public static Paint.Join toPaintJoin(int lineJoin) {
    if (lineJoin == 0) {
      // throw null raises a NullPointerException, so zero fails at once, while codes above 3
      // return null instead.
      throw null;
    }
    switch (lineJoin) {
      case 1:
        return Paint.Join.MITER;
      case 2:
        return Paint.Join.ROUND;
      case 3:
        return Paint.Join.BEVEL;
      default:
        return null;
    }
  }

  /**
   * Sets the layout's visibility to errorUsb, then takes the fragment's cached view with id
   * frameHeight and searches it for the view with id exoStaticsTitle.
   */
  public static View showAndFindView(ConstraintLayout layout, int errorUsb, BalanceFragment fragment, int frameHeight, int exoStaticsTitle) {
    layout.setVisibility(errorUsb);
    View container = fragment._$_findCachedViewById(frameHeight);
    return container.findViewById(exoStaticsTitle);
  }

  public static ParserException createParserException(String constraint, long lastChunkSample, String string1, Throwable e) {
    // The message joins the three parts without separators; "bad size ", 12 and " at" give "bad
    // size 12 at".
    return ParserException.createForMalformedContainer(constraint + lastChunkSample + string1, e);
  }

  public static byte toByteIndex(int index) {
    // Codes 1 to 5 shift down by one, so 3 gives 2, and 6 gives 6; any other code throws
    // NullPointerException.
    switch (index) {
      case 1:
        return 0;
      case 2:
        return 1;
      case 3:
        return 2;
      case 4:
        return 3;
      case 5:
        return 4;
      case 6:
        return 6;
      default:
        throw null;
    }
  }

  public static Integer getBundleInt(int id, Bundle bundle) {
    // The key is id written in base 36 by Util.intToStringMaxRadix, so 35 becomes "z";
    // Bundle.getInt yields 0 when the key is absent, and the result is boxed.
    return bundle.getInt(Util.intToStringMaxRadix(id));
  }

  public static int[] firstThreeLevels() {
    return arrays.ArrayFactory.create(3);
  }

  public static int[] otherThreeLevels() {
    return arrays.ArrayFactory.create(3);
  }

  public static int[] fiveLevels() {
    return arrays.ArrayFactory.create(5);
  }

  public static void putFourEntries(int i, HashMap map, String key, int i2, String key2, int i3, String key3, int i4, String key4) {
    // Values are autoboxed into the raw map; when keys repeat, the later put wins, so key4's value
    // replaces an equal earlier key's.
    map.put(key, i);
    map.put(key2, i2);
    map.put(key3, i3);
    map.put(key4, i4);
  }

  public static int combineHash(List elements, int prime, int seed) {
    // Int arithmetic wraps on overflow; a list hash of 5 with prime 31 and seed 17 gives (5+31)*17
    // = 612.
    return (elements.hashCode() + prime) * seed;
  }

  // A zero flag means the named parameter was null.
  public static void requireNotNull(int value, String message) {
    if (value == 0) {
      // Throws the NullPointerException that Kotlin's parameter check throws for message.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(null, message);
    }
  }

  public static String decodeResultName(int result) {
    // Codes outside 1 to 3 return the four-letter string "null", not a null reference; the name
    // lookups below follow the same rule.
    switch (result) {
      case 1:
        return "OK";
      case 2:
        return "TRANSIENT_ERROR";
      case 3:
        return "FATAL_ERROR";
      default:
        return "null";
    }
  }

  public static int checkedValue(int status) {
    // Passes 1 to 4 through unchanged and throws NullPointerException for anything else, so a
    // returned value is always in that range.
    switch (status) {
      case 1:
        return 1;
      case 2:
        return 2;
      case 3:
        return 3;
      case 4:
        return 4;
      default:
        throw null;
    }
  }

  public static String migrationStateName(int state) {
    switch (state) {
      case 1:
        return "ATTEMPT_MIGRATION";
      case 2:
        return "NOT_GENERATED";
      case 3:
        return "UNREGISTERED";
      case 4:
        return "REGISTERED";
      case 5:
        return "REGISTER_ERROR";
      default:
        return "null";
    }
  }

  public static String changeTypeName(int type) {
    switch (type) {
      case 1:
        return "NONE";
      case 2:
        return "ADDING";
      case 3:
        return "REMOVING";
      default:
        return "null";
    }
  }

  public static String configStatusName(int status) {
    switch (status) {
      case 1:
        return "OK";
      case 2:
        return "BAD_CONFIG";
      default:
        return "null";
    }
  }

  public static String operationName(int operation) {
    switch (operation) {
      case 1:
        return "INITIALIZE";
      case 2:
        return "SWITCH_TO_SOURCE_SERVICE";
      case 3:
        return "DECODE_DATA";
      default:
        return "null";
    }
  }

  public static String concatInt(String base, int value) {
    return base + value;
  }

  public static String concatSurrounded(String prefix, int value, String suffix) {
    return prefix + value + suffix;
  }

  public static String concatLong(String prefix, long value) {
    return prefix + value;
  }

  public static String concatStrings(String a, String b, String c) {
    return a + b + c;
  }

  /**
   * Adds the parser's current position description and then text, and returns everything the
   * builder holds, including earlier content.
   */
  public static String appendParserPosition(XmlPullParser parser, StringBuilder sb, String text) {
    sb.append(parser.getPositionDescription());
    sb.append(text);
    return sb.toString();
  }

  public static StringBuilder builderOf(String a) {
    return new StringBuilder().append(a);
  }

  public static StringBuilder builderOfChar(char a) {
    return new StringBuilder().append(a);
  }

  public static String appendViewState(RecyclerView recyclerView, StringBuilder builder) {
    // Appends the view, its adapter, layout manager and context after a leading space, then
    // returns the builder's full contents.
    builder.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
    return builder.toString();
  }

  public static StringBuilder builderOfPair(String a, String b) {
    return new StringBuilder().append(a).append(b);
  }

  /**
   * The int is appended in decimal between the parts; ("row ", 4, " done") builds "row 4 done".
   */
  public static StringBuilder builderOfParts(String part1, int value, String part2) {
    return new StringBuilder().append(part1).append(value).append(part2);
  }
}
