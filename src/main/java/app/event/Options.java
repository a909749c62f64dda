/*
 * Holds connection settings: app key, secret, hosts, paths, region, endpoint, mode, proxy and
 * user. A Builder with public fields collects the values, and build passes the Builder to the
 * constructor, which copies each reference into a final field. As another route, fromCode gets a
 * ready instance from AppConfig by an integer code. The getters return the stored references
 * directly.
 */
package app.event;

import com.strings.codec.StringDecoder;

import app.text.decrypt.StringDecrypt;

import garteVia.iiL11iLI1iI1L.ILLl111IL.config.AppConfig;

public class Options {

  public final String appKey;

  public final String secret;

  public final String[] hosts;

  public final String[] paths;

  public final String region;

  public final String endpoint;

  public final String mode;

  public final String proxy;

  public final String user;

  static {
    // These calls run once, when the class is first initialized, and their return values are not
    // kept.
    StringDecoder.decodeBytes(new byte[]{}, 234);
    StringDecrypt.decrypt(new byte[]{}, 113);
    StringDecoder.decodeBytes(new byte[]{}, 253);
    StringDecoder.decodeBytes(new byte[]{}, 236);
    StringDecoder.decodeBytes(new byte[]{}, 86);
    StringDecrypt.decrypt(new byte[]{}, 235);
    StringDecoder.decodeBytes(new byte[]{}, 59);
    StringDecoder.decodeBytes(new byte[]{}, 104);
  }

  /**
   * The arrays are assigned by reference, so hosts and paths share storage with the builder and
   * with any caller of getHosts or getPaths. Changing an element later shows through in this
   * Options.
   */
  public Options(Options.Builder builder) {
    appKey = builder.appKey;
    secret = builder.secret;
    hosts = builder.hosts;
    paths = builder.paths;
    region = builder.region;
    endpoint = builder.endpoint;
    mode = builder.mode;
    String legacy = builder.legacyProxy;
    proxy = builder.proxy;
    user = builder.user;
  }

  /**
   * This method only delegates. The mapping from code to instance is decided by
   * AppConfig.getConfig.
   */
  public static Options fromCode(int code) {
    return AppConfig.getConfig(code);
  }

  public String getAppKey() {
    return appKey;
  }

  public String getUser() {
    return user;
  }

  public String getSecret() {
    return secret;
  }

  public String getRegion() {
    return region;
  }

  public String[] getPaths() {
    return paths;
  }

  public String getEndpoint() {
    return endpoint;
  }

  public String[] getHosts() {
    return hosts;
  }

  public String getMode() {
    return mode;
  }

  public String getProxy() {
    return proxy;
  }

  /**
   * Unset fields stay null, and build does no checks, so each missing value reaches the Options as
   * null.
   */
  public static class Builder {

    public String appKey;

    public String secret;

    public String proxy;

    public String[] paths;

    public String region;

    public String endpoint;

    public String[] hosts;

    public String mode;

    public String user;

    public String legacyProxy;

    public Options build() {
      return new Options(this);
    }
  }
}
