/* Part of the stand-in for the Pangle (openadsdk) ad SDK, which is not rebuilt: the placeholder ads that it serves. */
package standin.pangle;

import java.util.HashMap;
import java.util.Map;

/** What every placeholder ad shares: its media extra info (empty: no price) and the bidding result it was told. */
public class PlaceholderBid {
    public Double winPrice;
    public Double lossPrice;
    public String lossReason;
    public boolean destroyed;

    public Map<String, Object> getMediaExtraInfo() {
        return new HashMap<>();
    }

    public void win(Double price) {
        winPrice = price;
    }

    public void loss(Double price, String reason, String winBidder) {
        lossPrice = price;
        lossReason = reason;
    }

    public void destroy() {
        destroyed = true;
    }
}
