/** Stand-in for the app's back end (icar-wrapper-web API): the in-memory state and what each call does with it. */
package com.xl.travel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * State and behaviour of the stand-in. Seed data (categories, brands, cars, banners, articles, order
 * settings) is read-only Gson JSON; customers, orders, payments, reservations, violations and uploaded
 * files live in the small classes below. Every answer is built from them. Not thread-safe: ApiServer
 * calls it under one lock.
 */
final class Backend {

    static final String BASE = "http://203.0.113.10:8082/icar-wrapper-web/";
    private static final long DAY = 24L * 60 * 60 * 1000;

    /** A refused call: non-zero errcode and the Chinese message the screens show. */
    static final class ApiError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** One call: the values from the path, the JSON body, the uploaded file and the token's customer. */
    static final class Call {
        String[] v;
        JsonObject body = new JsonObject();
        Upload file;
        Customer customer;

        /** A body field as text (numbers too; an array as its JSON text); null when absent or JSON null. */
        String s(String key) {
            JsonElement e = body.get(key);
            if (e == null || e.isJsonNull()) return null;
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
    }

    static final class Upload {
        String fileName;
        String contentType;
        byte[] bytes;
    }

    static final class Customer {
        long id;
        String phone, password, nickname, headPortrait, personalSignature, emergencyPerson, emergencyPhone;
        int authStatus; // 0 not verified, 1 under review, 2 refused, 3 verified
        final Map<String, String> authImages = new LinkedHashMap<>(); // kind -> served URL
        final List<String> favourites = new ArrayList<>();            // car ids, newest first
    }

    static final class Order {
        String id, number, carId, carLocation, carAddress;
        long customerId, startTime, expectedEndTime, gmtCreate, gmtModified, confirmTime;
        int days, state;
        boolean paid;
        BigDecimal rent, service, delivery, depositCar, depositViolation, amount;
    }

    static final class Payment {
        String payNo, orderId;
        long customerId;
    }

    static final class Reservation {
        String carCategoryId, areaId, carBrandId, carType, carNumber, phone;
        long customerId, startTime, endTime;
        int status;
    }

    static final class Violation {
        String orderId, violationDate, reason, address, degree;
        BigDecimal money;
        int handleState;
    }

    static final class StoredFile {
        final String contentType;
        final byte[] bytes;

        StoredFile(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    // seed (read-only)
    private final JsonArray categories, brands, banners;
    private final JsonObject articles, orderConfig, payment;
    private final Map<String, JsonObject> cars = new LinkedHashMap<>();

    // state
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<String, Customer> customersByPhone = new LinkedHashMap<>();
    private final Map<Long, Customer> customersById = new HashMap<>();
    private final Map<String, Long> tokens = new HashMap<>();
    private final Map<String, Long> openIds = new HashMap<>(); // loginType:openId -> customer id
    final Map<String, Order> orders = new LinkedHashMap<>();   // in creation order
    private final Map<String, Payment> payments = new HashMap<>();
    private final List<Reservation> reservations = new ArrayList<>();
    private final List<Violation> violations = new ArrayList<>();
    final Map<String, StoredFile> files = new HashMap<>();
    private long nextCustomerId = 1;
    private int nextOrderId = 1, nextPayNo = 1, nextFileId = 1;
    private final Random random = new Random();

    Backend(JsonObject seed) {
        categories = seed.getAsJsonArray("categories");
        brands = seed.getAsJsonArray("brands");
        banners = seed.getAsJsonArray("banners");
        articles = seed.getAsJsonObject("articles");
        orderConfig = seed.getAsJsonObject("orderConfig");
        payment = seed.getAsJsonObject("payment");
        for (JsonElement e : seed.getAsJsonArray("cars")) {
            cars.put(str(e.getAsJsonObject(), "id"), e.getAsJsonObject());
        }
    }

    static ApiError fail(String message) {
        return new ApiError(1, message);
    }

    Customer customerOfToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : customersById.get(id);
    }

    // ---------------------------------------------------------------- customers

    String sendLoginConfirmSms(Call c) {
        String phone = checkPhone(c.s("phone"));
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        // In this stub the code only goes to standard output and no text message reaches the
        // phone, unlike a real SMS gateway, which delivers the code to the handset; the reply text
        // still says it was sent.
        System.out.println("[SMS] 验证码 " + code + " -> " + phone);
        return "验证码已发送";
    }

    String login(Call c) {
        String phone = checkPhone(c.s("phone"));
        checkCode(phone, c.s("smsCode"));
        Customer cu = customersByPhone.get(phone);
        return newToken(cu != null ? cu : newCustomer(phone));
    }

    String regedit(Call c) {
        String phone = checkPhone(c.s("phone"));
        checkCode(phone, c.s("smsCode"));
        if (customersByPhone.containsKey(phone)) throw fail("该手机号已注册");
        String password = checkPassword(c.s("password"));
        newCustomer(phone).password = password;
        return "注册成功";
    }

    String loginByPassword(Call c) {
        Customer cu = customersByPhone.get(c.s("phone"));
        if (cu == null) throw fail("该手机号未注册");
        if (cu.password == null || !cu.password.equals(c.s("password"))) throw fail("密码错误");
        return newToken(cu);
    }

    String forgetPassword(Call c) {
        String phone = checkPhone(c.s("phone"));
        checkCode(phone, c.s("smsCode"));
        Customer cu = customersByPhone.get(phone);
        if (cu == null) throw fail("该手机号未注册");
        cu.password = checkPassword(c.s("password"));
        return "密码已重置";
    }

    Boolean checkOpenIdExists(Call c) {
        return openIds.containsKey(c.v[0] + ":" + c.v[1]);
    }

    String loginThirdParty(Call c) {
        String openId = c.s("openId");
        if (empty(openId)) throw fail("缺少第三方账号信息");
        String key = c.s("loginType") + ":" + openId;
        String phone = c.s("phone");
        if (!empty(phone)) {
            checkPhone(phone);
            checkCode(phone, c.s("smsCode"));
            Customer cu = customersByPhone.get(phone);
            if (cu == null) cu = newCustomer(phone);
            openIds.put(key, cu.id);
            if (empty(cu.nickname) && !empty(c.s("nickname"))) cu.nickname = c.s("nickname");
            if (empty(cu.headPortrait) && !empty(c.s("headPortrait"))) cu.headPortrait = c.s("headPortrait");
        }
        Long id = openIds.get(key);
        if (id == null) throw fail("该第三方账号尚未绑定手机号");
        return newToken(customersById.get(id));
    }

    JsonObject selectById(Call c) {
        Customer cu = c.customer;
        JsonObject o = new JsonObject();
        o.addProperty("id", cu.id);
        o.addProperty("nickname", cu.nickname);
        o.addProperty("headPortrait", cu.headPortrait);
        o.addProperty("personalSignature", cu.personalSignature);
        o.addProperty("emergencyPerson", cu.emergencyPerson);
        o.addProperty("emergencyPhone", cu.emergencyPhone);
        return o;
    }

    JsonObject authInfo(Customer cu) {
        JsonObject o = new JsonObject();
        o.addProperty("status", cu.authStatus);
        return o;
    }

    String updateName(Call c) {
        if (empty(c.s("nickname"))) throw fail("昵称不能为空");
        c.customer.nickname = c.s("nickname");
        return "修改成功";
    }

    String updatePersonalSignature(Call c) {
        c.customer.personalSignature = c.s("personalSignature");
        return "修改成功";
    }

    String updateEmergencyInfo(Call c) {
        if (empty(c.s("emergencyPerson")) || empty(c.s("emergencyPhone"))) throw fail("请填写紧急联系人及电话");
        c.customer.emergencyPerson = c.s("emergencyPerson");
        c.customer.emergencyPhone = c.s("emergencyPhone");
        return "修改成功";
    }

    String uploadHeadPortrait(Call c) {
        c.customer.headPortrait = storeFile(c.file);
        return c.customer.headPortrait;
    }

    /** kind: cardFront, cardBack, licenseMain or licenseVice; all four in puts the record under review. */
    JsonObject uploadAuthImage(Call c, String kind) {
        c.customer.authImages.put(kind, storeFile(c.file));
        if (c.customer.authImages.size() == 4) c.customer.authStatus = 1;
        return authInfo(c.customer);
    }

    JsonObject queryWallet(Call c) {
        BigDecimal car = BigDecimal.ZERO, violation = BigDecimal.ZERO;
        for (Order o : ordersOf(c.customer)) {
            if (o.paid && o.state != 800 && o.state != 900) { // deposits held until the order is done
                car = car.add(o.depositCar);
                violation = violation.add(o.depositViolation);
            }
        }
        JsonObject w = new JsonObject();
        w.addProperty("amount", BigDecimal.ZERO.setScale(2)); // no top-ups or refunds to the balance exist
        w.addProperty("depositCarAmount", car.setScale(2));
        w.addProperty("depositViolationAmount", violation.setScale(2));
        return w;
    }

    JsonObject queryViolation(Call c) {
        List<JsonElement> list = new ArrayList<>();
        for (int i = violations.size() - 1; i >= 0; i--) {
            Violation v = violations.get(i);
            if (orders.get(v.orderId).customerId == c.customer.id) list.add(violationJson(v));
        }
        return page(list, c.v[0], c.v[1]);
    }

    // ---------------------------------------------------------------- content and cars

    JsonObject article(String name) {
        return articles.getAsJsonObject(name);
    }

    JsonArray bannerList() {
        return banners;
    }

    JsonArray carCategories(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : categories) {
            JsonObject cat = e.getAsJsonObject();
            if (!c.v[0].equals(str(cat, "type"))) continue;
            JsonObject o = new JsonObject();
            for (String k : new String[]{"id", "categoryName", "categoryPicUrl", "categoryBannerUrl"}) {
                o.add(k, cat.get(k));
            }
            out.add(o);
        }
        return out;
    }

    JsonObject carsOfCategoryInCity(Call c) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject car : cars.values()) {
            if (onShelf(car) && c.v[0].equals(str(car, "categoryId")) && c.v[1].equals(str(car, "cityCode"))) {
                list.add(carItem(car));
            }
        }
        return page(list, c.v[2], c.v[3]);
    }

    JsonObject selectCarListPage(Call c) {
        String area = c.s("areaId"), category = c.s("carCategoryId");
        List<String> brandIds = idList(c.body.get("brandIdList"));
        BigDecimal min = decimal(c.s("prePrice")), max = decimal(c.s("postPrice"));
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject car : cars.values()) {
            BigDecimal rent = car.get("carRent").getAsBigDecimal();
            if (!onShelf(car)
                    || !empty(area) && !area.equals(str(car, "areaId"))
                    || !empty(category) && !category.equals(str(car, "categoryId"))
                    || !brandIds.isEmpty() && !brandIds.contains(str(car, "brandId")) && !brandIds.contains(str(car, "modelId"))
                    || min != null && rent.compareTo(min) < 0
                    || max != null && rent.compareTo(max) > 0) {
                continue;
            }
            list.add(carItem(car));
        }
        return page(list, c.s("pageNum"), c.s("pageSize"));
    }

    JsonObject carDetail(Call c) {
        return carDetail(car(c.v[0]), c.customer);
    }

    JsonArray brandModelList() {
        return brands;
    }

    Boolean payAttention(Call c) {
        String carId = str(car(c.v[0]), "id");
        if (!c.customer.favourites.contains(carId)) c.customer.favourites.add(0, carId);
        return true;
    }

    Boolean removeAttention(Call c) {
        c.customer.favourites.remove(c.v[0]);
        return true;
    }

    JsonObject listAttentionCar(Call c) {
        List<JsonElement> list = new ArrayList<>();
        for (String id : c.customer.favourites) list.add(carItem(cars.get(id)));
        return page(list, c.v[0], c.v[1]);
    }

    // ---------------------------------------------------------------- orders and payment

    JsonObject draftOrder(Call c) {
        return orderJson(price(c));
    }

    JsonObject createOrder(Call c) {
        Order o = price(c);
        o.id = String.valueOf(nextOrderId++);
        o.gmtCreate = o.gmtModified = System.currentTimeMillis();
        o.number = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ROOT).format(new Date(o.gmtCreate))
                + String.format(Locale.ROOT, "%04d", Integer.parseInt(o.id));
        o.state = 100;
        orders.put(o.id, o);
        return orderJson(o);
    }

    JsonObject selectOrders(Call c) {
        List<JsonElement> list = new ArrayList<>();
        List<Order> mine = ordersOf(c.customer);
        if (mine.isEmpty()) return null; // no orders at all: no data, which the order lists show as empty
        Collections.reverse(mine); // newest first
        for (Order o : mine) list.add(orderJson(o));
        return page(list, c.v[0], c.v[1]);
    }

    JsonObject selectOrderDetail(Call c) {
        return orderJson(orderOf(c.customer, c.v[0]));
    }

    JsonObject createWechatOrder(Call c) {
        Payment p = newPayment(c);
        Order o = orders.get(p.orderId);
        JsonObject w = new JsonObject();
        w.addProperty("carOrderPayNo", p.payNo);
        w.addProperty("partnerid", str(payment, "wechatPartnerId"));
        // In this stub the prepay id is made locally from an MD5 of the pay number and order
        // number, whereas WeChat Pay issues the prepayid itself from its unified-order call, so no
        // WeChat Pay transaction stands behind this value.
        w.addProperty("prepayid", "wx" + hex(md5(p.payNo + o.number)).substring(0, 28));
        w.addProperty("noncestr", hex(md5(p.payNo + random.nextLong())));
        w.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        // The string is signed with MD5 of these parameters alone; WeChat Pay's MD5 signing
        // appends "&key=" and the merchant's API key before hashing, so this stub's sign differs
        // from the one WeChat Pay computes for the same parameters.
        String signed = "appid=" + str(payment, "wechatAppId") + "&noncestr=" + str(w, "noncestr")
                + "&package=Sign=WXPay&partnerid=" + str(w, "partnerid") + "&prepayid=" + str(w, "prepayid")
                + "&timestamp=" + str(w, "timestamp");
        w.addProperty("sign", hex(md5(signed)).toUpperCase(Locale.ROOT));
        return w;
    }

    JsonObject createAliPayOrder(Call c) {
        Payment p = newPayment(c);
        Order o = orders.get(p.orderId);
        JsonObject a = new JsonObject();
        a.addProperty("carOrderPayNo", p.payNo);
        // This stub sends four plain parameters with no sign, whereas an order string for Alipay's
        // app payment also carries fields such as method and charset, with the trade details in
        // biz_content and a signature made with the merchant's private key.
        a.addProperty("aliPayParam", "app_id=" + str(payment, "alipayAppId") + "&out_trade_no=" + p.payNo
                + "&total_amount=" + o.amount.setScale(2).toPlainString()
                + "&subject=" + urlEncode(str(cars.get(o.carId), "name") + " 租车订单 " + o.number));
        return a;
    }

    String payOrderSuccess(Call c) {
        Payment p = payments.get(c.s("carOrderPayNo"));
        if (p == null || p.customerId != c.customer.id) throw fail("支付单不存在");
        Order o = orders.get(p.orderId);
        if (o.state != 200 && o.state != 440) throw fail("订单当前状态不能支付");
        o.paid = true;
        setState(o, 300);
        return o.id;
    }

    // ---------------------------------------------------------------- reservations

    JsonObject createReservationOrder(Call c) {
        if (category(c.s("carCategoryId")) == null) throw fail("请选择车辆类别");
        Reservation r = new Reservation();
        r.customerId = c.customer.id;
        r.carCategoryId = c.s("carCategoryId");
        r.areaId = c.s("areaId");
        r.startTime = time(c.s("startTime"));
        r.endTime = time(c.s("endTime"));
        if (r.endTime <= r.startTime) throw fail("结束时间须晚于开始时间");
        r.carBrandId = c.s("carBrandId");
        r.carType = c.s("carType");
        r.carNumber = c.s("carNumber");
        r.phone = c.s("phone");
        r.status = 0;
        reservations.add(r);
        return reservationJson(r);
    }

    JsonObject reservationsOf(Call c) {
        List<JsonElement> list = new ArrayList<>();
        for (int i = reservations.size() - 1; i >= 0; i--) {
            if (reservations.get(i).customerId == c.customer.id) list.add(reservationJson(reservations.get(i)));
        }
        return page(list, c.v[0], c.v[1]);
    }

    // ---------------------------------------------------------------- operator (owners and staff)

    JsonObject confirmOrder(Call c) {
        Order o = order(c.v[0]);
        if (o.state != 100) throw fail("订单状态不正确:只有车主确认中的订单可以确认");
        o.confirmTime = System.currentTimeMillis();
        setState(o, 200);
        return orderJson(o);
    }

    JsonObject advanceOrder(Call c) {
        Order o = order(c.v[0]);
        int next = o.state == 300 ? 400 : o.state == 400 ? 500 : o.state == 500 ? 800 : 0;
        if (next == 0) throw fail("订单状态不正确:只有等待送达、用车中、待还车的订单可以流转");
        setState(o, next);
        return orderJson(o);
    }

    JsonObject auditAccount(Call c) {
        Customer cu = customersByPhone.get(c.v[0]);
        if (cu == null) throw fail("用户不存在");
        if (cu.authStatus != 1) throw fail("该用户的实名认证不在审核中");
        cu.authStatus = "true".equals(c.v[1]) ? 3 : 2;
        return authInfo(cu);
    }

    JsonObject recordViolation(Call c) {
        Violation v = new Violation();
        v.orderId = order(c.s("orderId")).id;
        v.reason = c.s("reason");
        v.address = c.s("address");
        v.money = decimal(c.s("money")) == null ? BigDecimal.ZERO : decimal(c.s("money"));
        v.degree = c.s("degree");
        v.violationDate = empty(c.s("violationDate"))
                ? new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()) : c.s("violationDate");
        v.handleState = 100;
        violations.add(v);
        return violationJson(v);
    }

    // ---------------------------------------------------------------- helpers

    private String newToken(Customer cu) {
        String token = hex(md5(cu.id + ":" + System.nanoTime() + ":" + random.nextLong()));
        tokens.put(token, cu.id);
        return token;
    }

    private Customer newCustomer(String phone) {
        Customer cu = new Customer();
        cu.id = nextCustomerId++;
        cu.phone = phone;
        customersByPhone.put(phone, cu);
        customersById.put(cu.id, cu);
        return cu;
    }

    private static String checkPhone(String phone) {
        if (empty(phone)) throw fail("请输入手机号");
        if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
        return phone;
    }

    private void checkCode(String phone, String code) {
        if (empty(code) || !code.equals(smsCodes.get(phone))) throw fail("验证码错误");
    }

    private static String checkPassword(String password) {
        if (password == null || password.length() < 6) throw fail("密码不能少于6位");
        return password;
    }

    private String storeFile(Upload u) {
        if (u == null || u.bytes.length == 0) throw fail("请选择要上传的图片");
        String name = u.fileName == null ? "" : u.fileName.toLowerCase(Locale.ROOT);
        String ext = name.endsWith(".png") ? "png" : "jpg";
        String id = (nextFileId++) + "." + ext;
        files.put(id, new StoredFile("png".equals(ext) ? "image/png" : "image/jpeg", u.bytes));
        return BASE + "files/" + id;
    }

    private JsonObject car(String id) {
        JsonObject car = id == null ? null : cars.get(id);
        if (car == null) throw fail("车辆不存在");
        return car;
    }

    private JsonObject category(String id) {
        for (JsonElement e : categories) {
            if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static boolean onShelf(JsonObject car) {
        return car.get("onOffState").getAsInt() == 1;
    }

    private static JsonObject carItem(JsonObject car) {
        JsonObject o = new JsonObject();
        o.add("id", car.get("id"));
        o.add("name", car.get("name"));
        o.add("picUrl", car.get("picUrl"));
        o.add("carRent", car.get("carRent"));
        o.add("mileageLimit", car.get("mileageLimit"));
        return o;
    }

    private JsonObject carDetail(JsonObject car, Customer cu) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "providerId", "onOffState", "name", "picUrl", "plateNumber",
                "carRemark", "carDescribe", "carRent", "depositViolation", "depositCar", "attributeList"}) {
            o.add(k, car.get(k));
        }
        o.addProperty("mileageLimit", str(car, "mileageLimit"));
        JsonArray images = new JsonArray();
        for (JsonElement url : car.getAsJsonArray("imageList")) {
            JsonObject image = new JsonObject();
            image.add("imageUrl", url);
            images.add(image);
        }
        o.add("imageList", images);
        o.addProperty("isPayAttention", cu != null && cu.favourites.contains(str(car, "id")));
        return o;
    }

    /** Prices the rental of the body (carId, carLocation, carAddress, startTime, expectedEndTime); not stored. */
    private Order price(Call c) {
        JsonObject car = car(c.s("carId"));
        Order o = new Order();
        o.customerId = c.customer.id;
        o.carId = str(car, "id");
        o.carLocation = c.s("carLocation");
        o.carAddress = c.s("carAddress");
        o.startTime = time(c.s("startTime"));
        o.expectedEndTime = time(c.s("expectedEndTime"));
        if (o.startTime <= 0 || o.expectedEndTime <= o.startTime) throw fail("还车时间须晚于取车时间");
        o.days = (int) ((o.expectedEndTime - o.startTime + DAY - 1) / DAY); // a started day counts
        o.rent = car.get("carRent").getAsBigDecimal().multiply(BigDecimal.valueOf(o.days)).setScale(2);
        o.service = orderConfig.get("chargeService").getAsBigDecimal().setScale(2);
        o.delivery = orderConfig.get("chargeTransport").getAsBigDecimal().setScale(2);
        o.depositCar = car.get("depositCar").getAsBigDecimal().setScale(2);
        o.depositViolation = car.get("depositViolation").getAsBigDecimal().setScale(2);
        o.amount = o.rent.add(o.service).add(o.delivery).add(o.depositCar).add(o.depositViolation);
        return o;
    }

    private Payment newPayment(Call c) {
        Order o = orderOf(c.customer, c.s("orderId"));
        if (o.state != 200 && o.state != 440) throw fail("订单当前状态不能支付");
        Payment p = new Payment();
        p.payNo = "P" + o.number + String.format(Locale.ROOT, "%03d", nextPayNo++);
        p.orderId = o.id;
        p.customerId = c.customer.id;
        payments.put(p.payNo, p);
        return p;
    }

    private Order order(String id) {
        Order o = id == null ? null : orders.get(id);
        if (o == null) throw fail("订单不存在");
        return o;
    }

    private Order orderOf(Customer cu, String id) {
        Order o = order(id);
        if (o.customerId != cu.id) throw fail("订单不存在");
        return o;
    }

    List<Order> ordersOf(Customer cu) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.customerId == cu.id) list.add(o);
        }
        return list;
    }

    private static void setState(Order o, int state) {
        o.state = state;
        o.gmtModified = System.currentTimeMillis();
    }

    private JsonObject orderJson(Order o) {
        Customer cu = customersById.get(o.customerId);
        JsonObject j = new JsonObject();
        j.addProperty("carOrderId", o.id);
        j.addProperty("orderNumber", o.number);
        j.addProperty("carId", o.carId);
        j.addProperty("customerId", String.valueOf(o.customerId));
        j.addProperty("phone", cu.phone);
        j.addProperty("carLocation", o.carLocation);
        j.addProperty("carAddress", o.carAddress);
        j.addProperty("startTime", o.startTime);
        j.addProperty("expectedEndTime", o.expectedEndTime);
        j.addProperty("totalDaysDesc", o.days + "天");
        j.addProperty("amount", o.amount);
        j.addProperty("waitPayAmount", o.paid ? BigDecimal.ZERO.setScale(2) : o.amount);
        j.addProperty("depositCar", o.depositCar);
        j.addProperty("depositViolation", o.depositViolation);
        j.addProperty("orderState", o.state);
        j.addProperty("gmtCreate", o.gmtCreate);
        j.addProperty("gmtModified", o.gmtModified);
        j.addProperty("confirmTime", o.confirmTime);
        JsonObject car = cars.get(o.carId);
        j.add("carVO", carDetail(car, cu));
        JsonArray costs = new JsonArray();
        costs.add(cost(o, 1, "租金", o.rent, String.format(Locale.ROOT, "¥%s(¥%s/天×%d天)", o.rent,
                car.get("carRent").getAsBigDecimal().setScale(2), o.days)));
        costs.add(cost(o, 2, "服务费", o.service, "¥" + o.service));
        costs.add(cost(o, 3, "送车上门费", o.delivery, "¥" + o.delivery));
        costs.add(cost(o, 4, "车辆押金", o.depositCar, "¥" + o.depositCar + "(还车验车后退还)"));
        costs.add(cost(o, 5, "违章押金", o.depositViolation, "¥" + o.depositViolation + "(无违章后退还)"));
        j.add("carOrderCostList", costs);
        return j;
    }

    private static JsonObject cost(Order o, int type, String name, BigDecimal amount, String remark) {
        JsonObject c = new JsonObject();
        c.addProperty("costType", type);
        c.addProperty("costName", name);
        c.addProperty("costAmount", amount);
        c.addProperty("costRemark", remark);
        c.addProperty("payTradeState", o.paid ? 200 : 100); // 100 unpaid (shown red), 200 paid
        return c;
    }

    private JsonObject reservationJson(Reservation r) {
        JsonObject j = new JsonObject();
        j.addProperty("carCategory", str(category(r.carCategoryId), "categoryName"));
        j.addProperty("orderStatus", r.status);
        j.addProperty("areaId", r.areaId);
        j.addProperty("carType", r.carType);
        j.addProperty("carNumber", r.carNumber);
        j.addProperty("phone", r.phone);
        j.addProperty("startTime", r.startTime);
        j.addProperty("endTime", r.endTime);
        return j;
    }

    private JsonObject violationJson(Violation v) {
        Order o = orders.get(v.orderId);
        JsonObject car = cars.get(o.carId);
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT);
        JsonObject j = new JsonObject();
        j.addProperty("carOrderId", o.id);
        j.addProperty("carBrandFullName", str(car, "name"));
        j.addProperty("rentTimeDesc", f.format(new Date(o.startTime)) + " 至 " + f.format(new Date(o.expectedEndTime)));
        j.addProperty("plateNumber", str(car, "plateNumber"));
        j.addProperty("cityName", str(car, "cityName"));
        j.addProperty("violationDate", v.violationDate);
        j.addProperty("reason", v.reason);
        j.addProperty("address", v.address);
        j.addProperty("money", v.money);
        j.addProperty("degree", v.degree);
        j.addProperty("handleState", v.handleState);
        return j;
    }

    /** One page of a list: {"result":[...], pageNum, pageSize, total, pages}; pages count from 1. */
    private static JsonObject page(List<JsonElement> all, String pageNum, String pageSize) {
        int num = Math.max(1, toInt(pageNum, 1)), size = toInt(pageSize, 10);
        if (size <= 0) size = 10;
        JsonArray result = new JsonArray();
        for (int i = (num - 1) * size; i < Math.min(all.size(), num * size); i++) result.add(all.get(i));
        JsonObject p = new JsonObject();
        p.add("result", result);
        p.addProperty("pageNum", num);
        p.addProperty("pageSize", size);
        p.addProperty("total", all.size());
        p.addProperty("pages", (all.size() + size - 1) / size);
        return p;
    }

    /** brandIdList as the app sends it: a JSON array, the text of one, or ids joined by commas. */
    private static List<String> idList(JsonElement e) {
        List<String> ids = new ArrayList<>();
        if (e == null || e.isJsonNull()) return ids;
        if (e.isJsonPrimitive()) {
            String text = e.getAsString().trim();
            if (!text.startsWith("[")) {
                for (String id : text.split(",")) {
                    if (!id.trim().isEmpty()) ids.add(id.trim());
                }
                return ids;
            }
            e = new JsonParser().parse(text);
        }
        for (JsonElement id : e.getAsJsonArray()) ids.add(id.getAsString());
        return ids;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static boolean empty(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static int toInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static long time(String s) {
        try {
            return new BigDecimal(s.trim()).longValue();
        } catch (RuntimeException e) {
            throw fail("时间格式不正确");
        }
    }

    private static BigDecimal decimal(String s) {
        try {
            return empty(s) ? null : new BigDecimal(s.trim());
        } catch (NumberFormatException e) {
            throw fail("金额格式不正确");
        }
    }

    private static byte[] md5(String s) {
        try {
            return MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) sb.append(String.format(Locale.ROOT, "%02x", b & 0xff));
        return sb.toString();
    }

    private static String urlEncode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
