package backend;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URI;

import cn.mellavan.common.constant.SystemConfig;

/**
 * Store upkeep and registration calls of the stand-in, all on table "users": the user's record, saving it,
 * registering an account, and the password reset, where each user row's "uukey" (given here) names the user.
 */
public final class StoreApi {
    /** Fields of CY_PostUintData that the store upkeep saves. */
    private static final String[] SHOP = {"shoptye", "managetype", "managerange", "shopaddr", "lang", "lat", "picpath",
            "businesshours", "introduce", "regaddrdl", "regaddrzl", "regaddrxl"};
    private static final String[] LEVELS = {"dl", "zl", "xl"};

    public static void register(StandInServer s) {
        Store st = s.store();
        for (JsonObject u : st.table("users")) {
            if (!u.has("uukey")) u.addProperty("uukey", st.newKey());
        }
        s.route(SystemConfig.URL.YN_GET_USER_URL, r -> {
            JsonObject user = Sessions.user(s, r).deepCopy();
            user.remove("password");
            for (String level : LEVELS) {
                JsonObject org = user.has("regaddr" + level) ? st.find("orgs", "orgcode", user.get("regaddr" + level).getAsString()) : null;
                user.addProperty("orgname" + level, org == null ? "" : org.get("orgname").getAsString());
            }
            if (user.has("picpath") && !user.get("picpath").getAsString().isEmpty()) {
                user.addProperty("picpath", URI.create(SystemConfig.URL.HOST).resolve(user.get("picpath").getAsString()).toString());
            }
            JsonObject list = new JsonObject();
            list.add("user", user);
            JsonObject o = Envelope.ok();
            o.add("listObject", list);
            return o;
        });
        s.route(SystemConfig.URL.CY_INFO_MAINTAIN, r -> {
            JsonObject user = Sessions.user(s, r);
            JsonObject data = new JsonParser().parse(r.param("jsonObject")).getAsJsonObject();
            if (!data.has("userid") || !data.get("userid").getAsString().equals(user.get("id").getAsString())) {
                return Envelope.fail("用户信息不符");
            }
            for (String f : SHOP) {
                user.addProperty(f, data.has(f) ? data.get(f).getAsString() : "");
            }
            return ok("保存成功");
        });
        s.route(SystemConfig.URL.YN_REGIST_URL, r -> {
            String account = r.param("account");
            if (account == null || account.isEmpty()) return Envelope.fail("账号不能为空");
            if (st.find("users", "account", account) != null) return Envelope.fail("账号已存在");
            JsonObject u = new JsonObject();
            r.params().forEach(u::addProperty);
            for (String f : new String[]{"entname", "regno"}) {
                if (u.has(f)) u.addProperty(f, CommonApi.encode(u.get(f).getAsString()));
            }
            for (String f : new String[]{"username", "empcode", "entaddr", "phone", "enttype"}) {
                if (!u.has(f)) u.addProperty(f, f.equals("entaddr") && u.has("addr") ? u.get("addr").getAsString() : "");
            }
            // A form without a password (filing) gets one nobody knows: the account is opened by a password reset.
            if (!u.has("password") || u.get("password").getAsString().isEmpty()) u.addProperty("password", st.newKey());
            u.addProperty("uukey", st.newKey());
            st.insert("users", u);
            return ok("注册成功");
        });
        s.route(SystemConfig.URL.YN_PASSWORD_RETRIEVAL_RE, r -> {
            JsonObject u = st.find("users", "uukey", r.param("uuKey"));
            if (u == null) return Envelope.fail("找回密码的凭证无效");
            String password = r.param("password");
            if (password == null || password.isEmpty()) return Envelope.fail("密码不能为空");
            u.addProperty("password", password);
            return ok("密码重置成功");
        });
    }

    private static JsonObject ok(String msg) {
        JsonObject o = Envelope.ok();
        o.addProperty("errMessage", msg);
        return o;
    }
}
