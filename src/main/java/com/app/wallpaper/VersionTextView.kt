/*
 * Text view that, when route conditions report empty, shows the SDK product name followed by 1 or
 * 0 for its live-init state, and otherwise hides itself; the color is applied in both cases.
 */
package com.app.wallpaper

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ads.session.manager.RouteConditions
import app.telvezo.AppSdk
import com.text.codec.StringDecoder
import ui.text.style.applyColor

class VersionTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        if (RouteConditions.isRouteEmpty()) {
            this.visibility = View.VISIBLE
            val sdk = AppSdk.instance
            // For example, product name "Foo" with init live gives "Foo-1".
            text = sdk.productName + '-' + if (sdk.isInitLive) 1 else 0
        } else {
            this.visibility = View.GONE
        }
        applyColor(Color.parseColor(StringDecoder.s(byteArrayOf(), 108)))
    }
}
