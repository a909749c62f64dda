/*
 * Bottom-docked share sheet that lists channel strings in a horizontal RecyclerView. The
 * constructor builds the channel list from the configured share channels, filtered and
 * deduplicated, or from four fixed defaults when the configuration is empty, and the remove
 * methods may then drop entries. onCreate inflates the layout and initViews copies the list into a
 * ShareAdapter, so removals must happen before the dialog is first shown. A tapped channel goes to
 * the ShareListener, then the dialog dismisses and clears that listener.
 */
package share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.mhlife.bigver.R;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.b.x.StringDecoder;

import app.core.sdk.widget.ui.config.AppConfig;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.List;

public class ShareDialog extends Dialog {
    public RecyclerView recyclerView;
    public ShareAdapter adapter;
    public View cancelView;
    public ShareListener listener;
    public TextView cancelText;
    public List<String> channels;

    public ShareDialog(@NonNull Context context) {
        super(context, R.style.zks);
        initChannels();
    }

    public static ShareDialog create(Context context) {
        return new ShareDialog(context);
    }

    public View.OnClickListener dismissListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dismiss();
        }
    };

    /**
     * Removes one fixed entry when the flag is false, like the other two remove methods;
     * List.remove drops only the first match, and after filterChannels there is at most one.
     */
    public void removeChannelIfHidden(boolean showDislikeChannel) {
        if (!showDislikeChannel) {
            if (channels != null) {
                channels.remove(StringDecoder.decode(new byte[]{}, 153));
            }
        }
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public final void initChannels() {
        // Copying into a new ArrayList means filtering and removals act on a list separate from
        // the configuration's.
        channels = new ArrayList<>(AppConfig.getInstance().getShareChannels());
        // Defaults apply only when the configuration is empty; if every configured entry is
        // invalid, filtering leaves an empty list and no defaults are added.
        if (!channels.isEmpty()) {
            filterChannels(channels);
        } else {
            channels = createDefaultChannels();
        }
    }

    public void removeSecondChannelIfHidden(boolean showCopyLink) {
        if (!showCopyLink) {
            if (channels != null) {
                channels.remove(StringDecoder.decode(new byte[]{}, 210));
            }
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Cleared after dismissal so the caller is no longer referenced and later adapter clicks
        // reach nothing.
        listener = null;
    }

    public final List<String> createDefaultChannels() {
        List<String> channels = new ArrayList<>();
        channels.add(StringDecrypt.decrypt(new byte[]{}, 193));
        channels.add(StringDecrypt.decrypt(new byte[]{}, 150));
        channels.add(StringDecoder.decode(new byte[]{}, 191));
        channels.add(StringDecrypt.decrypt(new byte[]{}, 1));
        return channels;
    }

    public final void initViews() {
        cancelView = findViewById(com.bytedance.sdk.dp.R.id.ttdp_share_layout_cancel1);
        cancelText = (TextView) findViewById(com.bytedance.sdk.dp.R.id.ttdp_share_layout_cancel2);
        cancelView.setOnClickListener(dismissListener);
        cancelText.setOnClickListener(dismissListener);
        recyclerView = (RecyclerView) findViewById(com.bytedance.sdk.dp.R.id.ttdp_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        adapter = new ShareAdapter(getContext(), new ShareAdapter.ItemClickListener() {
            @Override
            public void onItemClick(String channel) {
                // The listener is called before dismiss(), because dismiss() clears it.
                if (listener != null) {
                    listener.onChannelClick(channel);
                }
                dismiss();
            }
        });
        // setTypeList takes Objects, and the adapter receives this new list, so changes made to
        // channels afterwards are not shown.
        List<Object> list = new ArrayList<>();
        list.addAll(channels);
        adapter.setTypeList(list);
        recyclerView.setAdapter(adapter);
    }

    public void removeThirdChannelIfHidden(boolean showPrivacyFeedback) {
        if (!showPrivacyFeedback) {
            if (channels != null) {
                channels.remove(StringDecoder.decode(new byte[]{}, 194));
            }
        }
    }

    // keeps only valid channels, each once, in their original order
    public final void filterChannels(@NonNull List<String> channels) {
        // Iterates a copy because the caller's list is cleared and refilled in place; e.g. [A, B,
        // A, X] with X invalid becomes [A, B].
        List<String> tempChannels = new ArrayList<>(channels);
        channels.clear();
        for (int i = 0; i < tempChannels.size(); i++) {
            String channel = tempChannels.get(i);
            if (!(ChannelFilter.isValidChannel(channel))) {
                continue;
            }
            if (!channels.contains(channel)) {
                channels.add(channel);
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.bytedance.sdk.dp.R.layout.ttdp_draw_share_layout);
        if (getWindow() != null) {
            try {
                // A failure while setting animations is swallowed so the dialog still opens
                // without them.
                getWindow().setWindowAnimations(R.style.kbw);
            } catch (Throwable ignored) {
            }
        }
        // Touching outside and the back key both close the dialog through dismiss().
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        // initViews runs here, after setContentView, because findViewById needs the inflated
        // layout.
        initViews();
    }

    @Override
    public void show() {
        super.show();
        if (getWindow() != null) {
            try {
                // Applied after super.show() so the window is showing; it docks to the bottom at
                // full width with content height, and zero decor padding lets it reach the screen
                // edges.
                WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
                layoutParams.gravity = Gravity.BOTTOM;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                getWindow().getDecorView().setPadding(0, 0, 0, 0);
                getWindow().setAttributes(layoutParams);
            } catch (Throwable ignored) {
            }
        }
    }

    public interface ShareListener {
        void onChannelClick(String channel);
    }
}
