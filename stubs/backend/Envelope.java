package backend;

import com.google.gson.JsonObject;

/** The app's answer envelope {"terminalExistFlag":bool,"errMessage":"..."}. */
public final class Envelope {
    public static JsonObject ok() {
        JsonObject o = new JsonObject();
        o.addProperty("terminalExistFlag", true);
        o.addProperty("errMessage", "");
        return o;
    }

    public static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("terminalExistFlag", false);
        o.addProperty("errMessage", msg);
        return o;
    }
}
