package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;

import cn.mellavan.common.constant.SystemConfig;

/** Goods lists of the stand-in: goods filings (table goods), stock (table stock), sales bills (table bills). */
public final class GoodsApi {

    public static void register(StandInServer s) {
        Store st = s.store();
        s.route(SystemConfig.URL.CY_YBZ_LIST, r -> list(s, r, "listObject", st.table("goods"), "accounttype"));
        s.route(SystemConfig.URL.CY_YBZXHKC_LIST, r -> list(s, r, "listObject", st.table("stock"), null));
        s.route(SystemConfig.URL.CY_YBZXH_LIST, r -> list(s, r, "rows", st.table("bills"), null));
        s.route(SystemConfig.URL.CY_SPYLJH_DEL, r -> delete(s, r, "POST", "goods", "id"));
        s.route(SystemConfig.URL.CY_YBZXH_DEL, r -> delete(s, r, "GET", "bills", "billno"));
    }

    /** The rows (those whose filter field equals the request's param of that name, if given) under field. */
    private static JsonObject list(StandInServer s, Request r, String field, List<JsonObject> rows, String filter) throws Unauthorized {
        Sessions.user(s, r);
        JsonArray a = new JsonArray();
        for (JsonObject row : rows)
            if (filter == null || row.get(filter).getAsString().equals(r.param(filter))) a.add(row);
        JsonObject o = Envelope.ok();
        o.add(field, a);
        return o;
    }

    /** Removes the row of table whose key field equals the request's param of that name. */
    private static JsonObject delete(StandInServer s, Request r, String method, String table, String key) throws Unauthorized {
        Sessions.user(s, r);
        if (!method.equals(r.method())) return Envelope.fail("请求方式错误");
        JsonObject row = s.store().find(table, key, r.param(key));
        if (row == null) return Envelope.fail("记录不存在");
        s.store().table(table).remove(row);
        return Envelope.ok();
    }
}
