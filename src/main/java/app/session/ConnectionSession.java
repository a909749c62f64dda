package app.session;

import androidx.lifecycle.LiveData;

import kotlinx.coroutines.flow.Flow;

import app.ads.sdk.core.config.listener.AdController;
import app.device.params.AdEventType;
import app.device.params.RequestBuilder;
import app.device.params.SourceTag;
import app.state.view.ViewHost;

/**
 * 会话接口，表示广告加载器会话
 */
public interface ConnectionSession {

  /**
   * 加载广告
   *
   * @param viewHost 绑定的View
   */
  boolean submit(ViewHost viewHost);

  /**
   * 获取会话ID
   */
  String getSessionId();

  /**
   * 获取广告类型标识
   */
  String getTag();

  /**
   * 获取广告状态
   */
  int getState();

  /**
   * 获取广告数据存储
   */
  AdController getStore();

  /**
   * 获取广告配置
   */
  SourceTag getConfig();

  /**
   * 获取广告事件流
   */
  Flow<AdEventType> getEventFlow();

  /**
   * 获取LiveData状态观察
   */
  LiveData<AdEventType> getLiveState();

  /**
   * 获取广告监听器
   */
  RequestBuilder getListener();

  /**
   * 关闭广告会话
   */
  void close();
}
