// Stand-in for the app's backend server: the endpoints ApiService calls (paths under /api/), each
// reading and writing the in-memory Store, plus the FCM-style notification send.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import stubserver.StubServer.Http;
import stubserver.StubServer.Part;
import stubserver.StubServer.Raw;
import stubserver.StubServer.Req;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Set;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.zip.GZIPOutputStream;

import static stubserver.Json.d;
import static stubserver.Json.eq;
import static stubserver.Json.i;
import static stubserver.Json.o;
import static stubserver.Json.s;

final class Api {
    interface H {
        Object handle(Req r) throws Exception;
    }

    private static final class Route {
        final String method;
        final String[] seg;
        final H h;

        Route(String method, String tpl, H h) {
            this.method = method;
            this.seg = tpl.split("/", -1);
            this.h = h;
        }
    }

    /** Order status: 0 in progress (synced cart), 1 submitted, 2 confirmed, 3 shipping, 4 cancelled, 5 closed (can be reopened). */
    private static final List<Integer> PLACED = Arrays.asList(1, 2, 3, 5);
    /** Filter attribute, CatalogFilter JSON field, style field. */
    private static final String[][] FILTERS = {{"fit", "fit", "fitType"}, {"sleeve", "sleeve", "sleeve"},
            {"pattern", "pattern", "pattern"}, {"season", "season", "season"}, {"color", "color", "color"},
            {"occasion", "occasion", "occasion"}, {"gender", "gender", "gender"}, {"neckType", "neckType", "neckType"},
            {"fabric_composition", "fabric", "fabricComposition"}, {"offerMonth", "offerMonth", "offerMonth"},
            {"collectionUid", "collectionUid", "collectionUid"}, {"categoryTypes", "categoryTypes", "categoryType"},
            {"eanCode", "eanCode", "eanCode"}, {"uuid", "uuid", "uuid"}};

    final Store db;
    /** Signed-in users by the session id their cookie carries. */
    final Map<String, JsonObject> sessions = new LinkedHashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private final Random random = new Random();

    Api(Store db) {
        this.db = db;
        List<JsonObject> seedItems = new ArrayList<>(db.all("orderItems"));
        db.all("orderItems").clear();
        for (JsonObject it : seedItems)
            db.add("orderItems", item(order(s(it, "orderUid")), style(s(it, "catalogUid")), s(it, "sizeCode"), i(it, "qty"), s(it, "unitUid", "Pc"), new JsonObject()));
        // sign-in
        on("POST", "user/otp/{tuid}", this::otp);
        on("POST", "user/otp/{tuid}/verify", this::verifyOtp);
        on("GET", "user/details", r -> userOut(signIn(r)));
        on("POST", "user/{custUid}/pwd", this::changePassword);
        // catalogue
        on("GET", "category/types", r -> db.all("categoryTypes"));
        on("GET", "category/all/{customerUid}", r -> categories(r.p.get("customerUid")));
        on("GET", "catalog/gzip/{customerUid}", r -> gzip(db.all("styles")));
        on("GET", "catalog/price/gzip/{customerUid}", r -> gzip(priceItems()));
        on("GET", "catalog/{uuid}/{customerUid}", r -> styleOut(style(r.p.get("uuid")), r.p.get("customerUid")));
        on("GET", "catalog/{catUid}/bycat", r -> styles(st -> eq(st, "catUid", r.p.get("catUid")) || eq(st, "subCatUid", r.p.get("catUid"))));
        on("POST", "catalog/filter/{customerUid}", this::filterStyles);
        on("GET", "catalog/{subCatUid}/filter", r -> filterOptions(r.p.get("subCatUid")));
        on("GET", "catalog/{catalogUid}/stockMap/{customerUid}", r -> stockMap(r.p.get("catalogUid")));
        on("POST", "catalog/filter", r -> stored("comments", r.obj(), "Comment saved"));
        on("PUT", "catalog/{uuid}/like", r -> like(r, 1));
        on("DELETE", "catalog/{uuid}/like", r -> like(r, -1));
        on("GET", "recomm/{catalogUid}/similar", this::similar);
        on("GET", "recomm/{catalogUid}/bought", this::bought);
        on("GET", "recomm/{catalogUid}/liked", r -> styles(st -> i(st, "likeCount") > 0 && !eq(st, "uuid", r.p.get("catalogUid"))).stream()
                .sorted(Comparator.comparingInt((JsonObject st) -> i(st, "likeCount")).reversed()).collect(Collectors.toList()));
        on("GET", "catalog/export/sampleset", r -> o("pdfFileLink", db.base + "files/sampleset-" + today() + ".pdf"));
        on("GET", "user/homepageConfig/{tenantUid}", r -> homeConfig(r.p.get("tenantUid")));
        // cart and orders
        on("PUT", "order/{customerUid}", this::postOrderItems);
        on("PUT", "order/{customerUid}/submit", this::submit);
        on("GET", "order/{customerUid}/status", r -> o("customerUid", r.p.get("customerUid"), "diableAddToCart",
                orders(r, ord -> ofCust(ord, r.p.get("customerUid")) && (i(ord, "status") == 1 || i(ord, "status") == 5)).isEmpty() ? 0 : 1));
        on("POST", "order/{orderUid}/revert", this::revert);
        on("PUT", "order/{orderUid}/confirmOrd", r -> setStatus(r.p.get("orderUid"), 2, Arrays.asList(1, 5), "approved"));
        on("PUT", "order/{orderId}/cancel", r -> setStatus(r.p.get("orderId"), 4, Arrays.asList(0, 1, 5), "rejected"));
        on("GET", "order/", r -> orderList(r, ord -> true));
        on("GET", "order/inProgress", r -> orderList(r, ord -> i(ord, "status") == 0));
        on("GET", "order/submitted", r -> orderList(r, ord -> i(ord, "status") == 1 || i(ord, "status") == 5));
        on("GET", "order/confirmed", r -> orderList(r, ord -> i(ord, "status") == 2 || i(ord, "status") == 3));
        on("GET", "order/total", r -> orderList(r, ord -> i(ord, "status") != 4));
        // A placed order's lines carry its status (the app totals the confirmed and shipping ones).
        on("GET", "order/total/items", r -> itemsOf(orders(r, ord -> PLACED.contains(i(ord, "status"))), it -> true).stream()
                .peek(x -> x.addProperty("status", i(order(s(x, "orderUid")), "status"))).collect(Collectors.toList()));
        on("GET", "order/completed/{custUid}/cust", r -> orderList(r, ord -> ofCust(ord, r.p.get("custUid")) && PLACED.contains(i(ord, "status"))));
        on("GET", "order/inprogress/{custUid}/cust", r -> orderList(r, ord -> ofCust(ord, r.p.get("custUid")) && i(ord, "status") == 0));
        on("GET", "order/{uuid}/items", this::itemsOrOrders);
        on("GET", "order/{catalogUid}/itemsList", r -> itemsOf(orders(r, ord -> i(ord, "status") != 4), it -> eq(it, "catalogUid", r.p.get("catalogUid"))));
        on("GET", "order/items/bycust/{customerCode}/type/{orderType}/status/{status}/parent", r -> itemsOf(
                orders(r, ord -> ofCust(ord, r.p.get("customerCode")) && i(ord, "status") == 0),
                it -> eq(it, "orderType", r.p.get("orderType")) && eq(it, "status", r.p.get("status"))));
        on("GET", "order/getreport", r -> stored("reports", o("requestedBy", s(r.user, "userName"), "time", System.currentTimeMillis()), "Report queued"));
        on("PUT", "order/wishlist", this::putWishlist);
        on("GET", "order/wishlist", r -> db.where("wishlist", w -> r.user == null || eq(w, "customerUid", s(r.user, "customerUid"))
                || eq(w, "userUid", s(r.user, "uuid"))));
        on("POST", "order/sizeRatio", this::putSizeRatios);
        on("GET", "order/sizeRatio/{custCode}/parent", r -> db.where("sizeRatios", sr -> eq(sr, "customerUid", r.p.get("custCode"))
                || eq(sr, "parentCustomerUid", r.p.get("custCode"))));
        on("POST", "user/upload", r -> upload(r, "orderDatabases", null));
        // shipments and payment
        on("GET", "order/{orderUid}/shipments", r -> db.where("shipments", sh -> eq(sh, "orderUid", r.p.get("orderUid"))));
        on("GET", "order/{orderUid}/shipments/{shipmentUid}/items", r -> db.where("shipmentItems", x -> eq(x, "shipmentUid", r.p.get("shipmentUid"))));
        on("GET", "order/{orderUid}/shipments/{shipmentUid}/status", r -> db.where("shipmentStatus", x -> eq(x, "shipmentUid", r.p.get("shipmentUid"))));
        on("GET", "order/{orderUid}/shipmentsStatus/status", r -> orderStatus(order(r.p.get("orderUid"))));
        on("POST", "payment/", this::newPayment);
        on("POST", "payment/interim", this::interimPayment);
        on("PUT", "payment/", this::putPayment);
        // dashboards and targets
        on("GET", "dashboard/targetVsActual/{customerUid}", r -> dashboard(r, o("cuid", r.p.get("customerUid"))));
        on("GET", "dashboard/targetVsActual", r -> dashboard(r, Json.GSON.toJsonTree(r.q).getAsJsonObject()));
        on("GET", "report/targetVsActual/{customerUid}", r -> target(r.p.get("customerUid")));
        on("GET", "user/target/bycust/{userUid}/0", r -> userTargets(r.p.get("userUid")));
        // customers and field work
        on("GET", "user/customers", r -> customersOf(r.user).stream().map(this::userOut).collect(Collectors.toList()));
        on("GET", "user/{role}/byRole", this::byRole);
        on("PUT", "user/customer", this::putCustomer);
        on("POST", "user/guest/{tenantUid}", this::guest);
        on("POST", "user/custImage/{customerUid}", this::custImage);
        on("POST", "user/profileImage", this::profileImage);
        on("PUT", "user/geoLocation", this::geoLocation);
        on("POST", "visit/plan/", r -> stored("visitPlans", r.obj(), "Visit plan saved"));
        on("POST", "visit/checkin/", this::checkIn);
        on("POST", "visit/checkout/{checkInCheckOutUuid}", this::checkOut);
        on("GET", "catalog/getShipment/{customerUid}", r -> db.where("shipParties", x -> eq(x, "customerId", r.p.get("customerUid")) && !eq(x, "deleted", "1")));
        on("PUT", "catalog/shipment/{customerUid}", this::shipParty);
        on("GET", "fieldActivity/categories/", r -> db.all("feedbackTypes"));
        on("POST", "fieldActivity", this::fieldActivity);
        on("POST", "feedback/submitFeedback/{checkInId}", this::competitionFeedback);
        on("PUT", "user/feedback", r -> stored("designFeedback", r.obj(), "Feedback saved"));
    }

    private void on(String method, String tpl, H h) {
        routes.add(new Route(method, tpl, h));
    }

    /** Picks the matching route whose literal segments come first (so "order/wishlist" beats "order/{id}"). */
    Object route(Req r) {
        Route best = null;
        String bestMask = null;
        boolean pathKnown = false;
        for (Route rt : routes) {
            if (rt.seg.length != r.seg.length) continue;
            StringBuilder mask = new StringBuilder();
            boolean ok = true;
            for (int k = 0; k < rt.seg.length && ok; k++) {
                if (rt.seg[k].startsWith("{")) mask.append('0');
                else if (rt.seg[k].equals(r.seg[k])) mask.append('1');
                else ok = false;
            }
            if (!ok) continue;
            pathKnown = true;
            if (rt.method.equals(r.method) && (best == null || mask.toString().compareTo(bestMask) > 0)) {
                best = rt;
                bestMask = mask.toString();
            }
        }
        if (best == null) throw new Http(pathKnown ? 405 : 404, pathKnown ? "Method not allowed" : "Not found");
        for (int k = 0; k < best.seg.length; k++)
            if (best.seg[k].startsWith("{")) r.p.put(best.seg[k].substring(1, best.seg[k].length() - 1), r.seg[k]);
        try {
            return best.h.handle(r);
        } catch (com.google.gson.JsonParseException | IllegalStateException | UnsupportedOperationException e) {
            throw new Http(400, "Bad request: " + e.getMessage());
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users and sign-in ----

    /** The user a Basic header names when its password matches, else null. */
    JsonObject authUser(String auth) {
        String[] up = StubServer.basic(auth);
        if (up == null) return null;
        JsonObject u = db.find("users", "userName", up[0]);
        if (u == null) u = db.find("users", "mobileNumber", up[0]);
        return u != null && Objects.equals(s(u, "password"), up[1]) ? u : null;
    }

    /** A Basic sign-in ends the session the caller carried and, when the password matches, opens a new one by cookie. */
    private JsonObject signIn(Req r) {
        if (r.auth != null) sessions.remove(r.session);
        if (r.auth != null && r.user != null) {
            String id = java.util.UUID.randomUUID().toString();
            sessions.put(id, r.user);
            r.setCookie = "SESSION=" + id + "; Path=/; HttpOnly";
        }
        return need(r);
    }

    private static JsonObject need(Req r) {
        if (r.user == null) throw new Http(401, "Bad credentials");
        return r.user;
    }

    private static boolean hasRole(JsonObject u, String role) {
        return u != null && Json.list(s(u, "roles")).contains(role);
    }

    JsonObject userOut(JsonObject u) {
        // The password stays in: the app checks a typed current password against the stored user's.
        JsonObject out = u.deepCopy();
        if (!out.has("subCustomers")) out.add("subCustomers", new JsonArray());
        String cu = s(u, "customerUid");
        out.addProperty("actual", sum(itemsOf(db.where("orders", ord -> ofCust(ord, cu) && PLACED.contains(i(ord, "status"))), it -> true), "qtyMultiplied"));
        JsonObject dist = db.find("users", "customerUid", s(u, "distributorUid"));
        if (dist != null) out.addProperty("distributorName", s(dist, "name"));
        return out;
    }

    private Object otp(Req r) {
        String mobile = s(r.obj(), "mobileNumber");
        if (db.find("users", "mobileNumber", mobile) == null) return status("404", "Mobile number is not registered", null);
        String code = String.format("%06d", random.nextInt(1_000_000));
        db.otps.put(mobile, code);
        System.out.println("[stub-server] OTP for " + mobile + ": " + code);
        return status("200", "OTP sent", null);
    }

    private Object verifyOtp(Req r) {
        JsonObject b = r.obj();
        String mobile = s(b, "mobileNumber");
        String code = db.otps.get(mobile);
        if (code == null || !code.equals(s(b, "otp"))) throw new Http(401, "Invalid OTP");
        db.otps.remove(mobile);
        JsonObject u = db.find("users", "mobileNumber", mobile);
        JsonObject out = userOut(u);
        out.addProperty("newPassword", Base64.getEncoder().encodeToString((s(u, "userName") + ":" + s(u, "password")).getBytes(StandardCharsets.UTF_8)));
        return out;
    }

    private Object changePassword(Req r) {
        JsonObject b = r.obj();
        JsonObject u = db.find("users", "customerUid", r.p.get("custUid"));
        if (u == null) u = db.find("users", "uuid", r.p.get("custUid"));
        if (u == null) return status("404", "User not found", null);
        String old = s(b, "password");
        if (old != null && !old.equals(s(u, "password"))) return status("401", "Old password does not match", null);
        if (s(b, "newPassword", "").isEmpty()) return status("400", "New password is empty", null);
        u.addProperty("password", s(b, "newPassword"));
        return status("200", "Password changed", s(u, "uuid"));
    }

    /** Retailers the user may serve: an ASM's area, a distributor's (or its sales rep's) dealers, a retailer itself. */
    List<JsonObject> customersOf(JsonObject me) {
        List<JsonObject> retailers = db.where("users", u -> hasRole(u, "RETAILER"));
        if (me == null) return retailers;
        String mine = s(me, "customerUid");
        if (hasRole(me, "ASM") || hasRole(me, "RM")) {
            Set<String> dists = db.where("users", u -> eq(u, "asmUid", mine)).stream().map(u -> s(u, "customerUid")).collect(Collectors.toSet());
            return retailers.stream().filter(u -> dists.contains(s(u, "distributorUid")) || eq(u, "asmUid", mine)).collect(Collectors.toList());
        }
        String dist = hasRole(me, "SALESREP") ? s(me, "distributorUid") : mine;
        if (hasRole(me, "DISTRIBUTOR") || hasRole(me, "MASTERDIST") || hasRole(me, "SALESREP"))
            return retailers.stream().filter(u -> eq(u, "distributorUid", dist)).collect(Collectors.toList());
        return retailers.stream().filter(u -> eq(u, "customerUid", mine)).collect(Collectors.toList());
    }

    private boolean sees(JsonObject me, String custUid) {
        return me == null || Objects.equals(s(me, "customerUid"), custUid) || customersOf(me).stream().anyMatch(u -> eq(u, "customerUid", custUid));
    }

    private Object byRole(Req r) {
        String role = Map.of("dist", "DISTRIBUTOR", "asm", "ASM", "retailer", "RETAILER").get(r.p.get("role"));
        if (role == null) throw new Http(404, "Unknown role");
        List<JsonObject> users = role.equals("RETAILER") && r.user != null ? customersOf(r.user) : db.where("users", u -> hasRole(u, role));
        return users.stream().map(this::userOut).collect(Collectors.toList());
    }

    private JsonObject newCustomer(JsonObject cp, String userName, String password, String distributorUid) {
        String uid = db.newId("C");
        JsonObject u = o("id", db.nextInt(), "uuid", uid, "customerUid", uid, "name", s(cp, "name", s(cp, "firstName")),
                "firstName", s(cp, "firstName"), "userName", userName, "password", password, "roles", "RETAILER",
                "type", s(cp, "type"), "address1", s(cp, "address1"), "address2", s(cp, "address2"), "address3", s(cp, "address3"),
                "cityName", s(cp, "cityName"), "pinCode", s(cp, "pinCode"), "stateCode", s(cp, "stateCode"),
                "mailId", s(cp, "mailId"), "email", s(cp, "email"), "mobileNumber", s(cp, "mobileNumber"),
                "distributorUid", distributorUid, "tenantUid", tenantUid(), "status", 1, "active", 1,
                "createdTime", System.currentTimeMillis(), "subCustomers", new JsonArray());
        return db.add("users", u);
    }

    private String tenantUid() {
        return s(db.all("homePageConfigs").get(0), "tenantUid");
    }

    /** Create customer (sales side) or self-registration with the app's client credentials. */
    private Object putCustomer(Req r) {
        JsonObject cp = r.obj();
        String mobile = s(cp, "mobileNumber");
        if (mobile == null || mobile.isEmpty()) return status("400", "Mobile number is required", null);
        if (db.find("users", "mobileNumber", mobile) != null) return status("204", "Data is Exist", null);
        String[] client = StubServer.basic(r.auth);
        if (r.auth != null && r.user == null) {
            if (client == null || !"CLIENT_ID".equals(client[0]) || !"CLIENT_SECRET".equals(client[1])) throw new Http(401, "Bad client credentials");
            JsonObject u = newCustomer(cp, mobile, s(cp, "password", mobile), s(cp, "distributorUid"));
            return status("200", "User registered", s(u, "customerUid"));
        }
        String dist = s(cp, "distributorUid", r.user != null && hasRole(r.user, "DISTRIBUTOR") ? s(r.user, "customerUid") : null);
        JsonObject u = newCustomer(cp, mobile, s(cp, "password", mobile), dist);
        return status("7003", "Customer created, upload the shop image", s(u, "customerUid"));
    }

    private Object guest(Req r) {
        JsonObject cp = r.obj();
        String mobile = s(cp, "mobileNumber");
        if (mobile == null || mobile.isEmpty()) return status("400", "Mobile number is required", null);
        if (db.find("users", "mobileNumber", mobile) != null) return status("204", "Data is Exist", null);
        return status("200", "Guest registered", s(newCustomer(cp, mobile, mobile, null), "customerUid"));
    }

    private String saveUpload(Part f, String owner) {
        String path = "/uploads/" + db.nextInt() + "-" + (f.filename == null || f.filename.isEmpty() ? "file" : f.filename.replaceAll("[^A-Za-z0-9._-]", "_"));
        db.uploads.put(path, f.data);
        db.add("uploads", o("path", path, "owner", owner, "part", f.name, "size", f.data.length, "contentType", f.type));
        return db.base + path.substring(1);
    }

    private Object upload(Req r, String col, String owner) {
        if (r.files.isEmpty()) return status("400", "No file", null);
        String url = saveUpload(r.files.get(0), owner);
        db.add(col, o("owner", owner, "url", url, "user", s(r.user, "userName"), "time", System.currentTimeMillis()));
        return status("200", "Uploaded", url);
    }

    private Object custImage(Req r) {
        JsonObject u = db.find("users", "customerUid", r.p.get("customerUid"));
        if (u == null) return status("404", "Customer not found", null);
        Object st = upload(r, "customerImages", s(u, "customerUid"));
        if (!r.files.isEmpty()) u.addProperty("profileImageUrl", s((JsonObject) st, "entityUid"));
        return st;
    }

    private Object profileImage(Req r) {
        Object st = upload(r, "profileImages", s(r.user, "uuid"));
        if (!r.files.isEmpty() && r.user != null) r.user.addProperty("profileImageUrl", s((JsonObject) st, "entityUid"));
        return st;
    }

    private Object geoLocation(Req r) {
        JsonObject g = r.obj();
        JsonObject u = db.find("users", "customerUid", s(g, "customerUid"));
        if (u == null) return status("404", "Customer not found", null);
        for (String k : new String[]{"latitude", "longitude", "geoAddress"}) u.addProperty(k, s(g, k));
        db.add("geoTags", g.deepCopy()).addProperty("time", System.currentTimeMillis());
        return status("200", "Location saved", s(u, "customerUid"));
    }

    private static String custOf(JsonObject o) {
        for (String k : new String[]{"customerUid", "custUid", "customerId"}) if (s(o, k) != null) return s(o, k);
        return null;
    }

    /** Opens a visit; one naming a customer is linked to it (shown as the customer's checkinCheckoutUid until checkout). */
    private Object checkIn(Req r) {
        JsonObject c = r.obj();
        JsonObject u = db.find("users", "customerUid", custOf(c));
        if (u == null && custOf(c) != null) return status("404", "Customer not found", null);
        if (u != null && !s(u, "checkinCheckoutUid", "").isEmpty()) return status("409", "Already checked in", s(u, "checkinCheckoutUid"));
        String id = db.newId("VIS");
        c.addProperty("checkinCheckoutUuid", id);
        c.addProperty("checkInTime", System.currentTimeMillis());
        if (r.user != null) c.addProperty("userUid", s(r.user, "uuid"));
        db.add("checkIns", c);
        if (u != null) u.addProperty("checkinCheckoutUid", id);
        return status("200", "Checked in" + (u == null ? "" : " at " + s(u, "name")), id);
    }

    private Object checkOut(Req r) {
        String id = r.p.get("checkInCheckOutUuid");
        JsonObject c = db.find("checkIns", "checkinCheckoutUuid", id);
        if (c == null) return status("404", "Check-in not found", null);
        if (c.has("checkOutTime")) return status("409", "Already checked out", id);
        c.addProperty("checkOutTime", System.currentTimeMillis());
        c.add("checkOut", r.obj());
        JsonObject u = db.find("users", "customerUid", custOf(c));
        if (u != null) u.addProperty("checkinCheckoutUid", "");
        return status("200", "Checked out", id);
    }

    private Object shipParty(Req r) {
        JsonObject sp = r.obj();
        String cust = r.p.get("customerUid");
        if (db.where("shipParties", x -> eq(x, "customerId", cust) && eq(x, "shipPartyName", s(sp, "shipPartyName"))).size() > 0)
            return status("204", "Data is Exist", null);
        int id = db.nextInt();
        sp.addProperty("id", id);
        sp.addProperty("uuid", "SP-" + id);
        sp.addProperty("shipId", s(sp, "shipId", "SHIP" + id));
        sp.addProperty("customerId", cust);
        sp.addProperty("tenantUid", tenantUid());
        sp.addProperty("deleted", "0");
        db.add("shipParties", sp);
        return status("200", "Ship-to party added", "SP-" + id);
    }

    private Object fieldActivity(Req r) {
        JsonObject fa = r.partObj("filedActivity");
        if (!r.files.isEmpty()) fa.addProperty("imageUrl", saveUpload(r.files.get(0), custOf(fa)));
        fa.addProperty("time", System.currentTimeMillis());
        String id = db.newId("FA");
        fa.addProperty("uuid", id);
        db.add("fieldActivities", fa);
        return status("200", "Saved", id);
    }

    private Object competitionFeedback(Req r) {
        JsonObject fb = r.partObj("feedback");
        JsonArray images = new JsonArray();
        for (Part f : r.files) images.add(saveUpload(f, custOf(fb)));
        fb.add("images", images);
        fb.addProperty("checkInId", r.p.get("checkInId"));
        String id = db.newId("FB");
        fb.addProperty("uuid", id);
        db.add("feedbacks", fb);
        return status("200", "Feedback submitted", id);
    }

    private Object stored(String col, JsonObject rec, String msg) {
        String id = db.newId(col.substring(0, 2).toUpperCase());
        rec.addProperty("storedUid", id);
        db.add(col, rec);
        return status("200", msg, id);
    }

    static JsonObject status(String code, String msg, String entityUid) {
        String digits = entityUid == null ? "" : entityUid.replaceAll("^.*?(\\d+)$", "$1");
        return o("code", code, "message", msg, "entityUid", entityUid, "entityId", digits.matches("\\d{1,9}") ? Integer.valueOf(digits) : null);
    }

    /** The FCM-style send: records the message and answers like the legacy send API. */
    Object fcmSend(Req r) {
        // Any text after "key=" is accepted; the legacy FCM endpoint answers 401 unless the server
        // key belongs to the project.
        if (r.auth == null || !r.auth.startsWith("key=") || r.auth.length() <= 4) throw new Http(401, "Missing server key");
        JsonObject n = r.obj();
        n.addProperty("sentAt", System.currentTimeMillis());
        // The message is only kept in the notifications collection and reaches no device, whereas
        // FCM delivers it to the token or topic it names.
        db.add("notifications", n);
        int id = db.nextInt();
        JsonArray results = new JsonArray();
        results.add(o("message_id", "0:" + id));
        // This always reports one success and no failures, whatever the recipients; the legacy API
        // returns one results entry per registration id, with an error entry for each bad token.
        return o("multicast_id", id, "success", 1, "failure", 0, "canonical_ids", 0, "results", results);
    }

    // ---- catalogue ----

    /** Categories with style counts, and the customer's targets and ordered pieces (everyone's for an unknown id). */
    private List<JsonObject> categories(String cust) {
        boolean all = !customerKnown(cust);
        List<JsonObject> sold = itemsOf(db.where("orders", ord -> (all || ofCust(ord, cust)) && PLACED.contains(i(ord, "status"))), it -> true);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : db.all("categories")) {
            JsonObject x = c.deepCopy();
            String uid = s(c, "uuid");
            if (i(c, "level") == 3) {
                x.addProperty("count", String.valueOf(db.where("styles", st -> eq(st, "subCatUid", uid)).size()));
                x.addProperty("target", sum(db.where("userTargets", t -> eq(t, "subCatUid", uid) && (all || eq(t, "customerUid", cust))), "target"));
                x.addProperty("actual", String.valueOf(sold.stream().filter(it -> eq(it, "subCatUid", uid)).mapToInt(it -> i(it, "qtyMultiplied")).sum()));
            } else x.addProperty("count", String.valueOf(db.where("styles", st -> eq(st, "catUid", uid)).size()));
            out.add(x);
        }
        return out;
    }

    private JsonObject style(String uuid) {
        JsonObject st = db.find("styles", "uuid", uuid);
        if (st == null) throw new Http(404, "Style not found");
        return st;
    }

    private List<JsonObject> styles(Predicate<JsonObject> p) {
        return db.where("styles", p);
    }

    private JsonObject styleOut(JsonObject st, String cust) {
        JsonObject x = st.deepCopy();
        x.addProperty("addedToWishList", db.where("wishlist", w -> eq(w, "catalogUid", s(st, "uuid")) && eq(w, "customerUid", cust)).isEmpty() ? 0 : 1);
        return x;
    }

    private Object filterStyles(Req r) {
        JsonObject f = r.obj();
        List<String> subCats = new ArrayList<>();
        if (f.has("subCatUids") && f.get("subCatUids").isJsonArray())
            for (JsonElement e : f.getAsJsonArray("subCatUids")) if (!e.isJsonNull()) subCats.addAll(Json.list(e.getAsString()));
        String term = s(f, "searchTerm", "").trim().toLowerCase();
        List<JsonObject> out = styles(st -> {
            if (!subCats.isEmpty() && !subCats.contains(s(st, "subCatUid"))) return false;
            for (String[] fl : FILTERS) {
                List<String> want = Json.list(s(f, fl[1]));
                if (!want.isEmpty() && !want.contains(s(st, fl[2]))) return false;
            }
            if (!inRange(d(st, "price"), s(f, "fromPrice"), s(f, "toPrice")) || !inRange(d(st, "netPrice"), s(f, "fromNetPrice"), s(f, "toNetPrice")))
                return false;
            return term.isEmpty() || (s(st, "code", "") + " " + s(st, "shortCode", "") + " " + s(st, "title", "") + " " + s(st, "description", ""))
                    .toLowerCase().contains(term);
        });
        Comparator<JsonObject> cmp = null;
        switch (s(f, "sortBy", "")) {
            case "PRICEASC": cmp = Comparator.comparingDouble(st -> d(st, "price")); break;
            case "PRICEDESC": cmp = Comparator.comparingDouble((JsonObject st) -> d(st, "price")).reversed(); break;
            case "NEW": cmp = Comparator.comparingInt((JsonObject st) -> i(st, "isNew")).reversed(); break;
            case "POP": cmp = Comparator.comparingInt((JsonObject st) -> i(st, "likeCount")).reversed(); break;
            case "OFFERMONTHASC": cmp = Comparator.comparing(st -> s(st, "offerMonth", "")); break;
            case "OFFERMONTHDESC": cmp = Comparator.comparing((JsonObject st) -> s(st, "offerMonth", "")).reversed(); break;
            default:
        }
        if (cmp != null) out.sort(cmp);
        String cust = r.p.get("customerUid");
        return out.stream().map(st -> styleOut(st, cust)).collect(Collectors.toList());
    }

    private static boolean inRange(double v, String from, String to) {
        try {
            return (from == null || from.isEmpty() || v >= Double.parseDouble(from)) && (to == null || to.isEmpty() || v <= Double.parseDouble(to));
        } catch (NumberFormatException e) {
            return true;
        }
    }

    /** The filter options of a sub-category: each attribute its styles carry, with the values seen. */
    private List<JsonObject> filterOptions(String subCat) {
        List<JsonObject> sts = styles(st -> eq(st, "subCatUid", subCat));
        List<JsonObject> out = new ArrayList<>();
        for (String[] fl : FILTERS) {
            if (fl[0].equals("collectionUid") || fl[0].equals("categoryTypes") || fl[0].equals("eanCode") || fl[0].equals("uuid")) continue;
            Set<String> vals = sts.stream().map(st -> s(st, fl[2])).filter(v -> v != null && !v.isEmpty()).collect(Collectors.toCollection(LinkedHashSet::new));
            if (vals.isEmpty()) continue;
            JsonArray valid = new JsonArray();
            vals.forEach(v -> valid.add(o("value", v)));
            String name = Character.toUpperCase(fl[0].charAt(0)) + fl[0].substring(1).replace("_", " ");
            out.add(o("name", name, "attribute", fl[0], "count", vals.size(), "validValues", valid, "isSelected", false, "multi", 1));
        }
        return out;
    }

    private JsonObject stockMap(String catalogUid) {
        style(catalogUid);
        JsonObject out = new JsonObject();
        for (JsonObject s : db.where("stock", x -> eq(x, "catalogUid", catalogUid))) {
            // keyed by the catalogue's three-character size code ("S  "), as the add-cart sheet looks sizes up
            String size = String.format("%-3s", s(s, "sizeCode"));
            if (!out.has(size)) out.add(size, new JsonArray());
            out.getAsJsonArray(size).add(o("warehouseUid", s(s, "warehouseUid"), "qty", i(s, "qty")));
        }
        return out;
    }

    private Object like(Req r, int delta) {
        JsonObject st = style(r.p.get("uuid"));
        String who = r.user == null ? "anonymous" : s(r.user, "uuid");
        boolean liked = !db.where("likes", l -> eq(l, "catalogUid", s(st, "uuid")) && eq(l, "userUid", who)).isEmpty();
        if (delta > 0 && !liked) db.add("likes", o("catalogUid", s(st, "uuid"), "userUid", who));
        else if (delta < 0 && liked) db.all("likes").removeIf(l -> eq(l, "catalogUid", s(st, "uuid")) && eq(l, "userUid", who));
        else return status("200", delta > 0 ? "Already liked" : "Not liked", s(st, "uuid"));
        st.addProperty("likeCount", Math.max(0, i(st, "likeCount") + delta));
        return status("200", delta > 0 ? "Liked" : "Unliked", s(st, "uuid"));
    }

    private Object similar(Req r) {
        JsonObject st = style(r.p.get("catalogUid"));
        return styles(x -> eq(x, "subCatUid", s(st, "subCatUid")) && !eq(x, "uuid", s(st, "uuid")));
    }

    /** Styles ordered together with this one, most often first. */
    private Object bought(Req r) {
        String uid = style(r.p.get("catalogUid")).get("uuid").getAsString();
        Map<String, Integer> count = new LinkedHashMap<>();
        for (JsonObject ord : db.all("orders")) {
            Set<String> cats = db.where("orderItems", it -> eq(it, "orderUid", s(ord, "orderUid"))).stream().map(it -> s(it, "catalogUid")).collect(Collectors.toSet());
            if (cats.contains(uid)) for (String c : cats) if (!c.equals(uid)) count.merge(c, 1, Integer::sum);
        }
        return count.entrySet().stream().sorted(Map.Entry.<String, Integer>comparingByValue().reversed())
                .map(e -> db.find("styles", "uuid", e.getKey())).filter(Objects::nonNull).collect(Collectors.toList());
    }

    private List<JsonObject> priceItems() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : db.all("styles"))
            for (Map.Entry<String, JsonElement> e : st.getAsJsonObject("prices").entrySet()) {
                JsonObject p = e.getValue().getAsJsonObject().deepCopy();
                p.addProperty("id", out.size() + 1);
                p.addProperty("tenantUid", s(st, "tenantUid"));
                p.addProperty("customerGroup", "ALL");
                p.addProperty("priceCode", "MRP");
                p.addProperty("tax", 12.0);
                p.addProperty("createdTime", 0);
                out.add(p);
            }
        return out;
    }

    private static Raw gzip(List<JsonObject> list) throws IOException {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(bo)) {
            gz.write(Json.GSON.toJson(Json.arr(list)).getBytes(StandardCharsets.UTF_8));
        }
        return new Raw("application/gzip", bo.toByteArray());
    }

    private JsonObject homeConfig(String key) {
        JsonObject c = db.find("homePageConfigs", "tenantUid", key);
        if (c == null) {
            JsonObject u = db.find("users", "customerUid", key);
            if (u == null) u = db.find("users", "uuid", key);
            c = db.find("homePageConfigs", "tenantUid", s(u, "tenantUid"));
        }
        return c != null ? c : db.all("homePageConfigs").get(0);
    }

    // ---- orders ----

    private JsonObject order(String uid) {
        JsonObject ord = db.find("orders", "orderUid", uid);
        if (ord == null) throw new Http(404, "Order not found");
        return ord;
    }

    private static boolean ofCust(JsonObject ord, String cust) {
        return eq(ord, "customerUid", cust) || eq(ord, "parentCustomerUid", cust);
    }

    /** Orders the request's user may see (all when the request carries no login). */
    private List<JsonObject> orders(Req r, Predicate<JsonObject> p) {
        return db.where("orders", ord -> p.test(ord) && (sees(r.user, s(ord, "customerUid")) || sees(r.user, s(ord, "parentCustomerUid"))));
    }

    private List<JsonObject> orderList(Req r, Predicate<JsonObject> p) {
        return orders(r, p).stream().sorted(Comparator.comparingLong((JsonObject ord) -> (long) d(ord, "createdTime")).reversed())
                .map(this::orderOut).collect(Collectors.toList());
    }

    private JsonObject orderOut(JsonObject ord) {
        List<JsonObject> items = db.where("orderItems", it -> eq(it, "orderUid", s(ord, "orderUid")));
        JsonObject x = ord.deepCopy();
        x.addProperty("qty", items.stream().mapToInt(it -> i(it, "qty") * mult(it)).sum());
        x.addProperty("options", items.stream().map(it -> s(it, "catalogUid")).distinct().count());
        x.addProperty("amount", items.stream().mapToDouble(it -> d(it, "qty") * mult(it) * d(it, "price")).sum());
        x.addProperty("netAmount", items.stream().mapToDouble(it -> d(it, "qty") * mult(it) * d(it, "netPrice")).sum());
        x.addProperty("createdTime", (long) d(ord, "createdTime"));
        x.addProperty("customerName", customerName(s(ord, "customerUid")));
        JsonObject cust = db.find("users", "customerUid", s(ord, "parentCustomerUid"));
        if (cust == null) cust = db.find("users", "customerUid", s(ord, "customerUid"));
        JsonObject dist = db.find("users", "customerUid", s(cust, "distributorUid"));
        if (dist != null) x.addProperty("distributorName", s(dist, "name"));
        return x;
    }

    private String customerName(String uid) {
        JsonObject u = db.find("users", "customerUid", uid);
        if (u != null) return s(u, "name");
        for (JsonObject p : db.all("users"))
            for (JsonObject sc : Json.objs(p.get("subCustomers"))) if (eq(sc, "uuid", uid)) return s(sc, "name");
        return null;
    }

    private static int mult(JsonObject it) {
        return Math.max(1, i(it, "multiplier"));
    }

    private static int sum(List<JsonObject> list, String k) {
        return list.stream().mapToInt(x -> i(x, k)).sum();
    }

    private List<JsonObject> itemsOf(List<JsonObject> orders, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ord : orders)
            for (JsonObject it : db.where("orderItems", it -> eq(it, "orderUid", s(ord, "orderUid")) && p.test(it))) {
                JsonObject x = it.deepCopy();
                int q = i(it, "qty") * mult(it);
                x.addProperty("id", i(it, "id"));
                x.addProperty("orderDetailId", i(it, "id"));
                x.addProperty("orderId", i(ord, "id"));
                x.addProperty("qtyMultiplied", q);
                x.addProperty("totalPrice", q * d(it, "price"));
                x.addProperty("totalNetPrice", q * d(it, "netPrice"));
                x.addProperty("isSynced", 1);
                out.add(x);
            }
        return out;
    }

    /** An order's lines when the id is an order, else the given customer's orders. */
    private Object itemsOrOrders(Req r) {
        String id = r.p.get("uuid");
        JsonObject ord = db.find("orders", "orderUid", id);
        if (ord != null) return itemsOf(List.of(ord), it -> true);
        return orderList(r, o -> ofCust(o, id));
    }

    private boolean customerKnown(String uid) {
        return db.find("users", "customerUid", uid) != null || customerName(uid) != null;
    }

    /** Sync of one style's cart rows: the option's size map replaces that style/unit/drop in the customer's open order. */
    private Object postOrderItems(Req r) {
        JsonObject body = r.obj();
        JsonObject head = body.has("order") && body.get("order").isJsonObject() ? body.getAsJsonObject("order") : new JsonObject();
        String cust = s(head, "customerUid", r.p.get("customerUid"));
        String parent = s(head, "parentCustomerUid", r.p.get("customerUid"));
        if (!customerKnown(cust)) return status("404", "Unknown customer " + cust, null);
        List<JsonObject> options = Json.objs(body.get("options"));
        for (JsonObject op : options) if (db.find("styles", "uuid", s(op, "sc")) == null) return status("404", "Unknown style " + s(op, "sc"), null);
        JsonObject ord = db.where("orders", x -> eq(x, "customerUid", cust) && i(x, "status") == 0).stream().findFirst().orElse(null);
        long now = System.currentTimeMillis();
        if (ord == null) {
            int id = db.nextInt();
            ord = db.add("orders", o("id", id, "orderUid", "ORD-" + id, "customerUid", cust, "parentCustomerUid", parent,
                    "status", 0, "orderType", 0, "createdTime", now));
        }
        String ordUid = s(ord, "orderUid");
        for (JsonObject op : options) {
            JsonObject st = db.find("styles", "uuid", s(op, "sc"));
            String unit = s(op, "unitUid", "Pc");
            String drop = s(op, "drop");
            db.all("orderItems").removeIf(it -> eq(it, "orderUid", ordUid) && eq(it, "catalogUid", s(st, "uuid")) && eq(it, "unitUid", unit)
                    && Objects.equals(s(it, "drop"), drop));
            JsonObject q = op.has("q") && op.get("q").isJsonObject() ? op.getAsJsonObject("q") : new JsonObject();
            for (Map.Entry<String, JsonElement> e : q.entrySet()) {
                int qty = e.getValue().getAsInt();
                if (qty <= 0) continue;
                db.add("orderItems", item(ord, st, e.getKey().trim(), qty, unit, op));
            }
        }
        if (db.where("orderItems", it -> eq(it, "orderUid", ordUid)).isEmpty()) {
            db.all("orders").remove(ord);
            return status("200", "Cart emptied", ordUid);
        }
        ord.addProperty("modifiedTime", now);
        return status("200", "Order saved", ordUid);
    }

    /** One order line for a style size; op is the app's option (shtc, img, sr, rtg, cmnt, drop, sizecode). */
    private JsonObject item(JsonObject ord, JsonObject st, String size, int qty, String unit, JsonObject op) {
        JsonObject price = st.getAsJsonObject("prices").getAsJsonObject(size + unit);
        long now = System.currentTimeMillis();
        return o("id", db.nextInt(), "uuid", db.newId("ITM"), "orderUid", s(ord, "orderUid"), "customerUid", s(ord, "customerUid"),
                "parentCustomerUid", s(ord, "parentCustomerUid"), "catalogUid", s(st, "uuid"), "catUid", s(st, "catUid"), "subCatUid", s(st, "subCatUid"),
                "code", s(st, "code"), "catalogCode", s(st, "code"), "shortCode", s(op, "shtc", s(st, "shortCode")),
                "imageUid", s(op, "img", Json.list(s(st, "imageUid")).stream().findFirst().orElse(null)), "sizeCode", size, "qty", qty, "unitUid", unit,
                "allUnitUid", s(st, "unitUids"), "multiplier", price == null ? 1 : i(price, "multiplier"),
                "price", price == null ? d(st, "price") : d(price, "price"), "netPrice", price == null ? d(st, "netPrice") : d(price, "netPrice"),
                "drop", s(op, "drop"), "offerMonth", s(st, "offerMonth"), "offerMonthUid", s(st, "offerMonthUid"), "sizeRatioUid", s(op, "sr"),
                "rating", s(op, "rtg"), "comment", s(op, "cmnt"), "categorySizeCode", s(op, "sizecode"), "fitType", s(st, "fitType"),
                "pattern", s(st, "pattern"), "season", s(st, "season"), "sleeve", s(st, "sleeve"), "minOrderQty", s(st, "minOrderQty"),
                "stockCheck", s(st, "stockCheck"), "status", 1, "orderType", 0, "createdTime", now, "modifiedTime", now);
    }

    /** Submits the customer's open orders; styles under stock check must have the stock, which is then taken. */
    private Object submit(Req r) {
        String cust = r.p.get("customerUid");
        JsonObject remarks = r.obj();
        List<JsonObject> open = db.where("orders", ord -> ofCust(ord, cust) && i(ord, "status") == 0);
        if (open.isEmpty()) return status("204", "No items to submit", null);
        JsonArray errors = new JsonArray();
        Map<String, Integer> need = new LinkedHashMap<>();
        for (JsonObject it : itemsOf(open, it -> "1".equals(s(db.find("styles", "uuid", s(it, "catalogUid")), "stockCheck"))))
            need.merge(s(it, "catalogUid") + "|" + s(it, "sizeCode"), i(it, "qtyMultiplied"), Integer::sum);
        need.forEach((k, q) -> {
            String[] cs = k.split("\\|", -1);
            int have = sum(db.where("stock", x -> eq(x, "catalogUid", cs[0]) && eq(x, "sizeCode", cs[1])), "qty");
            if (q > have) errors.add(o("code", s(db.find("styles", "uuid", cs[0]), "code"), "sizeCode", cs[1], "msg", "Only " + have + " in stock, ordered " + q));
        });
        if (errors.size() > 0) {
            JsonObject st = status("500", "Insufficient stock", null);
            st.add("msgObj", errors);
            return st;
        }
        for (JsonObject ord : open) {
            moveStock(ord, -1);
            ord.addProperty("status", 1);
            ord.addProperty("submittedTime", System.currentTimeMillis());
            for (String k : new String[]{"remarks", "expiryDate", "shipId", "shipName", "orderSubmitType"}) ord.addProperty(k, s(remarks, k));
        }
        return status("200", "Order submitted", open.stream().map(ord -> s(ord, "orderUid")).collect(Collectors.joining(",")));
    }

    /** Takes (-1) or returns (+1) the stock of an order's stock-checked lines, warehouse by warehouse. */
    private void moveStock(JsonObject ord, int sign) {
        for (JsonObject it : itemsOf(List.of(ord), x -> "1".equals(s(db.find("styles", "uuid", s(x, "catalogUid")), "stockCheck")))) {
            int left = i(it, "qtyMultiplied");
            for (JsonObject sk : db.where("stock", x -> eq(x, "catalogUid", s(it, "catalogUid")) && eq(x, "sizeCode", s(it, "sizeCode")))) {
                int take = sign < 0 ? Math.min(left, i(sk, "qty")) : left;
                sk.addProperty("qty", i(sk, "qty") + sign * take);
                left -= take;
                if (left == 0) break;
            }
        }
    }

    private Object setStatus(String uid, int to, List<Integer> from, String verb) {
        JsonObject ord = order(uid);
        int now = i(ord, "status");
        if (!from.contains(now)) return status("400", "Order " + uid + " cannot be " + verb + " in its state", uid);
        if (to == 4 && now != 0) moveStock(ord, 1);
        ord.addProperty("status", to);
        ord.addProperty("statusTime", System.currentTimeMillis());
        return status("200", "Order " + uid + " " + verb, uid);
    }

    /** Reopens a submitted or closed order: it becomes the customer's open order again (merged into one already open). */
    private Object revert(Req r) {
        JsonObject ord = order(r.p.get("orderUid"));
        if (i(ord, "status") != 1 && i(ord, "status") != 5) return o("code", "400");
        moveStock(ord, 1);
        JsonObject open = db.where("orders", x -> eq(x, "customerUid", s(ord, "customerUid")) && i(x, "status") == 0).stream().findFirst().orElse(null);
        if (open != null) {
            for (JsonObject it : db.where("orderItems", it -> eq(it, "orderUid", s(ord, "orderUid")))) it.addProperty("orderUid", s(open, "orderUid"));
            db.all("orders").remove(ord);
        } else ord.addProperty("status", 0);
        return o("code", "200");
    }

    private Object putWishlist(Req r) {
        for (JsonObject w : Json.objs(r.json())) {
            db.all("wishlist").removeIf(x -> eq(x, "catalogUid", s(w, "catalogUid")) && eq(x, "customerUid", s(w, "customerUid")));
            if (i(w, "opMode") == 2) continue;
            w.addProperty("synced", 1);
            if (s(w, "wishlistUid") == null) w.addProperty("wishlistUid", db.newId("WL"));
            db.add("wishlist", w);
        }
        return status("200", "Wishlist updated", null);
    }

    private Object putSizeRatios(Req r) {
        for (JsonObject sr : Json.objs(r.json())) {
            Predicate<JsonObject> same = x -> s(sr, "uuid") != null ? eq(x, "uuid", s(sr, "uuid")) : eq(x, "customerUid", s(sr, "customerUid"))
                    && eq(x, "catUid", s(sr, "catUid")) && eq(x, "sizeRatioCode", s(sr, "sizeRatioCode")) && eq(x, "sizeCode", s(sr, "sizeCode"));
            db.all("sizeRatios").removeIf(same);
            if (i(sr, "deleted") == 1) continue;
            sr.addProperty("isSynced", 1);
            if (s(sr, "uuid") == null) sr.addProperty("uuid", db.newId("SR"));
            db.add("sizeRatios", sr);
        }
        return status("200", "Size sets saved", null);
    }

    // ---- shipments and payment ----

    private JsonObject orderStatus(JsonObject ord) {
        JsonObject x = orderOut(ord);
        List<JsonObject> ships = db.where("shipments", sh -> eq(sh, "orderUid", s(ord, "orderUid")));
        double dq = 0, dv = 0;
        int delivered = 0;
        for (JsonObject sh : ships)
            for (JsonObject sd : Json.objs(sh.get("shipmentDetails"))) {
                dq += d(sd, "invoiceQty");
                dv += d(sd, "invoiceValue");
                if ("Delivered".equalsIgnoreCase(s(sd, "shipmentStatus"))) delivered++;
            }
        double paid = db.where("payments", p -> eq(p, "orderUid", s(ord, "orderUid")) && eq(p, "paid", "true")).stream().mapToDouble(p -> d(p, "amount")).sum();
        String[] names = {"Pending", "Submitted", "Confirmed", "In shipment", "Cancelled", "Closed"};
        JsonObject details = o("orderUid", s(ord, "orderUid"), "totalQty", d(x, "qty"), "createdTime", (long) d(ord, "createdTime"),
                "totalMrp", d(x, "amount"), "totalWsp", d(x, "netAmount"), "deliverQty", dq, "deliverValue", dv,
                "balanceQty", d(x, "qty") - dq, "balanceValue", d(x, "netAmount") - dv, "status", names[i(ord, "status")],
                "cancelled", i(ord, "status") == 4 ? "Yes" : "No", "delivery", delivered, "paymentReceived", paid);
        return o("orderDetails", details, "allShipments", Json.arr(ships));
    }

    private JsonObject payment(String orderUid, String refUid, String ordinal, double amount) {
        JsonObject p = db.add("payments", o("razorpay_order_id", db.newId("order"), "orderUid", orderUid, "orderRefUid", refUid,
                "ordinal", ordinal, "amount", String.valueOf(Math.round(amount)), "paid", "false"));
        return o("apiKey", "rzp_test_stubserver", "amount", s(p, "amount"), "currency", "INR", "razorpay_order_id", s(p, "razorpay_order_id"));
    }

    /** Payment for the signed-in customer's open cart (without a login: the cart changed last), taken before submit. */
    private Object newPayment(Req r) {
        List<JsonObject> open = db.where("orders", ord -> i(ord, "status") == 0 && (r.user == null || ofCust(ord, s(r.user, "customerUid"))));
        if (r.user == null) open = open.stream().sorted(Comparator.comparingLong((JsonObject ord) -> (long) d(ord, "modifiedTime")).reversed())
                .limit(1).collect(Collectors.toList());
        double amount = open.stream().mapToDouble(ord -> d(orderOut(ord), "netAmount")).sum();
        return payment(open.isEmpty() ? null : s(open.get(0), "orderUid"), null, null, amount);
    }

    /** Payment due for one proforma stage of a shipment. */
    private Object interimPayment(Req r) {
        JsonObject b = r.obj();
        JsonObject sh = db.where("shipments", x -> eq(x, "orderUid", s(b, "orderUid")) && eq(x, "orderRefUid", s(b, "orderRefUid"))).stream().findFirst()
                .orElseThrow(() -> new Http(404, "Shipment not found"));
        double amount = Json.objs(sh.get("shipmentDetails")).stream().filter(sd -> eq(sd, "ordinal", s(b, "ordinal")))
                .mapToDouble(sd -> d(sd, "proformaPrice")).sum();
        return payment(s(b, "orderUid"), s(b, "orderRefUid"), s(b, "ordinal"), amount);
    }

    private Object putPayment(Req r) {
        JsonObject b = r.obj();
        JsonObject p = db.find("payments", "razorpay_order_id", s(b, "razorpay_order_id"));
        if (p == null || s(b, "razorpay_payment_id", "").isEmpty()) return status("400", "Payment not verified", null);
        p.addProperty("paid", "true");
        p.addProperty("razorpay_payment_id", s(b, "razorpay_payment_id"));
        p.addProperty("razorpay_signature", s(b, "razorpay_signature"));
        return status("200", "Payment saved", s(b, "razorpay_payment_id"));
    }

    // ---- dashboards and targets ----

    private Object dashboard(Req r, JsonObject f) {
        long from = time(s(f, "from"), 0), to = time(s(f, "to"), Long.MAX_VALUE);
        List<JsonObject> custs = customersOf(r.user).stream().filter(u ->
                (s(f, "cuid") == null || eq(u, "customerUid", s(f, "cuid"))) && (s(f, "distUid") == null || eq(u, "distributorUid", s(f, "distUid")))
                        && (s(f, "asmUid") == null || eq(u, "asmUid", s(f, "asmUid")) || eq(db.find("users", "customerUid", s(u, "distributorUid")), "asmUid", s(f, "asmUid"))))
                .collect(Collectors.toList());
        Set<String> ids = custs.stream().map(u -> s(u, "customerUid")).collect(Collectors.toSet());
        List<JsonObject> ords = db.where("orders", ord -> (ids.contains(s(ord, "customerUid")) || ids.contains(s(ord, "parentCustomerUid")))
                && i(ord, "status") != 4 && d(ord, "createdTime") >= from && d(ord, "createdTime") <= to);
        Predicate<JsonObject> itemOk = it -> (s(f, "bid") == null || eq(it, "catUid", s(f, "bid"))) && (s(f, "suid") == null || eq(it, "subCatUid", s(f, "suid")));
        List<JsonObject> placed = ords.stream().filter(ord -> i(ord, "status") != 0).collect(Collectors.toList());
        List<JsonObject> pending = ords.stream().filter(ord -> i(ord, "status") == 0).collect(Collectors.toList());
        List<JsonObject> sold = itemsOf(placed, itemOk), open = itemsOf(pending, itemOk);
        List<JsonObject> targets = db.where("userTargets", t -> ids.contains(s(t, "customerUid")) && itemOk.test(o("catUid", s(t, "categoryUid"), "subCatUid", s(t, "subCatUid"))));
        JsonObject out = o("totalOrders", str(ords.size()), "submittedOrders", str(placed.size()), "pendingOrders", str(pending.size()),
                "submittedMRPValue", str(total(sold, "totalPrice")), "submittedNetValue", str(total(sold, "totalNetPrice")),
                "pendingMRPValue", str(total(open, "totalPrice")), "pendingNetValue", str(total(open, "totalNetPrice")),
                "netValue", str(total(sold, "totalNetPrice") + total(open, "totalNetPrice")), "totalTargetOrders", str(sum(targets, "target")),
                "totalCustomers", str(custs.size()), "submittedCustomers", str(placed.stream().map(ord -> s(ord, "customerUid")).distinct().count()),
                "pendingCustomers", str(pending.stream().map(ord -> s(ord, "customerUid")).distinct().count()));
        out.add("categories", groups(sold, targets, "subCatUid", "subCatUid", "category", "categoryName", false));
        out.add("brands", groups(sold, targets, "catUid", "categoryUid", "brand", "brandName", false));
        Function<JsonObject, String> custState = x -> s(db.find("users", "customerUid", s(x, "parentCustomerUid") != null ? s(x, "parentCustomerUid") : s(x, "customerUid")), "stateCode");
        sold.forEach(it -> it.addProperty("state", custState.apply(it)));
        targets = targets.stream().map(t -> {
            JsonObject c = t.deepCopy();
            c.addProperty("state", s(db.find("users", "customerUid", s(t, "customerUid")), "stateCode"));
            return c;
        }).collect(Collectors.toList());
        out.add("states", groups(sold, targets, "state", "state", "state", null, true));
        for (JsonObject it : sold) it.addProperty("categoryType", s(db.find("styles", "uuid", s(it, "catalogUid")), "categoryType"));
        out.add("parentBrands", groups(sold, new ArrayList<>(), "categoryType", "categoryType", "mainBrand", "mainBrandName", false));
        out.add("zones", new JsonArray());
        return out;
    }

    /** Target vs actual rows keyed by a field; names come from the category list (or the key itself). */
    private JsonArray groups(List<JsonObject> sold, List<JsonObject> targets, String itemKey, String targetKey, String keyName, String nameField, boolean strings) {
        Map<String, int[]> g = new LinkedHashMap<>();
        targets.forEach(t -> g.computeIfAbsent(s(t, targetKey, "-"), k -> new int[2])[0] += i(t, "target"));
        sold.forEach(it -> g.computeIfAbsent(s(it, itemKey, "-"), k -> new int[2])[1] += i(it, "qtyMultiplied"));
        JsonArray out = new JsonArray();
        g.forEach((k, v) -> {
            double pct = v[0] == 0 ? 0 : Math.round(v[1] * 1000.0 / v[0]) / 10.0;
            JsonObject row = strings ? o("actual", str(v[1]), "target", str(v[0]), "percent", str(pct)) : o("actual", v[1], "target", v[0], "percent", pct);
            row.addProperty(keyName, k);
            JsonObject cat = db.find("categories", "uuid", k);
            if (nameField != null) row.addProperty(nameField, cat != null ? s(cat, "name") : k);
            out.add(row);
        });
        return out;
    }

    private static String str(double v) {
        return v == Math.rint(v) ? String.valueOf((long) v) : String.valueOf(Math.round(v * 100) / 100.0);
    }

    private static double total(List<JsonObject> items, String k) {
        return items.stream().mapToDouble(x -> d(x, k)).sum();
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new java.util.Date());
    }

    private static long time(String v, long def) {
        if (v == null || v.isEmpty()) return def;
        for (String f : new String[]{"dd-MM-yyyy HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy HH:mm:ss", "dd MMM yyyy HH:mm:ss", "dd-MMM-yyyy HH:mm:ss"})
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(f);
                sdf.setLenient(false);
                return sdf.parse(v).getTime();
            } catch (ParseException ignored) {
                // next format
            }
        return def;
    }

    /** The customer's targets per sub-category against what it has ordered, with a closing total row. */
    private Object target(String cust) {
        JsonObject u = db.find("users", "customerUid", cust);
        if (u == null) throw new Http(404, "Customer not found");
        List<JsonObject> sold = itemsOf(db.where("orders", ord -> ofCust(ord, cust) && PLACED.contains(i(ord, "status"))), it -> true);
        JsonArray rows = new JsonArray();
        int tt = 0, ta = 0, th = 0;
        for (JsonObject t : db.where("userTargets", t -> eq(t, "customerUid", cust))) {
            List<JsonObject> mine = sold.stream().filter(it -> eq(it, "subCatUid", s(t, "subCatUid"))).collect(Collectors.toList());
            int a = mine.stream().mapToInt(it -> i(it, "qtyMultiplied")).sum(), h = (int) mine.stream().map(it -> s(it, "catalogUid")).distinct().count();
            rows.add(o("subCatUid", s(t, "subCatUid"), "hbq", h, "actual", a, "target", i(t, "target"), "percent", pct(a, i(t, "target"))));
            tt += i(t, "target");
            ta += a;
            th += h;
        }
        rows.add(o("subCatUid", "Total", "hbq", th, "actual", ta, "target", tt, "percent", pct(ta, tt)));
        return o("dealerName", s(u, "name"), "categories", rows);
    }

    private static double pct(int a, int t) {
        return t == 0 ? 0 : Math.round(a * 1000.0 / t) / 10.0;
    }

    private Object userTargets(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : db.where("userTargets", t -> eq(t, "customerUid", uid) || eq(t, "userUid", uid))) {
            List<JsonObject> sold = itemsOf(db.where("orders", ord -> ofCust(ord, s(t, "customerUid")) && PLACED.contains(i(ord, "status"))),
                    it -> eq(it, "subCatUid", s(t, "subCatUid")));
            JsonObject x = t.deepCopy();
            x.addProperty("actual", sold.stream().mapToInt(it -> i(it, "qtyMultiplied")).sum());
            x.addProperty("actualAmount", total(sold, "totalNetPrice"));
            x.addProperty("customerName", customerName(s(t, "customerUid")));
            JsonObject cat = db.find("categories", "uuid", s(t, "subCatUid"));
            if (cat != null) x.addProperty("subCategoryName", s(cat, "name"));
            out.add(x);
        }
        return out;
    }
}
