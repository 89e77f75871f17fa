/*
 * Collects an event name, tag and JSON params through chained setters and turns them into a c_2
 * that carries the tracker's app id. track() calls build() and passes the result to the tracker,
 * so the setters must run first to take effect.
 */
package analytics.event;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.bdtracker.c_2;

import org.json.JSONException;
import org.json.JSONObject;

import tracking.TextUtil;
import tracking.Tracker;

public class EventBuilder {

    public final Tracker tracker;

    public EventBuilder(@NonNull Tracker tracker){
        this.tracker = tracker;
    }

    /**
     * 自定义事件名称
     */
    public String eventName;

    /**
     * 事件属性
     */
    public JSONObject params;

    public String tag;

    /**
     * Creates params on first use. A null value removes any mapping for the key, and a put error
     * is only printed.
     */
    public EventBuilder addParam(@NonNull String key, @Nullable Object val){

        if(params == null){
            params = new JSONObject();
        }

        try {
            params.put(key,val);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return this;
    }


    public c_2 build(){

        // Params go in as their JSON string, or as null if no param was ever added.
        c_2 event = new c_2(tracker.appId,eventName,false,params!=null?params.toString():null, 0);

        event.j = tag;

        tracker.logger.log(4,"EventBuilder build: {}",event);

        return event;
    }

    public EventBuilder setTag(@Nullable String tag){
        this.tag = tag;
        return this;
    }

    public EventBuilder setEventName(@NonNull String eventName){
        this.eventName = eventName;
        return this;
    }

    public void track(){

        c_2 event = build();

        tracker.logger.log(4,TextUtil.builderOf("EventBuilder track: ").append(eventName).toString());

        tracker.receive(event);

    }


}
