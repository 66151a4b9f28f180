package server;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The stand-in server's own rules, spoken to over HTTP. */
public class StandInServerTest {
    private static final int PORT = 18090;
    /**
     * BASE is also the prefix that image URLs in replies must start with.
     */
    private static final String BASE = "http://127.0.0.1:" + PORT + "/";
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        // Started once for the class, because every test reuses the same port.
        server = StandInServer.start(PORT);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void resetState() {
        // Clears issued codes, orders, scans and uploads before each test, so results such as the
        // three allowed scans do not depend on test order.
        server.reset();
    }

    private static JsonObject post(String name, String... kv) throws IOException {
        StringBuilder body = new StringBuilder();
        // kv alternates name and value, so its length must be even or kv[i + 1] is out of bounds.
        // Only values are URL-encoded. For example, ("phone", "13800000001") gives
        // phone=13800000001, and an empty kv sends an empty body, as GetAppVersion does.
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + name).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws an IOException here for an error status, which fails the test
        // instead of returning JSON.
        try (InputStream in = c.getInputStream()) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static String result(JsonObject o) {
        return o.get("result").getAsString();
    }

    private static String type(JsonObject o) {
        return o.getAsJsonObject("data").get("type").getAsString();
    }

    private static String login(String phone) throws IOException {
        // Asserts SendSMS succeeded, so a refused phone fails here rather than at smsCode.
        assertEquals("success", result(post("SendSMS", "data", "{\"phoneNumber\":\"" + phone + "\"}")));
        String d = "{\"phoneNumber\":\"" + phone + "\",\"code\":\"" + server.smsCode(phone) + "\"}";
        // Returns data.userid without checking result, so a failed login shows up as a missing
        // data object.
        return post("DoLogin", "data", d).getAsJsonObject("data").get("userid").getAsString();
    }

    private static String status(String search) throws IOException {
        return post("SearchWork", "data", search).getAsJsonObject("data").get("STATUS").getAsString();
    }

    private static JsonArray audit(String user, String type) throws IOException {
        String d = "{\"userid\":\"" + user + "\",\"dataType\":\"" + type + "\"}";
        return post("MyVehAuditList", "data", d).getAsJsonArray("data");
    }

    @Test
    public void smsCodeMustMatchAndIsUsedOnce() throws IOException {
        // A five-digit phone number is refused.
        assertEquals("fail", result(post("SendSMS", "data", "{\"phoneNumber\":\"12345\"}")));
        String phone = "13700001111";
        assertEquals("success", result(post("SendSMS", "data", "{\"phoneNumber\":\"" + phone + "\"}")));
        String code = server.smsCode(phone);
        assertTrue(code.matches("\\d{4}"));
        // Picks a code that surely differs from the issued four-digit one.
        String wrong = code.equals("0000") ? "1111" : "0000";
        assertEquals("fail", result(post("DoLogin", "data", "{\"phoneNumber\":\"" + phone + "\",\"code\":\"" + wrong + "\"}")));
        String good = "{\"phoneNumber\":\"" + phone + "\",\"code\":\"" + code + "\"}";
        String userid = post("DoLogin", "data", good).getAsJsonObject("data").get("userid").getAsString();
        // The same code cannot log in twice.
        assertEquals("fail", result(post("DoLogin", "data", good)));
        // Logging the same phone in again gives the same userid, and another phone gets a
        // different one.
        assertEquals(userid, login(phone));
        assertNotEquals(userid, login("13700002222"));
        // IsHasAuthor returns type 1 for this phone and 0 for a newly logged-in one.
        assertEquals("1", type(post("IsHasAuthor", "phone", "13800000001")));
        assertEquals("0", type(post("IsHasAuthor", "phone", phone)));
    }

    @Test
    public void vin8MatchesPlateColourAndVinEnd() throws IOException {
        String q = "{\"License\":\"冀A12345\",\"Licensetype\":\"%s\",\"vin8\":\"%s\"}";
        // The VIN LZGJLGN42CX106021 ends in CX106021. A lower-case vin8 with plate type 2 still
        // finds it, so the match ignores case.
        JsonArray hit = post("GetVehInfoForCorrect", "dataJson", String.format(q, "2", "cx106021")).getAsJsonArray("content");
        assertEquals(1, hit.size());
        JsonObject v = hit.get(0).getAsJsonObject();
        assertEquals("LZGJLGN42CX106021", v.get("VIN").getAsString());
        assertEquals("国III", v.get("STANDARDT").getAsString());
        assertEquals("B柴油", v.get("FUELTYPET").getAsString());
        // One wrong final character, or plate type 1 instead of 2, returns an empty content array
        // rather than a failure.
        assertEquals(0, post("GetVehInfoForCorrect", "dataJson", String.format(q, "2", "CX106022")).getAsJsonArray("content").size());
        assertEquals(0, post("GetVehInfoForCorrect", "dataJson", String.format(q, "1", "CX106021")).getAsJsonArray("content").size());
        // With LICENSETYPE 01, vin6 is the VIN's last six characters, 106021, and standard is 3.
        // With 02, content is JSON null.
        JsonObject gp = post("GetStandardInfoByLicenseCode", "dataJson", "{\"LICENSE\":\"冀A12345\",\"LICENSETYPE\":\"01\"}").getAsJsonObject("content");
        assertEquals("106021", gp.get("vin6").getAsString());
        assertEquals("3", gp.get("standard").getAsString());
        assertTrue(post("GetStandardInfoByLicenseCode", "dataJson", "{\"LICENSE\":\"冀A12345\",\"LICENSETYPE\":\"02\"}").get("content").isJsonNull());
    }

    @Test
    public void stageByModelElseByDate() throws IOException {
        String q = "{\"CLXH\":\"%s\",\"ZCRQ\":\"%s\"}";
        // The lower-case model svw7182sfd is found and gives standard 5 by model, overriding the
        // 2010 date that alone gives 3.
        JsonObject m = post("GetStandardInfoByVehTypeNew", "dataJson", String.format(q, "svw7182sfd", "2010-1-5")).getAsJsonObject("content");
        assertEquals("5", m.get("standard").getAsString());
        assertEquals("model", m.get("type").getAsString());
        // The model NONE1 is unknown, so only the date decides. 2016-12-31 gives 4 and 2017-1-1
        // gives 5, which places that boundary at the new year. Single-digit months and days are
        // accepted, and 1999 gives 0.
        String[][] dates = {{"2010-1-5", "3"}, {"2017-1-1", "5"}, {"2016-12-31", "4"}, {"2021-03-05", "6"}, {"1999-1-1", "0"}};
        for (String[] d : dates) {
            JsonObject c = post("GetStandardInfoByVehTypeNew", "dataJson", String.format(q, "NONE1", d[0])).getAsJsonObject("content");
            // The date is the assertion message, so a failure names the row.
            assertEquals(d[0], d[1], c.get("standard").getAsString());
            assertEquals("date", c.get("type").getAsString());
        }
        // 2020-2-30 is not a real date. It fails even though the model alone would match, so the
        // date is checked first.
        JsonObject bad = post("GetStandardInfoByVehTypeNew", "dataJson", String.format(q, "SVW7182SFD", "2020-2-30"));
        assertEquals("fail", result(bad));
        assertTrue(bad.get("message").getAsString().length() > 0);
    }

    @Test
    public void dailyScanLimit() throws IOException {
        // The first three checks answer type 1, and each one is followed by recording a scan for
        // the same phone.
        for (int i = 0; i < 3; i++) {
            assertEquals("1", type(post("IsScanXingShiZheng", "phone", "13800000001")));
            assertEquals("success", result(post("AddScanXingShiZhengRecord", "phone", "13800000001", "key", "k")));
        }
        // After three records this phone is refused, while another phone is still allowed, so the
        // limit counts per phone.
        assertEquals("0", type(post("IsScanXingShiZheng", "phone", "13800000001")));
        assertEquals("1", type(post("IsScanXingShiZheng", "phone", "13900000002")));
    }

    @Test
    public void workOrderStatusSteps() throws IOException {
        String user = login("13800000001");
        String photo = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAMCAIAAADkharWAAAAFUlEQVR42mM4YaNBEmIY1TCqATsCAO9q4QHM9VQ8AAAAAElFTkSuQmCC";
        // Puts a line break after 40 characters. The byte comparison below then shows that the
        // server decodes the image with the break removed.
        String wrapped = photo.substring(0, 40) + "\n" + photo.substring(40);
        String search = "{\"userid\":\"" + user + "\",\"LICENSE\":\"冀A12345\",\"VIN\":\"CX106021\"}";
        assertEquals("fail", result(post("SearchWork", "data", search)));
        JsonObject img1 = new JsonObject();
        img1.addProperty("userid", user);
        img1.addProperty("LICENSE", "冀A12345");
        img1.addProperty("VIN8", "CX106021");
        img1.addProperty("BEFOREPF", "3");
        img1.addProperty("img1base64", wrapped);
        String workid = post("SaveImg1", "data", img1.toString()).getAsJsonObject("data").get("workid").getAsString();
        // Each row holds the method, its image field and the STATUS expected after it: SaveImg2
        // gives 1, SaveImg3 gives 2, and SaveImg4 leaves it at 2.
        String[][] steps = {{"SaveImg2", "img2base64", "1"}, {"SaveImg3", "img3base64", "2"}, {"SaveImg4", "img4base64", "2"}};
        assertEquals("0", status(search));
        for (String[] s : steps) {
            // The break is written as \n inside the JSON string. Here the body is built by hand,
            // while for SaveImg1 JsonObject escaped it.
            String d = "{\"workid\":\"" + workid + "\",\"" + s[1] + "\":\"" + wrapped.replace("\n", "\\n") + "\"}";
            assertEquals("success", result(post(s[0], "data", d)));
            assertEquals(s[2], status(search));
        }
        JsonObject order = post("SearchWork", "data", search).getAsJsonObject("data");
        assertEquals(workid, order.get("ID").getAsString());
        // IMG4 is a URL under BASE/img/. Fetching it must return exactly the decoded photo bytes.
        String url = order.get("IMG4").getAsString();
        assertTrue(url.startsWith(BASE + "img/"));
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            for (int n; (n = in.read()) >= 0; ) b.write(n);
            assertArrayEquals(java.util.Base64.getDecoder().decode(photo), b.toByteArray());
        }
        // Uploads alone do not create an Applymodify record. Only SaveStatus4 does.
        assertEquals(0, audit(user, "Applymodify").size());
        assertEquals("success", result(post("SaveStatus4", "data", "{\"workid\":\"" + workid + "\"}")));
        assertEquals("4", status(search));
        // An unknown workid fails for SaveStatus4 and for image uploads alike.
        assertEquals("fail", result(post("SaveStatus4", "data", "{\"workid\":\"999\"}")));
        assertEquals("fail", result(post("SaveImg2", "data", "{\"workid\":\"999\",\"img2base64\":\"" + photo + "\"}")));
        JsonObject rec = audit(user, "Applymodify").get(0).getAsJsonObject();
        assertEquals("冀A12345", rec.get("LICENSE").getAsString());
        assertEquals("待核查", rec.get("STATUS").getAsString());
        // CREATETIME is a local date-time with a T separator and no zone or fraction, such as
        // 2021-05-06T08:12:30.
        assertTrue(rec.get("CREATETIME").getAsString().matches("\\d{4}-\\d\\d-\\d\\dT\\d\\d:\\d\\d:\\d\\d"));
    }

    @Test
    public void auditRecordsPerUserAndType() throws IOException {
        String a = login("13800000001");
        String b = login("13900000002");
        // For this plate and plate type, IsUploadVeh answers 1 before any upload and 2 after
        // HighVehUpload. The same plate with another plate type stays at 1.
        assertEquals("1", type(post("IsUploadVeh", "LICENSE", "冀A12345", "LICENSETYPE", "黄牌")));
        String img = post("AddVehImage", "imgBase64", "AAEC", "imgType", "3", "userID", a).getAsJsonObject("data").get("imgurl").getAsString();
        assertTrue(img.startsWith(BASE + "img/"));
        String add = "{\"userID\":\"" + a + "\",\"vehInfo\":{\"LICENSE\":\"%s\",\"URL3\":\"" + img + "\"}}";
        // An empty LICENSE is refused, while the same body with a plate succeeds.
        assertEquals("fail", result(post("AddVeh2021", "data", String.format(add, ""))));
        assertEquals("success", result(post("AddVeh2021", "data", String.format(add, "冀A99999"))));
        String rep = "{\"userID\":\"" + b + "\",\"vehInfo\":{\"LICENSE\":\"冀A12345\",\"LICENSETYPE\":\"黄牌\","
                + "\"CITYNAME\":\"130100\",\"AREANAME\":\"130104\",\"COMPANYNAME\":\"某公司\",\"OWNER\":\"张三\",\"URL4\":\"AAEC\"}}";
        assertEquals("success", result(post("HighVehUpload", "data", rep)));
        assertEquals("2", type(post("IsUploadVeh", "LICENSE", "冀A12345", "LICENSETYPE", "黄牌")));
        assertEquals("1", type(post("IsUploadVeh", "LICENSE", "冀A12345", "LICENSETYPE", "蓝牌")));
        // applyAdd lists only user a's AddVeh2021 record, and shangbao lists only user b's
        // HighVehUpload, so records are kept per user and per type.
        assertEquals(1, audit(a, "applyAdd").size());
        assertEquals(0, audit(a, "shangbao").size());
        assertEquals(0, audit(b, "applyAdd").size());
        JsonObject s = audit(b, "shangbao").get(0).getAsJsonObject();
        // The report stored codes, and the list returns city and area names in their place.
        assertEquals("石家庄市", s.get("CITYNAME").getAsString());
        assertEquals("桥西区", s.get("AREANAME").getAsString());
        assertEquals("黄牌", s.get("LICENSETYPE").getAsString());
        JsonObject areas = post("GetCityArea", "data", "").getAsJsonObject("data");
        assertEquals(3, areas.getAsJsonArray("list").size());
        assertEquals(4, areas.getAsJsonArray("childrenlist").size());
        // The method path contains a slash. A known warning returns a data array whose Image1 is
        // served from BASE/img/, and an unknown id fails.
        JsonObject w = post("Veh/GetWarnInfo", "data", "{\"warnID\":\"W001\",\"token\":\"\"}").getAsJsonArray("data").get(0).getAsJsonObject();
        assertTrue(w.get("Image1").getAsString().startsWith(BASE + "img/"));
        assertEquals("fail", result(post("Veh/GetWarnInfo", "data", "{\"warnID\":\"X\",\"token\":\"\"}")));
        // GetAppVersion takes an empty body and reports versionCode 1.
        assertEquals(1, post("GetAppVersion").getAsJsonObject("data").get("versionCode").getAsInt());
    }
}
