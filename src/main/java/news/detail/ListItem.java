package news.detail;

import app.feed.view.NewsBasePackage;

public interface ListItem extends NewsBasePackage.FeedVideoHost {
}
