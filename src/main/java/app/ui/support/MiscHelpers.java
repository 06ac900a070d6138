/*
 * Groups unrelated static helpers for the UI: conversions between Android view visibility
 * constants and small 1-based state codes used for fragment special-effect transitions,
 * code-to-name lookups for several enum-like int sets, string building shortcuts and view lookup
 * shortcuts. The visibility codes agree across methods: visibilityToState, stateFromView,
 * applyEffectVisibility and visibilityName all use 1 for removed, 2 for visible, 3 for gone and 4
 * for invisible. INSTANCE also serves as an ExoPlayer MediaCodecSelector that forwards decoder
 * queries unchanged to MediaCodecUtil.
 */
package app.ui.support;

import android.graphics.Paint;
import android.net.Uri;
import android.util.JsonReader;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.leanback.widget.ArrayObjectAdapter;
import androidx.leanback.widget.HeaderItem;

import com.google.android.exoplayer2.mediacodec.MediaCodecSelector;
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil;

import app.collection.CollectionsRow;

import utils.ViewUtils;

import app.payment.PaymentFragment;


import arrays.ArrayFactory;

import innova.films.android.tv.ui.activity.profile.ProfileActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class MiscHelpers implements MediaCodecSelector {
   public static final MiscHelpers INSTANCE = new MiscHelpers();

   /**
    * Applies a 1-based state code to a view: 1 detaches it from its parent, while 2, 3 and 4 set
    * VISIBLE, GONE and INVISIBLE. Codes above 4 or below 0 fall through every branch and leave the
    * view untouched.
    */
   public static void applyEffectVisibility(int state, View view) {
      if (state == 0) {
         // throw null raises a NullPointerException, so 0 is rejected as an unset code rather than
         // ignored.
         throw null;
      }
      int index = state - 1;
      if (index != 0) {
         if (index != 1) {
            if (index != 2) {
               if (index == 3) {
                  // The log line is written only when the FragmentManager tag is loggable at
                  // VERBOSE (2); the visibility change happens either way.
                  if (Log.isLoggable("FragmentManager", 2)) {
                     Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to INVISIBLE");
                  }

                  view.setVisibility(4);
               }
            } else {
               if (Log.isLoggable("FragmentManager", 2)) {
                  Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to GONE");
               }

               view.setVisibility(8);
            }
         } else {
            if (Log.isLoggable("FragmentManager", 2)) {
               Log.v("FragmentManager", "SpecialEffectsController: Setting view " + view + " to VISIBLE");
            }

            view.setVisibility(0);
         }
      } else {
         // A view with no parent is skipped silently, with no log and no error.
         ViewGroup container = (ViewGroup) view.getParent();
         if (container != null) {
            if (Log.isLoggable("FragmentManager", 2)) {
               Log.v("FragmentManager",
                       "SpecialEffectsController: Removing view " + view + " from container " + container);
            }

            container.removeView(view);
         }
      }
   }

   /**
    * Inverse of applyEffectVisibility's setters, e.g. View.GONE (8) gives 3, which
    * applyEffectVisibility turns back into GONE; any value other than 0, 4 or 8 throws
    * IllegalArgumentException.
    */
   public static int visibilityToState(int visibility) {
      if (visibility != 0) {
         if (visibility != 4) {
            if (visibility != 8) {
               throw new IllegalArgumentException("Unknown visibility " + visibility);
            }
            return 3;
         }
         return 4;
      }
      return 2;
   }

   public static int stateFromView(View view) {
      // A fully transparent but visible view counts as invisible
      if (view.getAlpha() == 0.0F && view.getVisibility() == 0) {
         return 4;
      }
      // Reached for every view with nonzero alpha, and for transparent views whose visibility is
      // already something other than VISIBLE.
      return visibilityToState(view.getVisibility());
   }

   /**
    * Maps 1 to BUTT and 2 to ROUND; any other nonzero value, including negatives and values above
    * 3, gives SQUARE, while 0 throws NullPointerException.
    */
   public static Paint.Cap toLineCap(int cap) {
      if (cap == 0) {
         throw null;
      }
      int index = cap - 1;
      if (index != 0) {
         if (index != 1) {
            return Paint.Cap.SQUARE;
         }
         return Paint.Cap.ROUND;
      }
      return Paint.Cap.BUTT;
   }

   /**
    * These getters differ only in the argument passed to ArrayFactory.create and return whatever
    * it builds.
    */
   public static int[] getLifecycleStates() {
      return ArrayFactory.create(2);
   }

   public static int[] getVisibilityStates() {
      return ArrayFactory.create(3);
   }

   public static int[] getOperationStates() {
      return ArrayFactory.create(4);
   }

   /**
    * Appends in argument order and returns nothing; the caller's builder is modified in place.
    */
   public static void appendFour(StringBuilder builder, String first, String second, String third, String fourth) {
      builder.append(first).append(second).append(third).append(fourth);
   }

   /**
    * Unknown codes give the four-letter string "null" rather than a null reference, so the result
    * can be concatenated or compared without a null check. The other name lookups below follow the
    * same convention.
    */
   public static String visibilityName(int value) {
      String descriptor;
      if (value == 1) {
         descriptor = "REMOVED";
      } else if (value == 2) {
         descriptor = "VISIBLE";
      } else if (value == 3) {
         descriptor = "GONE";
      } else if (value == 4) {
         descriptor = "INVISIBLE";
      } else {
         descriptor = "null";
      }

      return descriptor;
   }

   public static String purchaseTypeName(int value) {
      String descriptor;
      if (value == 1) {
         descriptor = "FRIEND";
      } else if (value == 2) {
         descriptor = "BUY";
      } else {
         descriptor = "null";
      }

      return descriptor;
   }

   public static String authResultName(int value) {
      String descriptor;
      if (value == 1) {
         descriptor = "OK";
      } else if (value == 2) {
         descriptor = "BAD_CONFIG";
      } else if (value == 3) {
         descriptor = "AUTH_ERROR";
      } else {
         descriptor = "null";
      }

      return descriptor;
   }

   public static String loadStageName(int value) {
      String descriptor;
      if (value == 1) {
         descriptor = "INITIALIZE";
      } else if (value == 2) {
         descriptor = "RESOURCE_CACHE";
      } else if (value == 3) {
         descriptor = "DATA_CACHE";
      } else if (value == 4) {
         descriptor = "SOURCE";
      } else if (value == 5) {
         descriptor = "ENCODE";
      } else if (value == 6) {
         descriptor = "FINISHED";
      } else {
         descriptor = "null";
      }

      return descriptor;
   }

   public static String cacheModeName(int value) {
      String descriptor;
      if (value == 1) {
         descriptor = "FULL";
      } else if (value == 2) {
         descriptor = "MEM_ONLY";
      } else {
         descriptor = "null";
      }

      return descriptor;
   }

   public static String loginStatusName(int value) {
      String descriptor;
      if (value == 1) {
         descriptor = "SUCCESS";
      } else if (value == 2) {
         descriptor = "ERROR";
      } else if (value == 3) {
         descriptor = "ERROR_CODE_LIMIT";
      } else if (value == 4) {
         descriptor = "ERROR_LOGIN";
      } else if (value == 5) {
         descriptor = "ERROR_LOGIN_PASSWORD";
      } else if (value == 6) {
         descriptor = "ERROR_PASSWORD";
      } else if (value == 7) {
         descriptor = "LOADING";
      } else {
         descriptor = "null";
      }

      return descriptor;
   }

   public static String setOperationName(int value) {
      String descriptor;
      if (value == 1) {
         descriptor = "MERGE";
      } else if (value == 2) {
         descriptor = "ADD";
      } else if (value == 3) {
         descriptor = "SUBTRACT";
      } else if (value == 4) {
         descriptor = "INTERSECT";
      } else if (value == 5) {
         descriptor = "EXCLUDE_INTERSECTIONS";
      } else {
         descriptor = "null";
      }

      return descriptor;
   }

   /**
    * Codes 1 to 10 map to the token names in order, e.g. 5 gives NAME; anything else gives "null".
    */
   public static String jsonTokenName(int value) {
      String descriptor;
      if (value == 1) {
         descriptor = "BEGIN_ARRAY";
      } else if (value == 2) {
         descriptor = "END_ARRAY";
      } else if (value == 3) {
         descriptor = "BEGIN_OBJECT";
      } else if (value == 4) {
         descriptor = "END_OBJECT";
      } else if (value == 5) {
         descriptor = "NAME";
      } else if (value == 6) {
         descriptor = "STRING";
      } else if (value == 7) {
         descriptor = "NUMBER";
      } else if (value == 8) {
         descriptor = "BOOLEAN";
      } else if (value == 9) {
         descriptor = "NULL";
      } else if (value == 10) {
         descriptor = "END_DOCUMENT";
      } else {
         descriptor = "null";
      }

      return descriptor;
   }

   /**
    * Works in the opposite direction to the name lookups, returning a 1-based code, e.g. "BYTE"
    * gives 3. Matching is exact and case-sensitive, so "byte" throws IllegalArgumentException, and
    * a null name throws NullPointerException with the message "Name is null".
    */
   public static int compactionFromName(String name) {
      Objects.requireNonNull(name, "Name is null");
      if (name.equals("AUTO")) {
         return 1;
      }
      if (name.equals("TEXT")) {
         return 2;
      }
      if (name.equals("BYTE")) {
         return 3;
      }
      if (!name.equals("NUMERIC")) {
         throw new IllegalArgumentException("No enum constant com.google.zxing.pdf417.encoder.Compaction.".concat(name));
      }
      return 4;
   }

   public static int[] getRemainingStates() {
      return ArrayFactory.create(7);
   }

   /**
    * Returns 1 and 2 unchanged and rejects every other mode with a NullPointerException, so it
    * works as an assertion on a two-valued code.
    */
   public static int normalizeMode(int mode) {
      if (mode == 1) {
         return 1;
      }
      if (mode != 2) {
         throw null;
      }
      return 2;
   }

   public static int sumFour(int first, int second, int third, int fourth) {
      return first + second + third + fourth;
   }

   /**
    * The sum and product use int arithmetic and wrap on overflow; e.g. a hashCode of 10 with
    * offset 1 and factor 31 gives (10 + 1) * 31 = 341.
    */
   public static int hashMix(String s, int offset, int factor) {
      return (s.hashCode() + offset) * factor;
   }

   /**
    * Runs in a fixed order: the null check on view throws with expression as its label, then
    * toggledView's visibility is set, then the cached view viewId is looked up and returned. A
    * failing check stops before any visibility change.
    */
   public static View bindProfileViews(TextView view, String expression, TextView toggledView, boolean visible, ProfileActivity activity, int viewId) {
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, expression);
      ViewUtils.setVisible(toggledView, visible);
      return activity._$_findCachedViewById(viewId);
   }

   /**
    * The layout's visibility is set first; if the container lookup yields null, the following
    * findViewById throws NullPointerException after that change has already been made.
    */
   public static View setLayoutVisibilityAndFind(ConstraintLayout layout, int visibility, PaymentFragment fragment, int containerId, int viewId) {
      layout.setVisibility(visibility);
      return fragment._$_findCachedViewById(containerId).findViewById(viewId);
   }

   /**
    * Inserts items into adapter at index, then builds a new row from header and rowAdapter; this
    * method does not tie the row to adapter.
    */
   public static CollectionsRow createResultPair(ArrayObjectAdapter adapter, int index, Collection items, HeaderItem header, ArrayObjectAdapter rowAdapter) {
      adapter.addAll(index, items);
      return new CollectionsRow(header, rowAdapter);
   }

   /**
    * Consumes the next token as a property name; requireNonNull makes a null name fail here
    * instead of later at the caller.
    */
   public static String readName(JsonReader reader) throws IOException {
      String nextName = reader.nextName();
      Objects.requireNonNull(nextName);
      return nextName;
   }

   /**
    * Like the other concat helpers below, this relies on Java string concatenation, so a null
    * argument appears as the text "null" and ints are written in decimal.
    */
   public static String concatMixed(String first, int second, String third, int fourth, String fifth) {
      return first + second + third + fourth + fifth;
   }

   public static String concatUri(String prefix, Uri uri) {
      return prefix + uri;
   }

   public static String concatFragment(String prefix, Fragment fragment, String suffix) {
      return prefix + fragment + suffix;
   }

   public static String concatTwo(String first, String second) {
      return first + second;
   }

   public static String concatFive(String first, String second, String third, String fourth, String fifth) {
      return first + second + third + fourth + fifth;
   }

   public static String concatType(String prefix, Type type) {
      return prefix + type;
   }

   /**
    * Returns the builder's whole contents after the append, not only the part just added.
    */
   public static String appendAndJoin(StringBuilder builder, Object obj, String suffix) {
      builder.append(obj).append(suffix);
      return builder.toString();
   }

   public static StringBuilder newStringBuilder(String first, int second, String third, int fourth, String fifth) {
      return new StringBuilder().append(first).append(second).append(third).append(fourth).append(fifth);
   }

   /**
    * The tag is the last parameter; the logged message is first followed by second.
    */
   public static void logWarning(String first, String second, String tag) {
      Log.w(tag, first + second);
   }

   public static void appendMixed(StringBuilder builder, int first, String second, int third, String fourth) {
      builder.append(first).append(second).append(third).append(fourth);
   }

   /**
    * Forwards all three flags unchanged; a DecoderQueryException from MediaCodecUtil propagates to
    * the caller.
    */
   @Override
   public List getDecoderInfos(String mimeType, boolean forTunneling, boolean forPassthrough) throws MediaCodecUtil.DecoderQueryException {
      return MediaCodecUtil.getDecoderInfos(mimeType, forTunneling, forPassthrough);
   }
}
