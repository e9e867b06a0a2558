package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import cn.mellavan.common.constant.SystemConfig;

/** Shared calls of the stand-in: sign-in, upload, dictionaries, org tree. */
public final class CommonApi {

    public static void register(StandInServer s) {
        Store st = s.store();
        for (JsonObject u : st.table("users")) {
            for (String f : new String[]{"entname", "regno"})
                if (u.has(f)) u.addProperty(f, encode(u.get(f).getAsString()));
        }
        s.route(SystemConfig.URL.CY_LOGIN, r -> {
            JsonObject u = st.find("users", "account", r.param("account"));
            if (u == null || !u.get("password").getAsString().equals(r.param("password")))
                return Envelope.fail("用户名或密码错误");
            JsonObject user = new JsonObject();
            user.addProperty("userid", u.get("id").getAsString());
            for (String f : new String[]{"username", "empcode", "entaddr", "phone", "enttype"}) user.add(f, u.get(f));
            JsonObject o = Envelope.ok();
            o.addProperty("userkey", Sessions.open(s, u));
            o.add("user", user);
            return o;
        });
        s.route(SystemConfig.URL.webuploader, r -> {
            File f = r.file("file_upload");
            if (f == null) return Envelope.fail("请选择上传文件");
            String path = st.newKey() + "/" + f.getName();
            File dest = new File(s.uploadDir(), path);
            dest.getParentFile().mkdirs();
            Files.copy(f.toPath(), dest.toPath());
            JsonObject o = Envelope.ok();
            o.addProperty("msg", "/upload/" + path);
            return o;
        });
        s.route(SystemConfig.URL.CY_GET_DTYPE, r -> {
            if (!"".equals(r.param("userkey"))) Sessions.user(s, r); // registration reads them before sign-in
            JsonObject o = Envelope.ok();
            o.add("listObject", dict(st, r.param("dtype")));
            return o;
        });
        s.route(SystemConfig.URL.getDictInfo, r -> {
            Sessions.user(s, r);
            JsonObject o = Envelope.ok();
            o.add("data", dict(st, r.param("dtype")));
            return o;
        });
        s.route(SystemConfig.URL.GET_ORG_LIST_URL, r -> {
            JsonArray a = new JsonArray();
            for (JsonObject org : st.table("orgs")) {
                if (!org.get("parent").getAsString().equals(r.param("orgcode"))) continue;
                JsonObject o = new JsonObject();
                for (String f : new String[]{"orgcode", "orgname", "level"}) o.add(f, org.get(f));
                a.add(o);
            }
            return a;
        });
    }

    /** Entries {dvalue, dname} of dictionary dtype. */
    static JsonArray dict(Store st, String dtype) {
        JsonArray a = new JsonArray();
        for (JsonObject d : st.table("dicts")) {
            if (!d.get("dtype").getAsString().equals(dtype)) continue;
            JsonObject o = new JsonObject();
            o.add("dvalue", d.get("dvalue"));
            o.add("dname", d.get("dname"));
            a.add(o);
        }
        return a;
    }

    /** The app's Encoder scheme: DES/CBC/PKCS5Padding, IV "12345678", key = first 8 bytes of String_key, Base64. */
    public static String encode(String plain) {
        try {
            Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
            byte[] key = Arrays.copyOf(SystemConfig.String_key.getBytes(StandardCharsets.UTF_8), 8);
            c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "DES"),
                    new IvParameterSpec("12345678".getBytes(StandardCharsets.UTF_8)));
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
