package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import cn.mellavan.common.constant.SystemConfig;

/** Calls of the home screen: the announcements page by page and the signed-in user's to-do tasks. */
public final class HomeApi {

    public static void register(StandInServer s) {
        Store st = s.store();
        s.route(SystemConfig.URL.CY_ANNOUNCE_LIST, r -> {
            Sessions.user(s, r);
            List<JsonObject> hits = new ArrayList<>();
            for (JsonObject a : st.table("announces"))
                if (a.get("ntype").getAsString().equals(r.param("ntype")) && a.get("title").getAsString().contains(r.param("title")))
                    hits.add(a);
            int rows = Integer.parseInt(r.param("rows")), from = (Integer.parseInt(r.param("pageno")) - 1) * rows;
            JsonArray data = new JsonArray();
            for (JsonObject a : hits.subList(Math.min(from, hits.size()), Math.min(from + rows, hits.size()))) {
                JsonObject o = new JsonObject();
                for (String f : new String[]{"title", "content", "createtime"}) o.add(f, a.get(f));
                data.add(o);
            }
            JsonObject o = Envelope.ok();
            o.add("data", data);
            return o;
        });
        // realnum: the records the user has posted for the task's self-check item (table of the self-check area).
        s.route(SystemConfig.URL.YN_COMPANY_RANK_AGENCE, r -> {
            JsonObject user = Sessions.user(s, r);
            JsonArray data = new JsonArray();
            for (JsonObject t : st.table("agences")) {
                if (!t.get("userid").equals(user.get("id"))) continue;
                int done = 0;
                for (JsonObject p : st.table("selfcheck_posts"))
                    if (p.get("userid").equals(user.get("id")) && p.get("svrcode").equals(t.get("svrcode"))) done++;
                JsonObject o = new JsonObject();
                for (String f : new String[]{"content", "created", "nums", "svrcode"}) o.add(f, t.get(f));
                o.addProperty("realnum", Math.min(done, t.get("nums").getAsInt()));
                data.add(o);
            }
            JsonObject o = Envelope.ok();
            o.add("data", data);
            return o;
        });
    }
}
