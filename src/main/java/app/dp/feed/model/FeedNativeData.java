/*
 * Adapts a feed item to the SDK native-data interface by forwarding each getter to the wrapped
 * item. When the item is null, every getter returns 0, false, an empty string or null instead of
 * throwing. Each call for cover images builds new CoverImage objects from the item's records.
 * getDataExtra packs the item's extra object, like and favor flags and the extra parameter into
 * JSON, encrypts it with a key based on the group id, and appends a transformed derived key.
 */
package app.dp.feed.model;

import android.text.TextUtils;

import com.b.x.StringDecoder;
import com.bytedance.sdk.dp.IDPNativeData;
import com.bytedance.sdk.dp.R;

import app.cache.util.CryptoUtils;
import app.cache.util.JsonUtils;
import app.cache.util.StringUtils;
import app.profile.model.FeedItem;
import app.profile.model.StringListRecord;
import app.sdk.init.AppContextHolder;
import app.text.decrypt.StringDecrypt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FeedNativeData implements IDPNativeData {

    public FeedItem item;
    public String extraParam;

    public FeedNativeData(FeedItem item, String extraParam) {
        this.item = item;
        this.extraParam = extraParam;
    }

    /**
     * Left empty, so a request to open the detail view has no effect here.
     */
    @Override
    public void enterDetail() {

    }

    @Override
    public int getCellType() {
        return item == null ? 0 : item.getCellType();
    }

    @Override
    public long getCommentCount() {
        return item == null ? 0 : item.getCommentCount();
    }

    @Override
    public List<Image> getCoverImageList() {
        if (item == null) {
            return null;
        }
        // A fresh list of new image objects is built on every call, so changes to the returned
        // images never reach the item.
        return buildImageList();
    }

    @Override
    public long getCoverMode() {
        return item == null ? 0 : item.getCoverMode();
    }

    @Override
    public String getDataExtra() {
        // Without an item or its extra object there is nothing to pack, so an empty string is
        // returned before any JSON or encryption work.
        if (item == null || item.getExtra() == null) {
            return "";
        }
        JSONObject jsonObject = JsonUtils.newJSONObject();
        // The extra object is stored as its string form rather than as a nested object, so a
        // reader has to parse that value again.
        JsonUtils.putObject(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 246), item.getExtra().toString());
        JsonUtils.putBoolean(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 193), item.isLike());
        JsonUtils.putBoolean(jsonObject, StringDecrypt.decrypt2(new byte[]{}, 136), item.isFavor());
        JsonUtils.putObject(jsonObject, StringDecoder.decodeBytes(new byte[]{}, 26), extraParam);
        // The group id is the key; the derived key is appended to the encrypted payload.
        String key = String.valueOf(item.getGroupId());
        String encrypted = CryptoUtils.encryptToBase64(jsonObject.toString(), key);
        // The ciphertext and the derived key after StringUtils.reverse2 are joined with no
        // separator, so a reader must know the length of that suffix to split them.
        return encrypted + StringUtils.reverse2(CryptoUtils.deriveKey(key));
    }

    @Override
    public long getGroupId() {
        return item == null ? 0 : item.getGroupId();
    }

    @Override
    public String getSource() {
        if (item == null) {
            return "";
        }
        return item.getSource();
    }

    @Override
    public String getTag() {
        if (item == null) {
            return "";
        }
        return item.getTag();
    }

    @Override
    public String getTitle() {
        if (item == null) {
            return "";
        }
        // TextUtils.isEmpty covers both null and "", so either case falls back to the
        // ttdp_news_draw_video_text string resource from the app context.
        if (TextUtils.isEmpty(item.getTitle())) {
            return AppContextHolder.getAppContext().getString(R.string.ttdp_news_draw_video_text);
        }
        return item.getTitle();
    }

    @Override
    public int getUpCount() {
        return item == null ? 0 : item.getUpCount();
    }

    @Override
    public String getUserAvatarUrl() {
        // A missing user gives an empty string here and in getUserName instead of a null
        // dereference.
        if (item == null || item.getUser() == null) {
            return "";
        }
        return item.getUser().getAvatarUrl();
    }

    @Override
    public String getUserName() {
        if (item == null || item.getUser() == null) {
            return "";
        }
        return item.getUser().getName();
    }

    @Override
    public long getVideoDuration() {
        return item == null ? 0 : item.getVideoDuration();
    }

    @Override
    public int getWatchCount() {
        return item == null ? 0 : item.getWatchCount();
    }

    @Override
    public boolean isFavor() {
        return item == null ? false : item.isFavor();
    }

    @Override
    public boolean isHasVideo() {
        return item == null ? false : item.hasVideo();
    }

    @Override
    public boolean isLike() {
        return item == null ? false : item.isLike();
    }

    /**
     * Returns null when the item or its record list is missing, but an empty list when the list
     * exists and holds only nulls; null records are skipped, so a source of [record, null, record]
     * yields two images.
     */
    public final List<Image> buildImageList() {
        if (item == null || item.getCoverImages() == null) {
            return null;
        }

        List<StringListRecord> source = item.getCoverImages();

        List<Image> realImages = new ArrayList<>();
        for (int i = 0; i < source.size(); i++) {
            StringListRecord sourceImage = source.get(i);
            if (sourceImage != null) {
                CoverImage image = new CoverImage();
                // The record's prefix becomes the URL and its suffix the URI, while the width is
                // taken from its length and the height from its start value.
                image.setUrl(sourceImage.getPrefix());
                image.setUri(sourceImage.getSuffix());
                image.setWidth(sourceImage.getLength());
                image.setHeight(sourceImage.getStart());
                realImages.add(image);
            }
        }
        return realImages;
    }
}
