package backend;

import cn.mellavan.common.constant.SystemConfig;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in routes of the self-check area: menu, records (add, list), rating, famous chefs, enterprise list.
 */
public class SelfcheckApi {
    /** The address SelfCheckListActivity hard-codes. */
    static final String ENTER_LIST = "http://selfcheck.example/entapi/api/v1/entreview/getEtnerListByParams.do";

    public static void register(final StandInServer server) {
        final Store store = server.store();
        server.route(SystemConfig.URL.CY_COMPANY_SELF_MENU, req -> {
            Sessions.user(server, req);
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject item : store.table("selfcheck_menu")) {
                String title = item.get("title").getAsString();
                if (!groups.containsKey(title)) {
                    JsonObject group = new JsonObject();
                    group.addProperty("title", title);
                    group.add("items", new JsonArray());
                    groups.put(title, group);
                }
                groups.get(title).getAsJsonArray("items").add(item);
            }
            JsonArray data = new JsonArray();
            groups.values().forEach(data::add);
            return with(Envelope.ok(), "data", data);
        });
        server.route(SystemConfig.URL.CY_Company_SELF_ADD, req -> {
            JsonObject user = Sessions.user(server, req);
            String svrcode = req.param("svrcode");
            if (svrcode == null || svrcode.isEmpty()) {
                return Envelope.fail("缺少自查项目");
            }
            JsonObject row = new JsonObject();
            row.add("userid", user.get("id"));
            row.addProperty("svrcode", svrcode);
            row.addProperty("memo", req.param("memo"));
            row.addProperty("picpath", req.param("picpath"));
            row.addProperty("createtime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            store.insert("selfcheck_posts", row);
            JsonObject ok = Envelope.ok();
            ok.addProperty("errMessage", "提交成功");
            return ok;
        });
        server.route(SystemConfig.URL.CY_COMPANY_SELF_LIST, req -> {
            JsonObject user = Sessions.user(server, req);
            JsonArray data = new JsonArray();
            for (JsonObject row : store.table("selfcheck_posts")) {
                if (row.get("userid").equals(user.get("id")) && row.get("svrcode").getAsString().equals(req.param("svrcode"))) {
                    data.add(row);
                }
            }
            return with(Envelope.ok(), "data", data);
        });
        server.route(SystemConfig.URL.CY_COMPANY_SELF_RANK, req -> {
            JsonObject user = Sessions.user(server, req);
            JsonArray data = new JsonArray();
            for (JsonObject dimension : store.table("selfcheck_rank")) {
                if (!dimension.get("userid").equals(user.get("id"))) {
                    continue;
                }
                double score = 0, max = 0;
                for (JsonElement detail : dimension.getAsJsonArray("detailDtoList")) {
                    score += detail.getAsJsonObject().get("score").getAsDouble();
                    max += detail.getAsJsonObject().get("maxscore").getAsDouble();
                }
                JsonObject page = dimension.deepCopy();
                page.addProperty("weightscoreqy", score);
                page.addProperty("weightscore", max);
                data.add(page);
            }
            return with(Envelope.ok(), "data", data);
        });
        server.route(SystemConfig.URL.SC_CPSC_LIST, req -> {
            int rows = Integer.parseInt(req.param("rows"));
            int page = Integer.parseInt(req.param("page"));
            JsonArray all = new JsonArray();
            store.table("famous_chefs").forEach(all::add);
            JsonArray result = new JsonArray();
            for (int i = (page - 1) * rows; i < Math.min(page * rows, all.size()); i++) {
                result.add(all.get(i));
            }
            JsonObject ok = with(Envelope.ok(), "rows", result);
            ok.addProperty("total", all.size());
            return ok;
        });
        server.route(ENTER_LIST, req -> {
            JsonArray list = new JsonArray();
            for (JsonObject ent : store.table("selfcheck_enterprises")) {
                if (ent.get("enttype").getAsString().equals(req.param("enttype"))
                        && ent.get("entname").getAsString().contains(req.param("entname"))
                        && ent.get("regno").getAsString().contains(req.param("regno"))) {
                    list.add(ent);
                }
            }
            return with(Envelope.ok(), "listObject", list);
        });
    }

    private static JsonObject with(JsonObject envelope, String name, JsonArray rows) {
        envelope.add(name, rows);
        return envelope;
    }
}
