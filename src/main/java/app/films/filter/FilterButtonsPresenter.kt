/*
 * Binds one Leanback row of filter controls: three content-type buttons, three filter buttons that
 * show counts (genres, years and countries), and reset, sort and days buttons. onCreateViewHolder
 * inflates the layout. onBindViewHolder then wires every button through bindFilterButton and
 * assigns the lateinit lambdas, which capture the bound view so the host can later push counts,
 * sort and days labels, or force a type selection. Each onCountsChanged call re-runs
 * setupCountItem, which switches a button's focus styling depending on whether its count is zero.
 * State shared across calls is isDirty, set by clicks, and selectedKind, which decides which type
 * button stays highlighted.
 */
package app.films.filter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.leanback.widget.Presenter
import innova.films.android.tv.R
import utils.colorStateList
import utils.prepareForFocus
import extensions.setVisible

class FilterButtonsPresenter(
    private val onGenresClick: () -> Unit,
    val onYearsClick: () -> Unit,
    private val onCountriesClick: () -> Unit,
    private val onResetClick: () -> Unit,
    private val onSortClick: () -> Unit,
    private val onDaysClick: () -> Unit,
    private val onKindSelected: (ContentKind) -> Unit,
    private val onLoadingChanged: (Boolean) -> Unit,
) : Presenter() {
  /**
   * Each bind reassigns these lambdas to close over the newly bound view; reading any of them
   * before the first onBindViewHolder throws UninitializedPropertyAccessException.
   */
  lateinit var selectAll: () -> Unit
  lateinit var selectSerials: () -> Unit
  lateinit var selectFilms: () -> Unit
  lateinit var onCountsChanged: (Int, Int, Int) -> Unit
  lateinit var onSortChanged: (String) -> Unit
  lateinit var onDaysChanged: (String) -> Unit
  lateinit var onDaysVisibilityChanged: (Boolean) -> Unit

  /**
   * Every click routed through bindFilterButton sets this to true, and nothing here ever clears
   * it, so resetting it is up to the caller.
   */
  var isDirty: Boolean = false
  /**
   * Holds the itemName of the type button that last gained focus. It starts as "all" so the all
   * button keeps its highlight before anything is focused, and its values must match the itemName
   * strings passed in onBindViewHolder.
   */
  var selectedKind: String = "all"

  /**
   * Restyles a genres, years or countries button after its count changes. With a nonzero count,
   * the focus listener is replaced so that focus tints the inner shapeableImageView3 (yellow when
   * focused, white otherwise) instead of the root. The root's click listener from the earlier
   * bindFilterButton call stays in place, and the onClick argument is only used in the zero
   * branch.
   */
  private fun setupCountItem(count: Int, root: View, onClick: () -> Unit) {
    if (count != 0) {
      val textViews =
          listOf(
              root.findViewById<TextView>(R.id.textTv),
              root.findViewById<TextView>(R.id.countTv))

      root.prepareForFocus(null)
      // An active filter keeps its own highlight and has no click handler of its own
      root.setOnFocusChangeListener { _, hasFocus ->
        root.findViewById<ConstraintLayout>(R.id.shapeableImageView3).backgroundTintList =
            root.context.colorStateList(if (hasFocus) R.color.yellow_light else R.color.white)
        textViews.forEach { it?.isSelected = hasFocus }
      }
    } else {

      // With a zero count, bindFilterButton runs again so the root gets back the plain grey/yellow
      // focus tint, replacing the listener from the nonzero branch, because a view holds only one
      // focus listener.
      bindFilterButton(
          shouldBeYellowOnFocus = false,
          itemName = null,
          v = root,
          outlineColor = R.color.yellow_light,
          defaultColor = R.color.grey_mid,
          textViews = listOf(
              root.findViewById<TextView>(R.id.textTv),
              root.findViewById<TextView>(R.id.countTv)),
          onClick = { onClick() })

      // This resets the inner background to grey and both texts to white, undoing the white tint
      // the nonzero branch may have left, for example when a count drops from 2 back to 0.
      root.findViewById<ConstraintLayout>(R.id.shapeableImageView3)
          .backgroundTintList =
          ColorStateList.valueOf(root.findViewById<ConstraintLayout>(R.id.shapeableImageView3).context.getColor(R.color.grey_mid))
      val textViews =
          (listOf(
              root.findViewById<TextView>(R.id.textTv),
              root.findViewById<TextView>(R.id.countTv)))

      for (textView in textViews) {
        textView?.setTextColor(
            ContextCompat.getColor(
                root.findViewById<ConstraintLayout>(R.id.shapeableImageView3).context, R.color.white))
      }
    }
  }

  /**
   * Installs the shared focus and click behaviour on one control. Gaining focus tints v with
   * outlineColor. Losing focus tints it with defaultColor unless keepHighlight holds. textViews
   * mirror focus through isSelected, and every click marks isDirty before running onClick.
   */
  private fun bindFilterButton(
      shouldBeYellowOnFocus: Boolean,
      itemName: String?,
      v: View,
      outlineColor: Int,
      defaultColor: Int?,
      textViews: List<TextView?>,
      onClick: () -> Unit,
  ) {
    v.prepareForFocus(null)
    v.setOnFocusChangeListener { _, hasFocus ->
      // The selected type button stays highlighted after losing focus
      val keepHighlight = shouldBeYellowOnFocus && itemName == selectedKind
      val tint = if (hasFocus || keepHighlight) outlineColor else defaultColor
      // With a null defaultColor, as used by the sort and days buttons, losing focus applies no
      // tint, so the background keeps whatever tint it had.
      if (tint != null) v.backgroundTintList = v.context.colorStateList(tint)
      // selectedKind follows focus, not clicks: focusing the "film" button sets it to "film", so
      // from then on only the film button stays yellow after losing focus.
      if (hasFocus && shouldBeYellowOnFocus && itemName != null) selectedKind = itemName
      textViews.forEach { it?.isSelected = hasFocus }
    }
    v.setOnClickListener {
      // isDirty is set before onClick, so the callback already sees the changed flag.
      isDirty = true
      onClick()
    }
  }

  /**
   * Every bind rebuilds all lambdas and listeners for the new view. The item argument is not read,
   * so the row's content comes only from later calls to the lambdas.
   */
  override fun onBindViewHolder(viewHolder: ViewHolder, item: Any) {
    val v = viewHolder.view
    // Example: counts (0, 3, 0) give genres its "all" label with countTv hidden; years gets the
    // plain label, a visible countTv showing "3" and the inner-tint focus styling; countries
    // matches genres. countTv text is set even for zero but stays hidden.
    onCountsChanged =
        { genresCount, yearsCount, countriesCount ->
          v.findViewById<View>(R.id.genresInclude).findViewById<TextView>(R.id.textTv)
              .text = if (genresCount == 0) "Все жанры" else "Жанры"
          v.findViewById<View>(R.id.genresInclude).findViewById<TextView>(R.id.countTv)
              .setVisible(genresCount != 0)
          v.findViewById<View>(R.id.genresInclude).findViewById<TextView>(R.id.countTv)
              .text = "$genresCount"
          setupCountItem(genresCount, v.findViewById(R.id.genresInclude)) { onGenresClick() }

          v.findViewById<View>(R.id.yearsInclude).findViewById<TextView>(R.id.textTv)
              .text = if (yearsCount == 0) "Все годы" else "Год"
          v.findViewById<View>(R.id.yearsInclude).findViewById<TextView>(R.id.countTv)
              .setVisible(yearsCount != 0)
          v.findViewById<View>(R.id.yearsInclude).findViewById<TextView>(R.id.countTv)
              .text = "$yearsCount"
          setupCountItem(yearsCount, v.findViewById(R.id.yearsInclude)) { onYearsClick() }

          v.findViewById<View>(R.id.countriesInclude).findViewById<TextView>(R.id.textTv)
              .text = if (countriesCount == 0) "Все страны" else "Страны"
          v.findViewById<View>(R.id.countriesInclude).findViewById<TextView>(R.id.countTv)
              .setVisible(countriesCount != 0)
          v.findViewById<View>(R.id.countriesInclude).findViewById<TextView>(R.id.countTv)
              .text = "$countriesCount"
          setupCountItem(countriesCount, v.findViewById(R.id.countriesInclude)) {
            onCountriesClick()
          }

        }

    // Moves focus to allTv and greys the films and serials buttons with white text, leaving
    // allTv's own tint to its focus listener; selectSerials and selectFilms below follow the same
    // pattern for their own button.
    selectAll = {
      v.findViewById<TextView>(R.id.allTv)
          .requestFocus()
      v.findViewById<TextView>(R.id.filmsTv).backgroundTintList = v.context.colorStateList(R.color.grey_mid)
      v.findViewById<TextView>(R.id.filmsTv)
          .setTextColor(
              ContextCompat.getColor(v.context, R.color.white)
          )

      v.findViewById<TextView>(R.id.serialsTv).backgroundTintList = v.context.colorStateList(R.color.grey_mid)
      v.findViewById<TextView>(R.id.serialsTv)
          .setTextColor(
              ContextCompat.getColor(v.context, R.color.white)
          )
    }

    // Of these three, only selectAll is called from a click handler in this class; the serial and
    // film handlers only report their kind.
    selectSerials = {
      v.findViewById<TextView>(R.id.serialsTv)
          .requestFocus()
      v.findViewById<TextView>(R.id.filmsTv).backgroundTintList = v.context.colorStateList(R.color.grey_mid)
      v.findViewById<TextView>(R.id.filmsTv)
          .setTextColor(
              ContextCompat.getColor(v.context, R.color.white)
          )

      v.findViewById<TextView>(R.id.allTv).backgroundTintList = v.context.colorStateList(R.color.grey_mid)
      v.findViewById<TextView>(R.id.allTv)
          .setTextColor(
              ContextCompat.getColor(v.context, R.color.white)
          )
    }

    selectFilms = {
      v.findViewById<TextView>(R.id.filmsTv)
          .requestFocus()
      v.findViewById<TextView>(R.id.serialsTv).backgroundTintList = v.context.colorStateList(R.color.grey_mid)
      v.findViewById<TextView>(R.id.serialsTv)
          .setTextColor(
              ContextCompat.getColor(v.context, R.color.white)
          )

      v.findViewById<TextView>(R.id.allTv).backgroundTintList = v.context.colorStateList(R.color.grey_mid)
      v.findViewById<TextView>(R.id.allTv)
          .setTextColor(
              ContextCompat.getColor(v.context, R.color.white)
          )
    }

    // onSortChanged and onDaysChanged replace only the label text; tinting stays with the focus
    // listeners installed below.
    onSortChanged =
        {
          v.findViewById<TextView>(
                  R.id.sortTv)
              .text = it
        }

    onDaysChanged =
        {
          v.findViewById<TextView>(
                  R.id.daysTv)
              .text = it
        }

    onDaysVisibilityChanged =
        {
          v.findViewById<TextView>(
                  R.id.daysTv)
              .isVisible = it
        }

    // Type buttons pass true and an itemName so they join the selectedKind highlight; every other
    // button passes false and null and is styled by focus alone.
    bindFilterButton(
        true,
        "all",
        v.findViewById<TextView>(R.id.allTv),
        R.color.yellow_light,
        R.color.grey_mid,
        listOf(v.findViewById<TextView>(R.id.allTv))) {
          // selectAll runs first, so focus is already on allTv and the other two buttons are grey
          // before onKindSelected reports ContentKind.ALL.
          selectAll()
          onKindSelected(
              ContentKind.ALL)
        }

    bindFilterButton(
        true,
        "serial",
        v.findViewById<TextView>(R.id.serialsTv),
        R.color.yellow_light,
        R.color.grey_mid,
        listOf(v.findViewById<TextView>(R.id.serialsTv))) {
          onKindSelected(
              ContentKind.SERIAL)
        }

    bindFilterButton(
        true,
        "film",
        v.findViewById<TextView>(R.id.filmsTv),
        R.color.yellow_light,
        R.color.grey_mid,
        listOf(v.findViewById<TextView>(R.id.filmsTv))) {
          onKindSelected(
              ContentKind.FILM)
        }

    // These three bindings are replaced again by setupCountItem each time onCountsChanged runs for
    // that button.
    bindFilterButton(
        false,
        null,
        v.findViewById<View>(R.id.genresInclude),
        R.color.yellow_light,
        R.color.grey_mid,
        listOf<TextView?>(
            v
                .findViewById<View?>(
                    R.id.genresInclude)
                ?.findViewById<TextView?>(
                    R.id.textTv),
            v
                .findViewById<View?>(
                    R.id.genresInclude)
                ?.findViewById<TextView?>(
                    R.id.countTv))) { onGenresClick() }

    bindFilterButton(
        false,
        null,
        v.findViewById<View>(R.id.yearsInclude),
        R.color.yellow_light,
        R.color.grey_mid,
        listOf<TextView?>(
            v
                .findViewById<View?>(
                    R.id.yearsInclude)
                ?.findViewById<TextView?>(
                    R.id.textTv),
            v
                .findViewById<View?>(
                    R.id.yearsInclude)
                ?.findViewById<TextView?>(
                    R.id.countTv))) { onYearsClick() }

    bindFilterButton(
        false,
        null,
        v.findViewById<View>(R.id.countriesInclude),
        R.color.yellow_light,
        R.color.grey_mid,
        listOf<TextView?>(
            v
                .findViewById<View?>(
                    R.id.countriesInclude)
                ?.findViewById<TextView?>(
                    R.id.textTv),
            v
                .findViewById<View?>(
                    R.id.countriesInclude)
                ?.findViewById<TextView?>(
                    R.id.countTv))) { onCountriesClick() }

    bindFilterButton(
        false,
        null,
        v.findViewById<TextView>(R.id.resetTv),
        R.color.yellow_light,
        R.color.grey_mid,
        listOf(v.findViewById<TextView>(R.id.resetTv))) {
          onResetClick()
        }

    bindFilterButton(
        false,
        null,
        v.findViewById<TextView>(R.id.sortTv),
        R.color.yellow_light,
        null,
        listOf(v.findViewById<TextView>(R.id.sortTv))) {
          onSortClick()
        }

    bindFilterButton(
        false,
        null,
        v.findViewById<TextView>(R.id.daysTv),
        R.color.yellow_light,
        null,
        listOf(v.findViewById<TextView>(R.id.daysTv))) {
          onDaysClick()
        }
  }

  /**
   * attachToRoot is false because the Leanback host adds the view itself; the holder has no
   * listeners until onBindViewHolder.
   */
  override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
    val v =
        LayoutInflater.from(
                parent.context)
            .inflate(R.layout.item_filter_buttons, parent, false)
    return ViewHolder(v)
  }

  /**
   * Nothing is cleared on unbind, so the lambdas and listeners keep referring to the last bound
   * view.
   */
  override fun onUnbindViewHolder(viewHolder: ViewHolder) {
  }
}
