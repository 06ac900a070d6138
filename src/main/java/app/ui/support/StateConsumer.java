/*
 * Handles the results of requests made by an AccountViewModel, with caseIndex choosing how the
 * emitted value is read. Case 0 passes true to owner.flagSource.k when a page of results is
 * non-empty and false when it is empty; case 1 passes false when the request fails, so an error
 * reads the same as an empty page.
 */
package app.ui.support;

import innova.films.android.tv.network.backmodels.NextPrevList;
import innova.films.android.tv.network.backmodels.base.FullSubscriptionSerializer;

import pd.c_2;

import zg.x_2;

public final class StateConsumer implements c_2 {
   public final int caseIndex;
   public final AccountViewModel owner;

   public StateConsumer(AccountViewModel owner, int caseIndex) {
      this.caseIndex = caseIndex;
      this.owner = owner;
   }

   @Override
   public final void d(Object obj) {
      switch(this.caseIndex) {
      case 0: {
         AccountViewModel owner = this.owner;
         NextPrevList list = (NextPrevList) obj;
         db.i_2.t(owner, "this$0");
         // XOR with true negates isEmpty, so a page with one result gives true.
         owner.flagSource.k(list.getResults().isEmpty() ^ true);
         break;
      }
      case 1: {
         AccountViewModel owner = this.owner;
         Throwable error = (Throwable) obj;
         db.i_2.t(owner, "this$0");
         owner.flagSource.k(false);
         break;
      }
      case 2: {
         AccountViewModel owner = this.owner;
         x_2 response = (x_2) obj;
         db.i_2.t(owner, "this$0");
         FullSubscriptionSerializer subscription = (FullSubscriptionSerializer) response.b;
         if (subscription != null) {
            subscription.isActive();
         }
         break;
      }
      default: {
         AccountViewModel owner = this.owner;
         Throwable error = (Throwable) obj;
         db.i_2.t(owner, "this$0");
      }
      }

   }
}
