/*
 * Hosts another screen inside a titled toolbar: reads three string arguments, shows one as the
 * title, and passes the other two to a fragment resolved through ARouter. All work happens in
 * onActivityCreated, after the binding exists: fill the fields, wire the back arrow, build the
 * routed fragment, then add it as a child.
 */
package app.detail.host

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseActivity
import app.base.BaseBindingFragment
import app.base.BaseFragment2
import app.core.binding.ScreenBinding
import com.alibaba.android.arouter.launcher.ARouter as Router2
import app.text.decrypt.StringDecrypt
import com.text.decoder.StringDecoder

class HostFragment : BaseBindingFragment<ScreenBinding>() {

    @JvmField
    var title: String = ""
    @JvmField
    var targetPath: String = ""
    @JvmField
    var extraData: String = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ScreenBinding {
        return ScreenBinding.inflate(inflater, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If arguments is null, the nullable toString() yields the text "null", not an empty
        // string.
        title = arguments?.getString(StringDecrypt.decrypt2(byteArrayOf(), 161), "").toString()
        targetPath = arguments?.getString(StringDecoder.decodeBytes(byteArrayOf(), 1), "").toString()
        extraData = arguments?.getString(StringDecrypt.decrypt2(byteArrayOf(), 202), "").toString()

        binding.toolbar.title = title
        // The safe cast makes the arrow do nothing outside a BaseActivity.
        binding.toolbar.setNavigationOnClickListener { (activity as? BaseActivity)?.closeScreen() }

        // Resolve the routed fragment and embed it in the container
        val targetFragment = Router2.getInstance()
            .build(StringDecrypt.decrypt2(byteArrayOf(), 235))
            .withString(StringDecoder.decodeBytes(byteArrayOf(), 36), targetPath)
            .withString(StringDecrypt.decrypt2(byteArrayOf(), 12), extraData)
            .navigation() as BaseFragment2

        // The cast above throws if navigation returns null or another type. Adding the fragment
        // through childFragmentManager ties it to this fragment's lifecycle.
        childFragmentManager.beginTransaction()
            .add(binding.adTemplateView.id, targetFragment, StringDecoder.decodeBytes(byteArrayOf(), 61))
            .commit()
    }
}
