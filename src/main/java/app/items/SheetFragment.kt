package app.items

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.AppHolder
import app.base.ScreenDimens
import app.recycler.adapter.ListItemAdapter
import app.recycler.adapter.BindingViewHolder
import app.dialog.ViewCacheFragment
import app.android.util.ThemeColorUtils
import app.prefs.loader.ServiceFacade
import app.telvezo.EventTracker
import app.telvezo.SettingsAccessor
import app.main.core.databinding.ChoiceItemBinding
import app.main.core.databinding.OptionItemBinding
import app.main.core.databinding.SheetBinding
import app.common.notice.NoticeHelper
import app.settings.store.SettingsStore
import app.text.decrypt.StringDecrypt
import cacheSize.AdTemplateView.text.ImageLoader
import com.codec.strings.StringDecoder
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SheetFragment : ViewCacheFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): SheetFragment {
            val args = Bundle()
            val fragment = SheetFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding4: SheetBinding
    private val viewModel2 by lazy { ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory()).get(SheetViewModel::class.java) }

    /**
     * 1. මෙතනදී texts setup කරනවා
     */
    private fun setupTexts() {
        binding4.cancelButton.text = StringDecoder.decodeBytes(byteArrayOf(), 52)
        binding4.subtitleView.text = StringDecoder.decodeBytes(byteArrayOf(), 50)
        binding4.messageView.text = StringDecrypt.decrypt2(byteArrayOf(), 193)
        binding4.hintView.text = StringDecrypt.decrypt2(byteArrayOf(), 17)
        binding4.footerView.text = StringDecoder.decodeBytes(byteArrayOf(), 212)
        binding4.titleView.text = StringDecoder.decodeBytes(byteArrayOf(), 238)
        binding4.bodyView.text = StringDecrypt.decrypt2(byteArrayOf(), 113)
        binding4.noteView.text = StringDecoder.decodeBytes(byteArrayOf(), 186)
    }

    /**
     * 2. මෙතනදී animation play කරනවා
     */
    private fun playIntroAnimation() {
        scope.launch(Dispatchers.Main) {
            binding4.introAnimation.playAnimation()
            delay(500)
            finishAndRecord()
        }
    }

    /**
     * 4. මෙතනදී last sync time record කරනවා
     */
    private fun finishAndRecord() {
        submitValue(-1)
        val now = System.currentTimeMillis()
        SettingsStore.instance.lastSyncTime = now  // บันทึก last sync
        SettingsAccessor.setDismissTime(now)
        ServiceFacade.stop()
        dismissAllowingStateLoss()
    }

    override fun getDialogWidth(): Int = (ScreenDimens.screenWidth * 0.86f).roundToInt()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        binding4 = SheetBinding.inflate(inflater, container, false)
        binding4.startButton.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decodeBytes(byteArrayOf(), 165),
                mapOf(StringDecrypt.decrypt2(byteArrayOf(), 110) to StringDecoder.decodeBytes(byteArrayOf(), 103))
            )
            playIntroAnimation()
        }
        binding4.cancelButton.setOnClickListener {
            EventTracker.trackEvent(
                StringDecoder.decodeBytes(byteArrayOf(), 247),
                mapOf(StringDecrypt.decrypt2(byteArrayOf(), 173) to StringDecoder.decodeBytes(byteArrayOf(), 199))
            )
            submitValue(-2)
            dismissAllowingStateLoss()
        }
        setupTexts()
        return binding4
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        EventTracker.trackEvent(
            StringDecrypt.decrypt2(byteArrayOf(), 162),
            mapOf(StringDecrypt.decrypt2(byteArrayOf(), 163) to StringDecoder.decodeBytes(byteArrayOf(), 64))
        )

        binding4.setViewModel(viewModel2)
        viewModel2.load()

        ImageLoader.tintText(
            binding4.dismissButton,
            ThemeColorUtils.themeBgColor(AppHolder.application)
        )

        binding4.dismissButton.setOnClickListener {
            EventTracker.sendRaw(StringDecrypt.decrypt2(byteArrayOf(), 181))
            NoticeHelper.instance.openPrivacyPolicy()
        }

        ImageLoader.tintText(
            binding4.skipButton,
            ThemeColorUtils.themeBgColor(AppHolder.application)
        )

        binding4.skipButton.setOnClickListener {
            EventTracker.sendRaw(StringDecoder.decodeBytes(byteArrayOf(), 212))
            NoticeHelper.instance.openUserAgreement()
        }

        binding4.linkView.movementMethod = LinkMovementMethod.getInstance()

        val themeList = ArrayList<LabelRecord>(2)
        for (name in arrayOf<String>()) themeList.add(ThemeItemFactory.createItem(name))

        val items = ItemListProvider.loadItems()

        binding4.choiceList.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
        binding4.choiceList.setAdapter(ChoiceAdapter(requireContext(), items.toMutableList()))

        binding4.optionList.setLayoutManager(LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false))
        binding4.optionList.setAdapter(OptionAdapter(requireContext(), themeList.toMutableList()))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCancelable = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class OptionViewHolder(itemView: OptionItemBinding) :
        BindingViewHolder<LabelRecord, OptionItemBinding>(itemView) {
        override fun bind(item: LabelRecord, position: Int) {
            binding.labelRecord = item
            binding.executePendingBindings()
        }
    }

    class ChoiceViewHolder(itemView: ChoiceItemBinding) :
        BindingViewHolder<CountedLabel, ChoiceItemBinding>(itemView) {
        override fun bind(item: CountedLabel, position: Int) {
            binding.countedLabel = item
            binding.executePendingBindings()
        }
    }

    class ChoiceAdapter(context: Context, items: MutableList<CountedLabel>) :
        ListItemAdapter<ChoiceViewHolder, CountedLabel>(context, items) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChoiceViewHolder {
            val binding = ChoiceItemBinding.inflate(inflater, parent, false)
            return ChoiceViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ChoiceViewHolder, position: Int) {
            getItem(position)?.let { holder.bind(it, position) }
        }
    }

    class OptionAdapter(context: Context, records: MutableList<LabelRecord>) :
        ListItemAdapter<OptionViewHolder, LabelRecord>(context, records) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
            val binding = OptionItemBinding.inflate(inflater, parent, false)
            return OptionViewHolder(binding)
        }

        override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
            getItem(position)?.let { holder.bind(it, position) }
        }
    }
}
