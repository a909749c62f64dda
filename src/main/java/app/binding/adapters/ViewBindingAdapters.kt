/*
 * Data-binding adapters that map custom XML attributes onto views. The two image adapters get a
 * RequestManager for the target view, pick one transform or placeholder set from the attributes,
 * and load the URL into the view. The other adapters set selection, activation, visibility,
 * enabled-state backgrounds, theme text colours and a vertical RecyclerView setup. Each adapter is
 * a static method so generated binding code can call it directly, and each acts only on the view
 * it receives, with no state shared between calls.
 */
package app.binding.adapters

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.android.util.ThemeColorUtils
import app.log2.Logger2
import app.network.okhttp.loader.BaseAdapter
import app.network.okhttp.loader.RequestManager
import app.text.decrypt.StringDecrypt
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

object ViewBindingAdapters {

    @JvmStatic
    @BindingAdapter(
        value = ["url", "circle", "corners", "leftTopCorners", "leftBottomCorners", "rightBottomCorners",
            "rightTopCorners", "defResId", "errResId", "thumbnail"], requireAll = false
    )
    fun bindImageUrl(
        view: ImageView, url: String?, circle: Boolean = false, corners: Int = 0, leftTopCorners: Int = 0,
        leftBottomCorners: Int = 0, rightBottomCorners: Int = 0,
        rightTopCorners: Int = 0, @DrawableRes defResId: Int = 0, @DrawableRes errResId: Int = defResId,
        thumbnail: Float = 1.0f
    ) {
        val context = view.context
        // A destroyed Activity can no longer host an image load, so the request is skipped and the
        // view is left as it is.
        if (context is Activity && context.isDestroyed) {
            return
        }

        // The fallback transform follows the view's scale type: FIT_CENTER and CENTER_INSIDE keep
        // their own behaviour, and every other scale type is cropped to fill.
        val transOrigin = when (view.scaleType) {
            ImageView.ScaleType.FIT_CENTER -> FitCenter()
            ImageView.ScaleType.CENTER_INSIDE -> CenterInside()
            else -> CenterCrop()
        }

        val rb: RequestManager
        try {
            // Getting the manager can throw; the failure is logged with the throwable's message
            // and nothing is loaded.
            rb = BaseAdapter.requestManagerFor(view)
        } catch (tt: Throwable) {
            Logger2.logAssert(StringDecrypt.decrypt(byteArrayOf(), 65) + tt.message)
            return
        }
        // Exactly one transform is applied, chosen in priority order. circle beats corners, a
        // uniform corners radius beats the per-corner radii, and per-corner rounding applies when
        // any of the four is positive. For example, corners = 8 with leftTopCorners = 4 yields
        // RoundedCorners(8).
        val transforms = arrayOf(
            when {
                circle -> CircleCrop()
                corners > 0 -> RoundedCorners(corners)
                leftTopCorners > 0 || leftBottomCorners > 0 || rightTopCorners > 0 || rightBottomCorners > 0 -> RoundedCornersTransformation(
                    context, leftTopCorners, leftBottomCorners, rightTopCorners, rightBottomCorners
                )
                else -> transOrigin
            }
        )
        // url goes to the loader unchecked, null included; defResId and errResId become the
        // placeholder and error images.
        rb.load(url)
            .setTransforms(*transforms)
            .setPlaceholderRes(defResId)
            .setErrorRes(errResId)
            .into(view)
    }

    @JvmStatic
    @BindingAdapter("isSelected")
    fun bindSelected(view: View, flag: Boolean) {
        view.isSelected = flag
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun bindBitmap(view: ImageView, bitmap: Bitmap) = view.setImageBitmap(bitmap)

    @JvmStatic
    @BindingAdapter("isActive")
    fun bindActivated(view: View, flag: Boolean) {
        view.isActivated = flag
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun bindImageResource(view: ImageView, resId: Int) = view.setImageResource(resId)

    @JvmStatic
    @BindingAdapter("isDataTextColor")
    fun bindDataTextColor(view: TextView, dataTextColor: Boolean) {
        // true applies the colour from resolveAccentColor, false the one from
        // resolveSecondaryColor, both resolved from the view's context.
        if (dataTextColor) {
            view.setTextColor(ThemeColorUtils.resolveAccentColor(view.context))
        } else {
            view.setTextColor(ThemeColorUtils.resolveSecondaryColor(view.context))
        }
    }

    @JvmStatic
    @BindingAdapter("isGone")
    fun bindGone(view: View, flag: Boolean) = view.setVisibility(if (flag) View.GONE else View.VISIBLE)

    @JvmStatic
    @BindingAdapter("isAnimGone")
    fun bindAnimGone(view: View, flag: Boolean) {
        val targetVisibility = if (flag) View.GONE else View.VISIBLE
        // Returning when the view already has the target visibility avoids starting a transition
        // with nothing to animate.
        if (view.visibility == targetVisibility) return

        val parent = view.parent
        if (parent is ViewGroup) {
            // The delayed transition must begin before the visibility change so the parent
            // animates the resulting layout change; without a ViewGroup parent the view switches
            // instantly.
            TransitionManager.beginDelayedTransition(parent)
        }
        view.visibility = targetVisibility
    }

    @JvmStatic
    @BindingAdapter(
        value = ["enable", "enableBackground", "disEnableBackground"], requireAll = false
    )
    fun bindEnableBackground(
        view: View,
        enable: Boolean,
        @DrawableRes enableBackground: Int = 0,
        @DrawableRes disEnableBackground: Int = 0
    ) {
        // A resource id of 0, which is what an unset background attribute yields, removes the
        // view's background.
        if (enable) {
            view.setBackgroundResource(enableBackground)
        } else {
            view.setBackgroundResource(disEnableBackground)
        }
    }

    @JvmStatic
    @BindingAdapter("isDataHintColor")
    fun bindDataHintColor(view: TextView, dataHintColor: Boolean) {
        // true uses the secondary theme colour, false a fixed colour parsed from a decrypted
        // string.
        if (dataHintColor) {
            view.setTextColor(ThemeColorUtils.resolveSecondaryColor(view.context))
        } else {
            view.setTextColor(Color.parseColor(StringDecrypt.decrypt(byteArrayOf(), 24)))
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["bindVerticalLayout", "stackFromEnd"], requireAll = false
    )
    fun bindVerticalLayout(listView: RecyclerView, adapter: RecyclerView.Adapter<*>?, stackFromEnd: Boolean = false) {
        // A null adapter leaves the list untouched, keeping whatever layout manager and adapter it
        // already has.
        if (adapter == null) {
            return
        }
        // A new vertical LinearLayoutManager and item animator are installed on every call;
        // stackFromEnd = true anchors the items to the bottom of the list.
        val linear = LinearLayoutManager(listView.context)
        linear.stackFromEnd = stackFromEnd
        linear.orientation = LinearLayoutManager.VERTICAL
        listView.layoutManager = linear
        listView.itemAnimator = DefaultItemAnimator()
        listView.adapter = adapter
        listView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    @JvmStatic
    @BindingAdapter(
        value = ["imageFromUrl", "circleCrop", "placeHolder"], requireAll = false
    )
    fun bindImageFromUrl(view: ImageView, url: String?, circleCrop: Boolean? = false, placeHolder: Drawable?) {
        // A null or empty url shows the placeholder directly, or clears the image when that is
        // null, without touching the loader.
        if (url.isNullOrEmpty()) {
            view.setImageDrawable(placeHolder)
            return
        }
        val rb: RequestManager
        try {
            rb = BaseAdapter.requestManagerFor(view)
        } catch (tt: Throwable) {
            Logger2.logAssert(StringDecrypt.decrypt(byteArrayOf(), 173) + tt.message)
            return
        }

        // The placeholder also serves as the error drawable, and without one neither is set.
        // circleCrop is nullable, so only true selects applyCircle; false and null both use
        // applyDefault.
        var request = rb.load(url)
        if (placeHolder != null) {
            request = request.setPlaceholderDrawable(placeHolder).setErrorDrawable(placeHolder)
        }
        (if (circleCrop == true) request.applyCircle() else request.applyDefault()).into(view)
    }
}
