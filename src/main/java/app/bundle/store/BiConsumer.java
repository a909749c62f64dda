package app.bundle.store;

/**
 * 二元消费者接口<br>
 * BiConsumer interface for operations with two parameters
 *
 * @param <T> 第一个参数类型 / First parameter type
 * @param <O> 第二个参数类型 / Second parameter type
 */
@FunctionalInterface
public interface BiConsumer<T, O> {

  /**
   * 接受两个参数并执行操作<br>
   * Accept two parameters and perform operation
   */
  void accept(T t, O o);
}
