package app.bundle.store;

/**
 * 转换器接口<br>
 * Converter interface for value transformation
 *
 * @param <T> 输入类型 / Input type
 * @param <R> 输出类型 / Output type
 */
@FunctionalInterface
public interface Converter2<T, R> {

  /**
   * 转换方法<br>
   * Transform value
   */
  R apply(T value);
}
