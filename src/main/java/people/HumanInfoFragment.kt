/*
 * Shows one person's page as rows. The person comes from the "human" argument and row 0 gets the
 * person card. The person's details are then requested so the view model can fill the roles and
 * films rows. On each resume the subscription is rechecked to show or hide prices on every row,
 * and the APK check may open UpdateNeededActivity. Requests go into the view model's disposables,
 * so they stop when it is cleared.
 */
package people

import android.os.Bundle
import android.view.View
import androidx.leanback.app.RowsSupportFragment as h
import androidx.lifecycle.ViewModelProvider
import app.collection.CollectionsRow
import app.download.ApkRepository
import app.login.ErrorCallback
import innova.films.android.tv.R
import innova.films.android.tv.network.Api
import innova.films.android.tv.network.backmodels.base.People
import innova.films.android.tv.ui.activity.UpdateNeededActivity
import javax.inject.Inject
import utils.ViewUtils.inject

class HumanInfoFragment : h() {

  @Inject
  lateinit var factory: ViewModelProvider.Factory

  @Inject
  lateinit var checkUpdateHelper: ApkRepository

  lateinit var viewModel: HumanInfoViewModel


  override fun onCreate(savedInstanceState: Bundle?) {
    // Fills factory and checkUpdateHelper, which the next line and onResume read.
    inject(this)
    super.onCreate(savedInstanceState)
    viewModel = ViewModelProvider(this, factory)[HumanInfoViewModel::class.java]
    // Without the argument, selectedPeople stays null and no details are requested.
    arguments?.getParcelable<People>("human")?.let {
      viewModel.selectedPeople = it
    }
    // Rows shown by this fragment
    adapter = viewModel.rowsAdapter

  }

  override fun onResume() {
    super.onResume()
    viewModel.checkSubscription {
      if (viewModel.subscribedLiveData.value != null) {
        viewModel.sourceProperties.priceHidden = viewModel.subscribedLiveData.value!!
        // Rebinds every row so film cards pick up the new priceHidden.
        viewModel.rowsAdapter.notifyArrayItemRangeChanged(0, viewModel.rowsAdapter.size())
      }
    }

    checkUpdateHelper.loadApks {

      context?.let { it1 -> UpdateNeededActivity.start(it1, it) }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    this.view?.setBackgroundColor(resources.getColor(R.color.main_black))
    super.onViewCreated(view, savedInstanceState)

    viewModel.humanAdapter.add(viewModel.selectedPeople)
    // Replaces the banner placeholder row with the person row
    viewModel.rowsAdapter.replace(0, CollectionsRow(0L, null, viewModel.humanAdapter))

    viewModel.selectedPeople?.let { selectedPeople ->
      val disposable =
        Api.request(viewModel.api.personById(id = selectedPeople.id))
          .subscribe({ viewModel.showRoles(it) }, ErrorCallback.onPersonError)
      viewModel.disposables.add(disposable)
    }


  }


}
