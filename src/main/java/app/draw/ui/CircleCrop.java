/*
 * Wraps an optional view and pushes decoded text to it. The calls that set the title (heartbeat,
 * ack, message, signal) check both the stopped flag and the view's visibility. The calls that set
 * the message (close, reply, pong, alert, stop, stopAndSend) run whenever a view exists. stop and
 * stopAndSend raise the flag and resume lowers it, so title updates stay blocked from a stop until
 * the next resume.
 */
package app.draw.ui;

import androidx.annotation.Nullable;

import com.text.codec.StringDecoder;

import app.sdk.ads.core.ResultSink.view.AdView;
import app.profile.model.FeedItem;
import app.text.decrypt.StringDecrypt;

/**
 * Forwards events to the channel; title updates are skipped while stopped
 * or while the channel reports itself visible.
 */
public class CircleCrop {
    /**
     * Raised only by stop and stopAndSend and lowered only by resume; it never blocks setMessage.
     */
    public boolean stopped = false;
    @Nullable
    public AdView channel;

    public CircleCrop(@Nullable AdView channel){
        this.channel = channel;
    }

    public void sendHeartbeat(){
        // Every method checks for a null view first because the constructor accepts null; with no
        // view, only the flag can change.
        if(channel != null && !channel.isVisible() && !stopped){
           channel.setTitle(StringDecoder.decodeBytes(new byte[]{},101));
        }
    }

    public void sendClose(){
        if(channel != null){
            channel.setMessage(StringDecrypt.decrypt2(new byte[]{},196));
        }
    }

    public void sendAck(){
        if(channel != null && !channel.isVisible() && !stopped){
            channel.setTitle(StringDecrypt.decrypt2(new byte[]{},42));
        }
    }

    public void sendMessage(FeedItem feedItem){
        if(channel != null && !channel.isVisible() && !stopped){
            channel.setTitle(StringDecoder.decodeBytes(new byte[]{},186));
        }
    }

    public void stop(){
        stopped = true;
        if(channel != null){
            channel.setMessage(StringDecrypt.decrypt2(new byte[]{},146));
        }
    }

   public void sendSignal(FeedItem feedItem){
        if(channel != null && !channel.isVisible() && !stopped){
            channel.setTitle(StringDecoder.decodeBytes(new byte[]{},184));
        }
    }

    public void resume(int position){
        // Lowers the flag without sending anything, so the view keeps its text until the next
        // title call.
        stopped = false;
    }

    public void sendReply(FeedItem item){
        if(channel != null){
            channel.setMessage(StringDecrypt.decrypt2(new byte[]{},216));
        }
    }

    public void stopAndSend(FeedItem item){
        stopped = true;
        if(channel != null){
            channel.setMessage(StringDecoder.decodeBytes(new byte[]{},234));
        }
    }

    public void sendPong(){
        if(channel != null){
            channel.setMessage(StringDecoder.decodeBytes(new byte[]{},55));
        }
    }

    public void sendAlert(FeedItem item){
        if(channel != null){
            channel.setMessage(StringDecrypt.decrypt2(new byte[]{},8));
        }
    }
}
