package app.cache.sync;

import com.b.x.StringDecoder;

import app.background.PageLoader;

public final class AdRequestParams implements PageLoader.RequestListener {
    @Override
    public int getPageIndex() {
        return AppInfoProvider.instance.getCurrentIndex();
    }

    @Override
    public void onUpdate(int viewCount) {
        boolean iterationGoalReached = getPageIndex() > -1;
        AppInfoProvider.instance.setIterationGoalReached(iterationGoalReached);
    }

    @Override
    public String getCode() {
        return StringDecoder.decodeBytes(new byte[]{-79}, 115);
    }
}
