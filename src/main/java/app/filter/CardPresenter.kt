/*
 * Binds Leanback rows of several card kinds, chosen once per presenter by an integer mode that
 * every override switches on. onCreateViewHolder inflates the layout for the mode.
 * onBindViewHolder casts the item to the model that mode expects and fills the views and click
 * handlers. onUnbindViewHolder clears what binding set, so recycled views carry no stale content.
 * Clicks hand the bound model back through the stored callback, and mode 0 also routes focus
 * changes through updateTextColors.
 */
package app.filter

import android.app.Activity
import android.content.res.ColorStateList
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.leanback.widget.Presenter
import app.browse.WatchEmptyState
import app.tv.presenters.FocusColorListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop as h
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.imageview.ShapeableImageView
import jp.wasabeef.glide.transformations.MaskTransformation as b_2
import innova.films.android.tv.R
import innova.films.android.tv.network.backmodels.base.Feedback
import innova.films.android.tv.network.backmodels.base.FilmsCollection
import innova.films.android.tv.network.backmodels.base.GenreView
import innova.films.android.tv.network.backmodels.base.SportBroadcast
import display.DensityUtils
import utils.ViewUtils

/**
 * Leanback presenter whose mode selects layout, binding and cleanup. Modes 2 and 6 only inflate
 * placeholders, and any mode not matched by 0–6 falls to the empty-state branch.
 */
class CardPresenter : Presenter {

    /**
     * Fixed at construction. All three overrides switch on it, so they must agree on the same set
     * of values, and one instance serves one card kind for its whole life.
     */
    private val mode: Int
    /**
     * Typed Any? so it can hold either the (Any) -> Unit click callback of the first constructor
     * or the () -> Unit action of the second. Each branch casts it back to the shape it expects,
     * and a null callback makes clicks no-ops through ?.invoke.
     */
    val callback: Any?

    constructor(callback: ((Any) -> Unit)?, mode: Int) : super() {
        // General constructor: mode picks the card kind, and callback receives the model of the
        // clicked card.
        this.mode = mode
        this.callback = callback
    }

    constructor(callback: (() -> Unit)?) : super() {
        // No when branch matches 7, so this constructor always lands in the else branches: the
        // empty-state card whose button calls the no-argument callback.
        this.mode = 7
        this.callback = callback
    }

    /**
     * The callback casts are unchecked because the field erases the lambda type. They sit inside
     * the click handlers, so a callback of the other shape only fails with ClassCastException when
     * a click runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(viewHolder: Presenter.ViewHolder, item: Any)
    {
        when (mode) {
            0 -> {
                // Hard cast: an item of another type throws here, and this branch does not catch
                // it.
                val data = item as ItemFilterVariantData
                val tv = viewHolder.view.findViewById<TextView>(R.id.varialtTv)
                tv.text = data.text
                // Colors are applied once at bind using the current focus, then kept in step by
                // the focus listener below. data.selected is read from the captured item, so a
                // change of selection only shows after a rebind.
                updateTextColors(viewHolder, data.selected, viewHolder.view.hasFocus())

                viewHolder.view.setOnFocusChangeListener { _, hasFocus ->
                    updateTextColors(viewHolder, data.selected, hasFocus)
                }

                // The whole ItemFilterVariantData goes back to the callback, not just its text.
                viewHolder.view.setOnClickListener {
                    (callback as ((Any) -> Unit)?)?.invoke(data)
                }
            }
            1 -> {
                // Any failure in this branch, including a wrong item type, is logged, and the card
                // stays as far as it got bound.
                try {
                    val serial = item as FilmsCollection

                    viewHolder.view.apply {
                        findViewById<TextView>(R.id.nameTv)
                            .text = serial.label
                        findViewById<TextView>(R.id.serialsCountTv)
                            .text = "${serial.torrentCount ?: 0}"
                        ViewUtils.loadImage(this.findViewById<ShapeableImageView>(R.id.ivImage),
                            serial.frontPage, null, null)

                        setOnClickListener {
                            (callback as ((Any) -> Unit)?)?.invoke(serial)
                        }
                    }
                } catch (ex : Exception){
                    Log.e("CardPresenter", "Failed to bind collection card", ex)
                }
            }
            2 -> {

            }
            3 -> {
                // Safe cast: a non-GenreView item leaves the card with no image and no click
                // handler.
                val genre = item as? GenreView
                if (genre != null) {
                    viewHolder.view.apply {
                        this.findViewById<ImageView>(R.id.img)
                            .setImageResource(when (genre.id) {
                                11 -> R.mipmap.ic_genre_documental_big
                                20 -> R.mipmap.ic_genre_music_big
                                27 -> R.mipmap.ic_genre_family_big
                                22 -> R.mipmap.ic_genre_musical_big
                                8 -> R.mipmap.ic_genre_detective_big
                                17 -> R.mipmap.ic_genre_short_big
                                38 -> R.mipmap.ic_genre_comedy_big
                                3 -> R.mipmap.ic_genre_anime_big
                                39 -> R.mipmap.ic_genre_western_big
                                45 -> R.mipmap.ic_genre_drama_big
                                43 -> R.mipmap.ic_genre_horror_big
                                19 -> R.mipmap.ic_genre_melodram_big
                                32 -> R.mipmap.ic_genre_fantastic_big
                                24 -> R.mipmap.ic_genre_adventure_big
                                13 -> R.mipmap.ic_genre_game_big
                                28 -> R.mipmap.ic_genre_sport_big
                                29 -> R.mipmap.ic_genre_talkshow_big
                                5 -> R.mipmap.ic_genre_shooter_big
                                41 -> R.mipmap.ic_genre_criminal_big
                                4 -> R.mipmap.ic_genre_bio_big
                                14 -> R.mipmap.ic_genre_history_big
                                34 -> R.mipmap.ic_genre_fantasy_big
                                21 -> R.mipmap.ic_genre_animation_big
                                44 -> R.mipmap.ic_genre_triller_big
                                7 -> R.mipmap.ic_genre_war_big
                                else -> R.mipmap.ic_genre_realtv_big
                            })

                        setOnClickListener {
                            (callback as ((Any) -> Unit)?)?.invoke(genre)
                        }
                    }
                }
            }
            4 -> {
                // Hard cast with no surrounding catch, unlike modes 1 and 5, so a wrong item type
                // propagates out of the bind.
                val model = item as Feedback
                with(viewHolder.view) {
                    setOnClickListener {
                        (callback as ((Any) -> Unit)?)?.invoke(model)
                    }
                    findViewById<TextView>(R.id.nameTv).text = model.username
                    findViewById<TextView>(R.id.titleTv).text = model.title
                    findViewById<TextView>(R.id.descriptuinTv).text = model.text

                    // Passing the application context ties this image request to the application
                    // rather than to the hosting activity.
                    Glide.with(context.applicationContext)
                        .load(if (model.image.isNullOrEmpty()) resources.getDrawable(R.drawable.ic_user_placeholder_img) else model.image)
                        .apply(
                            RequestOptions.bitmapTransform(
                                MultiTransformation(h(), b_2(R.drawable.ic_user_placeholder_img))
                            )
                        )
                        .into(findViewById<ShapeableImageView>(R.id.avatarIv))

                    // model.like picks between the two mark drawables, so every review shows one
                    // of exactly two marks.
                    findViewById<AppCompatImageView>(R.id.ivMark).apply {
                        setImageDrawable(
                            ContextCompat.getDrawable(this@with.context, if (model.like) R.drawable.ic_mark_fine else R.drawable.ic_mark_bad)
                        )
                    }
                }
            }
            5 -> {
                try {
                    // As in mode 1, failures including a wrong item type are logged instead of
                    // thrown.
                    val model = item as SportBroadcast
                    with (viewHolder.view) {
                        ViewUtils.loadImage(
                            findViewById<ShapeableImageView>(R.id.ivImage),
                            model.logo,
                            null,
                            null
                        )
                        setOnClickListener {
                            (callback as ((Any) -> Unit)?)?.invoke(model)
                        }
                    }
                } catch (ex: Exception) {
                    Log.e("CardPresenter", "Failed to bind broadcast card", ex)
                }
            }
            6 -> {

            }
            else -> {
                // Only WatchEmptyState items are bound. Anything else leaves the placeholder as
                // inflated.
                if (item is WatchEmptyState) {
                    with(viewHolder.view) {
                        findViewById<ShapeableImageView>(R.id.ivImage)
                            .setImageResource(item.icon)
                        findViewById<TextView>(R.id.tvTitle).text = item.title
                        findViewById<TextView>(R.id.tvSubtitle).text = item.desc
                        // The button is shown only when a callback exists, matching the focus
                        // listener that onCreateViewHolder attaches under the same condition.
                        ViewUtils.setVisible(findViewById<AppCompatButton>(R.id.btnWatch), callback != null)
                        findViewById<AppCompatButton>(R.id.btnWatch).setText(item.actionText)
                        // Invokes the no-argument callback stored by the second constructor.
                        findViewById<AppCompatButton>(R.id.btnWatch).setOnClickListener {
                            (callback as (() -> Unit)?)?.invoke()
                        }
                    }
                }
            }
        }
    }

    /**
     * Card modes set both focus flags so that focus lands on the card in normal and in touch mode.
     * Modes 2 and 6 inflate placeholders and keep whatever focus settings their layouts declare.
     */
    override fun onCreateViewHolder(parent: ViewGroup): Presenter.ViewHolder {
        return when (mode) {
            0 -> {
                val card = LayoutInflater.from(parent.context).inflate(R.layout.item_sort_variant, parent, false).also {
                    it.isFocusable = true
                    it.isFocusableInTouchMode = true
                }
                Presenter.ViewHolder(card)
            }
            1 -> {
                val card = LayoutInflater.from(parent.context).inflate(R.layout.item_general_wide_collection, parent, false).also {
                    it.isFocusable = true
                    it.isFocusableInTouchMode = true
                }
                Presenter.ViewHolder(card)
            }
            2 -> {
                val card = LayoutInflater.from(parent.context).inflate(R.layout.item_general_collections_placeholder, parent, false)
                Presenter.ViewHolder(card)
            }
            3 -> {
                val card = LayoutInflater.from(parent.context).inflate(R.layout.item_general_genre_big, parent, false).also {
                    it.isFocusable = true
                    it.isFocusableInTouchMode = true
                }
                Presenter.ViewHolder(card)
            }
            4 -> {
                val card = LayoutInflater.from(parent.context).inflate(R.layout.item_review_grid, parent, false).also {
                    it.isFocusable = true
                    it.isFocusableInTouchMode = true
                }
                Presenter.ViewHolder(card)
            }
            5 -> {
                val card = LayoutInflater.from(parent.context).inflate(R.layout.item_wide_translation, parent, false).also {
                    it.isFocusable = true
                    it.isFocusableInTouchMode = true
                }
                Presenter.ViewHolder(card)
            }
            6 -> {
                val card = LayoutInflater.from(parent.context).inflate(R.layout.item_broadcast_placeholder, parent, false)
                Presenter.ViewHolder(card)
            }
            else -> {
                val card = LayoutInflater.from(parent.context).inflate(R.layout.item_iwatch_placeholder, parent, false)
                // Requires the view's context to be an Activity. A wrapped context makes this cast
                // throw.
                val display = (card.context as Activity).windowManager.defaultDisplay
                // The container's parent in this layout must be a FrameLayout for this cast to
                // hold.
                val lp = card.findViewById<ConstraintLayout>(R.id.container).layoutParams as FrameLayout.LayoutParams

                // The width spans the display minus a fixed 117 dp. For example, on a 1920 px wide
                // display where dpToPx(117f) returns 176, the container becomes 1744 px wide.
                lp.width = display.width - DensityUtils.dpToPx(117f)
                // Assigning the params back makes the view lay itself out again with the new
                // width.
                card.findViewById<ConstraintLayout>(R.id.container).layoutParams = lp
                card.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                    // The FocusColorListener is attached only when there is an action. A card
                    // without a callback gets no focus listener.
                    if(callback != null) {
                        setOnFocusChangeListener(FocusColorListener(this, 2))
                    }
                }
                Presenter.ViewHolder(card)
            }
        }
    }

    /**
     * Clears per-item content so a recycled view shows nothing stale. Modes 2, 4 and 6 clear
     * nothing here.
     */
    override fun onUnbindViewHolder(viewHolder: Presenter.ViewHolder)
    {
        when (mode) {
            0 -> {
                with(viewHolder.view) {
                    findViewById<TextView>(R.id.varialtTv).text = null
                    // Resetting the tint drops the focused or selected color. The next bind
                    // reapplies it through updateTextColors.
                    findViewById<TextView>(R.id.varialtTv).backgroundTintList = null
                }
            }
            1 -> {
                with(viewHolder.view) {
                    findViewById<TextView>(R.id.nameTv).text = null
                    findViewById<TextView>(R.id.serialsCountTv).text = null
                    findViewById<ShapeableImageView>(R.id.ivImage)
                        .setImageDrawable(null)
                    // Removing the click listener also releases the captured model and callback.
                    setOnClickListener(null)
                }
            }
            2 -> {

            }
            3 -> {
                viewHolder.view.apply {
                    findViewById<ImageView>(R.id.img).setImageDrawable(null)
                    setOnClickListener(null)
                }
            }
            4 -> {

            }
            5 -> {
                with(viewHolder.view) {
                    findViewById<ShapeableImageView>(R.id.ivImage).setImageDrawable(null)
                    setOnClickListener(null)
                }
            }
            6 -> {

            }
            else -> {
                with(viewHolder.view) {
                    findViewById<ShapeableImageView>(R.id.ivImage).setImageDrawable(null)
                    findViewById<TextView>(R.id.tvTitle).text = null
                    findViewById<TextView>(R.id.tvSubtitle).text = null
                    findViewById<AppCompatButton>(R.id.btnWatch).text = null
                    findViewById<AppCompatButton>(R.id.btnWatch).setOnClickListener(null)
                }
            }
        }
    }

    /**
     * Focus takes priority over selection. Focused, whether selected or not, gives a yellow_light
     * background with main_black text; selected alone gives white with main_black; neither gives
     * grey_mid with white text. It is called at bind and from the mode 0 focus listener, and the
     * view must contain varialtTv.
     */
    fun updateTextColors(viewHolder: Presenter.ViewHolder, selected: Boolean, focused: Boolean) {
        val textView = viewHolder.view.findViewById<TextView>(R.id.varialtTv)
        val context = textView.context

        when {
            focused -> {
                textView.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.yellow_light))
                textView.setTextColor(ContextCompat.getColor(context, R.color.main_black))
            }
            selected -> {
                textView.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.white))
                textView.setTextColor(ContextCompat.getColor(context, R.color.main_black))
            }
            else -> {
                textView.backgroundTintList = ColorStateList.valueOf(context.getColor(R.color.grey_mid))
                textView.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }
}
