/*
 * Routes a URL download through an AdHttpProxy that is picked on first use, and turns any thrown
 * exception into a false return with the message stored in a DownloadResult. On the first call,
 * the config service's enabled flag chooses between ProxyProvider.createProxy() and
 * DefaultHttpProxy. That choice is kept in a static field and reused by every later call, so a
 * later change of the flag no longer changes the proxy. The byte limit and listener are passed
 * unchanged to the proxy's downloadUrlToStream.
 */
package com.kwad.sdk.core.network.http;

import com.kwad.framework.config.FrameworkConfig;
import com.kwad.sdk.ProxyProvider;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.proxy.DefaultHttpProxy;
import com.kwad.sdk.core.network.proxy.HttpProxyBase;
import com.kwad.sdk.export.proxy.AdHttpProxy;
import com.kwad.sdk.export.proxy.AdHttpResponseListener;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.ConfigService;
import com.text.decoder.StringDecoder;

import app.di.databinding.listed.Log2;
import app.text.decrypt.StringDecrypt;

import java.io.OutputStream;

public final class HttpProxyDownloader {
   /**
    * Null until the first downloadFile call, then shared by all later calls.
    */
   private static AdHttpProxy proxy;

   /**
    * Returns true when the proxy call finishes without throwing and false otherwise; result is
    * only touched on the failure path, where its msg field is written.
    */
   public static boolean downloadFile(String url, OutputStream outputStream, DownloadResult result, long limit, AdHttpResponseListener listener) {
      // Read on every call, but it only picks the proxy while none exists yet; after that it just
      // appears in the log line.
      boolean proxyEnabled = isProxyEnabled();
      // The proxy is created once; the config service decides which implementation is used
      if (proxy == null) {
         String tag = StringDecoder.decodeBytes(new byte[]{}, 111);
         String message = StringDecrypt.decrypt2(new byte[]{}, 235);
         Logger2.d(tag, message + proxyEnabled);
         AdHttpProxy newProxy;
         if (proxyEnabled) {
            newProxy = ProxyProvider.createProxy();
         } else {
            newProxy = new DefaultHttpProxy();
         }

         proxy = newProxy;
      }

      // Debug builds log whether the cached proxy is an HttpProxyBase subclass.
      if (FrameworkConfig.isDebug) {
         if (proxy instanceof HttpProxyBase) {
            Logger2.d(StringDecrypt.decrypt2(new byte[]{}, 13), StringDecrypt.decrypt2(new byte[]{}, 128));
         } else {
            Logger2.d(StringDecrypt.decrypt2(new byte[]{}, 158), StringDecoder.decodeBytes(new byte[]{}, 152));
         }
      }

      try {
         String tag = StringDecoder.decodeBytes(new byte[]{}, 241);
         String prefix = StringDecoder.decodeBytes(new byte[]{84, 59, 78, 45, 73, 24, 107, -92, -47, -49, -111, 92, 123, 98, 116, -111, 116, -115, 66, 7, -68, -33, 78, -18, -85, 92, 125, 44, -41, 28, -92, -18, -44}, 22);
         StringBuilder builder = new StringBuilder(prefix);
         builder.append(limit);
         builder.append(StringDecoder.decodeBytes(new byte[]{}, 206));
         builder.append(url);
         Logger2.d(tag, builder.toString());
         proxy.downloadUrlToStream(url, outputStream, limit, listener);
         return true;
      } catch (Exception e) {
         Logger2.d(StringDecoder.decodeBytes(new byte[]{}, 87), Log2.StackTraces.getStackTrace(e));
         // Only the exception's message is kept, and getMessage may return null.
         result.msg = e.getMessage();
         return false;
      }
   }

   /**
    * A missing ConfigService counts as disabled, so DefaultHttpProxy is chosen when no service is
    * registered.
    */
   private static boolean isProxyEnabled() {
      ConfigService configService = ServiceProvider.get(ConfigService.class);
      boolean enabled;
      if (configService != null) {
         enabled = configService.isEnabled();
      } else {
         enabled = false;
      }

      return enabled;
   }

   /**
    * Out-parameter that downloadFile fills only when the download throws.
    */
   public static final class DownloadResult {
      public String msg;
   }
}
