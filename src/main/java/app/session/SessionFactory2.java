package app.session;

import app.device.params.RequestBuilder;
import app.state.view.ViewHost;

/**
 * 广告加载器创建工厂接口
 */
public interface SessionFactory2 {

  /**
   * 创建广告加载器会话
   *
   * @param config   广告配置
   * @return 广告加载器会话
   */
  ConnectionSession openSession(RequestBuilder config);

  /**
   * 创建广告加载器会话（带View绑定）
   *
   * @param config   广告配置
   * @param viewHost 绑定的View
   * @return 广告加载器会话
   */
  ConnectionSession openSessionWithConfig(RequestBuilder config,
      ViewHost viewHost);

  /**
   * 获取索引
   *
   * @param key 键
   * @return 索引
   */
  int getIndexOf(String key);

  /**
   * 获取索引
   */
  int getIndex(String v);

}
