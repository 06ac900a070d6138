/*
 * Handles the two buttons of the filter screen by reading the activity's variant adapter: one
 * returns the checked variant texts to the caller and closes the activity, the other leaves the
 * screen open and resets every variant to unchecked. Both branches cast each adapter item to
 * ItemFilterVariantData, so the adapter must hold only that type.
 */
package app.filter

import android.app.Activity
import android.content.Intent
import android.view.View
import innova.films.android.tv.ui.activity.FilterActivity

class FilterActionListener(private val activity: FilterActivity, private val actionType: Int) :
    View.OnClickListener {
    // actionType 0 returns the selected variants, any other value clears the selection
    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                val intent = Intent()
                val variantsList = ArrayList<String>()
                // Items are read in adapter order, so the result list keeps the on-screen order of
                // the checked variants.
                for (i in 0 until activity.variantsAdapter.size()) {
                    (activity.variantsAdapter.get(i) as ItemFilterVariantData).run {
                        if (selected) {
                            variantsList.add(text)
                        }
                    }
                }
                // With nothing checked, the "variants" extra is still set, as an empty list, and
                // the result is still RESULT_OK.
                activity.setResult(Activity.RESULT_OK, intent.putStringArrayListExtra("variants", variantsList))
                activity.finish()
            }

            else -> {
                // The branch builds unchecked copies rather than flipping the flag on the existing
                // items, so that it can swap the adapter contents below.
                val variantsList = ArrayList<ItemFilterVariantData>()
                for (i in 0 until activity.variantsAdapter.size()) {
                    (activity.variantsAdapter.get(i) as ItemFilterVariantData).run {
                        variantsList.add(ItemFilterVariantData(text, false))
                    }
                }
                activity.variantsAdapter.clear()
                // Clearing and refilling the adapter makes the presenter bind the rows again, so
                // every checkbox shows unchecked.
                activity.variantsAdapter.addAll(0, variantsList)
            }
        }
    }
}
