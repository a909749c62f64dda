/*
 * Loader that only passes its adapter to AdLoadCallbacks and leaves onLoadStart and doRequest
 * empty.
 */
package ad.cache;

/**
 * 不做任何加载的空 loader 实现
 */
public class PreloadAdLoader extends AdLoadCallbacks {

    public PreloadAdLoader(ReportEvent adapter) {
        super(adapter);
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void doRequest(RequestBuilder requestParams, LoadCallback listener) {

    }
}
