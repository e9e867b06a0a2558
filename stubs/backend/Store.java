package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicLong;

/** In-memory tables of JSON rows, loaded from the seed files backend/seed/<area>.json on the class path. */
public final class Store {
    static final String[] AREAS = {"common", "selfcheck", "exam", "study", "store", "coldchain", "goodslists", "home"};
    private final Map<String, List<JsonObject>> tables = new ConcurrentHashMap<>();
    private final AtomicLong nextId = new AtomicLong(1);

    Store() {
        for (String area : AREAS) {
            InputStream in = Store.class.getResourceAsStream("seed/" + area + ".json");
            if (in == null) continue;
            JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> t : seed.entrySet())
                for (JsonElement row : t.getValue().getAsJsonArray()) insert(t.getKey(), row.getAsJsonObject());
        }
    }

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new CopyOnWriteArrayList<>());
    }

    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId.getAndIncrement());
        else if (row.get("id").getAsJsonPrimitive().isNumber())
            nextId.accumulateAndGet(row.get("id").getAsLong() + 1, Math::max);
        table(table).add(row);
        return row;
    }

    public JsonObject find(String table, String field, String value) {
        for (JsonObject row : table(table)) {
            JsonElement v = row.get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) return row;
        }
        return null;
    }

    public String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
