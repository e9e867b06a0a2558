package backend;

import com.google.gson.JsonObject;

/** Sign-in keys of the stand-in: table "sessions" rows {userkey, userid}. */
public final class Sessions {
    /** The user of the userkey param, or else of the Authorization header. */
    public static JsonObject user(StandInServer s, Request r) throws Unauthorized {
        String key = r.param("userkey");
        if (key == null) key = r.header("Authorization");
        JsonObject session = s.store().find("sessions", "userkey", key);
        if (session == null) throw new Unauthorized();
        return s.store().find("users", "id", session.get("userid").getAsString());
    }

    /** Opens a session for the user row and answers its new userkey. */
    public static String open(StandInServer s, JsonObject user) {
        JsonObject session = new JsonObject();
        session.addProperty("userkey", s.store().newKey());
        session.add("userid", user.get("id"));
        s.store().insert("sessions", session);
        return session.get("userkey").getAsString();
    }
}
