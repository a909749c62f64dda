package app.profile.model;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The content model: one item of a feed (news, short video, ad placeholder, live), as the feed parsers fill it
 * from the server's JSON and the screens read it.
 */
public class FeedItem {
    public JSONObject json;
    public long id;
    public String feedId;
    public String logId;
    public String category;
    public String channel;
    public String tag;
    public int type;
    public int subType;
    public int cellType;
    public int itemType;
    public int style;
    public int status;
    public int rank;
    public int index;
    public int level;
    public int sort;
    public int maxCount;
    public int requestIndex;
    public int position;
    public String title;
    public String subtitle;
    public String summary;
    public String desc;
    public String source;
    public String url;
    public String link;
    public String scheme;
    public String mime;
    public String platform;
    public String icon;
    public String iconUrl;
    public String action;
    public String cover;
    public String bgColor;
    public String textColor;
    public String extra;
    public String authorName;
    public String searchWord;
    public String sceneKey;
    public String pageKey;
    public String slotId;
    public String adCodeId;
    public String adUrl;
    public String adExtra;
    public String sourceMessage;
    public String eventKey;
    public int eventValue;
    public String playUrl;
    public JSONObject footer;
    public int width;
    public int height;
    public int duration;
    public int likes;
    public int comments;
    public int commentCount;
    public int likeCount;
    public int shareCount;
    public int playCount;
    public int viewCount;
    public int watchCount;
    public int upCount;
    public long top;
    public long readCount;
    public long createTime;
    public long updateTime;
    public long publishTime;
    public float score;
    public boolean time;
    public boolean hidden;
    public boolean liked;
    public boolean favor;
    public boolean read;
    public boolean shown;
    public boolean opened;
    public boolean fromCache;
    public boolean fromScheme;
    public boolean preloadable;
    public boolean commentEnabled = true;
    public boolean detailEnabled = true;
    public boolean flagA;
    public boolean flagB;
    public boolean ad;
    public int adType;
    public int coverMode;
    public int textureIndex;
    public String textureName;
    public String bottomText;
    public String origin;
    public boolean live;
    public boolean loaded;
    public boolean locked;
    public boolean sticky;
    public boolean placeholder;
    public boolean special;
    public boolean enabled = true;
    public boolean filtered;
    public boolean drawStyle;
    public boolean adapter;
    public Status statusInfo;
    public AdInfo adInfo;
    public CodeInfo codeInfo;
    public Image coverImage;
    public FeedItem videoInfo;
    public User user;
    public Music music;
    public Ringtone ringtone;
    public VideoInfo video;
    public LabelRecord videoRecord;
    public ContentRecord info;
    public TextRecord baseConfig;
    public Object appInfo;
    public LazyJsonItem banner;
    public FeedItem adFeedItem;
    public FeedItem nextItem;
    public final List<StringListRecord> images = new ArrayList<>();
    public final List<StringListRecord> groups = new ArrayList<>();
    public final List<Object> locations = new ArrayList<>();
    public final List<FeedItem> children = new ArrayList<>();

    public void bindJson(JSONObject json) {
        this.json = json;
    }

    public JSONObject getJson() {
        return json;
    }

    public long getId() { return id; }
    public long getGroupId() { return id; }
    public long getItemId() { return id; }
    public String getFeedId() { return feedId; }
    public String getLogId() { return logId; }
    public String getCategory() { return category; }
    public void setCategory(String category) { this.category = category; }
    public String getChannel() { return channel; }
    public String getTag() { return tag; }
    public void setTag(String tag) { this.tag = tag; }
    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public int getSubType() { return subType; }
    public int getCellType() { return cellType; }
    public int getItemType() { return itemType; }
    public int getStyle() { return style; }
    public Status getStatus() { return statusInfo; }
    public void setStatus(int status) { this.status = status; }
    public Status getStatusInfo() { return statusInfo; }
    public int getRank() { return rank; }
    public void setRank(int rank) { this.rank = rank; }
    public int getItemIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public void setLevel(int level) { this.level = level; }
    public void setSort(int sort) { this.sort = sort; }
    public void setMaxCount(int maxCount) { this.maxCount = maxCount; }
    public void setRequestIndex(int requestIndex) { this.requestIndex = requestIndex; }
    public int getPosition() { return position; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
    public String getDescription() { return summary; }
    public void setSummary(String summary) { this.summary = summary; }
    public void setDesc(String desc) { this.desc = desc; }
    public String getSource() { return source; }
    public String getSourceName() { return source; }
    public void setSource(String source) { this.source = source; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getShareUrl() { return url; }
    public void setLink(String link) { this.link = link; }
    public void setScheme(String scheme) { this.scheme = scheme; }
    public void setMime(String mime) { this.mime = mime; }
    public void setPlatform(String platform) { this.platform = platform; }
    public void setIcon(String icon) { this.icon = icon; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getAction() { return action; }
    public void setAction(String action) { this.action = action; }
    public String getCover() { return cover; }
    public String getCoverUrl() { return cover; }
    public String getImageUrl() { return cover; }
    public String getImage() { return cover; }
    public void setCover(String cover) { this.cover = cover; }
    public void setBgColor(String bgColor) { this.bgColor = bgColor; }
    public void setTextColor(String textColor) { this.textColor = textColor; }
    public String getExtra() { return extra; }
    public boolean hasExtra() { return extra != null; }
    public void setExtra(String extra) { this.extra = extra; }
    public void setFooter(JSONObject footer) { this.footer = footer; }
    public String getAuthorName() { return authorName; }
    public void setAuthor(String author) { this.authorName = author; }
    public String getSearchWord() { return searchWord; }
    public String getSceneKey() { return sceneKey; }
    public String getPageKey() { return pageKey; }
    public String getSlotId() { return slotId; }
    public void setAdSlotId(String slotId) { this.slotId = slotId; }
    public String getAdCodeId() { return adCodeId; }
    public String getAdUrl() { return adUrl; }
    public String getAdExtra() { return adExtra; }
    public void setSourceMessage(String sourceMessage) { this.sourceMessage = sourceMessage; }
    public String getEventKey() { return eventKey; }
    public int getEventValue() { return eventValue; }
    public String getPlayUrl() { return playUrl; }
    public String getVideoUrl() { return video != null ? video.getUrl() : playUrl; }
    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
    public int getDuration() { return duration; }
    public long getVideoDuration() { return duration; }
    public void setDuration(int duration) { this.duration = duration; }
    public void setLikes(int likes) { this.likes = likes; }
    public void setComments(int comments) { this.comments = comments; }
    public int getCommentCount() { return commentCount; }
    public int getCommentNum() { return commentCount; }
    public int getLikeCount() { return likeCount; }
    public void setLikeCount(int likeCount) { this.likeCount = likeCount; }
    public int getShareCount() { return shareCount; }
    public int getPlayCount() { return playCount; }
    public int getViewCount() { return viewCount; }
    public int getWatchCount() { return watchCount; }
    public int getCount() { return watchCount; }
    public int getUpCount() { return upCount; }
    public void setTop(long top) { this.top = top; }
    public boolean isTop() { return top > 0; }
    public void setRead(long readCount) { this.readCount = readCount; }
    public long getCreateTime() { return createTime; }
    public void setCreateTime(Long createTime) { this.createTime = createTime; }
    public void setUpdateTime(Long updateTime) { this.updateTime = updateTime; }
    public long getPublishTime() { return publishTime; }
    public long getTime() { return publishTime; }
    public long getTimestamp() { return publishTime; }
    public long getDate() { return publishTime; }
    public void setScore(float score) { this.score = score; }
    public void setTime(boolean time) { this.time = time; }
    public void setHidden(boolean hidden) { this.hidden = hidden; }
    public boolean isHidden() { return hidden; }
    public boolean isLiked() { return liked; }
    public boolean isLike() { return liked; }
    public void setLiked(boolean liked) { this.liked = liked; }
    public boolean isFavor() { return favor; }
    public boolean isRead() { return read; }
    public void setRead(boolean read) { this.read = read; }
    public boolean isShown() { return shown; }
    public void markShown() { shown = true; }
    public boolean isViewed() { return opened; }
    public void markOpened(boolean opened) { this.opened = opened; }
    public void markFromCache(boolean fromCache) { this.fromCache = fromCache; }
    public void setFromScheme(boolean fromScheme) { this.fromScheme = fromScheme; }
    public boolean isPreloadable() { return preloadable; }
    public void setPreloadable(boolean preloadable) { this.preloadable = preloadable; }
    public void setCommentEnabled(boolean enabled) { this.commentEnabled = enabled; }
    public void setDetailEnabled(boolean enabled) { this.detailEnabled = enabled; }
    public void setFlagA(boolean flag) { this.flagA = flag; }
    public void setFlagB(boolean flag) { this.flagB = flag; }
    public boolean isAd() { return ad; }
    public int getAdType() { return adType; }
    public AdInfo getAdInfo() { return adInfo; }
    public CodeInfo getCodeInfo() { return codeInfo; }
    public Image getCoverImage() { return coverImage; }
    public int getCoverMode() { return coverMode; }
    public String getBottomText() { return bottomText; }
    public String getOrigin() { return origin; }
    public int getIndex() { return index; }
    public int getTextureIndex() { return textureIndex; }
    public String getTextureName() { return textureName; }
    public boolean hasTexture() { return textureName != null; }
    public FeedItem getVideoInfo() { return videoInfo; }
    public boolean isLive() { return live; }
    public boolean isLoaded() { return loaded; }
    public boolean isLocked() { return locked; }
    public boolean isSticky() { return sticky; }
    public boolean isPlaceholder() { return placeholder; }
    public boolean isSpecial() { return special; }
    public boolean isEnabled() { return enabled; }
    public boolean isDisabled() { return !enabled; }
    public boolean isUnavailable() { return !enabled || hidden; }
    public boolean isFiltered() { return filtered; }
    public boolean isDrawStyle() { return drawStyle; }
    public boolean isAdapter() { return adapter; }
    public boolean isNewsAd() { return ad && !isVideo(); }
    /** Readies the item before a list asks its kind; the parser has filled every field, so nothing is left to read. */
    public FeedItem prepare() { return this; }
    public boolean isVideo() { return video != null || playUrl != null; }
    public boolean hasVideo() { return isVideo(); }
    public boolean isValid() { return id != 0 || title != null; }
    public boolean isInvalid() { return !isValid(); }
    public User getUser() { return user; }
    public User getAuthor() { return user; }
    public User getUserInfo() { return user; }
    public User getAuthorInfo() { return user; }
    public String getAuthorAvatar() { return user != null ? user.getAvatarUrl() : null; }
    public long getUserId() { return user != null ? user.getId() : 0; }
    public Music getMusic() { return music; }
    public Ringtone getRingtone() { return ringtone; }
    public VideoInfo getVideo() { return video; }
    public void setVideo(LabelRecord videoRecord) { this.videoRecord = videoRecord; }
    public void setInfo(ContentRecord info) { this.info = info; }
    public void setBaseConfig(TextRecord baseConfig) { this.baseConfig = baseConfig; }
    public void setAppInfo(Object appInfo) { this.appInfo = appInfo; }
    public void setBanner(LazyJsonItem banner) { this.banner = banner; }
    public boolean isAppInfo() { return appInfo != null; }
    public FeedItem getAdFeedItem() { return adFeedItem; }
    public FeedItem getNextItem() { return nextItem; }
    public List<StringListRecord> getImages() { return images; }
    public List<StringListRecord> getImageList() { return images; }
    public List<StringListRecord> getCoverImages() { return images; }
    public List<StringListRecord> getRecords() { return images; }
    public List<StringListRecord> getTags() { return groups; }
    public List<StringListRecord> getStringRecords() { return groups; }
    public void addGroup(StringListRecord group) { groups.add(group); }
    public void addLocation(Object location) { locations.add(location); }
    public void addChild(FeedItem child) { children.add(child); }

    /** The state of an item as the server labels it. */
    public static class Status {
        public String label;
        public String value;

        public String getLabel() { return label; }
        public String getValue() { return value; }
        public String getDescription() { return label; }
    }

    /** The ad that an item carries. */
    public static class AdInfo {
        public String adId;
        public String value;

        public String getAdId() { return adId; }
        public String getValue() { return value; }
    }

    /** The ad slots that an item asks for. */
    public static class CodeInfo {
        public String codeId;
        public String feedCode;

        public String getCodeId() { return codeId; }
        public String getFeedCode() { return feedCode; }
    }

    /** A picture of an item. */
    public static class Image {
        public String url;
        public int width;
        public int height;

        public String getUrl() { return url; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }
    }

    /** The author of an item. */
    public static class User {
        public long id;
        public String name;
        public String avatarUrl;

        public long getId() { return id; }
        public long getUserId() { return id; }
        public String getName() { return name; }
        public String getNickname() { return name; }
        public String getAvatarUrl() { return avatarUrl; }
        public String getAvatar() { return avatarUrl; }
        public int getFollowerCount() { return followerCount; }
        public int followerCount;
    }

    /** The music of a short video. */
    public static class Music {
        public String name;
        public String url;

        public String getName() { return name; }
        public String getUrl() { return url; }
    }

    /** The ringtone of a short video. */
    public static class Ringtone {
        public String title;
        public String linkUrl;

        public String getTitle() { return title; }
        public String getLinkUrl() { return linkUrl; }
    }
}
