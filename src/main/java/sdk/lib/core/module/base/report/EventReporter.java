/*
 * Builds and sends analytics events described by a ReportParams: an error event, a start event and
 * a session event summarising a list response. Each method returns without sending when
 * reportParams is null. Otherwise it creates the event from eventType, eventName and the caller's
 * map, adds eventType and the current network type name, then its own fields, and calls send last.
 */
package sdk.lib.core.module.base.report;

import com.base.codec.StringDecoder;

import app.sdk.init.AppContextHolder;
import app.live.proxy.LiveServiceProxy;
import analytics.upload.payload.ReportParams;
import app.cache.util.NetworkUtils;
import app.net.response.ListResponse;
import app.profile.model.FeedItem;
import analytics.params.EventParams;
import app.text.decrypt.StringDecrypt;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Map;

public class EventReporter {
  public static void reportError(ReportParams reportParams, long time, String tag, int code, String message, Throwable error, Map<String, Object> map) {
    if (reportParams == null) {
      return;
    }
    // Stays null when no error is given or capturing the trace fails; the null is still put into
    // the event.
    String stackTrace = null;
    if (error != null) {
      try {
        StringWriter stringWriter = new StringWriter();
        // printStackTrace writes the full trace, including causes, into the StringWriter.
        error.printStackTrace(new PrintWriter(stringWriter));
        stackTrace = stringWriter.toString();
      } catch (Throwable ignored) {
      }
    }
    EventParams event = EventParams.create(reportParams.eventType, StringDecrypt.decrypt2(new byte[0], 127), reportParams.eventName, map);
    event.putString(StringDecrypt.decrypt2(new byte[0], 15), reportParams.eventType);
    event.putString(StringDecrypt.decrypt2(new byte[0], 167), NetworkUtils.getNetworkTypeName(AppContextHolder.getAppContext()));
    event.putLong(StringDecrypt.decrypt2(new byte[0], 121), time);
    event.putString(StringDecoder.decodeBytes(new byte[0], 97), tag);
    event.putInt(StringDecoder.decodeBytes(new byte[0], 50), code);
    event.putString(StringDecoder.decodeBytes(new byte[0], 129), message);
    event.putString(StringDecrypt.decrypt2(new byte[0], 164), stackTrace);
    event.send();
  }

  public static void reportStart(ReportParams reportParams, Map<String, Object> map) {
    if (reportParams == null) {
      return;
    }
    EventParams event = EventParams.create(reportParams.eventType, StringDecrypt.decrypt2(new byte[0], 74), reportParams.eventName, map);
    event.putString(StringDecrypt.decrypt2(new byte[0], 216), reportParams.eventType);
    event.putString(StringDecoder.decodeBytes(new byte[0], 87), NetworkUtils.getNetworkTypeName(AppContextHolder.getAppContext()));
    event.send();
  }

  /**
   * Sends counts from a list response: type 1 lists split items into visible and hidden, and other
   * types count every item as visible.
   */
  public static void reportSession(ReportParams reportParams, long time, String tag, ListResponse listResponse, Map<String, Object> map) {
    if (reportParams == null) {
      return;
    }
    int type;
    int count;
    int hiddenCount;
    if (listResponse != null) {
      type = listResponse.getPagination().getType();
      if (type != 1) {
        // For example, three items under type 2 give count 3 and hiddenCount 0, whatever their
        // hidden flags.
        count = listResponse.getItems() == null ? 0 : listResponse.getItems().size();
        hiddenCount = 0;
      } else if (listResponse.getItems() == null || listResponse.getItems().isEmpty()) {
        count = 0;
        hiddenCount = 0;
      } else {
        // type 1 lists count visible and hidden items separately
        count = 0;
        hiddenCount = 0;
        // For example, one hidden and two visible items give count 2 and hiddenCount 1.
        for (FeedItem feedItem : listResponse.getItems()) {
          if (feedItem.isHidden()) {
            hiddenCount++;
          } else {
            count++;
          }
        }
      }
    } else {
      // A null response reports type 0 with both counts 0.
      type = 0;
      count = 0;
      hiddenCount = 0;
    }
    boolean noPath = reportParams.eventPath == null;
    // Set to 1 only when the live widget provider is enabled and eventType equals one of two
    // constants; otherwise 0.
    int liveFlag = (LiveServiceProxy.liveWidgetProvider.isEnabled() && (StringDecoder.decodeBytes(new byte[0], 0).equals(reportParams.eventType) || StringDecrypt.decrypt2(new byte[0], 31).equals(reportParams.eventType))) ? 1 : 0;
    EventParams event = EventParams.create(reportParams.eventType, StringDecrypt.decrypt2(new byte[0], 38), reportParams.eventName, map);
    event.putString(StringDecoder.decodeBytes(new byte[0], 84), reportParams.eventType);
    event.putString(StringDecoder.decodeBytes(new byte[0], 184), NetworkUtils.getNetworkTypeName(AppContextHolder.getAppContext()));
    event.putLong(StringDecrypt.decrypt2(new byte[0], 116), time);
    event.putString(StringDecoder.decodeBytes(new byte[0], 187), tag);
    event.putInt(StringDecoder.decodeBytes(new byte[0], 85), count);
    event.putInt(StringDecoder.decodeBytes(new byte[0], 166), hiddenCount);
    event.putInt(StringDecoder.decodeBytes(new byte[0], 192), type);
    // Set to 0 when eventPath is null or equals one constant, and 1 for any other path.
    event.putInt(StringDecoder.decodeBytes(new byte[0], 6), (noPath || StringDecoder.decodeBytes(new byte[0], 156).equals(reportParams.eventPath)) ? 0 : 1);
    event.putInt(StringDecoder.decodeBytes(new byte[0], 66), liveFlag);
    event.send();
  }
}
