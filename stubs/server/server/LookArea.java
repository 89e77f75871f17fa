package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/** The Look tab's endpoints (LookRootService): its channel tabs, from the data file. */
final class LookArea implements StubServer.Area {

    @Override
    public void register(Routes r, Store store) {
        r.get("v1/home/get_home_channel", req -> {
            JsonArray tabs = store.data.getAsJsonArray("home_channels");
            User u = store.user(req);
            String wanted = u != null && "2".equals(u.featureChannel) ? "female" : "male";
            int index = 0;
            for (int i = 0; i < tabs.size(); i++) {
                if (wanted.equals(tabs.get(i).getAsJsonObject().get("code").getAsString())) {
                    index = i;
                }
            }
            JsonObject body = new JsonObject();
            body.addProperty("tab_index", index);
            body.add("tab_item", tabs);
            return body;
        });
    }
}
