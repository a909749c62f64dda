package app.session;

import kotlinx.coroutines.CoroutineScope;

/**
 * 协程 Scope 提供者接口<br>
 * CoroutineScope provider
 */
public interface ScopeProvider {

  /**
   * 获取 CoroutineScope<br>
   * Get CoroutineScope
   */
  CoroutineScope getScope();

  /**
   * 设置 alive 状态<br>
   * Set alive state
   */
  void setAlive(boolean alive);
}
