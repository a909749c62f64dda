/*
 * Contract for an ad placement's controller: lifecycle calls (preload, startLoad, release,
 * destroy), configuration getters, readiness and current event state, plus the state checks and
 * parameter sink it inherits and redeclares. startLoad takes a request builder, data, a view host
 * and an AdListener for the ad's callbacks, and returns a boolean. attachCallback links a Bundle2
 * to an AdShowable, which in turn can be attached back to a controller.
 */
package app.ads.sdk.core.config.listener;

import app.bundle.store.Bundle2;
import app.state.view.ViewHost;
import app.device.params.AdEventType;
import app.device.params.ParamSink;
import app.device.params.RequestBuilder;

import java.util.Map;

import kotlin.Pair;

public interface AdController extends AdStateChecker, ParamSink {
    // 生命周期操作
    void preload();
    void destroy();


    // 状态查询
    boolean isReady();

    // 配置获取
    String getCode();
    String getAid();
    String getTask();
    int getLoadTimeout();
    int getRetryCount();
    int getPriority();
    String getPlacementId();
    String getRawType();
    Map<String, Object> getExtras();

    void release();
    boolean startLoad(RequestBuilder request, Bundle2 data, ViewHost host, AdListener listener);
    int getMaxLoadCount();

    boolean attachCallback(Bundle2 data, AdShowable callback);

    @kotlin.Deprecated(message = "no")
    Pair<String, String> getPriceRange();

    AdEventType getState();

    @Override
    boolean isSlotValid(int slotId);

    @Override
    boolean checkRequest(int width, int height, String code);

    @Override
    boolean applyParams(Map<String, Object> params);

    @Override
    boolean isEnabled();

    @Override
    void putParam(String key, Object value);

}
