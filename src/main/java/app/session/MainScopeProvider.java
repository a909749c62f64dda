package app.session;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

/**
 * 默认主线程 CoroutineScope 提供者<br>
 * Default CoroutineScope provider using MainScope()
 */
public final class MainScopeProvider implements ScopeProvider {

  @Override
  public CoroutineScope getScope() {
    return CoroutineScopeKt.MainScope();
  }

  @Override
  public void setAlive(boolean alive) {
    // 不做处理
  }
}
