/*
 * Builds a settings-style menu and shows it in a vertical RecyclerView once the host activity is
 * created. buildItems adds MenuItem rows in a fixed order, some only when remote config or SDK
 * readiness allows, and submits them to MenuAdapter. MenuViewHolder binds each row and runs the
 * row's Runnable on click. Toggle rows share the fragment's enabled flag with observeToggle, which
 * reads a stored flag, and setRemoteEnabled, which writes one; both change enabled only after the
 * Rx store reports success on the main thread. buildItems needs the binding from createBinding and
 * an attached activity, since it calls requireBinding and requireActivity.
 */
package app.drawer.options

import android.content.Context
import android.mhlife.bigver.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseBindingFragment
import app.recycler.adapter.BindingViewHolder
import app.recycler.adapter.ContextListAdapter
import app.cache.db.KvStore
import app.log2.Logger2
import app.ads.session.manager.AnalyticsLogger
import app.main.ui.databinding.BaseAdLoader
import app.main.ui.databinding.BaseFragment
import app.pageloader.DialogHelper
import app.common.notice.NoticeHelper
import app.main.ui.session.SessionState
import app.base2.ActivityTracker
import app.telvezo.AppSdk
import app.sdk.core.main.EventTracker
import app.diagnostics.info.NamePromptTask
import app.auth.session.AppSettings
import com.b.x.kUgN
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.subscribeBy

class MenuFragment : BaseBindingFragment<BaseFragment>() {

    companion object {
        @JvmField
        val TAG = garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(byteArrayOf(), 90)
    }

    /**
     * Set in createBinding to the same object that createBinding returns to the base class.
     */
    private lateinit var menuBinding: BaseFragment
    /**
     * Holds the last stored toggle value. It starts true, matching the fallback observeToggle
     * passes to getFlagSingle, and only the Rx success callbacks change it.
     */
    private var enabled: Boolean = true
    /**
     * Filled by buildItems and handed to the adapter as is; buildItems only appends, so calling it
     * a second time would repeat every row.
     */
    private val items: ArrayList<MenuItem> = ArrayList()

    /**
     * Row model whose type is also the RecyclerView view type. For most rows id repeats the type;
     * the version row uses 0 and the status row uses 4.
     */
    data class MenuItem(
        val id: Int,
        val title: CharSequence,
        val type: Int,
    ) {
        // subtitle and action are mutable so callers can set them after construction, as
        // buildItems does through apply.
        var subtitle: String = ""
        var action: Runnable? = null
        // Creates a row with its click action in one call. Because subtitle and action are not
        // primary constructor properties, the data-class equals, hashCode and copy ignore them.
        constructor(id: Int, title: CharSequence, type: Int, action: Runnable): this(id, title, type) {
            this.action = action
        }

        companion object {
            const val TYPE_CONTACT: Int = 1
            const val TYPE_ACTION: Int = 2
            const val TYPE_TOGGLE: Int = 3
        }
    }

    /**
     * Every view type inflates the same BaseAdLoader layout, so the layout never varies by row
     * type.
     */
    inner class MenuAdapter(
        context: Context,
    ): ContextListAdapter<MenuItem, BindingViewHolder<MenuItem, BaseAdLoader>>(context) {

        override fun onBindViewHolder(holder: BindingViewHolder<MenuItem, BaseAdLoader>, position: Int) {
            // The cast result is nullable, so a missing item leaves the holder unbound instead of
            // throwing.
            val item = getItem(position) as MenuItem?
            item?.let { menuItem ->
                holder.bind(menuItem, position)
            }
        }

        override fun getItemViewType(position: Int): Int {
            // Returning the row's type makes RecyclerView keep a separate view pool for each
            // MenuItem type.
            return getCurrentList()[position].type
        }

        override fun onCreateViewHolder(group: ViewGroup, viewType: Int): BindingViewHolder<MenuItem, BaseAdLoader> {
            val binding = BaseAdLoader.inflate(getInflater(), group, false)
            return MenuViewHolder(binding)
        }
    }

    inner class MenuViewHolder(
        binding: BaseAdLoader,
    ): BindingViewHolder<MenuItem, BaseAdLoader>(binding), View.OnClickListener {
        /**
         * Runs on every rebind. It sets the root click listener again, pushes the item into the
         * data binding and flushes it at once, so the views show the item before observeToggle's
         * async result arrives. observeToggle starts for every row, not only toggle rows, so each
         * bind issues one store read.
         */
        override fun bind(item: MenuItem, position: Int) {
            getBinding().getRoot().setOnClickListener(this)
            getBinding().setItem(item)
            getBinding().executePendingBindings()
            observeToggle(getBinding())
            // Only toggle rows get a listener on the clickable child view, in addition to the root
            // listener set above.
            if (item.type == MenuItem.TYPE_TOGGLE) {
                bindClickListener(getBinding())
            }
        }

        override fun onClick(v: View?) {
            // Reads the item back from the binding, so a recycled holder acts on its current row;
            // a row with no action does nothing.
            val item = getBinding().getItem() as MenuItem?
            item?.action?.run()
        }

    }

    private fun onNoticeAction() {
        NoticeHelper.showNotice()
    }

    private fun onRatingAction() {
        NoticeHelper.showRating()
    }

    private fun onSupportAction() {
        NoticeHelper.showSupport()
    }

    private fun onStatusAction() {
    }

    private fun onToggleAction() {
    }

    /**
     * Rows are added in this order: an optional contact row that runs openCustomScreen when the
     * remote config's ad style group exists and is enabled, the version row, an optional toggle
     * row, then the notice, rating and support rows.
     */
    private fun buildItems() {
        val provider = AppSettings.getLiveDataProvider()
        val config = provider.getRemoteConfig()
        config?.getAdStyleGroup()?.takeIf { group ->
            group.isEnabled()
        }?.let {
            val analyticsTitle = kUgN.ILLl111IL(byteArrayOf(), 233)
            items.add(
                MenuItem(
                    id = MenuItem.TYPE_CONTACT,
                    title = analyticsTitle,
                    type = MenuItem.TYPE_CONTACT,
                    action = Runnable { openCustomScreen() },
                ),
            )
        }
        val promptTitle = kUgN.ILLl111IL(byteArrayOf(), 250)
        val firstItem = MenuItem(
            id = 0,
            title = promptTitle,
            type = MenuItem.TYPE_ACTION,
            action = NamePromptTask(requireActivity()),
        ).apply {
            // The subtitle is the SDK version code as text, so a code of 42 gives "42".
            subtitle = "" + AppSdk.getVersionCode()
        }
        items.add(firstItem)
        // The toggle row appears only when DialogHelper is enabled, the SDK is not ready, and the
        // readiness LiveData holds an explicit false; a null value adds nothing.
        if (DialogHelper.isEnabled() && !AppSdk.isReady()) {
            (AppSdk.getReadyLiveData().getValue() as Boolean?)?.let { ready ->
                if (!ready) {
                    val toggleTitle = kUgN.ILLl111IL(byteArrayOf(), 85)
                    items.add(
                        MenuItem(
                            id = MenuItem.TYPE_TOGGLE,
                            title = toggleTitle,
                            type = MenuItem.TYPE_TOGGLE,
                            action = Runnable { onToggleAction() },
                        ),
                    )
                }
            }
        }
        val noticeTitle = garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(byteArrayOf(), 141)
        items.add(
            MenuItem(
                id = MenuItem.TYPE_CONTACT,
                title = noticeTitle,
                type = MenuItem.TYPE_CONTACT,
                action = Runnable { onNoticeAction() },
            ),
        )
        val ratingTitle = kUgN.ILLl111IL(byteArrayOf(), 217)
        items.add(
            MenuItem(
                id = MenuItem.TYPE_CONTACT,
                title = ratingTitle,
                type = MenuItem.TYPE_CONTACT,
                action = Runnable { onRatingAction() },
            ),
        )
        val supportTitle = kUgN.ILLl111IL(byteArrayOf(), 30)
        items.add(
            MenuItem(
                id = MenuItem.TYPE_CONTACT,
                title = supportTitle,
                type = MenuItem.TYPE_CONTACT,
                action = Runnable { onSupportAction() },
            ),
        )
        val statusText = getStatusText()
        // A non-empty status text becomes a status row set directly on the fragment's binding, not
        // appended to items, so it never appears in the list.
        if (statusText.length > 0) {
            val statusTitle = garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(byteArrayOf(), 54)
            val statusItem = MenuItem(
                id = 4,
                title = statusTitle,
                type = MenuItem.TYPE_ACTION,
                action = Runnable { onStatusAction() },
            ).apply {
                subtitle = statusText
            }
            requireBinding().setItem(statusItem)
        }
        val adapter = MenuAdapter(requireContext())
        val recyclerView = requireBinding().recyclerView
        // A vertical LinearLayoutManager that is not reversed lays the rows out top to bottom in
        // insertion order.
        recyclerView.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
        requireBinding().recyclerView.setAdapter(adapter)
        // submitList receives the same ArrayList instance that items holds.
        adapter.submitList(items)
    }

    private fun bindClickListener(binding: BaseAdLoader) {
        binding.clickable.setOnClickListener { view -> onToggleClicked(binding, view) }
    }

    private fun closeActivity() {
        // Does nothing when the fragment is detached, because activity is null then.
        activity?.finish()
    }

    private fun openCustomScreen() {
        // Passes the fragment's context to AnalyticsLogger.logLoad. requireContext throws if the
        // fragment is not attached when the row is tapped.
        AnalyticsLogger.logLoad(requireContext())
    }

    private fun onToggleClicked(binding: BaseAdLoader, view: View) {
        setRemoteEnabled(!enabled)
        // `enabled` still holds the previous value here; the new one is stored asynchronously.
        if (enabled) {
            binding.icon.setBackgroundResource(R.drawable.dtf)
        } else {
            binding.icon.setBackgroundResource(R.drawable.h_1)
        }
    }

    /**
     * Writes the flag through the Rx store. enabled changes only in the success callback, on the
     * main thread, so after a failed write enabled keeps its old value.
     */
    fun setRemoteEnabled(enabled: Boolean) {
        val key = garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(byteArrayOf(), 121)
        KvStore.requireRxStore().setFlagSingle(key, enabled)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    Logger2.logTrace(kUgN.ILLl111IL(byteArrayOf(), 220) + enabled)
                    this.enabled = enabled
                },
            )
    }

    /**
     * Maps the current state code from NoticeHelper to a label. Unknown and Loading make the same
     * lookup call, and any code not listed takes the else branch.
     */
    fun getStatusText(): String {
        val stateCode = NoticeHelper.currentState()
        return when (stateCode) {
            SessionState.Token.code() -> kUgN.ILLl111IL(byteArrayOf(), 115)
            SessionState.Config.code() -> garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(byteArrayOf(), 141)
            SessionState.Guest.code() -> kUgN.ILLl111IL(byteArrayOf(), 34)
            SessionState.Unknown.code() -> garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(byteArrayOf(), 143)
            SessionState.Loading.code() -> garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(byteArrayOf(), 143)
            SessionState.Expired.code() -> kUgN.ILLl111IL(byteArrayOf(), 105)
            SessionState.Pending.code() -> kUgN.ILLl111IL(byteArrayOf(), 45)
            SessionState.Refreshing.code() -> garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(byteArrayOf(), 29)
            SessionState.Offline.code() -> kUgN.ILLl111IL(byteArrayOf(), 232)
            SessionState.Locked.code() -> kUgN.ILLl111IL(byteArrayOf(), 172)
            else -> garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(byteArrayOf(), 173)
        }
    }

    /**
     * Reads the stored flag with true as the fallback, then stores the value in enabled. It sets
     * the icon to h_1 when the flag is true and to dtf when it is false.
     */
    fun observeToggle(binding: BaseAdLoader) {
        val key = kUgN.ILLl111IL(byteArrayOf(), 60)
        KvStore.requireRxStore().getFlagSingle(key, true)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { remoteEnabled ->
                    Logger2.logTrace(kUgN.ILLl111IL(byteArrayOf(), 92) + remoteEnabled)
                    enabled = remoteEnabled
                    if (remoteEnabled) {
                        binding.icon.setBackgroundResource(R.drawable.h_1)
                    } else {
                        binding.icon.setBackgroundResource(R.drawable.dtf)
                    }
                },
            )
    }

    /**
     * Inflates without attaching to container and keeps a reference in menuBinding before
     * returning it.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BaseFragment {
        val local = BaseFragment.inflate(inflater, container, false)
        menuBinding = local
        return menuBinding
    }

    /**
     * Sends a tracking event and sets the activity title before building the menu. buildItems runs
     * here because it needs requireActivity and the inflated binding.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        EventTracker.sendRaw(kUgN.ILLl111IL(byteArrayOf(), 181))
        activity?.title = garteVia.il1lIill.ILLlLIllLl1l.ILLl111IL.ILLl111IL.ILLl111IL.ILLl111IL(byteArrayOf(), 193)
        buildItems()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Sets the lazily obtained ActivityTracker instance to enabled each time this fragment's
        // view is torn down.
        ActivityTracker.getInstanceLazy().setEnabled(true)
    }
}
