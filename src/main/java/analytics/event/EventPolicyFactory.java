/*
 * Pairs a policy type number with the creation of an EventPolicy from flags, a tag and params.
 */
package analytics.event;

import androidx.annotation.NonNull;

import com.bytedance.applog.event.EventPolicy;

import org.json.JSONObject;

public interface EventPolicyFactory {

    int getPolicyType();

    EventPolicy createPolicy(int flags, @NonNull String tag, @NonNull JSONObject params);

}
