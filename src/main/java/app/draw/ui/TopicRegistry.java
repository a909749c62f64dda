/*
 * Process-wide registry mapping each topic name to a list of member ids, reached through a lazily
 * created singleton. Lists are copy-on-write inside a concurrent map, and readers receive a
 * snapshot copy instead of the live list.
 */
package app.draw.ui;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class TopicRegistry {
    /**
     * volatile lets the double-checked lock in getInstance publish a fully constructed instance to
     * other threads.
     */
    public static volatile TopicRegistry instance;
    public final Map<String,List<String>> topics = new ConcurrentHashMap<>();

    public static TopicRegistry getInstance() {
        if (instance == null) {
            synchronized (TopicRegistry.class) {
                if (instance == null) {
                    instance = new TopicRegistry();
                }
            }
        }
        return instance;
    }

    public final List<String> ensureSubscribers(String topic){
        if(TextUtils.isEmpty(topic)){
            return null;
        }
        // An empty list is created on first use, so even a lookup through this method adds the
        // topic as a key.
        if(topics.get(topic) == null){
            topics.put(topic, new CopyOnWriteArrayList<>());
        }
        return topics.get(topic);
    }

    public void updateSubscription(String topic,String acc,boolean s){
        if(TextUtils.isEmpty(topic) || TextUtils.isEmpty(acc)){
            return;
        }
        List<String> subscribers = ensureSubscribers(topic);
        if(subscribers != null){
            if(s){
                // add does not check for duplicates, so subscribing the same id twice stores it
                // twice, and one remove drops only one occurrence.
                subscribers.add(acc);
            }else{
                subscribers.remove(acc);
            }
        }
    }

    // Returns a copy of the subscribers, or null if the topic is unknown
    public List<String> getSubscribers(String topic){
        if(TextUtils.isEmpty(topic)){
            return null;
        }
        List<String> mem = topics.get(topic);
        if(mem != null){
            return new ArrayList<String>(mem);
        }
        return null;
    }
}
