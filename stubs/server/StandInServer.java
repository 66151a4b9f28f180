/*
 * Stand-in for the app's back-end: the vehicle emission records service behind the server_url
 * setting (SMS login, vehicle and emission-stage look-ups, correction work orders, new-vehicle
 * entries, high-emission reports, audit records, warnings, app version), which can't be had here.
 * A small JDK HTTP server; state in memory, seeded from data.json beside this file; every answer
 * is computed from that state and the request. It prints each SMS code it "sends".
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers each request by the call name in its path. The form body is URL-decoded, most calls read
 * a JSON object from one form field, and each reply is built in one of two envelopes:
 * result/errorMsg/data or result/message/content. Every request runs through the synchronized
 * handle, so the maps, lists and seq are not touched concurrently. reset reloads data.json and
 * clears them. Correction orders go SaveImg1, then SaveImg2 to SaveImg4 by workid, then
 * SaveStatus4, which files an audit record. Stored images are served back under /img/.
 */
public class StandInServer {
    /** colour name, GetVehInfoForCorrect code, GetStandardInfoByLicenseCode code, label */
    private static final String[][] COLOURS = {
            {"yellow", "2", "01", "黄牌"}, {"blue", "1", "02", "蓝牌"}, {"other", "9", "99", "其他"}};
    private static final String[] ROMAN = {"", "I", "II", "III", "IV", "V", "VI"};
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("uuuu-M-d")
            .withResolverStyle(ResolverStyle.STRICT);
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private static class Row {
        final String user;
        final String type;
        final JsonObject data;

        Row(String user, String type, JsonObject data) {
            this.user = user;
            this.type = type;
            this.data = data;
        }
    }

    private final HttpServer http;
    private final int port;
    private final Random random = new Random();
    private JsonObject seed;
    /**
     * lastCode keeps each phone's latest code for smsCode to read. liveCode holds it only until a
     * successful DoLogin removes it, so a code logs in once.
     */
    private final Map<String, String> lastCode = new HashMap<>();
    private final Map<String, String> liveCode = new HashMap<>();
    private final Map<String, String> users = new HashMap<>();
    private final Map<String, byte[]> images = new HashMap<>();
    private final Map<String, Integer> scans = new HashMap<>();
    private final List<Row> orders = new ArrayList<>();
    private final List<Row> records = new ArrayList<>();
    /**
     * One counter shared by work orders, audit records and vehicle images, so IDs are unique
     * across them but have gaps within one kind.
     */
    private int seq;

    private StandInServer(int port) throws IOException {
        this.port = port;
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", ex -> {
            try {
                handle(ex);
            } catch (Exception e) {
                e.printStackTrace();
                send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
            } finally {
                ex.close();
            }
        });
        http.start();
    }

    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public void stop() {
        http.stop(0);
    }

    public synchronized void reset() {
        try (InputStream in = StandInServer.class.getResourceAsStream("/server/data.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        lastCode.clear();
        liveCode.clear();
        users.clear();
        images.clear();
        scans.clear();
        orders.clear();
        records.clear();
        seq = 0;
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("images").entrySet()) {
            images.put(e.getKey(), Base64.getMimeDecoder().decode(e.getValue().getAsString()));
        }
    }

    public synchronized String smsCode(String phone) {
        return lastCode.get(phone);
    }

    public static void main(String[] args) throws IOException {
        int port = 18080;
        File strings = new File("src/main/res/values/strings.xml");
        if (args.length > 0) {
            port = Integer.parseInt(args[0]);
        } else if (strings.isFile()) {
            String xml = new String(Files.readAllBytes(strings.toPath()), StandardCharsets.UTF_8);
            Matcher m = Pattern.compile("name=\"server_url\"[^>]*>\\s*https?://[^:/<]+:(\\d+)").matcher(xml);
            if (m.find()) port = Integer.parseInt(m.group(1));
        }
        start(port);
        System.out.println("Stand-in server listening on http://127.0.0.1:" + port + "/");
    }

    // ---- HTTP plumbing

    private synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.startsWith("/img/")) {
            byte[] img = images.get(path.substring(5));
            if (img == null) send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            else send(ex, 200, img.length > 3 && img[1] == 'P' && img[2] == 'N' ? "image/png" : "image/jpeg", img);
            return;
        }
        Map<String, String> form = form(ex);
        JsonObject answer = answer(path.substring(1), form, base(ex));
        if (answer == null) send(ex, 404, "text/plain", "no such call".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> form(HttpExchange ex) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] b = new byte[8192];
            for (int n; (n = in.read(b)) > 0; ) buf.write(b, 0, n);
        }
        Map<String, String> form = new HashMap<>();
        String body = new String(buf.toByteArray(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return form;
    }

    private String base(HttpExchange ex) {
        String host = ex.getRequestHeaders().getFirst("Host");
        return "http://" + (host == null ? "127.0.0.1:" + port : host) + "/";
    }

    // ---- small helpers

    private static JsonObject json(String text) {
        if (text == null || text.trim().isEmpty()) return new JsonObject();
        // JSON allows no raw control character (a line break, say) inside a string.
        boolean inString = false;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (inString && c < 0x20) throw new IllegalArgumentException("control character in a JSON string");
            if (c == '"') inString = !inString;
            else if (c == '\\' && inString) i++;
        }
        return new JsonParser().parse(text).getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString().trim();
    }

    private static JsonObject env(boolean ok, String errorMsg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", ok ? "success" : "fail");
        o.addProperty("errorMsg", errorMsg);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    private static JsonObject fail(String errorMsg) {
        return env(false, errorMsg, null);
    }

    private static JsonObject type(String t) {
        JsonObject d = new JsonObject();
        d.addProperty("type", t);
        return env(true, "", d);
    }

    private static JsonObject content(boolean ok, String message, JsonElement content) {
        JsonObject o = new JsonObject();
        o.addProperty("result", ok ? "success" : "fail");
        o.addProperty("message", message);
        o.add("content", content == null ? JsonNull.INSTANCE : content);
        return o;
    }

    /** one of the COLOURS rows for a code or label, or null */
    private static String[] colour(String codeOrLabel) {
        for (String[] c : COLOURS) {
            for (int i = 1; i < c.length; i++) if (c[i].equals(codeOrLabel)) return c;
        }
        return null;
    }

    private JsonObject vehicle(String license, String colourCode) {
        String[] c = colour(colourCode);
        for (JsonElement e : seed.getAsJsonArray("vehicles")) {
            JsonObject v = e.getAsJsonObject();
            if (c != null && c[0].equals(str(v, "color")) && str(v, "LICENSE").equalsIgnoreCase(license)) return v;
        }
        return null;
    }

    private String store(String base64, String name) {
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(base64 == null ? "" : base64);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (img.length == 0) return null;
        images.put(name, img);
        return name;
    }

    private Row order(String workid) {
        for (Row o : orders) if (str(o.data, "ID").equals(workid)) return o;
        return null;
    }

    private JsonObject record(String user, String type, String license) {
        JsonObject r = new JsonObject();
        r.addProperty("ID", String.valueOf(++seq));
        r.addProperty("LICENSE", license);
        r.addProperty("CREATETIME", LocalDateTime.now().format(STAMP));
        r.addProperty("STATUS", "待核查");
        r.addProperty("ISPEOPLE", "人工核查");
        records.add(new Row(user, type, r));
        return r;
    }

    private String title(String code, boolean area) {
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            if (!area && str(c, "code").equals(code)) return str(c, "title");
            for (JsonElement a : c.getAsJsonArray("areas")) {
                if (area && str(a.getAsJsonObject(), "code").equals(code)) return str(a.getAsJsonObject(), "title");
            }
        }
        return code;
    }

    // ---- the calls

    private JsonObject answer(String name, Map<String, String> f, String base) {
        switch (name) {
            case "SendSMS": return sendSms(json(f.get("data")));
            case "DoLogin": return doLogin(json(f.get("data")));
            case "IsHasAuthor": return isHasAuthor(f.get("phone"));
            case "IsUploadVeh": return isUploadVeh(f.get("LICENSE"), f.get("LICENSETYPE"));
            case "GetVehInfoForCorrect": return vehInfoForCorrect(json(f.get("dataJson")));
            case "GetStandardInfoByLicenseCode": return standardByLicense(json(f.get("dataJson")));
            case "GetStandardInfoByVehTypeNew": return standardByModel(json(f.get("dataJson")));
            case "SearchWork": return searchWork(json(f.get("data")));
            case "SaveImg1": return saveImg1(json(f.get("data")), base);
            case "SaveImg2": return saveImg(json(f.get("data")), "img2base64", "IMG2", "1", base);
            case "SaveImg3": return saveImg(json(f.get("data")), "img3base64", "IMG3", "2", base);
            case "SaveImg4": return saveImg(json(f.get("data")), "img4base64", "IMG4", null, base);
            case "SaveStatus4": return saveStatus4(json(f.get("data")));
            case "AddVehImage": return addVehImage(f.get("imgBase64"), f.get("imgType"), base);
            case "AddVeh2021": return addVeh(json(f.get("data")));
            case "HighVehUpload": return highVehUpload(json(f.get("data")));
            case "MyVehAuditList": return auditList(json(f.get("data")));
            case "GetCityArea": return cityArea();
            case "IsScanXingShiZheng": return isScan(f.get("phone"));
            case "AddScanXingShiZhengRecord": return addScan(f.get("phone"));
            case "Veh/GetWarnInfo": return warnInfo(json(f.get("data")), base);
            case "GetAppVersion": return appVersion(base);
            default: return null;
        }
    }

    private JsonObject sendSms(JsonObject d) {
        String phone = str(d, "phoneNumber");
        JsonObject o = new JsonObject();
        if (!phone.matches("1[3-9]\\d{9}")) {
            o.addProperty("result", "fail");
            o.addProperty("message", "手机号码不正确");
            return o;
        }
        // %04d zero-pads, so a draw of 7 gives "0007"; codes run from 0000 to 9999.
        String code = String.format("%04d", random.nextInt(10000));
        lastCode.put(phone, code);
        liveCode.put(phone, code);
        System.out.println("SMS code for " + phone + ": " + code);
        o.addProperty("result", "success");
        o.addProperty("message", "验证码已发送");
        return o;
    }

    private JsonObject doLogin(JsonObject d) {
        String phone = str(d, "phoneNumber");
        String code = liveCode.get(phone);
        if (code == null || !code.equals(str(d, "code"))) return fail("验证码错误");
        liveCode.remove(phone);
        String userid = users.get(phone);
        if (userid == null) {
            // Ids follow first-login order from 1001, so the second new phone gets 1002; a phone
            // that logs in again keeps its id.
            userid = String.valueOf(1001 + users.size());
            users.put(phone, userid);
        }
        JsonObject data = new JsonObject();
        data.addProperty("userid", userid);
        return env(true, "", data);
    }

    private JsonObject isHasAuthor(String phone) {
        for (JsonElement p : seed.getAsJsonArray("phones")) {
            if (p.getAsString().equals(phone)) return type("1");
        }
        return type("0");
    }

    private JsonObject isUploadVeh(String license, String label) {
        for (Row r : records) {
            if (r.type.equals("shangbao") && str(r.data, "LICENSE").equalsIgnoreCase(license == null ? "" : license.trim())
                    && str(r.data, "LICENSETYPE").equals(label)) return type("2");
        }
        return type("1");
    }

    private JsonObject vehInfoForCorrect(JsonObject d) {
        String[] c = colour(str(d, "Licensetype"));
        String vin8 = str(d, "vin8").toUpperCase();
        JsonArray list = new JsonArray();
        JsonObject v = vehicle(str(d, "License"), str(d, "Licensetype"));
        if (v != null && !vin8.isEmpty() && str(v, "VIN").toUpperCase().endsWith(vin8)) {
            JsonObject row = new JsonObject();
            for (String k : new String[]{"VEHTYPE", "LICENSE", "VIN", "STANDARD", "REGISTERDATE", "VEHICLEMODEL",
                    "OWNER", "ADDRESS", "USETYPE", "CLLX", "FDJXH", "MDATE"}) row.addProperty(k, str(v, k));
            row.addProperty("ID", v.get("ID").getAsInt());
            row.addProperty("LICENSETYPE", c[1]);
            row.addProperty("STANDARDT", "国" + ROMAN[Integer.parseInt(str(v, "STANDARD"))]);
            row.addProperty("FUELTYPE", str(v, "FUEL").substring(0, 1));
            row.addProperty("FUELTYPET", str(v, "FUEL"));
            list.add(row);
        }
        return content(true, list.size() == 0 ? "没有记录" : "", list);
    }

    private JsonObject standardByLicense(JsonObject d) {
        JsonObject v = vehicle(str(d, "LICENSE"), str(d, "LICENSETYPE"));
        if (v == null) return content(true, "没有记录", null);
        JsonObject c = new JsonObject();
        String vin = str(v, "VIN");
        c.addProperty("license", str(v, "LICENSE"));
        // Takes the last six characters; a VIN shorter than six comes back whole.
        c.addProperty("vin6", vin.substring(Math.max(0, vin.length() - 6)));
        c.addProperty("standard", str(v, "STANDARD"));
        c.addProperty("rlzl", str(v, "FUEL"));
        return content(true, "", c);
    }

    private JsonObject standardByModel(JsonObject d) {
        LocalDate date;
        try {
            date = LocalDate.parse(str(d, "ZCRQ"), DAY);
        } catch (RuntimeException e) {
            return content(false, "注册日期格式不正确", null);
        }
        JsonObject c = new JsonObject();
        for (JsonElement e : seed.getAsJsonArray("models")) {
            if (str(e.getAsJsonObject(), "CLXH").equalsIgnoreCase(str(d, "CLXH"))) {
                c.addProperty("standard", str(e.getAsJsonObject(), "standard"));
                c.addProperty("type", "model");
                return content(true, "", c);
            }
        }
        String stage = "0";
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("stageStart").entrySet()) {
            // Picks the highest key whose start date is on or before the registration date; keys
            // compare as strings. If the keys "5" and "6" both qualify, "6" wins. If no key
            // qualifies, "0" stays.
            if (!date.isBefore(LocalDate.parse(e.getValue().getAsString())) && e.getKey().compareTo(stage) > 0) {
                stage = e.getKey();
            }
        }
        c.addProperty("standard", stage);
        c.addProperty("type", "date");
        return content(true, "", c);
    }

    private JsonObject searchWork(JsonObject d) {
        // Scans from the end, so the newest order matching both plate and VIN8 is returned.
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject o = orders.get(i).data;
            if (str(o, "LICENSE").equalsIgnoreCase(str(d, "LICENSE")) && str(o, "VIN8").equalsIgnoreCase(str(d, "VIN"))) {
                return env(true, "", o.deepCopy());
            }
        }
        return fail("没有工单");
    }

    private JsonObject saveImg1(JsonObject d, String base) {
        JsonObject o = new JsonObject();
        String id = String.valueOf(++seq);
        o.addProperty("ID", id);
        for (String k : new String[]{"LICENSE", "VIN", "VIN8", "OWNER", "ADDRESS", "USETYPE", "VEHICLETYPE",
                "VEHICLEMODEL", "FDJXH", "MDATE", "BEFOREPF"}) o.addProperty(k, str(d, k));
        String img = store(str(d, "img1base64"), "work" + id + "_1.jpg");
        o.addProperty("IME1", img == null ? "" : base + "img/" + img);
        o.addProperty("STATUS", "0");
        orders.add(new Row(str(d, "userid"), "work", o));
        JsonObject data = new JsonObject();
        data.addProperty("workid", id);
        return env(true, "", data);
    }

    private JsonObject saveImg(JsonObject d, String field, String key, String status, String base) {
        Row o = order(str(d, "workid"));
        if (o == null) return fail("工单不存在");
        String img = store(str(d, field), "work" + str(d, "workid") + "_" + key + ".jpg");
        if (img == null) return fail("图片为空");
        o.data.addProperty(key, base + "img/" + img);
        if (status != null) o.data.addProperty("STATUS", status);
        return env(true, "", null);
    }

    private JsonObject saveStatus4(JsonObject d) {
        Row o = order(str(d, "workid"));
        if (o == null) return fail("工单不存在");
        o.data.addProperty("STATUS", "4");
        JsonObject r = record(o.user, "Applymodify", str(o.data, "LICENSE"));
        r.addProperty("BEFOREPF", str(o.data, "BEFOREPF"));
        return env(true, "", null);
    }

    private JsonObject addVehImage(String base64, String imgType, String base) {
        String img = store(base64, "veh" + (++seq) + "_" + imgType + ".jpg");
        if (img == null) return fail("图片为空");
        JsonObject data = new JsonObject();
        data.addProperty("imgurl", base + "img/" + img);
        return env(true, "", data);
    }

    private JsonObject addVeh(JsonObject d) {
        JsonObject v = d.getAsJsonObject("vehInfo");
        if (str(v, "LICENSE").isEmpty()) return fail("车牌号码不能为空");
        JsonObject r = record(str(d, "userID"), "applyAdd", str(v, "LICENSE"));
        r.addProperty("OWNER", str(v, "OWNER"));
        return env(true, "", null);
    }

    private JsonObject highVehUpload(JsonObject d) {
        JsonObject v = d.getAsJsonObject("vehInfo");
        if (str(v, "LICENSE").isEmpty()) return fail("车牌号码不能为空");
        JsonObject r = record(str(d, "userID"), "shangbao", str(v, "LICENSE"));
        r.addProperty("LICENSETYPE", str(v, "LICENSETYPE"));
        r.addProperty("OWNER", str(v, "OWNER"));
        r.addProperty("CITYNAME", title(str(v, "CITYNAME"), false));
        r.addProperty("AREANAME", title(str(v, "AREANAME"), true));
        r.addProperty("COMPANYNAME", str(v, "COMPANYNAME"));
        store(str(v, "URL4"), "report" + str(r, "ID") + "_1.jpg");
        store(str(v, "URL5"), "report" + str(r, "ID") + "_2.jpg");
        return env(true, "", null);
    }

    private JsonObject auditList(JsonObject d) {
        JsonArray list = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            Row r = records.get(i);
            if (r.user.equals(str(d, "userid")) && r.type.equals(str(d, "dataType"))) list.add(r.data.deepCopy());
        }
        return env(true, "", list);
    }

    private JsonObject cityArea() {
        JsonArray list = new JsonArray();
        JsonArray children = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("cities")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject city = new JsonObject();
            city.addProperty("code", str(c, "code"));
            city.addProperty("title", str(c, "title"));
            list.add(city);
            for (JsonElement a : c.getAsJsonArray("areas")) {
                JsonObject area = a.getAsJsonObject().deepCopy();
                area.addProperty("parentCode", str(c, "code"));
                children.add(area);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.add("childrenlist", children);
        return env(true, "", data);
    }

    private JsonObject isScan(String phone) {
        Integer n = scans.get(phone + "@" + LocalDate.now());
        // Counts are keyed by phone and today's date, so the limit applies per phone per day and
        // starts over on a new date.
        return type((n == null ? 0 : n) < seed.get("scanLimit").getAsInt() ? "1" : "0");
    }

    private JsonObject addScan(String phone) {
        scans.merge(phone + "@" + LocalDate.now(), 1, Integer::sum);
        return env(true, "", null);
    }

    private JsonObject warnInfo(JsonObject d, String base) {
        for (JsonElement e : seed.getAsJsonArray("warnings")) {
            JsonObject w = e.getAsJsonObject();
            if (str(w, "warnID").equals(str(d, "warnID"))) {
                JsonObject row = new JsonObject();
                row.addProperty("DoorName", str(w, "DoorName"));
                row.addProperty("InOutTime", str(w, "InOutTime"));
                row.addProperty("Image1", base + "img/" + str(w, "Image1"));
                row.addProperty("Image2", base + "img/" + str(w, "Image2"));
                JsonArray list = new JsonArray();
                list.add(row);
                return env(true, "", list);
            }
        }
        return fail("没有该预警信息");
    }

    private JsonObject appVersion(String base) {
        JsonObject v = seed.getAsJsonObject("appVersion").deepCopy();
        v.addProperty("url", base + "app.apk");
        return env(true, "", v);
    }
}
