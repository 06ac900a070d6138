/*
 * Acts as a javax.inject Provider that builds one of several view models, chosen by a caseIndex
 * fixed at construction. Each get call pulls fresh values from both wrapped providers and
 * constructs a new view model, so this class keeps no instance between calls. The first provider
 * is always cast to Api; the second is cast to Analytics, except in cases 4 and 9, the two payment
 * view models, which expect UrlRequest.
 */
package app.ui.support;

import android.app.Application;

import app.payment.PurchaseViewModel;

import app.films.filter.AllSerialsViewModel;

import app.films.filter.FilmsFilterViewModel;

import app.collection.CollectionsViewModel;

import app.collection.HomePageViewModel;

import app.bonuses.BonusesViewModel;

import app.payment2.CardPaymentViewModel;

import app.home2.SearchViewModel;

import people.HumanInfoViewModel;

import rating.RatingViewModel;

import app.analytics.Analytics;

import javax.inject.Provider;

import innova.films.android.tv.network.Api;
import innova.films.android.tv.network.UrlRequest;

public final class ServiceFactory implements Provider {
   public final int caseIndex;
   public final Provider apiProvider;
   /**
    * Its expected type depends on caseIndex; a provider of the wrong type fails with
    * ClassCastException only when get is called.
    */
   public final Provider secondProvider;

   public ServiceFactory(Provider apiProvider, Provider secondProvider, int caseIndex) {
      this.caseIndex = caseIndex;
      this.apiProvider = apiProvider;
      this.secondProvider = secondProvider;
   }

   @Override
   public Object get() {
      Object result;
      switch(this.caseIndex) {
      case 0:
         result = new ApiViewModel((Api)this.apiProvider.get(), (Analytics)this.secondProvider.get());
         break;
      case 1:
         result = new BonusesViewModel((Api)this.apiProvider.get(), (Analytics)this.secondProvider.get());
         break;
      case 2:
         result = new FilmsFilterViewModel((Api)this.apiProvider.get(), (Analytics)this.secondProvider.get());
         break;
      case 3:
         result = new AllSerialsViewModel((Api)this.apiProvider.get(), (Analytics)this.secondProvider.get());
         break;
      case 4:
         result = new CardPaymentViewModel((Api)this.apiProvider.get(), (UrlRequest)this.secondProvider.get());
         break;
      case 5:
         result = new HomePageViewModel((Api)this.apiProvider.get(), (Analytics)this.secondProvider.get());
         break;
      case 6:
         result = new CollectionsViewModel((Api)this.apiProvider.get(), (Analytics)this.secondProvider.get());
         break;
      case 8:
         result = new SearchViewModel((Api)this.apiProvider.get(), (Analytics)this.secondProvider.get());
         break;
      case 9:
         result = new PurchaseViewModel((Api)this.apiProvider.get(), (UrlRequest)this.secondProvider.get());
         break;
      case 10:
         result = new HumanInfoViewModel((Api)this.apiProvider.get(), (Analytics)this.secondProvider.get());
         break;
      // Index 7 has no branch of its own, so it, like every index outside 0 to 10, builds a
      // RatingViewModel.
      default:
         result = new RatingViewModel((Api)this.apiProvider.get(), (Analytics)this.secondProvider.get());
      }

      return result;
   }
}
