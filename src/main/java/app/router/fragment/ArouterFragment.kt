/*
 * Extension helpers that hand a Fragment to a destination page. Each navigateWithFragment or
 * navigateFragment variant gets a Fragment, either from a factory lambda or by navigating to
 * another path and casting the result. It stores that Fragment in the shared ObjectTransfer
 * singleton under a decoded key, then navigates through Router2. On the reading side,
 * interceptResult takes the value and puts it back, while resolveObject takes it once.
 */
package app.router.fragment

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.core.router.Router2
import app.text.decrypt.StringDecrypt
import app.transfer.ObjectTransfer
import com.alibaba.android.arouter.facade.Postcard
import com.b.x.StringDecoder

/**
 * ARouter扩展
 *
 */


fun getDefaultRouter(): Router2 = Router2.getInstance()

fun routerForContext(context: Context): FragmentRouter {
    return FragmentRouter(context)
}

fun routerForFragment(fragment: Fragment): FragmentRouter {
    return FragmentRouter(fragment.requireActivity())
}

/**
 * 跳转至指定路由，并将Fragment注入目标页面
 */
@Deprecated("使用[ArouterContext]来跳")
fun Router2.navigateWithFragment(
    path: String, fragmentPath: String
) {
    // If the fragment path yields no Fragment, this returns before storing or navigating, so no
    // entry is added for the target page.
    val fragment = Router2.getInstance().navigateForResult<Fragment>(fragmentPath) ?: return
    ObjectTransfer.getInstance()
        .put(StringDecoder.decodeBytes(byteArrayOf(), 202), fragment)
    // The Fragment is stored first so that it is already available when the destination page
    // starts.
    Router2.getInstance().build(path).navigation()
}

/**
 * 跳转至指定路由，并将Fragment注入目标页面
 */
@Deprecated("使用[ArouterContext]来跳")
fun Router2.navigateWithFragment(
    path: String, factory: () -> Fragment
) {
    val fragment = factory()
    ObjectTransfer.getInstance()
        .put(StringDecoder.decodeBytes(byteArrayOf(), 176), fragment)
    Router2.getInstance().build(path).navigation()
}

/**
 * 跳转并获取Fragment返回值
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Fragment> Router2.navigateForResult(path: String): T? {
    // With as?, a result of another type or none gives null instead of throwing.
    return Router2.getInstance().build(path).navigation() as? T
}

/**
 * 跳转前可配置Postcard，并获取Fragment返回值
 */
inline fun <reified T : Fragment> Router2.navigateForResult(path: String, block: Postcard.() -> Unit): T? {
    val postcard = Router2.getInstance().build(path)
    // The block runs before navigation, so extras added with withExtras travel with the Postcard.
    postcard.block()
    return postcard.navigation() as? T
}

/**
 * 扩展Postcard，在跳转前可获取Bundle
 */
fun Postcard.withExtras(block: Bundle.() -> Unit): Postcard {
    extras.block()
    return this
}

/**
 * 取出key对应的注入值，取到后重新放回
 */
@Suppress("UNCHECKED_CAST")
fun <T> ObjectTransfer.interceptResult(key: Any): T {
    val interceptor = ObjectTransfer.getInstance()
    // The value is put back after take, so repeated calls keep returning the same object.
    val result = interceptor.take(key)
    if (result != null) {
        interceptor.put(key, result)
    }
    return result as T
}

/**
 * 取出key对应的注入值
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> ObjectTransfer.resolveObject(key: Any): T? {
    val interceptor = ObjectTransfer.getInstance()
    // Unlike interceptResult, nothing is put back here, so this reads the value once.
    return interceptor.take(key) as? T
}

/**
 * 以ObjectTransfer实例执行block
 */
fun withObjectTransfer(block: (ObjectTransfer) -> Unit) {
    block(ObjectTransfer.getInstance())
}

fun FragmentRouter.navigateFragment(
    path: String, factory: () -> Fragment
) {
    val fragment = factory()
    ObjectTransfer.getInstance()
        .put(StringDecrypt.decrypt(byteArrayOf(), 72), fragment)
    val router = router().build(path)
    // This navigates with the FragmentRouter's baseContext instead of Router2's default.
    router.navigation(baseContext)
}

fun FragmentRouter.navigateFragment(
    path: String, fragmentPath: String
) {
    val fragment = Router2.getInstance().navigateForResult<Fragment>(fragmentPath) ?: return
    ObjectTransfer.getInstance()
        .put(StringDecoder.decodeBytes(byteArrayOf(), 101), fragment)
    val router = router().build(path)
    router.navigation(baseContext)
}
