// Stand-in for the app's backend server: its in-memory data, a map of named collections of JSON
// records seeded from the resource stubserver/seed.json ("{{BASE}}" there becomes the server's URL).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

public final class Store {
    private final Map<String, List<JsonObject>> cols = new LinkedHashMap<>();
    /** Uploaded file bytes by the path they are served under (e.g. "/uploads/3-photo.jpg"). */
    final Map<String, byte[]> uploads = new HashMap<>();
    /** Live OTP codes by mobile number. */
    final Map<String, String> otps = new HashMap<>();
    final String base;
    private int seq = 1000;

    private Store(String base) {
        this.base = base;
    }

    static Store load(String base) throws IOException {
        Store st = new Store(base);
        try (InputStream in = Store.class.getResourceAsStream("/stubserver/seed.json")) {
            if (in == null) throw new IOException("stubserver/seed.json not on the class path");
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{{BASE}}", base);
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet())
                st.cols.put(e.getKey(), Json.objs(e.getValue()));
        }
        st.all("styles").forEach(Store::fillPrices);
        return st;
    }

    /** The collection (created empty when new); callers may add to it. */
    public synchronized List<JsonObject> all(String name) {
        return cols.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public synchronized List<JsonObject> where(String name, Predicate<JsonObject> p) {
        return all(name).stream().filter(p).collect(Collectors.toList());
    }

    public synchronized JsonObject find(String name, String field, String value) {
        if (value == null) return null;
        return all(name).stream().filter(o -> Json.eq(o, field, value)).findFirst().orElse(null);
    }

    /** The last OTP issued for a mobile number (there is no SMS here). */
    public synchronized String otp(String mobile) {
        return otps.get(mobile);
    }

    synchronized JsonObject add(String name, JsonObject o) {
        all(name).add(o);
        return o;
    }

    synchronized String newId(String prefix) {
        return prefix + "-" + (++seq);
    }

    synchronized int nextInt() {
        return ++seq;
    }

    /**
     * Per size and unit prices ("prices", keyed by trimmed size code + unit uid as the cart looks them
     * up) made from the style's price, its "sizeUpcharge" map and the unit's "multipliers" entry.
     */
    private static void fillPrices(JsonObject st) {
        if (st.has("prices")) return;
        JsonObject prices = new JsonObject();
        JsonObject up = st.has("sizeUpcharge") ? st.getAsJsonObject("sizeUpcharge") : new JsonObject();
        JsonObject mult = st.has("multipliers") ? st.getAsJsonObject("multipliers") : new JsonObject();
        for (String size : Json.list(Json.s(st, "availableSizeCodes")))
            for (String unit : Json.list(Json.s(st, "unitUids", "Pc"))) {
                double add = Json.d(up, size);
                // The price rows carry the catalogue's three-character size codes ("S  "), which the app joins and cuts by three
                prices.add(size + unit, Json.o("catalogUid", Json.s(st, "uuid"), "sizeCode", String.format("%-3s", size), "unitUid", unit,
                        "price", Json.d(st, "price") + add, "netPrice", Json.d(st, "netPrice") + add,
                        "multiplier", mult.has(unit) ? Json.i(mult, unit) : 1, "eanCode", Json.s(st, "eanCode")));
            }
        st.add("prices", prices);
    }
}
