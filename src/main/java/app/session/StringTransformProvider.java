/*
 * Supplies a Converter2 whose lambda forwards to a private helper that decodes one fixed byte
 * array on each call.
 */
package app.session;

import com.strings.codec.StringDecoder;

import app.bundle.store.Converter2;

/**
 * 字符串变换提供者<br>
 * String transformation provider
 */
public final class StringTransformProvider implements TransformProvider {

  @Override
  public Converter2<String, String> getTransformer() {
    // A new lambda is built on each call, so two converters from this provider are distinct
    // objects.
    return str -> transform(str);
  }

  // 输入被忽略，始终返回同一个解码后的字符串
  private static final String transform(String input) {
    return StringDecoder.decodeBytes(new byte[]{}, 194);
  }
}
