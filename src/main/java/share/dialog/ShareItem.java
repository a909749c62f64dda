/*
 * Row delegate that binds each String channel to an icon, a title and a click handler in the share
 * dialog's list. isForType claims any non-null String, and onBindViewHolder looks up resources
 * through getIconRes and getTitleRes, then forwards taps to the listener set through ShareAdapter.
 */
package share.dialog;

import android.view.View;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.R;

import grid.adapter.GridViewHolder;
import grid.adapter.ItemDelegate;
import app.text.decrypt.StringDecrypt;

public class ShareItem extends ItemDelegate {
    public ShareAdapter.ItemClickListener listener;

    public void setListener(ShareAdapter.ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Object getItemKey() {
        // The row layout id serves as this delegate's key.
        return R.layout.ttdp_item_share_dialog;
    }

    @Override
    public boolean isForType(Object item, int position) {
        // instanceof is false for null, so a null entry is not claimed by this delegate.
        return item instanceof String;
    }

    @Override
    public void onBindViewHolder(GridViewHolder holder, Object item, int position) {
        // Final so the click handler captures the bound channel; the listener field is read at
        // click time, so a listener set after binding still applies.
        final String channel = (String) item;
        holder.setBackgroundRes(R.id.ttdp_iv_icon, getIconRes(channel));
        holder.setTextRes(R.id.ttdp_tv_title, getTitleRes(channel));
        holder.setClickListener(R.id.ttdp_ll_channel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick(channel);
                }
            }
        });
    }

    public int getTitleRes(String channel) {
        // maps the channel to an index by its hash, then checks the exact string
        int index;
        // Equality is rechecked because distinct strings can share a hash, and a null channel
        // throws NullPointerException here; e.g. hash 1505434244 plus a matching string gives
        // index 1, the copy-link title.
        switch (channel.hashCode()) {
            case -934521548:
                index = channel.equals(StringDecoder.decode(new byte[]{}, 217)) ? 0 : -1;
                break;
            case 1052233881:
                index = channel.equals(StringDecrypt.decrypt(new byte[]{}, 91)) ? 2 : -1;
                break;
            case 1505434244:
                index = channel.equals(StringDecoder.decode(new byte[]{}, 72)) ? 1 : -1;
                break;
            case 1671642405:
                index = channel.equals(StringDecoder.decode(new byte[]{}, 117)) ? 3 : -1;
                break;
            default:
                index = -1;
                break;
        }
        // Unmatched channels, including hash collisions that fail equals, return -1 instead of a
        // resource id.
        switch (index) {
            case 0:
                return R.string.ttdp_str_report;
            case 1:
                return R.string.ttdp_str_copylink;
            case 2:
                return R.string.ttdp_str_privacy_setting;
            case 3:
                return R.string.ttdp_dislike_index_dislike_text;
            default:
                return -1;
        }
    }

    public int getIconRes(String channel) {
        // maps the channel to an index by its hash, then checks the exact string
        int index;
        // Same two-step lookup as getTitleRes, with the same hash-to-index order, yielding the
        // matching drawable or -1.
        switch (channel.hashCode()) {
            case -934521548:
                index = channel.equals(StringDecoder.decode(new byte[]{}, 28)) ? 0 : -1;
                break;
            case 1052233881:
                index = channel.equals(StringDecrypt.decrypt(new byte[]{}, 147)) ? 2 : -1;
                break;
            case 1505434244:
                index = channel.equals(StringDecrypt.decrypt(new byte[]{}, 203)) ? 1 : -1;
                break;
            case 1671642405:
                index = channel.equals(StringDecoder.decode(new byte[]{}, 67)) ? 3 : -1;
                break;
            default:
                index = -1;
                break;
        }
        switch (index) {
            case 0:
                return R.drawable.ttdp_share_report;
            case 1:
                return R.drawable.ttdp_share_copylink;
            case 2:
                return R.drawable.ttdp_share_privacy_setting;
            case 3:
                return R.drawable.ttdp_share_dislike;
            default:
                return -1;
        }
    }
}
