/*
 * Click handler for the main navigation menu. A single class serves every menu entry, and the
 * index given at construction picks the behaviour. Indices 0 to 5 each create a fresh fragment,
 * record it as the activity's currentFragment, show it through FragmentNav and hide the menu. Any
 * other index opens ProfileActivity instead. Index 2 (WatchFragment) and the profile branch first
 * require a saved token or a legal-app build; when neither holds, they open the login screen.
 */
package app.filter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.browse.WatchFragment;
import app.films.filter.FilterFragment;
import app.collection.CollectionsFragment;
import app.home.HomeFragment;
import app.home2.SearchFragment;
import navigation.FragmentNav;
import innova.films.android.tv.App;
import innova.films.android.tv.ui.activity.MainActivity;
import innova.films.android.tv.ui.activity.profile.ProfileActivity;
import innova.films.android.tv.utils.Settings;
import kotlin.jvm.internal.Intrinsics;
import paging.TranslationsFragment;

public final class MainNavClickListener implements View.OnClickListener {
    public final int index;
    public final MainActivity activity;

    public MainNavClickListener(MainActivity mainActivity, int i) {
        this.index = i;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // The index is fixed per instance, so each menu item needs its own listener built with its
        // own index. Any value outside 0..5, such as 6 or -1, falls through to the profile branch.
        switch (this.index) {
            case 0:
                MainActivity this$0 = this.activity;
                int i8 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                HomeFragment homeFragment = new HomeFragment();
                // currentFragment is assigned before navigate, so the activity's record always
                // points at the fragment being shown.
                this$0.currentFragment = homeFragment;
                FragmentNav.navigate(this$0, homeFragment);
                this$0.hideNavigation();
                return;
            case 1:
                MainActivity this$02 = this.activity;
                int i10 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                Bundle bundle = new Bundle();
                // A new Bundle is built on every click, so the filter screen always opens with the
                // same preset genre and a popularity sort, never an earlier choice.
                bundle.putString("genre", "Все");
                bundle.putString("sort", "popularity");
                FilterFragment filterFragment = new FilterFragment();
                filterFragment.setArguments(bundle);
                this$02.currentFragment = filterFragment;
                FragmentNav.navigate(this$02, filterFragment);
                this$02.hideNavigation();
                return;
            case 2:
                MainActivity this$03 = this.activity;
                int i11 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                Settings settings = Settings.INSTANCE;
                // Access check: a non-null token or isLegalApp() is enough. Only when both fail
                // does the login screen open, and in that case hideNavigation is not called.
                if (settings.getToken() != null || settings.isLegalApp()) {
                    FragmentNav.navigate(this$03, this$03.currentFragment = new WatchFragment());
                    this$03.hideNavigation();
                    return;
                }
                this$03.openLoginScreen();
                return;
            case 3:
                MainActivity this$04 = this.activity;
                int i12 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                TranslationsFragment translationsFragment = new TranslationsFragment();
                this$04.currentFragment = translationsFragment;
                FragmentNav.navigate(this$04, translationsFragment);
                this$04.hideNavigation();
                return;
            case 4:
                MainActivity this$05 = this.activity;
                int i13 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$05, "this$0");
                // The assignment inside the argument stores the new SearchFragment as
                // currentFragment and passes that same instance to navigate.
                FragmentNav.navigate(this$05, this$05.currentFragment = new SearchFragment());
                this$05.hideNavigation();
                return;
            case 5:
                MainActivity this$06 = this.activity;
                int i14 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$06, "this$0");
                CollectionsFragment collectionsFragment = new CollectionsFragment();
                this$06.currentFragment = collectionsFragment;
                FragmentNav.navigate(this$06, collectionsFragment);
                this$06.hideNavigation();
                return;
            default:
                MainActivity this$07 = this.activity;
                int i15 = MainActivity.DEFAULT_ZERO;
                Intrinsics.checkNotNullParameter(this$07, "this$0");
                Settings settings2 = Settings.INSTANCE;
                // Uses the same access check as index 2. Instead of swapping fragments, it
                // launches ProfileActivity through the activity's result launcher and leaves the
                // menu as it is.
                if (settings2.getToken() != null || settings2.isLegalApp()) {
                    Intent intent = new Intent(App.appContext, ProfileActivity.class);
                    // The tariff flag is added only once it is known. A null getHasActiveTariff()
                    // leaves the extra out rather than storing null.
                    if (this$07.getHasActiveTariff() != null) {
                        intent.putExtra("have_active_tariff", this$07.getHasActiveTariff());
                    }
                    this$07.getActivityResultLauncher().launch(intent, null);
                    return;
                }
                this$07.openLoginScreen();
                return;
        }
    }
}
