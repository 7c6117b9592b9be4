/*
 * Stand-in for the payment gateway that PosPay talks to (gateway.example, saapi.payment.example,
 * api.payment.example), which can't be had here. A small HTTP server on 127.0.0.1 speaking the
 * app's protocol from its own state: one merchant account read
 * from stubs/gateway/account.properties, the keys from stubs/keys.properties, sessions, one-shot
 * cancel tokens, and orders from creation to payment, reversal or cancel.
 *
 * Use: Gateway g = new Gateway(); String base = g.start();  // "http://127.0.0.1:<port>"
 *      System.setProperty("pospay.gateway", base); ... g.stop();
 * The customer's wallet: g.walletPay(tn) pays a shown-QR order by its tn, or confirms a pay-by-code
 * order waiting for the customer (pass the payment code).
 * Refund codes: every order has its own 12-digit refundCode (in the history JSON as "refundCode",
 * and g.refundCode(transId)); refundcode_query and scanpay_cancel's refundcode also accept the
 * order's transId, the number the order list shows.
 */
package gateway;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.math.BigDecimal;
import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.time.Clock;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Gateway {
    /** code, jposChannelId (mhtOrderInit payChannelType), name, scanpay payChannelType, history label */
    private static final String[][] CHANNELS = {
        {"wechat", "13", "微信", "2", "微信支付"},
        {"alipay", "62", "支付宝", "1", "支付宝"},
        {"qqwallet", "26", "QQ钱包", "4", "QQ钱包"}};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("HH:mm:ss");
    private static final DateTimeFormatter FULL = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final String GONE = "登录已失效，请重新登录";

    enum St {
        INIT("未支付"), WAITING("支付中"), PAID("成功"), FAILED("失败"), CANCELLED("已撤销"), REVERSED("已冲正");
        final String label;

        St(String label) {
            this.label = label;
        }
    }

    static final class Session {
        String token;
        String desKey;
        String md5Key;
        long lastUsed;
        boolean ended;
        final Map<String, Long> cancelTokens = new HashMap<>();
    }

    static final class Order {
        String transId;
        String refundCode;
        String scanMode;
        String channel;
        String nowPayOrderNo;
        String tn;
        String payCode;
        String failMsg;
        String notified;
        long amt;
        long paySeq;
        Session session;
        St status = St.INIT;
        LocalDateTime created, paidAt;
    }

    private final Properties acct = new Properties();
    private final String pk;
    private final String dk;
    private final String mk;
    private final SecureRandom rnd = new SecureRandom();
    private final List<Session> sessions = new ArrayList<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final List<String[]> feedback = new ArrayList<>();
    private final List<String> invites = new ArrayList<>();
    private Clock clock = Clock.systemDefaultZone();
    private long seq;
    private long paySeq;
    private HttpServer server;
    private ExecutorService pool;

    /** Reads stubs/gateway/account.properties and stubs/keys.properties from the working directory. */
    public Gateway() throws IOException {
        this(Path.of("stubs/gateway/account.properties"), Path.of("stubs/keys.properties"));
    }

    public Gateway(Path account, Path keysFile) throws IOException {
        Properties keys = new Properties();
        try (Reader r = Files.newBufferedReader(account, StandardCharsets.UTF_8)) {
            acct.load(r);
        }
        try (Reader r = Files.newBufferedReader(keysFile, StandardCharsets.UTF_8)) {
            keys.load(r);
        }
        pk = keys.getProperty("PK");
        dk = Wire.unprotect(pk, keys.getProperty("DK"));
        mk = Wire.unprotect(pk, keys.getProperty("MK"));
    }

    /** Starts on an ephemeral port; returns the base URL for pospay.gateway. */
    public synchronized String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "gateway");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.start();
        return url();
    }

    public synchronized String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            pool.shutdownNow();
            server = null;
        }
    }

    /** The customer's wallet pays the shown QR {@code tn}, or confirms a waiting pay-by-code order by its code. */
    public synchronized Map<String, String> walletPay(String tn) {
        for (Order o : tn == null || tn.isEmpty() ? List.<Order>of() : orders.values()) {
            boolean qr = Objects.equals(tn, o.tn);
            if (qr || (o.status == St.WAITING && Objects.equals(tn, o.payCode))) {
                if (o.status != St.INIT && o.status != St.WAITING) {
                    return fail("02", "订单" + state(o));
                }
                pay(o);
                return ok("transId", o.transId);
            }
        }
        return fail("02", "二维码无效");
    }

    public synchronized String refundCode(String transId) {
        Order o = orders.get(transId);
        return o == null ? null : o.refundCode;
    }

    /** Time source of the server (default: system clock and zone). */
    public synchronized void setClock(Clock c) {
        clock = c;
    }

    /** Kept feedback: {content, contact, time}. */
    public synchronized List<String[]> feedback() {
        return new ArrayList<>(feedback);
    }

    public synchronized List<String> invites() {
        return new ArrayList<>(invites);
    }

    // ---- HTTP and envelope

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        String reply;
        try {
            Map<String, String> form = Wire.parse(Wire.str(ex.getRequestBody().readAllBytes()), true);
            synchronized (this) {
                reply = dispatch(form);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = "internal error";
        }
        byte[] out = Wire.utf8(reply);
        ex.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private String dispatch(Map<String, String> form) {
        String fc = form.getOrDefault("funcode", "");
        if (fc.equals("JPOS101") || fc.equals("JPOS102")) {
            return Wire.build(bind(fc.equals("JPOS102"), form));
        }
        String[] p = form.getOrDefault("message", "").split("\\|");
        if (p.length != 3) {
            return fatal("报文格式错误");
        }
        Map<String, String> chap;
        try {
            chap = Wire.parse(Wire.str(Wire.unb64(p[0])), false);
        } catch (IllegalArgumentException e) {
            return fatal("报文格式错误");
        }
        String appId = chap.get("appId");
        String user = chap.get("userName");
        String kd = dk;
        String km = mk;
        String msg = null;
        Session s = null;
        if (appId == null || user == null) {
            msg = open(p, dk, mk);
        } else if (appId.equals(acct.getProperty("appId")) && user.equals(acct.getProperty("userName"))) {
            for (Session x : sessions) {
                if ((msg = open(p, x.desKey, x.md5Key)) != null) {
                    s = x;
                    kd = x.desKey;
                    km = x.md5Key;
                    break;
                }
            }
        }
        if (msg == null) {
            return fatal(appId == null ? "验证签名失败" : GONE);
        }
        Map<String, String> q = Wire.parseMessage(msg);
        Map<String, String> r;
        if (fc.equals("login")) {
            r = login(q);
        } else if (fc.equals("token")) {
            r = token(q);
        } else if (s == null || !live(s) || !s.token.equals(q.get("token"))) {
            r = fail("03", GONE);
        } else {
            s.lastUsed = Math.max(s.lastUsed, clock.millis());
            r = call(fc, s, q);
        }
        r.put("funcode", fc);
        r.put("responseTime", now().format(STAMP));
        String reply = Wire.build(r);
        return "1|" + Wire.b64(Wire.des3(true, kd, Wire.utf8(reply)))
                + "|" + Wire.b64(Wire.utf8(Wire.md5(reply + "&" + km)));
    }

    /** The decrypted message if it decrypts and its signature holds under these keys, else null. */
    private static String open(String[] p, String kd, String km) {
        try {
            String msg = Wire.str(Wire.des3(false, kd, Wire.unb64(p[1])));
            return Wire.md5(msg + "&" + km).equals(Wire.str(Wire.unb64(p[2]))) ? msg : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /** The only reply form that sends the app to the relogin dialog. */
    private static String fatal(String msg) {
        return "0|" + Wire.b64(Wire.utf8(msg));
    }

    private Map<String, String> call(String fc, Session s, Map<String, String> q) {
        switch (fc) {
            case "admin":
                return admin(s, q);
            case "logout":
                s.ended = true;
                return ok();
            case "trans_query":
                return history(q);
            case "refundcode_query":
                return refundQuery(q);
            case "share":
                return ok("title", "PosPay 扫码收款",
                        "content", acct.getProperty("merchantName") + " 邀请您使用 PosPay 扫码收款",
                        "url", acct.getProperty("shareUrl") + "?appId=" + acct.getProperty("appId")
                                + "&inviter=" + acct.getProperty("userName"));
            case "invite":
                return invite(q);
            case "trans_channel":
                return channels();
            case "feedback":
                return feedback(q);
            case "mhtOrderInit":
                return orderInit(s, q);
            case "scanpay":
                return scanpay(q);
            case "scanpay_query":
                return query(q);
            case "scanpay_reverse":
                return reverse(q);
            case "scanpay_cancel":
                return cancel(s, q);
            case "notify":
                return notify(q);
            default:
                return fail("02", "未知功能码");
        }
    }

    // ---- account and session

    private Map<String, String> login(Map<String, String> q) {
        if (!acct.getProperty("userName").equals(q.get("username"))
                || !acct.getProperty("password").equals(q.get("password"))) {
            return fail("02", "用户名或密码错误");
        }
        sessions.forEach(x -> x.ended = true); // one session per user: a new login ends the old one
        Session s = new Session();
        s.token = rand(32);
        s.lastUsed = clock.millis();
        sessions.add(0, s);
        Map<String, String> r = newKeys(s);
        r.put("token", s.token);
        r.put("appId", acct.getProperty("appId"));
        r.put("userName", acct.getProperty("userName"));
        r.put("merchantName", acct.getProperty("merchantName"));
        return r;
    }

    private Map<String, String> token(Map<String, String> q) {
        for (Session s : sessions) {
            if (s.token.equals(q.get("token")) && live(s) && acct.getProperty("appId").equals(q.get("appId"))
                    && acct.getProperty("userName").equals(q.get("userName"))) {
                s.lastUsed = Math.max(s.lastUsed, clock.millis());
                return newKeys(s);
            }
        }
        return fail("03", GONE);
    }

    private Map<String, String> newKeys(Session s) {
        s.desKey = rand(24);
        s.md5Key = rand(32);
        return ok("encryptKey", Wire.protect(pk, s.desKey), "signKey", Wire.protect(pk, s.md5Key));
    }

    private boolean live(Session s) {
        return !s.ended && clock.millis() - s.lastUsed <= num("sessionMinutes") * 60_000;
    }

    private Map<String, String> admin(Session s, Map<String, String> q) {
        if (!acct.getProperty("userName").equals(q.get("userName"))
                || !acct.getProperty("password").equals(q.get("password"))) {
            return fail("02", "密码错误");
        }
        String ct = rand(32);
        s.cancelTokens.put(ct, clock.millis() + num("cancelTokenMinutes") * 60_000);
        return ok("cancelToken", ct);
    }

    private Map<String, String> invite(Map<String, String> q) {
        String phone = q.getOrDefault("phonenum", "");
        if (!phone.matches("\\+?[0-9-]{6,20}")) {
            return fail("02", "请填写正确的手机号");
        }
        invites.add(phone);
        return ok();
    }

    private Map<String, String> feedback(Map<String, String> q) {
        String content = q.getOrDefault("fb_content", "");
        if (content.isBlank()) {
            return fail("02", "反馈内容不能为空");
        }
        feedback.add(new String[] {content, q.get("fb_contact"), now().format(FULL)});
        return ok();
    }

    private Map<String, String> channels() {
        List<Object> list = new ArrayList<>();
        for (String code : acct.getProperty("channels").split(",")) {
            String[] c = channel(code.trim(), 0);
            if (c != null) {
                list.add(Map.of("jposChannelCode", c[0], "jposChannelId", c[1], "jposChannelName", c[2]));
            }
        }
        return ok("channels", JSON.toJSONString(Map.of("jpChannelList", list)));
    }

    // ---- orders

    private Map<String, String> orderInit(Session s, Map<String, String> q) {
        long amt = fen(q.get("mhtOrderAmt"));
        String mode = q.getOrDefault("scanMode", "");
        String[] ch = null;
        if (amt <= 0) {
            return fail("02", "订单金额无效");
        } else if (mode.equals("1")) {
            ch = channel(q.get("payChannelType"), 1);
            if (ch == null || !enabled(ch)) {
                return fail("02", "商户未开通该支付渠道");
            }
        } else if (!mode.equals("0")) {
            return fail("02", "扫码方式无效");
        }
        Order o = new Order();
        o.created = now();
        o.transId = o.created.format(STAMP) + String.format("%06d", ++seq);
        do {
            o.refundCode = digits(12);
        } while (findByRefund(o.refundCode) != null);
        o.scanMode = mode;
        o.amt = amt;
        o.session = s;
        o.channel = ch == null ? null : ch[0];
        orders.put(o.transId, o);
        return ok("transInfo", "transId=" + o.transId + "&mhtOrderAmt=" + amt + "&scanMode=" + mode);
    }

    /** JPOS101 (pay by the customer's code) and JPOS102 (shown QR): plain k=v both ways. */
    private Map<String, String> bind(boolean qr, Map<String, String> q) {
        Order o = orders.get(q.get("transId"));
        if (o == null || o.status != St.INIT || !o.scanMode.equals(qr ? "1" : "0")) {
            return fail("02", "订单不存在或已处理");
        }
        if (fen(q.get("mhtOrderAmt")) != o.amt) {
            return fail("02", "订单金额不符");
        }
        if (!live(o.session)) {
            return fail("03", GONE);
        }
        if (o.nowPayOrderNo == null) {
            o.nowPayOrderNo = now().format(STAMP).substring(0, 8) + digits(12);
        }
        if (qr) {
            if (o.tn == null) {
                o.tn = "https://qr.wallet.example/" + rand(24);
            }
            return ok("transId", o.transId, "tn", o.tn);
        }
        return ok("transId", o.transId, "token", o.session.token, "nowPayOrderNo", o.nowPayOrderNo);
    }

    private Map<String, String> scanpay(Map<String, String> q) {
        Order o = orders.get(q.get("transId"));
        if (o == null || !o.scanMode.equals("0") || o.nowPayOrderNo == null) {
            return fail("02", "订单不存在");
        }
        if (o.status != St.INIT) {
            return fail("02", "订单" + state(o));
        }
        if (fen(q.get("mhtOrderAmt")) != o.amt) {
            return fail("02", "订单金额不符");
        }
        String code = q.getOrDefault("qrcode", "");
        String[] ch = null;
        String why = null;
        if (!code.matches("\\d{16,24}")) {
            why = "付款码格式错误";
        } else {
            ch = channel(wallet(Integer.parseInt(code.substring(0, 2))), 0);
            if (ch == null) {
                why = "无法识别的付款码";
            } else if (!enabled(ch)) {
                why = "商户未开通该支付渠道";
            } else if (usedCodes.contains(code)) {
                why = "付款码已使用，请刷新付款码";
            }
        }
        if (why != null) {
            o.status = St.FAILED;
            o.failMsg = why;
            return fail("02", why);
        }
        usedCodes.add(code);
        o.payCode = code;
        o.channel = ch[0];
        if (o.amt > num("confirmAbove")) {
            o.status = St.WAITING;
            Map<String, String> r = fail("01", "等待用户输入支付密码");
            r.put("transId", o.transId);
            return r;
        }
        pay(o);
        return ok("payChannelType", ch[3], "transId", o.transId);
    }

    private Map<String, String> query(Map<String, String> q) {
        Order o = orders.get(q.get("transId"));
        if (o == null) {
            return fail("02", "订单不存在");
        }
        switch (o.status) {
            case PAID:
                return ok("transId", o.transId, "payChannelType", channel(o.channel, 0)[3]);
            case INIT:
            case WAITING:
                Map<String, String> r = fail("01", "等待用户支付");
                r.put("transId", o.transId);
                return r;
            case FAILED:
                return fail("02", o.failMsg);
            default:
                return fail("02", "交易" + state(o));
        }
    }

    private Map<String, String> reverse(Map<String, String> q) {
        Order o = orders.get(q.get("orgTransId"));
        if (o == null) {
            return fail("02", "原交易不存在");
        }
        if (o.status == St.CANCELLED || o.status == St.FAILED) {
            return fail("02", "交易" + state(o) + "，不能冲正");
        }
        o.status = St.REVERSED; // a repeated reversal (the app retries) answers 00 again
        return ok("transId", o.transId);
    }

    private Map<String, String> cancel(Session s, Map<String, String> q) {
        String ct = q.getOrDefault("cancelToken", "");
        Long until = s.cancelTokens.get(ct);
        if (until == null || until < clock.millis()) {
            s.cancelTokens.remove(ct);
            return fail("02", "撤销令牌无效或已使用，请重新验证密码");
        }
        Order o = q.containsKey("orgTransId") ? orders.get(q.get("orgTransId")) : findByRefund(q.get("refundcode"));
        if (o == null) {
            return fail("02", "未发现订单信息");
        }
        if (o.status == St.CANCELLED) {
            return fail("02", "该交易已撤销，不能重复撤销");
        }
        if (!canCancel(o)) {
            return fail("02", o.status == St.PAID ? "只能撤销当日的交易" : "该交易" + state(o) + "，不能撤销");
        }
        s.cancelTokens.remove(ct);
        o.status = St.CANCELLED;
        return ok("transId", o.transId);
    }

    private Map<String, String> notify(Map<String, String> q) {
        Order o = orders.get(q.get("transId"));
        if (o == null || !Objects.equals(o.nowPayOrderNo, q.get("nowPayOrderNo"))) {
            return fail("02", "订单不存在");
        }
        o.notified = q.get("tradeStatus");
        return ok();
    }

    private Map<String, String> refundQuery(Map<String, String> q) {
        Order o = findByRefund(q.get("refundCode"));
        if (o == null) {
            return fail("02", "未发现订单信息");
        }
        LocalDateTime t = o.paidAt != null ? o.paidAt : o.created;
        Map<String, Object> m = item(o);
        m.remove("transTimeStr");
        m.remove("merchantId");
        m.put("transDate", t.format(STAMP));
        return ok("orderJson", JSON.toJSONString(m));
    }

    /** trans_query: orders that were paid, newest first, grouped by day, paged by cursor. */
    private Map<String, String> history(Map<String, String> q) {
        String tf = q.getOrDefault("query_time_flag", "0");
        String of = q.getOrDefault("query_order_flag", "0");
        String cur = q.getOrDefault("cursor", "0");
        LocalDate today = now().toLocalDate();
        int[] back = {-1, 0, 6, 29};
        LocalDate begin;
        if (tf.matches("[0-3]")) {
            begin = tf.equals("0") ? null : today.minusDays(back[tf.charAt(0) - '0']);
        } else if (tf.matches("[45]")) {
            begin = today.minusMonths(tf.equals("4") ? 3 : 12);
        } else {
            return fail("02", "查询条件错误");
        }
        LocalDateTime ct = null;
        long cn = 0;
        try {
            if (cur.length() > 1) {
                ct = LocalDateTime.parse(cur.substring(0, 14), STAMP);
                cn = Long.parseLong(cur.substring(15));
            }
        } catch (RuntimeException e) {
            cur = "bad";
        }
        if (!of.matches("[012]") || !cur.matches("0?|\\d{14}-\\d{1,18}")) {
            return fail("02", "查询条件错误");
        }
        List<Order> all = new ArrayList<>();
        for (Order o : orders.values()) {
            boolean undone = o.status == St.CANCELLED || o.status == St.REVERSED;
            if (o.paidAt != null && (begin == null || !o.paidAt.toLocalDate().isBefore(begin))
                    && (of.equals("0") || (of.equals("1") ? o.status == St.PAID : undone))) {
                all.add(o);
            }
        }
        all.sort(Comparator.comparing((Order o) -> o.paidAt).thenComparingLong(o -> o.paySeq).reversed());
        long total = 0;
        Map<LocalDate, Long> dayTotal = new HashMap<>();
        for (Order o : all) { // "2" sums the undone orders; "0" and "1" sum what was received
            if (of.equals("2") ? o.status != St.PAID : o.status == St.PAID) {
                total += o.amt;
                dayTotal.merge(o.paidAt.toLocalDate(), o.amt, Long::sum);
            }
        }
        int from = 0;
        while (ct != null && from < all.size() && (all.get(from).paidAt.isAfter(ct)
                || all.get(from).paidAt.equals(ct) && all.get(from).paySeq >= cn)) {
            from++;
        }
        int to = Math.min(all.size(), from + (int) num("pageSize"));
        Map<LocalDate, List<Object>> days = new LinkedHashMap<>();
        for (Order o : all.subList(from, to)) {
            days.computeIfAbsent(o.paidAt.toLocalDate(), d -> new ArrayList<>()).add(item(o));
        }
        List<Object> byDay = new ArrayList<>();
        days.forEach((d, list) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("transDay", d.format(DAY));
            m.put("transTotalAmtFormat", money(dayTotal.getOrDefault(d, 0L)));
            m.put("transList", list);
            byDay.add(m);
        });
        Map<String, Object> info = new LinkedHashMap<>();
        LocalDate first = all.isEmpty() ? today : all.get(all.size() - 1).paidAt.toLocalDate();
        info.put("beginDate", (begin != null ? begin : first).format(DAY));
        info.put("endDate", today.format(DAY));
        info.put("totalAmtFormat", money(total));
        info.put("transTotalAmt", String.valueOf(total));
        info.put("transByDay", byDay);
        Order last = to > from ? all.get(to - 1) : null;
        return ok("orderJson", JSON.toJSONString(info),
                "cursor", to < all.size() ? last.paidAt.format(STAMP) + "-" + last.paySeq : "");
    }

    private Map<String, Object> item(Order o) {
        LocalDateTime t = o.paidAt != null ? o.paidAt : o.created;
        String[] ch = channel(o.channel, 0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("transId", o.transId);
        m.put("refundCode", o.refundCode);
        m.put("transTimeStr", t.format(TIME));
        m.put("transDateStr", t.format(FULL));
        m.put("mhtOrderAmt", String.valueOf(o.amt));
        m.put("mhtOrderAmtFormat", money(o.amt));
        m.put("payChannelType", ch == null ? "" : ch[4]);
        m.put("transStatus", o.status.label);
        m.put("canCancel", canCancel(o) ? "Y" : "N");
        m.put("merchantId", acct.getProperty("appId"));
        m.put("merchantName", acct.getProperty("merchantName"));
        return m;
    }

    /** Only a paid order, and only on the day it was paid, can be cancelled. */
    private boolean canCancel(Order o) {
        return o.status == St.PAID && o.paidAt.toLocalDate().equals(now().toLocalDate());
    }

    private static String state(Order o) {
        switch (o.status) {
            case PAID:
                return "已支付";
            case FAILED:
                return "支付失败";
            case WAITING:
                return "正在支付";
            default:
                return o.status.label;
        }
    }

    private void pay(Order o) {
        o.status = St.PAID;
        o.paidAt = now();
        o.paySeq = ++paySeq;
    }

    private Order findByRefund(String code) {
        for (Order o : orders.values()) {
            if (o.refundCode.equals(code)) {
                return o;
            }
        }
        return code == null ? null : orders.get(code);
    }

    // ---- helpers

    private static String[] channel(String value, int column) {
        for (String[] c : CHANNELS) {
            if (c[column].equals(value)) {
                return c;
            }
        }
        return null;
    }

    /** The wallet that issued a payment code, by its first two digits. */
    private static String wallet(int prefix) {
        if (prefix >= 10 && prefix <= 15) {
            return "wechat";
        }
        if (prefix >= 25 && prefix <= 30) {
            return "alipay";
        }
        return prefix == 91 ? "qqwallet" : "";
    }

    private boolean enabled(String[] ch) {
        return List.of(acct.getProperty("channels").replace(" ", "").split(",")).contains(ch[0]);
    }

    private long num(String key) {
        return Long.parseLong(acct.getProperty(key).trim());
    }

    private LocalDateTime now() {
        return LocalDateTime.now(clock).truncatedTo(ChronoUnit.SECONDS);
    }

    private static long fen(String s) {
        return s != null && s.matches("\\d{1,12}") ? Long.parseLong(s) : -1;
    }

    private static String money(long fen) {
        return new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.ROOT))
                .format(BigDecimal.valueOf(fen, 2));
    }

    private String rand(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnpqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        while (sb.length() < n) {
            sb.append(abc.charAt(rnd.nextInt(abc.length())));
        }
        return sb.toString();
    }

    private String digits(int n) {
        StringBuilder sb = new StringBuilder().append(1 + rnd.nextInt(9));
        while (sb.length() < n) {
            sb.append(rnd.nextInt(10));
        }
        return sb.toString();
    }

    private static Map<String, String> ok(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("responseCode", "00");
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    private static Map<String, String> fail(String code, String msg) {
        Map<String, String> m = new LinkedHashMap<>();
        m.put("responseCode", code);
        m.put("responseMsg", msg);
        return m;
    }
}
