package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import cn.mellavan.common.constant.SystemConfig;

/** Cold-chain calls of the stand-in: cold stores (table coldstorages), source enterprises (scs), places, inspection certificates (orders), inflow and outflow records. */
public final class ColdchainApi {
    static final String[] INFLOW = {"id", "barcode", "customname", "specification", "orderno", "consignee", "consigner",
            "countryoforigin", "bjweight", "portentry", "entrydate", "batchno", "inflowtype", "inflow", "inflowdate",
            "packagetype", "weight", "enterprise", "sourceenterprise", "coldstorage", "sourcecoldstorage",
            "coldstorageenterprise", "sourcecoldstorageenterprise", "containerno", "regdate", "username", "recordno",
            "producttype", "productname"};
    static final String[] OUTFLOW = {"barcode", "customname", "batchno", "weight", "outflow", "outflowdate", "coldstorage",
            "recordno", "coldstorageenterprise", "enterprise", "enterpriseno", "area", "destenterprise", "destcoldstorage",
            "destcoldstorageenterprise", "regdate", "username"};
    static final String[] STORAGE = {"code", "lkname", "recordno", "orgcode", "address", "type", "capacity", "entname",
            "fzr", "lxr", "phone", "latlon"};

    public static void register(StandInServer s) {
        Store st = s.store();
        s.route(SystemConfig.URL.COLD_STORAGES, r -> {
            String uid = Sessions.user(s, r).get("id").getAsString();
            JsonArray a = new JsonArray();
            for (JsonObject row : st.table("coldstorages")) {
                if (!row.get("userid").getAsString().equals(uid)) continue;
                JsonObject o = new JsonObject();
                for (String f : new String[]{"lkname", "recordno", "entname"}) o.add(f, row.get(f));
                a.add(o);
            }
            JsonObject o = Envelope.ok();
            o.add("listObject", a);
            return o;
        });
        s.route(SystemConfig.URL.LT_SCS_LIST, r -> {
            String uid = Sessions.user(s, r).get("id").getAsString();
            JsonArray a = new JsonArray();
            for (JsonObject row : st.table("scs")) if (row.get("userid").getAsString().equals(uid)) a.add(row);
            JsonObject o = Envelope.ok();
            o.add("listObject", a);
            return o;
        });
        s.route(SystemConfig.URL.GetInFillData, r -> {
            Sessions.user(s, r);
            JsonArray a = new JsonArray();
            for (JsonObject row : st.table("places")) {
                if (!row.get("kind").getAsString().equals(r.param("dvalue"))) continue;
                JsonObject o = new JsonObject();
                o.add("dname", row.get("dname"));
                o.add("dvalue", row.get("dvalue"));
                a.add(o);
            }
            JsonObject o = Envelope.ok();
            o.add("dict", a);
            return o;
        });
        s.route(SystemConfig.URL.GetOrderIndo, r -> {
            Sessions.user(s, r);
            JsonObject order = st.find("orders", "orderno", r.param("orderno"));
            if (order == null) return Envelope.fail("未查询到检验证明");
            JsonObject o = Envelope.ok();
            o.add("entity", order);
            return o;
        });
        s.route(SystemConfig.URL.GetCeFoodinfoPurcBYID, r -> {
            Sessions.user(s, r);
            JsonObject food = st.find("goods", "barcode", r.param("barcode"));
            if (food == null) food = st.find("stock", "barcode", r.param("barcode"));
            if (food == null) return Envelope.fail("未查询到商品");
            JsonObject o = Envelope.ok();
            o.add("listObject", food);
            return o;
        });
        s.route(SystemConfig.URL.SaveInFill, r -> {
            JsonObject user = Sessions.user(s, r);
            if (ownStorage(st, user, r) == null) return Envelope.fail("流入冷库不存在");
            JsonObject row = r.param("id").isEmpty() ? null : st.find("inflows", "id", r.param("id"));
            if (row == null) row = st.insert("inflows", new JsonObject());
            copy(r, row, INFLOW);
            row.add("userid", user.get("id"));
            return Envelope.ok();
        });
        s.route(SystemConfig.URL.SaveOutFill, r -> {
            JsonObject user = Sessions.user(s, r);
            if (ownStorage(st, user, r) == null) return Envelope.fail("流出冷库不存在");
            copy(r, st.insert("outflows", new JsonObject()), OUTFLOW).add("userid", user.get("id"));
            return Envelope.ok();
        });
        s.route(SystemConfig.URL.SaveColdStorage, r -> {
            JsonObject user = Sessions.user(s, r);
            if (st.find("coldstorages", "recordno", r.param("recordno")) != null) return Envelope.fail("备案号已存在");
            copy(r, st.insert("coldstorages", new JsonObject()), STORAGE).add("userid", user.get("id"));
            return Envelope.ok();
        });
    }

    /** The signed-in user's cold store whose recordno the request names, else null. */
    private static JsonObject ownStorage(Store st, JsonObject user, Request r) {
        JsonObject lk = st.find("coldstorages", "recordno", r.param("recordno"));
        return lk != null && lk.get("userid").getAsString().equals(user.get("id").getAsString()) ? lk : null;
    }

    /** Copies the named request params into row (the id is the store's own). */
    private static JsonObject copy(Request r, JsonObject row, String[] fields) {
        for (String f : fields) if (!f.equals("id")) row.addProperty(f, r.param(f));
        return row;
    }
}
