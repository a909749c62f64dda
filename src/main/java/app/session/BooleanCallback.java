package app.session;

import app.bundle.store.Consumer2;

/**
 * 布尔值回调包装器<br>
 * Boolean callback wrapper
 *
 * <p>null 值按 false 处理
 */
public abstract class BooleanCallback implements Consumer2<Boolean> {

  /** 实际的回调 */
  private final Consumer2<Boolean> delegate;

  public BooleanCallback(Consumer2<Boolean> delegate) {
    this.delegate = delegate;
  }

  @Override
  public void accept(Boolean b) {
    // null 视为 false
    boolean value = (b != null) ? b : false;

    // 委托回调
    if (delegate != null) {
      delegate.accept(value);
    }

    onResult(value);
  }

  /**
   * 结果处理，由子类实现<br>
   * Result handling implemented by subclass
   */
  public abstract void onResult(boolean result);

  /**
   * 获取委托回调<br>
   * Get delegate callback
   */
  public final Consumer2<Boolean> getCallback() {
    return delegate;
  }
}
