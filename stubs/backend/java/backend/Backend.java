/*
 * Stand-in for the app's backend (ApiV1/index.php): answers every "jhs" call from in-memory state
 * (users, SMS codes, tokens, orders, balance, account flow, messages, payout accounts, face checks)
 * and from the catalogue file. Served over HTTP by StubServer.
 *
 * 结算规则（确定性）：submit_card 的每条卡密生成一个订单，提交时立即结算：
 *   取条目的“卡号”（无卡号的表单取卡密，图片表单取图片地址），
 *   末位为 '0' -> 失败（status_show "error"，api_send_result "卡密错误"）；
 *   末位为 '9' -> 一直处理中（status_show "wait"）；
 *   其他 -> 成功：面值 × rate / 100 存入余额，记一条账户流水（单卡 operate 1，批量 operate 2）。
 *   成功与失败都会发一条 type "1" 的消息。
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

final class Backend {
    /** A refused call: becomes {"code": code, "msg": msg, "data": {}}. */
    static final class Fail extends RuntimeException {
        final String code;
        Fail(String code, String msg) { super(msg); this.code = code; }
    }

    /** A GET answer (pages, images, uploads, face check, WeChat). */
    static final class Page {
        final int status; final String type; final byte[] body;
        Page(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
        Page(int status, String type, String body) { this(status, type, body.getBytes(StandardCharsets.UTF_8)); }
    }

    static final class Upload {
        final String type; final byte[] bytes;
        Upload(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    static final class User {
        String uid, mobile, nickname, avatar, openid = "";
        BigDecimal balance = BigDecimal.ZERO, income = BigDecimal.ZERO;
        String realname = "", idcard = "", mrealMobile = "", hrealName = "", hrealIdcard = "";
        String alipayCertify = "0", wxCertify = "0";
        String alipayName = "", alipayAccount = "", bankName = "", bankAccount = "";
    }

    static final class Order {
        String id, uid, orderNo, className, imgUrl, number, password, status, result, createTime, updateTime;
        BigDecimal price, money;
    }

    static final class Water {
        String id, uid, operate, orderNo, sketch, time;
        BigDecimal value, before, after;
    }

    static final class Msg {
        String id, uid, type, title, content, time;
        boolean read;
    }

    static final class Check {
        String certifyId, uid, type, realname, idcard;
        boolean done;
    }

    private static final String[] VALUE_FIELDS = {"id", "rate", "card_value", "status", "channel_type", "desc", "speed_desc",
            "no_match_min", "no_match_max", "pass_match_min", "pass_match_max", "form_type", "term", "lizi", "is_tongbu_speed",
            "custom_face_type", "hrv", "no_match_type", "pass_match_type", "is_scan_k", "is_scan_p"};
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final String base;
    private final JsonObject cat;
    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, String> smsCodes = new HashMap<>();      // phone -> last code sent
    private final Map<String, User> usersByPhone = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();          // Apptoken -> user
    private final List<Order> orders = new ArrayList<>();
    private final List<Water> waters = new ArrayList<>();
    private final List<Msg> msgs = new ArrayList<>();
    private final Map<String, Check> checks = new LinkedHashMap<>();   // certify_id -> check
    private final Map<String, Upload> uploads = new HashMap<>();       // "upload/N.ext" -> bytes
    private final Map<String, String> wxTokens = new HashMap<>();      // WeChat access_token -> openid
    private final Map<String, byte[]> images = new HashMap<>();
    private int seq = 0;

    Backend(String base, JsonObject catalogue) {
        this.base = base;
        this.cat = catalogue;
    }

    // ---------------------------------------------------------------- API (POST ApiV1/index.php)

    synchronized Map<String, Object> api(Map<String, String> p, String token, Upload file) {
        String jhs = s(p.get("jhs"));
        try {
            switch (jhs) {
                case "home": return ok("ok", home());
                case "home_roll_titles": return ok("ok", m("roll_titles", rollTitles()));
                case "search_hot": return ok("ok", hotSearch(p));
                case "home_search": return ok("ok", search(p));
                case "card_class_home": return ok("ok", cardClassHome());
                case "card_class": return ok("ok", cardClass());
                case "card_value": return ok("ok", cardValue(p));
                case "card_product": return ok("ok", cardProduct(p));
                case "ajaxfile": return upload(file);
                case "checkMobileCode": return sendCode(p);
                case "login": return ok("登录成功", login(p));
                case "authentication_protocol":
                    return ok("ok", pageUrl("protocol_" + (s(p.get("type")).isEmpty() ? "0" : p.get("type"))));
                case "transfer_course": case "trade_step": case "mine_problem_often": case "promote_profit": case "help_cooperation":
                    return ok("ok", pageUrl(jhs));
                default:
                    break;
            }
            User u = tokens.get(s(token));
            if (u == null) {
                if (!isUserCall(jhs)) throw new Fail("404", "未知接口：" + jhs);
                throw new Fail("401", "请先登录");
            }
            switch (jhs) {
                case "getuser": return ok("ok", m("find", userView(u)));
                case "submit_card": return submitCard(u, p);
                case "sel_order": return ok("ok", selOrder(u, p));
                case "order_details": return ok("ok", m("find", orderView(findOrder(u, p.get("id")), true)));
                case "account_water": return ok("ok", accountWater(u, p));
                case "account_water_desc": return ok("ok", m("find", waterView(findWater(u, p.get("id")), true)));
                case "sys_msginfo": return ok("ok", messages(u, p));
                case "msg_read": return readMsg(u, p);
                case "realname": return realname(u, p);
                case "face_recognition": return ok("ok", faceCheck(u, p));
                case "reget_rv": return ok("ok", m("find", m("status", checkStatus(u, s(p.get("type"))))));
                case "set_alipay": return setAccount(u, p, true);
                case "set_bank": return setAccount(u, p, false);
                case "set_openid": return setOpenid(u, p);
                case "withdrawal_page": return ok("ok", withdrawalPage(u));
                case "withdrawal": return withdrawal(u, p);
                default: throw new Fail("404", "未知接口：" + jhs);
            }
        } catch (Fail f) {
            return m("code", f.code, "msg", f.getMessage(), "data", new LinkedHashMap<>());
        }
    }

    private static boolean isUserCall(String jhs) {
        return Arrays.asList("getuser", "submit_card", "sel_order", "order_details", "account_water", "account_water_desc",
                "sys_msginfo", "msg_read", "realname", "face_recognition", "reget_rv", "set_alipay", "set_bank", "set_openid",
                "withdrawal_page", "withdrawal").contains(jhs);
    }

    // ---------------------------------------------------------------- catalogue

    private Map<String, Object> home() {
        List<Object> banners = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("img_type")) banners.add(m("img_url", url(str(e, "img_url"))));
        List<Object> groups = new ArrayList<>();
        for (JsonElement g : cat.getAsJsonArray("groups"))
            groups.add(m("id", str(g, "id"), "nav_name", str(g, "nav_name"), "img_url", url(str(g, "img_url"))));
        List<Object> hot = new ArrayList<>();
        for (JsonElement code : cat.getAsJsonArray("hot_recycling")) {
            JsonObject c = classByCode(code.getAsString());
            BigDecimal best = BigDecimal.ZERO;
            for (JsonElement v : c.getAsJsonArray("values")) best = best.max(new BigDecimal(rateOf(c, v.getAsJsonObject())));
            hot.add(m("card_code", str(c, "card_code"), "card_name", str(c, "className"),
                    "card_discount", "最高" + best.stripTrailingZeros().toPlainString() + "%回收", "img_url", url(str(c, "img_url"))));
        }
        return m("home_notice", m("notice_content", cat.get("home_notice").getAsString()),
                "img_type", m("data", banners), "card_class", m("data", groups), "hot_recycling", m("data", hot));
    }

    /** Catalogue titles followed by the five latest successful orders. */
    private List<String> rollTitles() {
        List<String> titles = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("roll_titles")) titles.add(e.getAsString());
        int n = 0;
        for (int i = orders.size() - 1; i >= 0 && n < 5; i--) {
            Order o = orders.get(i);
            if (!"success".equals(o.status)) continue;
            String phone = userByUid(o.uid).mobile;
            titles.add("用户" + phone.substring(0, 3) + "****" + phone.substring(7) + "成功回收" + o.className + money(o.price) + "元");
            n++;
        }
        return titles;
    }

    private Map<String, Object> hotSearch(Map<String, String> p) {
        List<Object> all = new ArrayList<>();
        for (JsonElement e : cat.getAsJsonArray("hot_searches")) all.add(m("hot_name", e.getAsString()));
        return m("list", page(all, p), "count", all.size());
    }

    private Map<String, Object> search(Map<String, String> p) {
        String kw = s(p.get("keyword")).trim().toLowerCase();
        if (kw.isEmpty()) throw new Fail("400", "请输入搜索内容");
        List<Object> found = new ArrayList<>();
        for (JsonElement g : cat.getAsJsonArray("groups"))
            for (JsonElement ce : g.getAsJsonObject().getAsJsonArray("classes")) {
                JsonObject c = ce.getAsJsonObject();
                String text = (str(c, "className") + " " + str(c, "keywords") + " " + str(c, "card_code") + " " + str(g, "nav_name")).toLowerCase();
                if (!text.contains(kw)) continue;
                List<String> faces = new ArrayList<>();
                for (JsonElement v : c.getAsJsonArray("values")) {
                    String cv = str(v, "card_value");
                    faces.add("0".equals(cv) ? "自定义" : cv);
                }
                found.add(m("id", str(c, "id"), "className", str(c, "className"), "img_url", url(str(c, "img_url")),
                        "card_value_g", "面值：" + String.join("/", faces)));
            }
        return m("title", "“" + p.get("keyword").trim() + "”共找到" + found.size() + "个卡种", "list", page(found, p), "count", found.size());
    }

    private Map<String, Object> cardClassHome() {
        List<Object> list = new ArrayList<>();
        for (JsonElement g : cat.getAsJsonArray("groups")) {
            List<Object> children = new ArrayList<>();
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("classes"))
                children.add(m("id", str(c, "id"), "className", str(c, "className"), "img_url", url(str(c, "img_url")), "cardType", str(g, "cardType")));
            list.add(m("id", str(g, "id"), "nav_name", str(g, "nav_name"), "card_class", children));
        }
        return m("list", list);
    }

    private Map<String, Object> cardClass() {
        List<Object> list = new ArrayList<>();
        for (JsonElement g : cat.getAsJsonArray("groups")) {
            List<Object> children = new ArrayList<>();
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("classes"))
                children.add(m("id", str(c, "id"), "className", str(c, "className"), "img_url", url(str(c, "img_url"))));
            list.add(m("id", str(g, "id"), "nav_name", str(g, "nav_name"), "child", children));
        }
        return m("list", list);
    }

    private Map<String, Object> cardValue(Map<String, String> p) {
        JsonObject c = classById(p.get("card_id"));
        List<Object> values = new ArrayList<>();
        for (JsonElement v : c.getAsJsonArray("values")) values.add(valueView(c, v.getAsJsonObject()));
        int sort = 0, n = 0;
        for (JsonElement g : cat.getAsJsonArray("groups"))
            for (JsonElement x : g.getAsJsonObject().getAsJsonArray("classes")) { n++; if (x.equals(c)) sort = n; }
        Map<String, Object> find = m("id", str(c, "id"), "nav_name", str(c, "className"), "sort", String.valueOf(sort),
                "card", str(c, "card_code"), "is_realname", or(str(c, "is_realname"), "0"), "is_realname_vip", or(str(c, "is_realname_vip"), "0"),
                "service_agreement", "我已阅读并同意《卡券转让协议》，承诺所提交的" + str(c, "className") + "来源合法，并同意按回收价转让。");
        return m("find", find, "list", values, "card_notice", List.of(m("exchange_explain", str(c, "exchange_explain"))),
                "count", values.size(), "p", 1, "row", values.size(), "pagenum", 1);
    }

    /** A face value with every field the form code reads (missing ones as "", never null). */
    private Map<String, Object> valueView(JsonObject c, JsonObject v) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String f : VALUE_FIELDS) r.put(f, str(v, f));
        r.put("rate", rateOf(c, v));
        r.put("status", or(str(v, "status"), "1"));
        r.put("channel_type", or(str(v, "channel_type"), "1"));
        r.put("desc", or(str(v, "desc"), str(c, "exchange_explain")));
        r.put("speed_desc", or(str(v, "speed_desc"), "约3分钟处理完成"));
        r.put("is_tongbu_speed", or(str(v, "is_tongbu_speed"), "0"));
        r.put("custom_face_type", or(str(v, "custom_face_type"), "0"));
        r.put("is_scan_k", or(str(v, "is_scan_k"), "0"));
        r.put("is_scan_p", or(str(v, "is_scan_p"), "0"));
        String cv = str(v, "card_value");
        if ("0".equals(cv)) {
            r.put("card_value_zh", "自定义面值");
            r.put("recycling_price", "");
            r.put("recycling_price_zh", "按面值的" + rateOf(c, v) + "%回收");
        } else {
            String price = money(new BigDecimal(cv).multiply(new BigDecimal(rateOf(c, v))).divide(BigDecimal.valueOf(100)));
            r.put("card_value_zh", cv + "元");
            r.put("recycling_price", price);
            r.put("recycling_price_zh", "回收价" + price + "元");
        }
        return r;
    }

    private Map<String, Object> cardProduct(Map<String, String> p) {
        JsonObject c = classByCode(s(p.get("card_code")));
        return m("group_id", groupOf(c), "card_id", str(c, "id"));
    }

    private Map<String, Object> pageUrl(String key) {
        if (!cat.getAsJsonObject("pages").has(key)) throw new Fail("404", "页面不存在");
        String u = base + "page/" + key;
        return m("url", u, "find", m("url", u));
    }

    // ---------------------------------------------------------------- users

    private Map<String, Object> sendCode(Map<String, String> p) {
        String phone = s(p.get("phone"));
        if (!"create".equals(p.get("method"))) throw new Fail("400", "参数错误");
        if (!phone.matches("1\\d{10}")) throw new Fail("400", "请输入正确的手机号");
        String code = String.format("%06d", rnd.nextInt(1_000_000));
        smsCodes.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        return ok("发送成功", new LinkedHashMap<>());
    }

    private void useCode(String phone, String code) {
        if (s(code).isEmpty() || !s(code).equals(smsCodes.get(phone))) throw new Fail("400", "验证码错误");
        smsCodes.remove(phone);
    }

    private Map<String, Object> login(Map<String, String> p) {
        User u;
        if (!s(p.get("openid")).isEmpty()) {
            u = null;
            for (User x : usersByPhone.values()) if (p.get("openid").equals(x.openid)) u = x;
            if (u == null) throw new Fail("400", "该微信未绑定账号，请先使用手机号登录");
        } else {
            String phone = s(p.get("phone"));
            if (!phone.matches("1\\d{10}")) throw new Fail("400", "请输入正确的手机号");
            useCode(phone, p.get("code"));
            u = usersByPhone.get(phone);
            if (u == null) u = newUser(phone);
        }
        String token = hex(16);
        tokens.put(token, u);
        return m("app_token", token);
    }

    private User newUser(String phone) {
        User u = new User();
        u.uid = String.valueOf(10001 + usersByPhone.size());
        u.mobile = phone;
        u.nickname = "用户" + phone.substring(7);
        u.avatar = base + "img/avatar_" + u.uid + ".png";
        usersByPhone.put(phone, u);
        for (JsonElement n : cat.getAsJsonArray("notices")) message(u, "0", str(n, "title"), str(n, "content"));
        return u;
    }

    private User userByUid(String uid) {
        for (User u : usersByPhone.values()) if (u.uid.equals(uid)) return u;
        return null;
    }

    private Map<String, Object> userView(User u) {
        long unread = msgs.stream().filter(x -> x.uid.equals(u.uid) && !x.read).count();
        return m("uid", u.uid, "nickname", u.nickname, "avatar", u.avatar, "mobile", u.mobile, "credit2", money(u.balance),
                "income", money(u.income), "promote_income", "0.00", "msg_count", String.valueOf(unread),
                "realname", u.realname, "idcard", u.idcard, "mreal_realname", u.realname, "mreal_idcard", u.idcard,
                "mreal_mobile", u.mrealMobile, "hreal_realname", u.hrealName, "hreal_idcard", u.hrealIdcard,
                "alipay_certify", u.alipayCertify, "wx_certify", u.wxCertify);
    }

    private static boolean advanced(User u) {
        return "3".equals(u.alipayCertify) || "3".equals(u.wxCertify);
    }

    // ---------------------------------------------------------------- cards and orders

    private Map<String, Object> upload(Upload file) {
        if (file == null || file.bytes.length == 0) throw new Fail("400", "请选择图片");
        String ext = file.type.equals("image/png") ? ".png" : file.type.equals("image/gif") ? ".gif" : ".jpg";
        String path = "upload/" + (++seq) + ext;
        uploads.put(path, file);
        Map<String, Object> img = m("image", base + path);
        return m("code", "200", "msg", "上传成功", "data", img, "find", img);
    }

    private Map<String, Object> submitCard(User u, Map<String, String> p) {
        JsonObject c = classById(p.get("card_id"));
        JsonObject v = null;
        for (JsonElement e : c.getAsJsonArray("values")) if (str(e, "id").equals(p.get("value_id"))) v = e.getAsJsonObject();
        if (v == null) throw new Fail("400", "请选择面值");
        if ("2".equals(str(v, "status"))) throw new Fail("400", "该面值维护中，请选择其他面值");
        if ("1".equals(str(c, "is_realname")) && u.idcard.isEmpty()) throw new Fail("403", "该卡种需要先完成初级认证");
        if ("1".equals(str(c, "is_realname_vip")) && !advanced(u)) throw new Fail("403", "该卡种需要先完成高级认证");
        BigDecimal face;
        if ("0".equals(str(v, "card_value"))) {
            try { face = new BigDecimal(s(p.get("custom_value")).trim()); } catch (NumberFormatException e) { face = BigDecimal.ZERO; }
            if (face.signum() <= 0 || face.compareTo(BigDecimal.valueOf(10000)) > 0 || face.scale() > 2)
                throw new Fail("400", "请输入正确的自定义面值");
        } else face = new BigDecimal(str(v, "card_value"));
        String type = s(p.get("type"));
        if (!type.equals("one") && !type.equals("batch")) throw new Fail("400", "请选择单卡或批量提交");
        List<String> entries = new ArrayList<>();
        for (int i = 0; p.containsKey("batch[" + i + "]"); i++) entries.add(p.get("batch[" + i + "]").trim());
        if (entries.isEmpty()) throw new Fail("400", "请填写卡密");
        if (type.equals("one") && entries.size() != 1) throw new Fail("400", "单卡提交只能填写一张卡");
        if (entries.size() > 100) throw new Fail("400", "一次最多提交100张卡");
        String form = str(v, "form_type");
        List<String[]> cards = new ArrayList<>();
        for (int i = 0; i < entries.size(); i++) {
            String[] np = parseEntry(form, v, entries.get(i));
            if (np == null) throw new Fail("400", "第" + (i + 1) + "张卡格式不正确");
            cards.add(np);
        }
        BigDecimal rate = new BigDecimal(rateOf(c, v));
        List<String> ids = new ArrayList<>();
        for (String[] np : cards) ids.add(settle(u, c, np, face, rate, type.equals("one") ? "1" : "2").id);
        return ok("提交成功，共" + cards.size() + "张", m("count", cards.size(), "ids", ids));
    }

    /** Checks one entry against the value's form; returns {number, password} or null. */
    private String[] parseEntry(String form, JsonObject v, String e) {
        String[] t = e.isEmpty() ? new String[0] : e.split("\\s+");
        switch (form) {
            case "1": return t.length == 2 && fits(t[0], v, "no_") && fits(t[1], v, "pass_") ? t : null;
            case "2": return t.length == 1 && fits(t[0], v, "no_") ? new String[]{t[0], ""} : null;
            case "3": return t.length == 1 && fits(t[0], v, "pass_") ? new String[]{"", t[0]} : null;
            case "4": case "6": return t.length == 1 && isUpload(t[0]) ? new String[]{t[0], ""} : null;
            case "5": return t.length == 0 ? null : new String[]{t[0], e.substring(t[0].length()).trim()};
            case "7": return t.length == 2 && fits(t[0], v, "no_") && isUpload(t[1]) ? t : null;
            default: return null;
        }
    }

    private static boolean fits(String s, JsonObject v, String prefix) {
        String min = str(v, prefix + "match_min"), max = str(v, prefix + "match_max");
        if (!min.isEmpty() && s.length() < Integer.parseInt(min)) return false;
        if (!max.isEmpty() && s.length() > Integer.parseInt(max)) return false;
        switch (str(v, prefix + "match_type")) {
            case "number": return s.matches("[0-9]+");
            case "char": return s.matches("[A-Za-z]+");
            case "blend": return s.matches("[A-Za-z0-9]+");
            default: return !s.isEmpty();
        }
    }

    private boolean isUpload(String url) {
        return url.startsWith(base) && uploads.containsKey(url.substring(base.length()));
    }

    /** Creates the order for one card and settles it by the rule at the top of this file. */
    private Order settle(User u, JsonObject c, String[] np, BigDecimal face, BigDecimal rate, String operate) {
        Order o = new Order();
        o.id = String.valueOf(++seq);
        o.uid = u.uid;
        o.orderNo = "JH" + LocalDateTime.now().format(STAMP) + String.format("%04d", Integer.parseInt(o.id));
        o.className = str(c, "className");
        o.imgUrl = url(str(c, "img_url"));
        o.number = np[0];
        o.password = np[1];
        o.price = face;
        o.createTime = o.updateTime = now();
        o.money = BigDecimal.ZERO;
        String key = np[0].isEmpty() ? np[1] : np[0];
        char last = key.charAt(key.length() - 1);
        String what = o.className + money(face) + "元（订单" + o.orderNo + "）";
        if (last == '9') {
            o.status = "wait";
            o.result = "处理中";
        } else if (last == '0') {
            o.status = "error";
            o.result = "卡密错误";
            message(u, "1", "回收失败", what + "回收失败：卡密错误");
        } else {
            o.status = "success";
            o.result = "回收成功";
            o.money = face.multiply(rate).divide(BigDecimal.valueOf(100)).setScale(2, RoundingMode.HALF_UP);
            u.income = u.income.add(o.money);
            water(u, operate, o.money, o.orderNo, o.className + money(face) + "元回收到账");
            message(u, "1", "回收成功", what + "回收成功，" + money(o.money) + "元已存入余额");
        }
        orders.add(o);
        return o;
    }

    private Map<String, Object> selOrder(User u, Map<String, String> p) {
        String state = or(s(p.get("state")), "all");
        List<Object> all = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.uid.equals(u.uid) && (state.equals("all") || state.equals(o.status))) all.add(orderView(o, false));
        }
        return m("list", page(all, p), "count", all.size());
    }

    private Order findOrder(User u, String id) {
        for (Order o : orders) if (o.id.equals(id) && o.uid.equals(u.uid)) return o;
        throw new Fail("404", "订单不存在");
    }

    private Map<String, Object> orderView(Order o, boolean full) {
        Map<String, Object> r = m("id", o.id, "order_no", o.orderNo, "number", o.number, "price", money(o.price),
                "create_time", o.createTime, "status_show", o.status, "img_url", o.imgUrl);
        if (full) {
            r.putAll(m("uid", o.uid, "password", o.password, "className", o.className,
                    "real_price", "success".equals(o.status) ? money(o.price) : "wait".equals(o.status) ? "" : "0.00",
                    "money", money(o.money), "update_time", o.updateTime, "api_send_result", o.result,
                    "wait_pay_time", "wait".equals(o.status) ? "约3分钟" : ""));
        }
        return r;
    }

    // ---------------------------------------------------------------- account flow and messages

    private void water(User u, String operate, BigDecimal value, String orderNo, String sketch) {
        Water w = new Water();
        w.id = String.valueOf(++seq);
        w.uid = u.uid;
        w.operate = operate;
        w.value = value;
        w.before = u.balance;
        u.balance = u.balance.add(value);
        w.after = u.balance;
        w.orderNo = orderNo;
        w.sketch = sketch;
        w.time = now();
        waters.add(w);
    }

    private Map<String, Object> accountWater(User u, Map<String, String> p) {
        String op = or(s(p.get("operate")), "all");
        List<Object> all = new ArrayList<>();
        for (int i = waters.size() - 1; i >= 0; i--) {
            Water w = waters.get(i);
            if (w.uid.equals(u.uid) && (op.equals("all") || op.equals(w.operate))) all.add(waterView(w, false));
        }
        return m("list", page(all, p), "count", all.size());
    }

    private Water findWater(User u, String id) {
        for (Water w : waters) if (w.id.equals(id) && w.uid.equals(u.uid)) return w;
        throw new Fail("404", "记录不存在");
    }

    private Map<String, Object> waterView(Water w, boolean full) {
        Map<String, Object> r = m("id", w.id, "operate", w.operate, "operate_value", (w.value.signum() > 0 ? "+" : "") + money(w.value),
                "target_order_no", w.orderNo, "sketch", w.sketch, "create_time", w.time);
        if (full) r.putAll(m("operate_value_before", money(w.before), "operate_value_after", money(w.after)));
        return r;
    }

    private void message(User u, String type, String title, String content) {
        Msg x = new Msg();
        x.id = String.valueOf(++seq);
        x.uid = u.uid;
        x.type = type;
        x.title = title;
        x.content = content;
        x.time = now();
        msgs.add(x);
    }

    private Map<String, Object> messages(User u, Map<String, String> p) {
        String type = or(s(p.get("type")), "0");
        List<Object> all = new ArrayList<>();
        for (int i = msgs.size() - 1; i >= 0; i--) {
            Msg x = msgs.get(i);
            if (x.uid.equals(u.uid) && x.type.equals(type))
                all.add(m("id", x.id, "title", x.title, "content", x.content, "create_time", x.time, "status", x.read ? "2" : "1"));
        }
        return m("list", page(all, p), "count", all.size());
    }

    /** id "0" marks every message of the given type as read, any other id just that message. */
    private Map<String, Object> readMsg(User u, Map<String, String> p) {
        String id = s(p.get("id")), type = or(s(p.get("type")), "0");
        Predicate<Msg> pick = "0".equals(id) ? x -> x.type.equals(type) : x -> x.id.equals(id);
        int n = 0;
        for (Msg x : msgs) if (x.uid.equals(u.uid) && pick.test(x)) { x.read = true; n++; }
        if (n == 0 && !"0".equals(id)) throw new Fail("404", "消息不存在");
        return ok("已读", m("count", n));
    }

    // ---------------------------------------------------------------- certification

    private Map<String, Object> realname(User u, Map<String, String> p) {
        String name = s(p.get("realname")).trim(), id = s(p.get("id_card")).trim(), phone = s(p.get("phone"));
        if (name.isEmpty()) throw new Fail("400", "请输入姓名");
        if (!id.matches("\\d{17}[\\dXx]")) throw new Fail("400", "请输入正确的身份证号");
        if (!phone.matches("1\\d{10}")) throw new Fail("400", "请输入正确的手机号");
        useCode(phone, p.get("code"));
        u.realname = name;
        u.idcard = id.toUpperCase();
        u.mrealMobile = phone;
        return ok("认证成功", new LinkedHashMap<>());
    }

    /** type "1" Alipay (the verify SDK opens url, which answers JSON), type "2" Tencent H5 page. */
    private Map<String, Object> faceCheck(User u, Map<String, String> p) {
        String type = s(p.get("type"));
        if (!"check".equals(p.get("method")) || !(type.equals("1") || type.equals("2"))) throw new Fail("400", "参数错误");
        if (u.idcard.isEmpty()) throw new Fail("403", "请先完成初级认证");
        if (advanced(u)) throw new Fail("400", "已完成高级认证");
        String name = s(p.get("realname")).trim(), id = s(p.get("id_card")).trim();
        if (name.isEmpty()) throw new Fail("400", "请输入真实姓名");
        if (!id.matches("\\d{17}[\\dXx]")) throw new Fail("400", "请输入正确的身份证号");
        Check k = new Check();
        k.certifyId = hex(12);
        k.uid = u.uid;
        k.type = type;
        k.realname = name;
        k.idcard = id.toUpperCase();
        checks.put(k.certifyId, k);
        if (type.equals("1")) u.alipayCertify = "1"; else u.wxCertify = "1";
        String url = base + (type.equals("1") ? "alipay/verify" : "face/verify") + "?certify_id=" + k.certifyId;
        return m("url", url, "certify_id", k.certifyId);
    }

    /** 3 = the latest check of this type passed, 1 = issued and not finished, 0 = none issued. */
    private int checkStatus(User u, String type) {
        Check last = null;
        for (Check k : checks.values()) if (k.uid.equals(u.uid) && k.type.equals(type)) last = k;
        return last == null ? 0 : last.done ? 3 : 1;
    }

    private boolean completeCheck(String certifyId) {
        Check k = checks.get(s(certifyId));
        if (k == null) return false;
        if (!k.done) {
            k.done = true;
            User u = userByUid(k.uid);
            u.hrealName = k.realname;
            u.hrealIdcard = k.idcard;
            if (k.type.equals("1")) u.alipayCertify = "3"; else u.wxCertify = "3";
            message(u, "1", "高级认证成功", "您已通过" + (k.type.equals("1") ? "支付宝" : "人脸") + "高级认证");
        }
        return true;
    }

    // ---------------------------------------------------------------- payout accounts and withdrawal

    private Map<String, Object> setAccount(User u, Map<String, String> p, boolean alipay) {
        String name = s(p.get("name")).trim(), account = s(p.get("account")).trim();
        if (name.isEmpty()) throw new Fail("400", "请输入姓名");
        if (account.isEmpty()) throw new Fail("400", alipay ? "请输入支付宝账号" : "请输入银行卡号");
        if (alipay) { u.alipayName = name; u.alipayAccount = account; } else { u.bankName = name; u.bankAccount = account; }
        return ok("设置成功", new LinkedHashMap<>());
    }

    private Map<String, Object> setOpenid(User u, Map<String, String> p) {
        String openid = s(p.get("openid")).trim();
        if (openid.isEmpty()) throw new Fail("400", "微信授权失败");
        for (User x : usersByPhone.values())
            if (x != u && openid.equals(x.openid)) throw new Fail("400", "该微信已绑定其他账号");
        u.openid = openid;
        return ok("绑定成功", new LinkedHashMap<>());
    }

    private String accountOf(User u, String payType) {
        switch (payType) {
            case "alipay": return u.alipayAccount;
            case "bank": return u.bankAccount;
            case "wechat": return u.openid;
            default: return null;
        }
    }

    private Map<String, Object> withdrawalPage(User u) {
        List<Object> list = new ArrayList<>();
        for (JsonElement t : cat.getAsJsonArray("pay_types"))
            list.add(m("pay_type", str(t, "pay_type"), "is_open", str(t, "is_open"), "show_desc", str(t, "show_desc"),
                    "account", accountOf(u, str(t, "pay_type"))));
        return m("find", m("credit2", money(u.balance)), "list", list);
    }

    private Map<String, Object> withdrawal(User u, Map<String, String> p) {
        String type = s(p.get("withdrawal_type"));
        String account = accountOf(u, type);
        JsonObject pt = null;
        for (JsonElement t : cat.getAsJsonArray("pay_types")) if (str(t, "pay_type").equals(type)) pt = t.getAsJsonObject();
        if (account == null || pt == null || !"1".equals(str(pt, "is_open"))) throw new Fail("400", "请选择提现方式");
        if (account.isEmpty()) throw new Fail("400", "请先设置提现账户");
        BigDecimal amount;
        try { amount = new BigDecimal(s(p.get("get_money")).trim()); } catch (NumberFormatException e) { amount = BigDecimal.ZERO; }
        if (amount.signum() <= 0 || amount.scale() > 2) throw new Fail("400", "请输入正确的提现金额");
        if (amount.compareTo(u.balance) > 0) throw new Fail("400", "余额不足");
        String name = type.equals("alipay") ? "支付宝" : type.equals("bank") ? "银行卡" : "微信零钱";
        String no = "TX" + LocalDateTime.now().format(STAMP) + String.format("%04d", seq + 1);
        water(u, "3", amount.negate(), no, "提现到" + name + "（" + account + "）");
        message(u, "1", "提现申请成功", "提现" + money(amount) + "元到" + name + "，" + str(pt, "show_desc"));
        return ok("提现申请成功", m("order_no", no, "credit2", money(u.balance)));
    }

    // ---------------------------------------------------------------- GET pages

    synchronized Page get(String path, Map<String, String> q) {
        if (path.startsWith("page/")) {
            JsonObject pages = cat.getAsJsonObject("pages");
            String key = path.substring(5);
            if (!pages.has(key)) return html(404, "页面不存在", "");
            return html(200, str(pages.get(key), "title"), "<p>" + str(pages.get(key), "text") + "</p>");
        }
        if (path.startsWith("img/")) return new Page(200, "image/png", image(path));
        if (uploads.containsKey(path)) return new Page(200, uploads.get(path).type, uploads.get(path).bytes);
        String cid = s(q.get("certify_id"));
        switch (path) {
            case "face/verify": {
                Check k = checks.get(cid);
                if (k == null || !k.type.equals("2")) return html(404, "认证不存在", "");
                return html(200, "人脸核验", "<p>姓名：" + k.realname.charAt(0) + "**</p><p>身份证：" + k.idcard.substring(0, 4)
                        + "**********" + k.idcard.substring(14) + "</p><p>请正对屏幕，保持光线充足。</p>"
                        + "<p><a id=\"start\" href=\"" + base + "face/done?certify_id=" + cid + "\">开始核验</a></p>");
            }
            case "face/done": {
                Check k = checks.get(cid);
                if (k == null || !k.type.equals("2") || !completeCheck(cid)) return html(404, "认证不存在", "");
                return html(200, "核验完成", "<p>人脸核验已完成，请返回应用。</p>");
            }
            case "alipay/verify": {
                Check k = checks.get(cid);
                boolean ok = k != null && k.type.equals("1") && completeCheck(cid);
                return new Page(200, "application/json; charset=utf-8", "{\"resultStatus\":\"" + (ok ? "9000" : "4000") + "\"}");
            }
            case "sns/oauth2/access_token": {
                String code = s(q.get("code"));
                // Only code and appid are checked in this stub; secret and grant_type are never
                // read. WeChat's endpoint rejects a wrong secret, and accepts each code only once,
                // whereas here the same code always gives the same token and openid.
                if (code.isEmpty() || s(q.get("appid")).isEmpty())
                    return new Page(200, "application/json", "{\"errcode\":40029,\"errmsg\":\"invalid code\"}");
                String openid = "o" + sha1(code).substring(0, 27);
                String token = "AT" + sha1("token" + code).substring(0, 30);
                // Tokens stored here never expire, although expires_in reports 7200 seconds;
                // WeChat's tokens do expire.
                wxTokens.put(token, openid);
                return json(m("access_token", token, "expires_in", 7200, "refresh_token", "RT" + token.substring(2),
                        "openid", openid, "scope", "snsapi_userinfo"));
            }
            case "sns/userinfo": {
                String openid = wxTokens.get(s(q.get("access_token")));
                if (openid == null || !openid.equals(q.get("openid")))
                    return new Page(200, "application/json", "{\"errcode\":40001,\"errmsg\":\"invalid credential\"}");
                return json(m("openid", openid, "nickname", "微信用户" + openid.substring(openid.length() - 4), "sex", 0,
                        "headimgurl", base + "img/wx_" + openid + ".png"));
            }
            default:
                return new Page(404, "text/plain; charset=utf-8", "not found");
        }
    }

    private static Page html(int status, String title, String body) {
        return new Page(status, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"><title>" + title + "</title></head><body><h3>"
                + title + "</h3>" + body + "</body></html>");
    }

    private static Page json(Object o) {
        return new Page(200, "application/json; charset=utf-8", StubServer.GSON.toJson(o));
    }

    /** A 64x64 PNG in a colour taken from the name, so every catalogue image is a real picture. */
    private byte[] image(String path) {
        return images.computeIfAbsent(path, k -> {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((k.hashCode() & 0xff) / 255f, 0.5f, 0.9f);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try { ImageIO.write(img, "png", out); } catch (java.io.IOException e) { throw new RuntimeException(e); }
            return out.toByteArray();
        });
    }

    // ---------------------------------------------------------------- helpers

    private JsonObject classById(String id) {
        for (JsonElement g : cat.getAsJsonArray("groups"))
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("classes")) if (str(c, "id").equals(id)) return c.getAsJsonObject();
        throw new Fail("404", "卡种不存在");
    }

    private JsonObject classByCode(String code) {
        for (JsonElement g : cat.getAsJsonArray("groups"))
            for (JsonElement c : g.getAsJsonObject().getAsJsonArray("classes"))
                if (str(c, "card_code").equalsIgnoreCase(code)) return c.getAsJsonObject();
        throw new Fail("404", "未找到该卡种");
    }

    private String groupOf(JsonObject c) {
        for (JsonElement g : cat.getAsJsonArray("groups"))
            if (g.getAsJsonObject().getAsJsonArray("classes").contains(c)) return str(g, "id");
        return "";
    }

    private static String rateOf(JsonObject c, JsonObject v) {
        return or(str(v, "rate"), str(c, "rate"));
    }

    private String url(String rel) {
        return rel.isEmpty() || rel.startsWith("http") ? rel : base + rel;
    }

    /** Paging by "p" (from 1, default 1) and "row" (default 10). */
    private static List<Object> page(List<Object> all, Map<String, String> p) {
        int pg = Math.max(1, num(p.get("p"), 1)), row = Math.max(1, num(p.get("row"), 10));
        long from = (long) (pg - 1) * row;
        if (from >= all.size()) return new ArrayList<>();
        return new ArrayList<>(all.subList((int) from, (int) Math.min(all.size(), from + row)));
    }

    private static int num(String s, int def) {
        try { return Integer.parseInt(s.trim()); } catch (RuntimeException e) { return def; }
    }

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) r.put((String) kv[i], kv[i + 1]);
        return r;
    }

    private static Map<String, Object> ok(String msg, Object data) {
        return m("code", "200", "msg", msg, "data", data);
    }

    private static String str(JsonElement o, String key) {
        JsonElement e = o.getAsJsonObject().get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String s(String v) { return v == null ? "" : v; }

    private static String or(String v, String def) { return v == null || v.isEmpty() ? def : v; }

    private static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    private static String now() { return LocalDateTime.now().format(TIME); }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String sha1(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
