/*
 * Single-method contract for supplying a String-to-String Converter2; StringTransformProvider
 * implements it.
 */
package app.session;

import app.bundle.store.Converter2;

public interface TransformProvider {

  /** 获取字符串变换器 */
  Converter2<String, String> getTransformer();
}
