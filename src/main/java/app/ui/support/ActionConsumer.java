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

import app.results.EmptyResult;

import kotlin.jvm.functions.Function1;

import pd.c_2;

/**
 * caseIndex fixes the runtime type expected in d(). A mismatch between index and payload fails
 * with ClassCastException at the cast.
 */
public final class ActionConsumer implements c_2 {
   public final int caseIndex;
   public final Function1 action;

   public ActionConsumer(Function1 action, int caseIndex) {
      this.caseIndex = caseIndex;
      this.action = action;
   }

   @Override
   public final void d(Object obj) {
      // Success cases pass either the payload or one field of it. Error cases replace the
      // Throwable with a fallback: null (10, 16), EmptyResult.INSTANCE (12, 14, 19, 22, 24) or 0
      // (26). The error itself is never passed on.
      switch(this.caseIndex) {
      case 0: {
         Function1 action = this.action;
         User user = (User) obj;
         db.i_2.t(action, "$action");
         db.i_2.s(user, "it");
         action.invoke(user);
         break;
      }
      case 1: {
         Function1 action = this.action;
         Apks apks = (Apks) obj;
         db.i_2.t(action, "$action");
         db.i_2.s(apks, "it");
         action.invoke(apks);
         break;
      }
      case 2: {
         Function1 action = this.action;
         ExpDateResponse response = (ExpDateResponse) obj;
         db.i_2.t(action, "$action1");
         db.i_2.s(response, "it");
         action.invoke(response);
         break;
      }
      case 3: {
         Function1 action = this.action;
         ProblemType problemType = (ProblemType) obj;
         db.i_2.t(action, "$action2");
         db.i_2.s(problemType, "it");
         action.invoke(problemType);
         break;
      }
      case 4: {
         Function1 action = this.action;
         ReferralAvailableBonus bonus = (ReferralAvailableBonus) obj;
         db.i_2.t(action, "$action");
         // Only the free-films value reaches the action, not the whole bonus object. Case 25 does
         // the same.
         action.invoke(bonus.getFreeFilms());
         break;
      }
      case 5: {
         Function1 action = this.action;
         NextPrevList list = (NextPrevList) obj;
         db.i_2.t(action, "$action");
         // Only the results list reaches the action, so the paging data in NextPrevList is dropped
         // here.
         action.invoke(list.getResults());
         break;
      }
      case 6: {
         Function1 action = this.action;
         NextPrevList list = (NextPrevList) obj;
         db.i_2.t(action, "$action");
         action.invoke(list.getResults());
         break;
      }
      case 7: {
         Function1 action = this.action;
         User user = (User) obj;
         db.i_2.t(action, "$action");
         // Only the referrer link is passed on, not the User.
         action.invoke(user.getReferrerLink());
         break;
      }
      case 8: {
         Function1 action = this.action;
         Apks apks = (Apks) obj;
         db.i_2.t(action, "$action");
         db.i_2.s(apks, "it");
         action.invoke(apks);
         break;
      }
      case 9: {
         Function1 action = this.action;
         FilmWatching watching = (FilmWatching) obj;
         db.i_2.t(action, "$action");
         action.invoke(watching);
         break;
      }
      case 10: {
         Function1 action = this.action;
         Throwable error = (Throwable) obj;
         db.i_2.t(action, "$action");
         action.invoke(null);
         break;
      }
      case 11: {
         Function1 action = this.action;
         NextPrevList list = (NextPrevList) obj;
         db.i_2.t(action, "$action");
         action.invoke(list.getResults());
         break;
      }
      case 12: {
         Function1 action = this.action;
         Throwable error = (Throwable) obj;
         db.i_2.t(action, "$action");
         action.invoke(EmptyResult.INSTANCE);
         break;
      }
      case 13: {
         Function1 action = this.action;
         NextPrevList list = (NextPrevList) obj;
         db.i_2.t(action, "$action");
         action.invoke(list.getResults());
         break;
      }
      case 14: {
         Function1 action = this.action;
         Throwable error = (Throwable) obj;
         db.i_2.t(action, "$action");
         action.invoke(EmptyResult.INSTANCE);
         break;
      }
      case 15: {
         Function1 action = this.action;
         FilmWatching watching = (FilmWatching) obj;
         db.i_2.t(action, "$action");
         action.invoke(watching);
         break;
      }
      case 16: {
         Function1 action = this.action;
         Throwable error = (Throwable) obj;
         db.i_2.t(action, "$action");
         action.invoke(null);
         break;
      }
      case 17: {
         Function1 action = this.action;
         List list = (List) obj;
         db.i_2.t(action, "$passed");
         db.i_2.s(list, "it");
         action.invoke(list);
         break;
      }
      case 18: {
         Function1 action = this.action;
         NextPrevList list = (NextPrevList) obj;
         db.i_2.t(action, "$action");
         action.invoke(list.getResults());
         break;
      }
      case 19: {
         Function1 action = this.action;
         Throwable error = (Throwable) obj;
         db.i_2.t(action, "$action");
         action.invoke(EmptyResult.INSTANCE);
         break;
      }
      case 20: {
         Function1 action = this.action;
         List list = (List) obj;
         db.i_2.t(action, "$passed");
         db.i_2.s(list, "it");
         action.invoke(list);
         break;
      }
      case 21: {
         Function1 action = this.action;
         NextPrevList list = (NextPrevList) obj;
         db.i_2.t(action, "$action");
         action.invoke(list.getResults());
         break;
      }
      case 22: {
         Function1 action = this.action;
         Throwable error = (Throwable) obj;
         db.i_2.t(action, "$action");
         action.invoke(EmptyResult.INSTANCE);
         break;
      }
      case 23: {
         Function1 action = this.action;
         NextPrevList list = (NextPrevList) obj;
         db.i_2.t(action, "$action");
         action.invoke(list.getResults());
         break;
      }
      case 24: {
         Function1 action = this.action;
         Throwable error = (Throwable) obj;
         db.i_2.t(action, "$action");
         action.invoke(EmptyResult.INSTANCE);
         break;
      }
      case 25: {
         Function1 action = this.action;
         ReferralAvailableBonus bonus = (ReferralAvailableBonus) obj;
         db.i_2.t(action, "$action");
         action.invoke(bonus.getFreeFilms());
         break;
      }
      case 26: {
         Function1 action = this.action;
         Throwable error = (Throwable) obj;
         db.i_2.t(action, "$action");
         action.invoke(0);
         break;
      }
      // Every index outside 0–26 lands here and expects a Bitmap.
      default: {
         Function1 action = this.action;
         Bitmap bitmap = (Bitmap) obj;
         db.i_2.t(action, "$action");
         db.i_2.s(bitmap, "it");
         action.invoke(bitmap);
      }
      }

   }
}
