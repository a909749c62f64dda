package app.bundle.store;

/**
 * 消费者接口<br>
 * Consumer interface for side effect operations
 *
 * @param <T> 参数类型 / Parameter type
 */
@FunctionalInterface
public interface Consumer2<T> {

  /**
   * 接受参数并执行操作<br>
   * Accept parameter and perform operation
   */
  void accept(T t);
}
