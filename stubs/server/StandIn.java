// Stand-in for the servers this app talks to and that can't be had here (not a copy of them:
// written from what the app sends and reads). One program serves, on ports 80 and 443:
//  - the app backend: the geetol API under http://api.example/app/ ("area.verb" names, form
//    parameters), the app's own endpoints (HttpDefine's cloud.peiyin.* and pub.resource.*,
//    pub_new_set_head), the fixed URLs getPs.do, client/user/login.do and register.do (JSON), and
//    the agreement, privacy and help pages;
//  - the object store that the Aliyun OSS Android SDK talks to (PUT, GET and HEAD object), and
//    files.example's images;
//  - the cloud TTS endpoint POST https://tts.duiopen.com/runtime/v2/synthesize (espeak-ng + ffmpeg).
// Every host of stubs/hosts points here; the host and the path pick the part. State is in memory.
// It seeds speakers, music (ffmpeg tones), sample texts and system sample works (synthesized).
// Users have no VIP; only a test's own call POST /__admin/grant_vip (user_id or device, time) gives it.
//
// Run: java -cp target/server-classes StandIn [--http-port N] [--https-port N]
//      [--keystore target/stand-in.p12] [--until-parent-exits]

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class StandIn {
    // The object store's endpoint, named like Aliyun's so the SDK sends bucket.endpoint/key: for
    // another name it asks InetAddresses.isNumericAddress, true under Robolectric for any name
    // that resolves, and then sends no Host header.
    static final String OSS_HOST = "oss-stand-in.aliyuncs.com";
    static final String BUCKET = "dub-works";          // client.oss's bucket: works, avatars, images
    static final String MUSIC_BUCKET = "gt-mgr-files"; // the bucket the app reads music from
    static final String DES_KEY = "gtdev5ky";
    static final SecureRandom RANDOM = new SecureRandom();

    /** Object store: "bucket/key" -> bytes and content type. */
    static final Map<String, byte[]> objects = new ConcurrentHashMap<>();
    static final Map<String, String> objectTypes = new ConcurrentHashMap<>();
    /** Email accounts of login.do/register.do: email -> password. */
    static final Map<String, String> accounts = new ConcurrentHashMap<>();
    /** Verification codes sent by sms.send: phone/email -> code. */
    static final Map<String, String> codes = new ConcurrentHashMap<>();
    /** sms.userlogin sessions: user_id -> ukey, and phone -> user_id. */
    static final Map<String, String> ukeys = new ConcurrentHashMap<>();
    static final Map<String, String> userIds = new ConcurrentHashMap<>();
    /** Per caller (user_id, else device): VIP time, head image, works, tickets. */
    static final Map<String, String> vipTimes = new ConcurrentHashMap<>();
    static final Map<String, String> headImgs = new ConcurrentHashMap<>();
    static final Map<String, List<Map<String, Object>>> works = new ConcurrentHashMap<>();
    static final Map<String, List<Map<String, Object>>> tickets = new ConcurrentHashMap<>();
    static final List<Map<String, Object>> sysWorks = new ArrayList<>();
    static final Map<String, String> devices = new ConcurrentHashMap<>();
    static final AtomicInteger nextTicketId = new AtomicInteger(1);

    /** Resource groups: parent group_id -> groups {name, value, upval}; group_id -> items. */
    static final Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
    static final Map<String, List<Map<String, Object>>> resources = new LinkedHashMap<>();
    /** TTS voices: voice id -> {espeak voice, pitch}. */
    static final Map<String, String[]> voices = new LinkedHashMap<>();

    public static void main(String[] args) throws Exception {
        int httpPort = 80, httpsPort = 443;
        String keystore = "target/stand-in.p12";
        boolean untilParentExits = false;
        for (int a = 0; a < args.length; a++) {
            switch (args[a]) {
                case "--http-port": httpPort = Integer.parseInt(args[++a]); break;
                case "--https-port": httpsPort = Integer.parseInt(args[++a]); break;
                case "--keystore": keystore = args[++a]; break;
                case "--until-parent-exits": untilParentExits = true; break;
                default: throw new IllegalArgumentException("unknown argument " + args[a]);
            }
        }
        if (untilParentExits) {
            // Started by the build: live as long as the Maven process that started it.
            ProcessHandle parent = ProcessHandle.current().parent().orElseThrow();
            Thread watch = new Thread(() -> {
                while (parent.isAlive()) {
                    try {
                        Thread.sleep(200);
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                System.exit(0);
            });
            watch.setDaemon(true);
            watch.start();
        }
        seed();
        HttpServer http = HttpServer.create(new InetSocketAddress(httpPort), 50);
        HttpsServer https = HttpsServer.create(new InetSocketAddress(httpsPort), 50);
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keystore)) {
            ks.load(in, "stand-in".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "stand-in".toCharArray());
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), null, null);
        https.setHttpsConfigurator(new HttpsConfigurator(ssl));
        for (HttpServer s : new HttpServer[]{http, https}) {
            s.createContext("/", StandIn::handle);
            s.setExecutor(Executors.newCachedThreadPool());
            s.start();
        }
        System.out.println("stand-in server listening on " + httpPort + " and " + httpsPort);
    }

    // ---------------------------------------------------------------- routing

    static void handle(HttpExchange ex) throws IOException {
        try {
            String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).toLowerCase();
            host = host.replaceFirst(":\\d+$", "");
            String path = ex.getRequestURI().getPath();
            String method = ex.getRequestMethod();
            if (host.equals("tts.duiopen.com")) {
                if (method.equals("POST") && path.equals("/runtime/v2/synthesize")) tts(ex);
                else send(ex, 404, "text/plain", "not found".getBytes());
            } else if (host.equals(OSS_HOST) || host.endsWith("." + OSS_HOST) || host.equals("files.example")) {
                objectStore(ex, host, path);
            } else if (path.startsWith("/__admin/")) {
                admin(ex, path.substring(9), form(ex));
            } else if (path.endsWith(".html") && method.equals("GET")) {
                page(ex, path);
            } else if (path.endsWith("/getPs.do")) {
                Map<String, Object> body = jsonBody(ex);
                if (body == null || body.get("app") == null) reply(ex, map("code", "1", "msg", "缺少参数app"));
                else reply(ex, map("code", "0", "msg", "成功", "data", map("openStatus", "1")));
            } else if (path.equals("/client/user/login.do") || path.equals("/client/user/register.do")) {
                userAccount(ex, path.endsWith("login.do"), jsonBody(ex));
            } else if (path.startsWith("/app/") && method.equals("POST")) {
                backend(ex, path.substring(5), form(ex));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes());
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- backend (geetol API and app)

    static void backend(HttpExchange ex, String name, Map<String, String> p) throws Exception {
        String owner = owner(p);
        switch (name) {
            case "client.reg":
                devices.put(p.getOrDefault("device", ""), now());
                reply(ex, ok("注册成功"));
                break;
            case "client.startup":
                reply(ex, ok("成功"));
                break;
            case "client.update":
                reply(ex, update(owner));
                break;
            case "client.oss": {
                String json = Json.write(map("bucketName", BUCKET, "accessKeyId", "stand-in-key-id",
                        "accessKeySecret", "stand-in-key-secret", "endpoint", OSS_HOST));
                Map<String, Object> r = ok("成功");
                r.put("data", encryptOss(json));
                reply(ex, r);
                break;
            }
            case "user.checklogin":
            case "sms.statelogin": {
                String uid = p.getOrDefault("user_id", "");
                boolean in = !uid.isEmpty() && p.getOrDefault("ukey", "").equals(ukeys.get(uid));
                reply(ex, in ? ok("已登录") : fail("登录已失效，请重新登录"));
                break;
            }
            case "sms.send": {
                String tel = p.getOrDefault("tel", "");
                if (tel.isEmpty()) { reply(ex, fail("手机号不能为空")); break; }
                String code = String.format("%06d", RANDOM.nextInt(1_000_000));
                codes.put(tel, code);
                Map<String, Object> r = ok("发送成功");
                r.put("code", code);
                reply(ex, r);
                break;
            }
            case "sms.userlogin": {
                String tel = p.getOrDefault("tel", "");
                if (tel.isEmpty() || !p.getOrDefault("code", "").equals(codes.get(tel))) {
                    reply(ex, fail("验证码错误"));
                    break;
                }
                codes.remove(tel);
                String uid = userIds.computeIfAbsent(tel, t -> String.valueOf(100000 + userIds.size()));
                String ukey = UUID.randomUUID().toString().replace("-", "");
                ukeys.put(uid, ukey);
                Map<String, Object> r = ok("登录成功");
                r.put("data", map("user_id", uid, "ukey", ukey, "headimg", headImgs.getOrDefault(uid, "")));
                reply(ex, r);
                break;
            }
            case "user.logout": {
                // Account deletion: the code typed must be the one sms.send sent to that phone.
                String tel = p.getOrDefault("tel", "");
                if (tel.isEmpty() || !p.getOrDefault("code", "").equals(codes.get(tel))) {
                    reply(ex, fail("验证码错误"));
                    break;
                }
                codes.remove(tel);
                accounts.remove(tel);
                String uid = userIds.remove(tel);
                if (uid != null) ukeys.remove(uid);
                for (Map<String, ?> m : List.of(works, tickets, vipTimes, headImgs)) m.remove(owner);
                reply(ex, ok("注销成功"));
                break;
            }
            case "pub_new_set_head":
                if (p.getOrDefault("headimg", "").isEmpty()) { reply(ex, fail("头像不能为空")); break; }
                headImgs.put(owner, p.get("headimg"));
                reply(ex, ok("设置成功"));
                break;
            case "cloud.peiyin.upload":
            case "cloud.peiyin.gets":
            case "cloud.peiyin.del":
            case "cloud.peiyin.del_batch":
            case "cloud.peiyin.update_name":
            case "cloud.peiyin.exist":
                works(ex, name.substring(name.lastIndexOf('.') + 1), owner, p);
                break;
            case "pub.resource.get_groups": {
                Map<String, Object> r = ok("");
                r.put("data", groups.getOrDefault(p.getOrDefault("group_id", ""), List.of()));
                reply(ex, r);
                break;
            }
            case "pub.resource.getlist":
                reply(ex, items(resources.getOrDefault(p.getOrDefault("group_id", ""), List.of())));
                break;
            case "service.add":
            case "service.list":
            case "service.detail":
            case "service.reply":
            case "service.end":
                service(ex, name.substring(name.lastIndexOf('.') + 1), owner, p);
                break;
            default:
                send(ex, 404, "application/json;charset=utf-8",
                        Json.write(fail("未知接口 " + name)).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The caller a request speaks for: its user_id when logged in by sms.userlogin, else its device. */
    static String owner(Map<String, String> p) {
        String uid = p.getOrDefault("user_id", "");
        return uid.isEmpty() ? "device:" + p.getOrDefault("device", "") : uid;
    }

    static Map<String, Object> update(String owner) {
        Map<String, Object> r = ok("");
        r.put("vip", map("time", vipTimes.getOrDefault(owner, "")));
        r.put("contract", map("num", "400-800-1234"));
        List<Object> gds = new ArrayList<>();
        gds.add(map("gid", 1, "name", "月度会员", "price", "18.00", "original", "30.00"));
        gds.add(map("gid", 2, "name", "年度会员", "price", "98.00", "original", "198.00"));
        gds.add(map("gid", 3, "name", "永久会员", "price", "168.00", "original", "298.00"));
        r.put("config", map("gds", gds));
        return r;
    }

    /** client.oss's data: Base64(DES/ECB/PKCS5("gtdev5ky", UTF-8 of Base64(UTF-8 of the JSON))). */
    static String encryptOss(String json) throws Exception {
        String inner = Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
        Cipher des = Cipher.getInstance("DES/ECB/PKCS5Padding");
        des.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8), "DES"));
        return Base64.getEncoder().encodeToString(des.doFinal(inner.getBytes(StandardCharsets.UTF_8)));
    }

    static final String[] WORK_FIELDS = {"uuid", "narrators", "music_name", "music_url", "speed", "text",
            "mp3_url", "voice_sound", "music_sound", "play_delay", "music_duration", "img_url", "opus_name",
            "music_source", "narrators1"};

    static void works(HttpExchange ex, String op, String owner, Map<String, String> p) throws IOException {
        List<Map<String, Object>> mine = works.computeIfAbsent(owner, o -> Collections.synchronizedList(new ArrayList<>()));
        String uuid = p.getOrDefault("uuid", "");
        Map<String, Object> work = null;
        synchronized (mine) {
            for (Map<String, Object> w : mine) if (w.get("uuid").equals(uuid)) work = w;
            switch (op) {
                case "upload":
                    if (uuid.isEmpty() || p.getOrDefault("mp3_url", "").isEmpty()) {
                        reply(ex, fail("参数错误"));
                        return;
                    }
                    Map<String, Object> w = new LinkedHashMap<>();
                    for (String f : WORK_FIELDS) w.put(f, p.getOrDefault(f, ""));
                    mine.remove(work);
                    mine.add(0, w);
                    reply(ex, ok("上传成功"));
                    return;
                case "gets":
                    reply(ex, items("1".equals(p.get("is_sys")) ? sysWorks : new ArrayList<>(mine)));
                    return;
                case "del":
                case "exist":
                    if (work == null) { reply(ex, fail("作品不存在")); return; }
                    if (op.equals("del")) mine.remove(work);
                    reply(ex, ok(op.equals("del") ? "删除成功" : "作品存在"));
                    return;
                case "del_batch": {
                    List<String> ids = List.of(p.getOrDefault("uuids", "").split(","));
                    boolean removed = mine.removeIf(x -> ids.contains((String) x.get("uuid")));
                    reply(ex, removed ? ok("删除成功") : fail("作品不存在"));
                    return;
                }
                default: // update_name
                    String name = p.getOrDefault("opus_name", "");
                    if (work == null) { reply(ex, fail("作品不存在")); return; }
                    if (name.isEmpty()) { reply(ex, fail("名称不能为空")); return; }
                    work.put("opus_name", name);
                    reply(ex, ok("修改成功"));
            }
        }
    }

    /** Feedback tickets; status 0 new, 1 replied by the user again, 99 ended. */
    static void service(HttpExchange ex, String op, String owner, Map<String, String> p) throws IOException {
        List<Map<String, Object>> mine = tickets.computeIfAbsent(owner, o -> Collections.synchronizedList(new ArrayList<>()));
        synchronized (mine) {
            if (op.equals("add")) {
                if (p.getOrDefault("describe", "").isEmpty()) { reply(ex, fail("请输入反馈内容")); return; }
                Map<String, Object> t = map("id", nextTicketId.getAndIncrement(), "addtime", now(), "status", 0,
                        "type", p.getOrDefault("type", "其他"), "title", p.getOrDefault("title", ""),
                        "describe", p.get("describe"), "img", images(p.get("img")), "reply", new ArrayList<>());
                mine.add(0, t);
                reply(ex, ok("提交成功"));
                return;
            }
            if (op.equals("list")) {
                int page = Math.max(1, intOf(p.get("page"), 1)), limit = Math.max(1, intOf(p.get("limit"), 20));
                List<Object> rows = new ArrayList<>();
                for (int k = (page - 1) * limit; k < Math.min(mine.size(), page * limit); k++) {
                    Map<String, Object> t = mine.get(k);
                    rows.add(map("id", t.get("id"), "addtime", t.get("addtime"), "type", t.get("type"),
                            "title", t.get("title"), "describe", t.get("describe"), "status", t.get("status")));
                }
                reply(ex, items(rows));
                return;
            }
            Map<String, Object> t = null;
            for (Map<String, Object> x : mine) if (x.get("id").equals(intOf(p.get("service_id"), -1))) t = x;
            if (t == null) { reply(ex, fail("工单不存在")); return; }
            if (op.equals("detail")) {
                Map<String, Object> r = ok("");
                r.put("data", t);
                reply(ex, r);
            } else if ((int) t.get("status") == 99) {
                reply(ex, fail("服务已结束"));
            } else if (op.equals("end")) {
                t.put("status", 99);
                reply(ex, ok("服务已结束"));
            } else { // reply
                if (p.getOrDefault("content", "").isEmpty()) { reply(ex, fail("请输入回复内容")); return; }
                @SuppressWarnings("unchecked") List<Object> replies = (List<Object>) t.get("reply");
                replies.add(map("id", replies.size() + 1, "type", 1, "content", p.get("content"),
                        "img", images(p.get("img")), "addtime", now()));
                t.put("status", 1);
                reply(ex, ok("回复成功"));
            }
        }
    }

    static List<Object> images(String csv) {
        List<Object> l = new ArrayList<>();
        for (String u : String.valueOf(csv == null ? "" : csv).split(",")) if (!u.isBlank()) l.add(map("path", u.trim()));
        return l;
    }

    // ---------------------------------------------------------------- login.do / register.do (JSON)

    static void userAccount(HttpExchange ex, boolean login, Map<String, Object> body) throws IOException {
        String user = body == null ? "" : String.valueOf(body.getOrDefault("username", "")).trim();
        String pass = body == null ? "" : String.valueOf(body.getOrDefault("password", ""));
        if (user.isEmpty() || pass.isEmpty()) {
            reply(ex, map("issucc", false, "code", "1", "msg", "用户名和密码不能为空"));
        } else if (login) {
            boolean right = pass.equals(accounts.get(user));
            reply(ex, right ? map("issucc", true, "code", "0", "msg", "登录成功")
                    : map("issucc", false, "code", "1", "msg", "用户名或密码错误"));
        } else if (accounts.putIfAbsent(user, pass) != null) {
            reply(ex, map("issucc", false, "code", "1", "msg", "该用户已注册"));
        } else {
            reply(ex, map("issucc", true, "code", "0", "msg", "注册成功"));
        }
    }

    // ---------------------------------------------------------------- test-only admin

    static void admin(HttpExchange ex, String op, Map<String, String> p) throws IOException {
        if (!op.equals("grant_vip") || !ex.getRequestMethod().equals("POST")) {
            send(ex, 404, "text/plain", "not found".getBytes());
            return;
        }
        // time: "yyyy-MM-dd HH:mm:ss" or "永久"; empty takes the VIP away again.
        String owner = owner(p), time = p.getOrDefault("time", "");
        if (time.isEmpty()) vipTimes.remove(owner); else vipTimes.put(owner, time);
        reply(ex, ok("成功"));
    }

    // ---------------------------------------------------------------- pages

    static void page(HttpExchange ex, String path) throws IOException {
        String title, body;
        if (path.endsWith("user_agreement.html")) {
            title = "用户协议";
            body = "<p>欢迎使用本应用。使用本应用即表示您同意本协议。</p><p>您制作的配音作品归您所有，请勿制作违法内容。</p>";
        } else if (path.endsWith("privacy_policy.html")) {
            title = "隐私政策";
            body = "<p>我们只收集提供服务所需的信息：设备标识、账号邮箱和您保存的作品。</p><p>您可以在设置中注销账号，注销后数据将被删除。</p>";
        } else if (path.startsWith("/h5/help/")) {
            title = "使用帮助";
            body = "<p>1. 在制作页输入文字，选择主播、语速和背景音乐。</p><p>2. 点击播放试听，下一步调整音量并保存。</p><p>3. 在作品页可以播放、重命名、删除和导出作品。</p>";
        } else {
            send(ex, 404, "text/plain", "not found".getBytes());
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
        send(ex, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- object store (OSS)

    /** Virtual-host style (bucket.endpoint/key, as the SDK sends), path style (endpoint/bucket/key), files.example/key. */
    static void objectStore(HttpExchange ex, String host, String path) throws IOException {
        String rest = URLDecoder.decode(path.substring(1), StandardCharsets.UTF_8), bucket = host;
        if (host.endsWith("." + OSS_HOST)) {
            bucket = host.substring(0, host.length() - OSS_HOST.length() - 1);
        } else if (host.equals(OSS_HOST)) {
            bucket = rest.contains("/") ? rest.substring(0, rest.indexOf('/')) : rest;
            rest = rest.substring(bucket.length()).replaceFirst("^/", "");
        }
        // Any bucket name is accepted and a PUT makes it exist, where Aliyun OSS answers
        // NoSuchBucket for a bucket that does not exist.
        String key = rest.isEmpty() ? "" : bucket + "/" + rest;
        String method = ex.getRequestMethod();
        ex.getResponseHeaders().set("x-oss-request-id", UUID.randomUUID().toString().replace("-", ""));
        // No request is checked against the key id, secret or signature, so any credentials read
        // and write here; Aliyun OSS rejects a request whose signature does not match with 403.
        if (method.equals("PUT") && !key.isEmpty()) {
            byte[] data = ex.getRequestBody().readAllBytes();
            objects.put(key, data);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            objectTypes.put(key, type == null ? "application/octet-stream" : type);
            ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
            ex.sendResponseHeaders(200, -1);
            return;
        }
        // DELETE and every other method get 405 in this stub, while Aliyun OSS deletes an object
        // on DELETE.
        if (!method.equals("GET") && !method.equals("HEAD")) {
            send(ex, 405, "text/plain", "method not allowed".getBytes());
            return;
        }
        // A request for the bucket itself has an empty key and gets NoSuchKey, whereas Aliyun OSS
        // answers a GET of a bucket with a listing of its objects.
        byte[] data = key.isEmpty() ? null : objects.get(key);
        if (data == null) {
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message><RequestId>"
                    + ex.getResponseHeaders().getFirst("x-oss-request-id") + "</RequestId><HostId>"
                    + host + "</HostId><Key>" + rest.replace("&", "&amp;").replace("<", "&lt;") + "</Key></Error>";
            if (method.equals("HEAD")) { ex.sendResponseHeaders(404, -1); return; }
            send(ex, 404, "application/xml", xml.getBytes(StandardCharsets.UTF_8));
            return;
        }
        ex.getResponseHeaders().set("ETag", "\"" + md5(data) + "\"");
        // Last-Modified is the time of this response, not the time of the PUT that stored the
        // object, which is what Aliyun OSS gives.
        ex.getResponseHeaders().set("Last-Modified",
                DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
        if (method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Type", objectTypes.get(key));
            ex.getResponseHeaders().set("Content-Length", String.valueOf(data.length));
            ex.sendResponseHeaders(200, -1);
        } else {
            // A Range header is ignored and the whole object comes back with 200; Aliyun OSS
            // answers a valid range with 206 and only those bytes.
            send(ex, 200, objectTypes.get(key), data);
        }
    }

    // ---------------------------------------------------------------- cloud TTS

    static final Pattern PAUSE = Pattern.compile("\\[(\\d+(?:\\.\\d+)?)秒\\]");

    static void tts(HttpExchange ex) throws Exception {
        Map<String, Object> body = jsonBody(ex);
        Object request = body == null ? null : body.get("request");
        Object tts = request instanceof Map ? ((Map<?, ?>) request).get("tts") : null;
        Object audio = request instanceof Map ? ((Map<?, ?>) request).get("audio") : null;
        if (!(tts instanceof Map)) { ttsError(ex, 10001, "invalid request: request.tts is required"); return; }
        Map<?, ?> t = (Map<?, ?>) tts;
        String text = t.get("text") == null ? "" : t.get("text").toString();
        String voice = t.get("voiceId") == null ? "zhilingfa" : t.get("voiceId").toString();
        String type = audio instanceof Map && ((Map<?, ?>) audio).get("audioType") != null
                ? ((Map<?, ?>) audio).get("audioType").toString() : "mp3";
        double speed, volume;
        try {
            speed = Double.parseDouble(String.valueOf(t.get("speed") == null ? "1" : t.get("speed")));
            volume = Double.parseDouble(String.valueOf(t.get("volume") == null ? "50" : t.get("volume")));
        } catch (NumberFormatException e) {
            ttsError(ex, 10004, "invalid speed or volume");
            return;
        }
        if (PAUSE.matcher(text).replaceAll("").isBlank()) ttsError(ex, 10002, "text is empty");
        else if (!voices.containsKey(voice)) ttsError(ex, 10003, "unknown voiceId: " + voice);
        else if (!type.equals("mp3")) ttsError(ex, 10005, "unsupported audioType: " + type);
        else if (speed <= 0 || speed > 3 || volume < 0 || volume > 100) ttsError(ex, 10004, "invalid speed or volume");
        else send(ex, 200, "audio/mpeg", synthesize(text, voice, speed, volume));
    }

    static void ttsError(HttpExchange ex, int errId, String error) throws IOException {
        send(ex, 400, "application/json;charset=utf-8",
                Json.write(map("errId", errId, "error", error)).getBytes(StandardCharsets.UTF_8));
    }

    /** Text to MP3 (16 kHz mono): espeak-ng reads it as SSML, "[n秒]" becoming n-second breaks. */
    static byte[] synthesize(String text, String voice, double speed, double volume) throws IOException {
        String escaped = text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        Matcher m = PAUSE.matcher(escaped);
        String ssml = "<speak>" + m.replaceAll("<break time=\"$1s\"/>") + "</speak>";
        String[] v = voices.get(voice);
        Path wav = Files.createTempFile("stand-in", ".wav"), mp3 = Files.createTempFile("stand-in", ".mp3");
        try {
            run("espeak-ng", "-m", "-v", v[0], "-p", v[1], "-s", String.valueOf(Math.round(165 * speed)),
                    "-a", String.valueOf(Math.round(volume * 2)), "-w", wav.toString(), ssml);
            run("ffmpeg", "-y", "-loglevel", "error", "-i", wav.toString(), "-ar", "16000", "-ac", "1",
                    "-c:a", "libmp3lame", "-b:a", "32k", mp3.toString());
            return Files.readAllBytes(mp3);
        } finally {
            Files.deleteIfExists(wav);
            Files.deleteIfExists(mp3);
        }
    }

    static byte[] ffmpegToBytes(String suffix, String... args) throws IOException {
        Path out = Files.createTempFile("stand-in", suffix);
        try {
            List<String> cmd = new ArrayList<>(List.of("ffmpeg", "-y", "-loglevel", "error"));
            cmd.addAll(List.of(args));
            cmd.add(out.toString());
            run(cmd.toArray(new String[0]));
            return Files.readAllBytes(out);
        } finally {
            Files.deleteIfExists(out);
        }
    }

    static void run(String... cmd) throws IOException {
        Process proc = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(proc.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        try {
            if (proc.waitFor() != 0) throw new IOException(cmd[0] + " failed: " + out);
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
    }

    // ---------------------------------------------------------------- seed data

    static void seed() throws IOException {
        voices.put("yukaim_all", new String[]{"cmn+m3", "35"});
        voices.put("zhilingfa", new String[]{"cmn+f3", "60"});
        voices.put("qianranfa", new String[]{"cmn+f5", "85"});

        // Speakers: top group "1"; images on files.example (the first one is Myapplication's).
        String[][] speakers = {
                {"yukaim_all", "俞老师", "磁性男声,磁性低沉", "d3e9ba56d64f34a6f21607b7daa85038.jpg", "0x335599", "你好我是俞老师"},
                {"zhilingfa", "志玲(台湾)", "甜美女声,温柔亲切", "speaker_zhilingfa.jpg", "0xcc5588", "你好我是志玲"},
                {"qianranfa", "然然(童声)", "活泼童声,天真可爱", "speaker_qianranfa.jpg", "0x44aa66", "你好我是然然"}};
        groups.put("1", List.of(group("热门主播", "11", "1"), group("童声", "12", "1")));
        List<Map<String, Object>> hot = new ArrayList<>(), child = new ArrayList<>();
        for (String[] s : speakers) {
            put("files.example", s[3], "image/jpeg", ffmpegToBytes(".jpg", "-f", "lavfi", "-i", "color=c=" + s[4] + ":s=96x96",
                    "-frames:v", "1", "-f", "image2"));
            Map<String, Object> item = map("resource_name", s[1], "resource_ext", s[0],
                    "resource_img", "http://files.example/" + s[3], "resource_size", "", "resource_url", "",
                    "resource_type", s[5], "resource_introduce", s[2], "resource_duration", "1");
            hot.add(item);
            if (s[0].equals("qianranfa")) child.add(item);
        }
        resources.put("11", hot);
        resources.put("12", child);

        // Background music: top group "2", tones made by ffmpeg into the music bucket.
        groups.put("2", List.of(group("轻松", "21", "2"), group("激昂", "22", "2")));
        String[][] music = {{"21", "清晨", "music_morning.mp3", "sine=frequency=262:duration=12"},
                {"21", "午后", "music_afternoon.mp3", "sine=frequency=330:duration=12"},
                {"22", "前进", "music_forward.mp3", "sine=frequency=523:duration=12"}};
        for (String[] mu : music) {
            byte[] mp3 = ffmpegToBytes(".mp3", "-f", "lavfi", "-i", mu[3], "-ac", "1", "-c:a", "libmp3lame", "-b:a", "32k", "-f", "mp3");
            put(MUSIC_BUCKET, mu[2], "audio/mpeg", mp3);
            resources.computeIfAbsent(mu[0], g -> new ArrayList<>()).add(map("resource_name", mu[1],
                    "resource_size", String.format("%.1fK", mp3.length / 1024.0),
                    "resource_url", "http://" + MUSIC_BUCKET + "." + OSS_HOST + "/" + mu[2]));
        }

        // Sample texts: top group "3".
        groups.put("3", List.of(group("广告促销", "31", "3"), group("故事朗读", "32", "3")));
        resources.put("31", List.of(
                map("resource_name", "开业大吉", "resource_introduce", "本店盛大开业，全场商品八折优惠，欢迎新老顾客光临。"),
                map("resource_name", "水果特卖", "resource_introduce", "新鲜水果到货啦，[1秒]香甜可口，买二送一。")));
        resources.put("32", List.of(
                map("resource_name", "小兔子", "resource_introduce", "从前有一只小兔子，它住在森林里，每天都很快乐。")));

        // System sample works (is_sys=1): synthesized into the works bucket.
        String[][] samples = {{"sys_work_1.mp3", "yukaim_all", "俞老师", "欢迎收听今天的新闻播报。", "d3e9ba56d64f34a6f21607b7daa85038.jpg"},
                {"sys_work_2.mp3", "zhilingfa", "志玲(台湾)", "亲爱的顾客，[1秒]本店今天全场八折。", "speaker_zhilingfa.jpg"},
                {"sys_work_3.mp3", "qianranfa", "然然(童声)", "小朋友们，我们一起来唱歌吧。", "speaker_qianranfa.jpg"}};
        for (String[] s : samples) {
            put(BUCKET, s[0], "audio/mpeg", synthesize(s[3], s[1], 1, 50));
            Map<String, Object> w = new LinkedHashMap<>();
            for (String f : WORK_FIELDS) w.put(f, "");
            w.putAll(map("uuid", UUID.nameUUIDFromBytes(s[0].getBytes()).toString(), "narrators", s[1],
                    "narrators1", s[2], "speed", "1.0", "text", s[3], "opus_name", s[3],
                    "mp3_url", "http://" + BUCKET + "." + OSS_HOST + "/" + s[0], "voice_sound", "10",
                    "music_sound", "6", "play_delay", "5", "music_duration", "5", "img_url", "http://files.example/" + s[4]));
            sysWorks.add(w);
        }
    }

    static Map<String, Object> group(String name, String value, String upval) {
        return map("name", name, "value", value, "upval", upval);
    }

    static void put(String bucket, String key, String type, byte[] data) {
        objects.put(bucket + "/" + key, data);
        objectTypes.put(bucket + "/" + key, type);
    }

    // ---------------------------------------------------------------- helpers

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int k = 0; k < kv.length; k += 2) m.put((String) kv[k], kv[k + 1]);
        return m;
    }

    static Map<String, Object> ok(String msg) {
        return map("issucc", true, "msg", msg, "code", "0", "data", null);
    }

    static Map<String, Object> fail(String msg) {
        return map("issucc", false, "msg", msg, "code", "1", "data", null);
    }

    static Map<String, Object> items(List<?> items) {
        return map("issucc", true, "msg", "", "items", items);
    }

    static int intOf(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return dflt;
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String md5(byte[] data) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) b.append(String.format("%02X", x));
            return b.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Form parameters of the body (application/x-www-form-urlencoded) and the query string. */
    static Map<String, String> form(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String query = ex.getRequestURI().getRawQuery();
        for (String part : ((query == null ? "" : query) + "&" + body).split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? part : part.substring(0, eq), StandardCharsets.UTF_8);
            p.put(k, eq < 0 ? "" : URLDecoder.decode(part.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return p;
    }

    /** The body as a JSON object, or null when it is not one. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> jsonBody(HttpExchange ex) throws IOException {
        try {
            Object v = Json.parse(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            return v instanceof Map ? (Map<String, Object>) v : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static void reply(HttpExchange ex, Map<String, Object> json) throws IOException {
        send(ex, 200, "application/json;charset=utf-8", Json.write(json).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
