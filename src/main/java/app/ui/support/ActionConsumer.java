/*
 * Adapts a Kotlin one-argument callback into an RxJava Consumer, so one class can serve as the
 * success or error handler of many subscriptions. The constructor fixes caseIndex, and accept uses
 * it to choose how the emitted value is cast and what reaches the callback: the whole payload, one
 * getter of it (free films, results list, referrer link) or a fallback value. Both fields are
 * final, so an instance takes the same branch for every value it receives.
 */
package app.ui.support;

import android.graphics.Bitmap;

import innova.films.android.tv.network.backmodels.NextPrevList;
import innova.films.android.tv.network.backmodels.base.Apks;
import innova.films.android.tv.network.backmodels.base.ExpDateResponse;
import innova.films.android.tv.network.backmodels.base.FilmWatching;
import innova.films.android.tv.network.backmodels.base.ReferralAvailableBonus;
import innova.films.android.tv.network.backmodels.base.User;

import java.util.List;

import app.download.ProblemType;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

/**
 * Consumer is used raw, so values arrive as Object; pairing an instance with a stream of the wrong
 * type shows up only as a ClassCastException inside accept.
 */
public final class ActionConsumer implements Consumer {
   /**
    * Indices 0 to 26 have their own branches; any other value, negative ones included, falls to
    * the default branch, which expects a Bitmap.
    */
   public final int caseIndex;
   /**
    * Receives the forwarded value; whatever it returns is ignored.
    */
   public final Function1 action;

   public ActionConsumer(Function1 action, int caseIndex) {
      this.caseIndex = caseIndex;
      this.action = action;
   }

   @Override
   public final void accept(Object obj) {
      // Success cases pass either the payload or one field of it. Error cases replace the
      // Throwable with a fallback: null (10, 16), an empty list (12, 14, 19, 22, 24) or 0
      // (26). The error itself is never passed on.
      switch(this.caseIndex) {
      case 0: {
         Function1 action = this.action;
         User user = (User) obj;
         // The action is checked on each call rather than in the constructor, so a null action
         // only fails when the first value arrives.
         Intrinsics.checkNotNullParameter(action, "$action");
         // Throws if the emitted value is null. Only the branches that pass the payload itself (0,
         // 1, 2, 3, 8, 17, 20 and default) make this check; 9 and 15 pass FilmWatching through
         // unchecked.
         Intrinsics.checkNotNullExpressionValue(user, "it");
         action.invoke(user);
         break;
      }
      case 1: {
         Function1 action = this.action;
         Apks apks = (Apks) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         Intrinsics.checkNotNullExpressionValue(apks, "it");
         action.invoke(apks);
         break;
      }
      case 2: {
         Function1 action = this.action;
         ExpDateResponse response = (ExpDateResponse) obj;
         // The "$action1" and "$action2" labels here and in case 3, like "$passed" in cases 17 and
         // 20, only change the exception message; the check itself is the same.
         Intrinsics.checkNotNullParameter(action, "$action1");
         Intrinsics.checkNotNullExpressionValue(response, "it");
         action.invoke(response);
         break;
      }
      case 3: {
         Function1 action = this.action;
         ProblemType problemType = (ProblemType) obj;
         Intrinsics.checkNotNullParameter(action, "$action2");
         Intrinsics.checkNotNullExpressionValue(problemType, "it");
         action.invoke(problemType);
         break;
      }
      case 4: {
         Function1 action = this.action;
         ReferralAvailableBonus bonus = (ReferralAvailableBonus) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         // The bonus is dereferenced without a check, so a null emission throws
         // NullPointerException here; the free-films value is forwarded even if it is null.
         action.invoke(bonus.getFreeFilms());
         break;
      }
      case 5: {
         Function1 action = this.action;
         NextPrevList list = (NextPrevList) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         // Cases 5, 6, 11, 13, 18, 21 and 23 all unwrap a NextPrevList the same way, keeping only
         // its results and dropping the rest of the page.
         action.invoke(list.getResults());
         break;
      }
      case 6: {
         Function1 action = this.action;
         NextPrevList list = (NextPrevList) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         action.invoke(list.getResults());
         break;
      }
      case 7: {
         Function1 action = this.action;
         User user = (User) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         // Only the user's referrer link reaches the callback, unlike case 0, which passes the
         // whole User.
         action.invoke(user.getReferrerLink());
         break;
      }
      case 8: {
         Function1 action = this.action;
         Apks apks = (Apks) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         Intrinsics.checkNotNullExpressionValue(apks, "it");
         action.invoke(apks);
         break;
      }
      case 9: {
         Function1 action = this.action;
         FilmWatching watching = (FilmWatching) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         action.invoke(watching);
         break;
      }
      case 10: {
         Function1 action = this.action;
         // The cast still runs although the error is unused, so a non-Throwable value routed here
         // throws ClassCastException.
         Throwable error = (Throwable) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         action.invoke(null);
         break;
      }
      case 11: {
         Function1 action = this.action;
         NextPrevList list = (NextPrevList) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         action.invoke(list.getResults());
         break;
      }
      case 12: {
         Function1 action = this.action;
         Throwable error = (Throwable) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         // Kotlin's emptyList is read-only, so a callback that tries to add to it gets
         // UnsupportedOperationException.
         action.invoke(CollectionsKt.emptyList());
         break;
      }
      case 13: {
         Function1 action = this.action;
         NextPrevList list = (NextPrevList) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         action.invoke(list.getResults());
         break;
      }
      case 14: {
         Function1 action = this.action;
         Throwable error = (Throwable) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         action.invoke(CollectionsKt.emptyList());
         break;
      }
      case 15: {
         Function1 action = this.action;
         FilmWatching watching = (FilmWatching) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         action.invoke(watching);
         break;
      }
      case 16: {
         Function1 action = this.action;
         Throwable error = (Throwable) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         action.invoke(null);
         break;
      }
      case 17: {
         Function1 action = this.action;
         List list = (List) obj;
         Intrinsics.checkNotNullParameter(action, "$passed");
         Intrinsics.checkNotNullExpressionValue(list, "it");
         action.invoke(list);
         break;
      }
      case 18: {
         Function1 action = this.action;
         NextPrevList list = (NextPrevList) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         action.invoke(list.getResults());
         break;
      }
      case 19: {
         Function1 action = this.action;
         Throwable error = (Throwable) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         action.invoke(CollectionsKt.emptyList());
         break;
      }
      case 20: {
         Function1 action = this.action;
         List list = (List) obj;
         Intrinsics.checkNotNullParameter(action, "$passed");
         Intrinsics.checkNotNullExpressionValue(list, "it");
         action.invoke(list);
         break;
      }
      case 21: {
         Function1 action = this.action;
         NextPrevList list = (NextPrevList) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         action.invoke(list.getResults());
         break;
      }
      case 22: {
         Function1 action = this.action;
         Throwable error = (Throwable) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         action.invoke(CollectionsKt.emptyList());
         break;
      }
      case 23: {
         Function1 action = this.action;
         NextPrevList list = (NextPrevList) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         action.invoke(list.getResults());
         break;
      }
      case 24: {
         Function1 action = this.action;
         Throwable error = (Throwable) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         action.invoke(CollectionsKt.emptyList());
         break;
      }
      case 25: {
         Function1 action = this.action;
         ReferralAvailableBonus bonus = (ReferralAvailableBonus) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         action.invoke(bonus.getFreeFilms());
         break;
      }
      case 26: {
         Function1 action = this.action;
         Throwable error = (Throwable) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         // The 0 is boxed to an Integer before invoke, so the callback must accept a number on
         // this path.
         action.invoke(0);
         break;
      }
      default: {
         Function1 action = this.action;
         // This cast fails with ClassCastException if an index outside 0 to 26 was paired with a
         // stream that does not emit Bitmaps.
         Bitmap bitmap = (Bitmap) obj;
         Intrinsics.checkNotNullParameter(action, "$action");
         Intrinsics.checkNotNullExpressionValue(bitmap, "it");
         action.invoke(bitmap);
      }
      }

   }
}
