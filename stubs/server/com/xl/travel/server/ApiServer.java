/** Stand-in for the app's back end (icar-wrapper-web API): a small HTTP server, reached through the JVM's HTTP proxy setting. */
package com.xl.travel.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app calls http://203.0.113.1:8082/icar-wrapper-web/api/... and http://203.0.113.10:8082/..., which
 * cannot be had; with http.proxyHost=127.0.0.1 and http.proxyPort=PORT the JVM sends those requests here as
 * absolute-URI requests, and this server answers from its own path. State is in memory (Backend), fresh
 * from /seed.json on the class path at every start.
 *
 * <p>Path: /icar-wrapper-web/api/NAME/VALUES.../[TOKEN/]TIMESTAMP/SIGN (sign/SignUtil; signatures are not
 * checked). Exception: car/getCarDetail/CARID/TIMESTAMP/SIGN[/TOKEN]. Posts carry a JSON object; uploads are
 * multipart with one file part. Answer: {"errcode":0,"errmsg":"","data":...}; failures have a non-zero
 * errcode (1 refused, 401 not logged in, 400/404 bad path) and a Chinese errmsg. Lists answer
 * {"result":[...],"pageNum","pageSize","total","pages"}.
 *
 * <p>Operator calls, standing in for the owners and staff (no token; a trailing timestamp/sign is ignored):
 * <ul>
 * <li>POST /icar-wrapper-web/api/operator/confirmOrder/{orderId}: 100 (车主确认中) to 200 (待支付)</li>
 * <li>POST /icar-wrapper-web/api/operator/advanceOrder/{orderId}: 300 to 400 (用车中), 400 to 500 (待还车), 500 to 800 (已完成)</li>
 * <li>POST /icar-wrapper-web/api/operator/auditAccount/{phone}/{true|false}: a verification under review (1) to 3 or 2</li>
 * <li>POST /icar-wrapper-web/api/operator/recordViolation {orderId, reason, address, money, degree, violationDate}</li>
 * </ul>
 * Each answers the changed order, verification record or violation. Every order state change sets gmtModified.
 *
 * <p>Files: GET /icar-wrapper-web/img/NAME (placeholders in /img on the class path) and
 * /icar-wrapper-web/files/ID.jpg (uploads).
 */
public class ApiServer {

    /**
     * Prefix that call() strips before matching a route name; serve() also uses it to tell API
     * paths, which always get a JSON envelope, from other paths.
     */
    private static final String API = "/icar-wrapper-web/api/";

    /**
     * A route's action: it gets the parsed call (path values, customer of the token, JSON object
     * body or upload) and returns the data that envelope() turns into JSON; a thrown
     * Backend.ApiError becomes an error envelope instead.
     */
    private interface Handler {
        Object handle(Backend.Call c);
    }

    /**
     * Tells call() how to split the path after the route name: the first values segments go to the
     * handler, and non-operator routes must have exactly two (timestamp/sign) or three
     * (token/timestamp/sign) more.
     */
    private static final class Route {
        final int values;          // how many values the path carries before [token/]timestamp/sign
        final boolean customer;    // needs a known token
        final boolean operator;    // no token; extra trailing segments ignored
        final Handler handler;

        Route(int values, boolean customer, boolean operator, Handler handler) {
            this.values = values;
            this.customer = customer;
            this.operator = operator;
            this.handler = handler;
        }
    }

    /**
     * Keyed by the route name without the API prefix, such as "customer/login"; filled once in the
     * constructor and only read afterwards.
     */
    private final Map<String, Route> routes = new HashMap<>();
    /**
     * All in-memory state; it is read and changed only under this object's lock (call, the test
     * accessors, the file lookup in serveFile), because the pool serves exchanges on several
     * threads.
     */
    private final Backend b;
    private final HttpServer http;
    /**
     * A cached pool gives concurrent exchanges their own threads; stop() interrupts them with
     * shutdownNow.
     */
    private final ExecutorService pool = Executors.newCachedThreadPool();

    /**
     * Order matters: the method references in addRoutes evaluate b, so b must exist first, and the
     * server takes requests only once every route is registered.
     */
    private ApiServer(int port) throws IOException {
        b = new Backend(loadSeed());
        addRoutes();
        // Bound to loopback only; a backlog of 0 lets the system pick its default.
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // A single context catches every path; serve() does its own dispatch.
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on 127.0.0.1:port with state fresh from the seed file. */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            // Covers a port that cannot be bound and a seed.json missing from the class path.
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Stops at once with no grace period; all state is lost, and a later start() seeds afresh.
     */
    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) {
        // Read from the same http.proxyPort property the client JVM uses, so both sides agree;
        // 18082 when it is unset.
        int port = Integer.parseInt(System.getProperty("http.proxyPort", "18082"));
        start(port);
        System.out.println("icar-wrapper-web stand-in listening on 127.0.0.1:" + port
                + " (use it as HTTP proxy for 203.0.113.1:8082 and 203.0.113.10:8082)");
    }

    // ---------------------------------------------------------------- for in-process tests

    /** The latest SMS code sent to that phone, or null. */
    public synchronized String smsCode(String phone) {
        return b.smsCodes.get(phone);
    }

    /** The id (carOrderId) of the newest order of that phone's customer, or null. */
    public synchronized String latestOrderId(String phone) {
        Backend.Customer cu = b.customersByPhone.get(phone);
        // An unknown phone gives an empty list and so null; otherwise the last order ordersOf
        // lists is taken as the newest.
        List<Backend.Order> list = cu == null ? new ArrayList<Backend.Order>() : b.ordersOf(cu);
        return list.isEmpty() ? null : list.get(list.size() - 1).id;
    }

    /** The operator calls, answering the same JSON text as over HTTP. */
    public String confirmOrder(String orderId) {
        // Goes through call() with the HTTP path, so routing, the operator rules and the envelope
        // are the same as over the network; with no content type and an empty body, no JSON is
        // parsed.
        return call(API + "operator/confirmOrder/" + orderId, null, new byte[0]);
    }

    public String advanceOrder(String orderId) {
        return call(API + "operator/advanceOrder/" + orderId, null, new byte[0]);
    }

    public String auditAccount(String phone, boolean pass) {
        // pass becomes the literal segment "true" or "false".
        return call(API + "operator/auditAccount/" + phone + "/" + pass, null, new byte[0]);
    }

    public String recordViolation(String orderId, String reason, String address, String money, String degree,
                                  String violationDate) {
        // Every field, money included, is sent as a JSON string for the handler to read from
        // c.body.
        JsonObject o = new JsonObject();
        o.addProperty("orderId", orderId);
        o.addProperty("reason", reason);
        o.addProperty("address", address);
        o.addProperty("money", money);
        o.addProperty("degree", degree);
        o.addProperty("violationDate", violationDate);
        return call(API + "operator/recordViolation", "application/json",
                o.toString().getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- routes

    private void addRoutes() {
        // customers
        add("customer/sendLoginConfirmSms", 0, false, b::sendLoginConfirmSms);
        add("customer/login", 0, false, b::login);
        add("customer/regedit", 0, false, b::regedit);
        add("customer/loginByPassword", 0, false, b::loginByPassword);
        add("customer/forgetPassword", 0, false, b::forgetPassword);
        // Two path values come before timestamp/sign, as in checkOpenIdExists/A/B/TS/SIGN.
        add("customer/checkOpenIdExists", 2, false, b::checkOpenIdExists);
        add("customer/loginThirdParty", 0, false, b::loginThirdParty);
        add("customer/selectById", 0, true, b::selectById);
        // Lambdas adapt handlers that need only part of the call, here just the logged-in
        // customer.
        add("customer/account/selectByCustomerId", 0, true, c -> b.authInfo(c.customer));
        add("customer/updateName", 0, true, b::updateName);
        add("customer/updatePersonalSignature", 0, true, b::updatePersonalSignature);
        add("customer/updateEmergencyInfo", 0, true, b::updateEmergencyInfo);
        add("customer/uploadHeadPortrait", 0, true, b::uploadHeadPortrait);
        add("customer/account/uploadCardFront", 0, true, c -> b.uploadAuthImage(c, "cardFront"));
        add("customer/account/uploadCardBack", 0, true, c -> b.uploadAuthImage(c, "cardBack"));
        add("customer/account/uploadLicenseMain", 0, true, c -> b.uploadAuthImage(c, "licenseMain"));
        add("customer/account/uploadLicenseVice", 0, true, c -> b.uploadAuthImage(c, "licenseVice"));
        add("customer/queryWallet", 0, true, b::queryWallet);
        add("customer/queryViolation", 2, true, b::queryViolation);
        // content and cars
        add("cms/getUserAgreement", 0, false, c -> b.article("userAgreement"));
        add("cms/getLeasingContract", 0, false, c -> b.article("leasingContract"));
        add("banner/selectBannerList", 0, false, c -> b.bannerList());
        add("car/getCarCategory", 1, false, b::carCategories);
        // Four path values precede the optional token, timestamp and sign.
        add("car/selectCarListByPageAndCateId", 4, false, b::carsOfCategoryInCity);
        add("car/selectCarListPage", 0, false, b::selectCarListPage);
        add("car/getCarDetail", 1, false, b::carDetail);
        add("carBrandModel/getBrandModelList", 0, false, c -> b.brandModelList());
        add("carCustomer/payAttention", 1, true, b::payAttention);
        add("carCustomer/removeAttention", 1, true, b::removeAttention);
        add("carCustomer/listAttentionCar", 2, true, b::listAttentionCar);
        // orders, payment, reservations
        add("order/draftOrder", 0, true, b::draftOrder);
        add("order/createOrder", 0, true, b::createOrder);
        add("order/selectOrders", 2, true, b::selectOrders);
        add("order/selectOrderDetail", 1, true, b::selectOrderDetail);
        add("wechat/createWechatOrder", 0, true, b::createWechatOrder);
        add("alipay/createAliPayOrder", 0, true, b::createAliPayOrder);
        add("order/payOrderSuccess", 0, true, b::payOrderSuccess);
        add("reservation/order/createReservationOrder", 0, true, b::createReservationOrder);
        add("reservation/order/selectCustomerOrderListByPage", 2, true, b::reservationsOf);
        // operator
        routes.put("operator/confirmOrder", new Route(1, false, true, b::confirmOrder));
        routes.put("operator/advanceOrder", new Route(1, false, true, b::advanceOrder));
        routes.put("operator/auditAccount", new Route(2, false, true, b::auditAccount));
        routes.put("operator/recordViolation", new Route(0, false, true, b::recordViolation));
    }

    /**
     * Shorthand for the non-operator routes.
     */
    private void add(String name, int values, boolean customer, Handler handler) {
        routes.put(name, new Route(values, customer, false, handler));
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // The body is read before any dispatch, file requests included; the finally below
            // closes the exchange on every path.
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/icar-wrapper-web/files/") || path.startsWith("/icar-wrapper-web/img/")) {
                serveFile(ex, path);
                return;
            }
            String json = path.startsWith(API)
                    ? call(path, ex.getRequestHeaders().getFirst("Content-Type"), body)
                    : envelope(404, "接口不存在", null);
            // Always HTTP 200, even for an unknown route or a bad path; the failure shows only in
            // the envelope's errcode.
            send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Routes one API call and answers the JSON envelope. */
    private synchronized String call(String path, String contentType, byte[] body) {
        List<String> segs = new ArrayList<>();
        // Empty segments from doubled or trailing slashes are dropped.
        for (String s : path.substring(API.length()).split("/")) {
            if (!s.isEmpty()) segs.add(s);
        }
        int k = Math.min(3, segs.size()); // the name has one to three segments
        while (k >= 1 && !routes.containsKey(String.join("/", segs.subList(0, k)))) k--;
        if (k == 0) return envelope(404, "接口不存在", null);
        String name = String.join("/", segs.subList(0, k));
        Route route = routes.get(name);
        List<String> rest = segs.subList(k, segs.size());
        String token = null;
        // Here the token comes last, so rest must be 3 (no token) or 4 segments.
        if ("car/getCarDetail".equals(name)) { // token last: CARID/TIMESTAMP/SIGN[/TOKEN]
            if (rest.size() == 4) token = rest.get(3);
            else if (rest.size() != 3) return envelope(400, "请求地址格式错误", null);
        } else if (!route.operator) {
            // extra counts the segments after the values: order/selectOrders has values 2, so
            // .../selectOrders/1/10/TOK/TS/SIGN gives rest 5, extra 3 and token TOK.
            int extra = rest.size() - route.values;
            if (extra == 3) token = rest.get(route.values);
            else if (extra != 2) return envelope(400, "请求地址格式错误", null);
        } else if (rest.size() < route.values) {
            return envelope(400, "请求地址格式错误", null);
        }
        Backend.Call c = new Backend.Call();
        // Only the first values segments reach the handler; for getCarDetail that is just the car
        // id.
        c.v = rest.subList(0, route.values).toArray(new String[0]);
        // c.customer is set on every route, not only the ones that require a login.
        c.customer = b.customerOfToken(token);
        if (route.customer && c.customer == null) {
            // No token and an unknown token both give 401, with different messages.
            return envelope(401, token == null ? "请先登录" : "登录已失效,请重新登录", null);
        }
        try {
            // A multipart body gives the upload; any other non-empty body is parsed as JSON and
            // kept only when it is an object, so an array or a bare value leaves c.body null.
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                c.file = Multipart.firstFile(contentType, body);
            } else if (body.length > 0) {
                JsonElement e = new JsonParser().parse(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) c.body = e.getAsJsonObject();
            }
            return envelope(0, "", route.handler.handle(c));
        } catch (Backend.ApiError e) {
            return envelope(e.code, e.getMessage(), null);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return envelope(500, "服务器错误:" + e, null);
        }
    }

    private static String envelope(int errcode, String errmsg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", errcode);
        o.addProperty("errmsg", errmsg);
        // Gson reflects over whatever object the handler returns, so that object's fields decide
        // the layout of data.
        o.add("data", data == null ? JsonNull.INSTANCE : new Gson().toJsonTree(data));
        return o.toString();
    }

    private void serveFile(HttpExchange ex, String path) throws IOException {
        // Only the last path segment counts, so any folders in between are ignored.
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("/icar-wrapper-web/files/")) {
            Backend.StoredFile f;
            // Same lock as call(), where uploads are stored while other threads may be serving
            // files.
            synchronized (this) {
                f = b.files.get(name);
            }
            if (f != null) {
                send(ex, 200, f.contentType, f.bytes);
                return;
            }
        } else if (name.matches("[\\w.-]+")) {
            InputStream in = ApiServer.class.getResourceAsStream("/img/" + name);
            if (in != null) {
                send(ex, 200, "image/png", readAll(in));
                return;
            }
        }
        // Unknown upload ids and missing images both end here.
        send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // The whole body is in memory, so its length is declared up front before writing.
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        // Closes the stream it is given and reads until end of stream.
        try (InputStream i = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = i.read(buf)) > 0; ) out.write(buf, 0, n);
            return out.toByteArray();
        }
    }

    private static JsonObject loadSeed() throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("/seed.json");
        if (in == null) throw new IOException("seed.json not on the class path");
        try (InputStreamReader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            // The root of the seed must be a JSON object; anything else throws on getAsJsonObject.
            return new JsonParser().parse(r).getAsJsonObject();
        }
    }

    /** The one file part of a multipart/form-data body (OkHttp MultipartBody.FORM, part "file"). */
    static final class Multipart {
        /**
         * Walks the parts in order and returns the first one whose headers carry a filename; null
         * when there is no boundary, no such part, or the body is cut short.
         */
        static Backend.Upload firstFile(String contentType, byte[] body) {
            int at = contentType.indexOf("boundary=");
            if (at < 0) return null;
            // "boundary=" is 9 characters; later parameters and quotes are dropped, so
            // 'multipart/form-data; boundary="ab"; x=y' gives ab.
            String boundary = contentType.substring(at + 9).split(";")[0].trim().replace("\"", "");
            // ISO-8859-1 maps each character to one byte, so the boundary is matched byte for
            // byte.
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            // The CRLF before each later delimiter belongs to the delimiter, so searching for it
            // keeps that CRLF out of the part's content.
            byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                // Skips the CRLF after the delimiter; after the closing delimiter it skips "--",
                // and then no blank line or later delimiter is found, which ends the walk with
                // null.
                int headStart = pos + delimiter.length + 2; // past the CRLF (or "--" at the end)
                int headStop = indexOf(body, headerEnd, headStart);
                if (headStop < 0) return null;
                // The part's content runs from just past the blank line up to the CRLF that opens
                // the next delimiter.
                int end = indexOf(body, next, headStop + 4);
                if (end < 0) return null;
                String headers = new String(body, headStart, headStop - headStart, StandardCharsets.UTF_8);
                if (headers.contains("filename=")) {
                    Backend.Upload u = new Backend.Upload();
                    u.bytes = Arrays.copyOfRange(body, headStop + 4, end);
                    // Takes the quoted filename value; when there is no quoted filename the
                    // pattern does not match and the whole header text is kept.
                    u.fileName = headers.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                    for (String line : headers.split("\r\n")) {
                        // The header name is matched in any case; 13 is the length of
                        // "content-type:".
                        if (line.toLowerCase().startsWith("content-type:")) u.contentType = line.substring(13).trim();
                    }
                    return u;
                }
                // end + 2 skips the CRLF and lands on the "--" of the next delimiter, where the
                // next round starts.
                pos = end + 2;
            }
            return null;
        }

        /**
         * Plain byte-by-byte search; gives -1 when the needle is longer than what is left after
         * from.
         */
        private static int indexOf(byte[] hay, byte[] needle, int from) {
            outer:
            for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (hay[i + j] != needle[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
