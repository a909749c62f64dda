/*
 * Opens screens through ARouter by building a postcard for a route path and attaching the caller's
 * destination as one string extra. Each public wrapper fixes a decoded path and delegates to one
 * of two builders, and only the callback builder lets a caller edit the postcard before
 * navigation(context) runs.
 */
package app.ads.session.manager

import android.content.Context
import com.alibaba.android.arouter.facade.Postcard
import app.text.decrypt.StringDecrypt
import com.strings.codec.StringDecoder
import com.alibaba.android.arouter.launcher.ARouter as Router2

/**
 * The callback wrappers pass the block unchanged, so it sees a postcard that already carries the
 * destination extra.
 */
fun navigateWithCallback(context: Context, destination: String, block: Postcard.() -> Unit) = navigateWithStringAndCallback(context, StringDecrypt.decrypt2(byteArrayOf(), 46), destination, block)



fun navigateWithCallbackFallback(context: Context, destination: String, block: Postcard.() -> Unit) = navigateWithStringAndCallback(context, StringDecoder.decodeBytes(byteArrayOf(), 48), destination, block)



fun navigate(context: Context, destination: String) = navigateWithString(context, StringDecrypt.decrypt2(byteArrayOf(), 174), destination)



// Builds the route, lets the caller adjust the postcard, then navigates.
fun navigateWithStringAndCallback(context: Context, keyName: String, value: String, block: Postcard.() -> Unit) {
    val postcard =
        Router2.getInstance()
            .build(keyName
            )
            .withString(StringDecrypt.decrypt2(byteArrayOf(), 162), value)
    // The block runs after withString, so it can add extras or replace that same key before
    // navigation.
    block.invoke(postcard)
    postcard.navigation(context)
}


fun navigateAlt(context: Context, destination: String) = navigateWithString(context, StringDecoder.decodeBytes(byteArrayOf(), 238), destination)



/**
 * Same flow as the callback builder minus the edit step.
 */
fun navigateWithString(context: Context, keyName: String, value: String) {
    Router2.getInstance()
        .build(keyName
        )
        .withString(StringDecoder.decodeBytes(byteArrayOf(), 235), value)
        .navigation(context)
}


fun navigateWithCallbackLegacy(context: Context, destination: String, block: Postcard.() -> Unit) = navigateWithStringAndCallback(context, StringDecoder.decodeBytes(byteArrayOf(), 210), destination, block)



fun navigateBasic(context: Context, destination: String) = navigateWithString(context, StringDecrypt.decrypt2(byteArrayOf(), 99), destination)
