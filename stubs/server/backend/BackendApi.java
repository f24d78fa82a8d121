// Stand-in for the app's backend server: the API paths, answered from the seed data in
// /backend.json plus the state kept in memory (users, SMS codes, tokens, favourites, read flags).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

class BackendApi {
    static class Req {
        String method;
        String path;
        String token;
        String lat;
        String lng;
        Map<String, String> form;
    }

    static class Reply {
        final int code;
        final String msg;
        final Object content;

        Reply(int code, String msg, Object content) {
            this.code = code;
            this.msg = msg;
            this.content = content;
        }
    }

    private static final String[] BNB_KEYS = {"bid", "title", "subTitle1", "cover", "low_price", "top_price", "address", "hosterSay", "phone"};
    private static final String[] AESTHETIC_KEYS = {"aid", "title", "subTitle", "cover", "author", "channelName", "new_aesthetics", "hot"};

    private final JSONArray cities, topics, homestays, aesthetics, sleepers, banners, bills, columns, signs, labels;
    private final JSONObject sleepmaster, hotWords;

    // in-memory state
    private final Map<String, JSONObject> users = new LinkedHashMap<>();      // phone -> user
    private final Map<String, String> tokens = new HashMap<>();               // token -> phone
    private final Map<String, String> codes = new HashMap<>();                // phone -> SMS code
    private final Map<String, List<Integer>> bnbStars = new HashMap<>();      // phone -> bids, newest first
    private final Map<String, List<Integer>> aestheticStars = new HashMap<>(); // phone -> aids, newest first
    private final Map<String, Boolean> signRead = new HashMap<>();            // "uuid@day" -> that day's sign was read
    private final Map<String, byte[]> uploads = new HashMap<>();              // image name -> bytes
    private final Random random = new Random();

    BackendApi() {
        JSONObject seed = JSON.parseObject(readSeed());
        cities = seed.getJSONArray("cities");
        topics = seed.getJSONArray("topics");
        homestays = seed.getJSONArray("homestays");
        aesthetics = seed.getJSONArray("aesthetics");
        sleepers = seed.getJSONArray("sleepers");
        banners = seed.getJSONArray("banners");
        bills = seed.getJSONArray("bills");
        columns = seed.getJSONArray("columns");
        signs = seed.getJSONArray("sleepSigns");
        labels = seed.getJSONArray("sleepLabels");
        sleepmaster = seed.getJSONObject("sleepmaster");
        hotWords = seed.getJSONObject("hotWords");
        for (Object o : seed.getJSONArray("users")) {
            JSONObject u = (JSONObject) o;
            users.put(u.getString("telephone"), u);
        }
    }

    private static String readSeed() {
        try (InputStream in = BackendApi.class.getResourceAsStream("/backend.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read /backend.json", e);
        }
    }

    byte[] upload(String name) {
        return uploads.get(name);
    }

    /** The reply for a request, or null for an unknown path (HTTP 404). */
    Reply handle(Req r) {
        String p = r.path;
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        String[] s = p.split("/");
        boolean get = "GET".equals(r.method), post = "POST".equals(r.method);
        String user = tokens.get(r.token);

        if (get && p.equals("api/v4/homepage")) return ok(homepage(r));
        if (get && p.equals("api/v4/recommend")) return ok(latest(r));              // banner "最新推荐"
        if (get && p.equals("api/v4/billboards")) return ok(billboards());          // banner "年度榜单"
        if (get && s.length == 5 && s[4].equals("bnblist") && p.startsWith("api/v4/cities/")) return cityBnbs(byId(cities, "id", s[3]), r);
        if (get && s.length == 5 && s[4].equals("bnblist") && p.startsWith("api/v4/topics/")) return topicBnbs(byId(topics, "id", s[3]), r);
        if (get && s.length == 5 && p.startsWith("api/v2/billboard/billList/")) return billboard(byId(bills, "id", s[4]), r);
        if (get && s.length == 4 && (p.startsWith("api/v3/bnbs/") || p.startsWith("api/v3/wowBnbs/"))) return bnbDetail(byId(homestays, "bid", s[3]), user, r);
        if (get && s.length == 5 && s[4].equals("star") && p.startsWith("api/v2/bnbs/")) return star(user, bnbStars, byId(homestays, "bid", s[3]), "bid");
        if (get && s.length == 5 && s[4].equals("star") && p.startsWith("api/v2/aesthetics/")) return star(user, aestheticStars, byId(aesthetics, "aid", s[3]), "aid");
        if (get && p.equals("api/v2/stars")) return user == null ? noLogin() : ok(stars(user, r));
        if (get && p.equals("api/v4/aesthetics")) return ok(aestheticList(aesthetics));
        if (get && s.length == 4 && p.startsWith("api/v2/aesthetics/")) return aestheticDetail(byId(aesthetics, "aid", s[3]), user);
        if (get && p.equals("api/v2/sleepmaster/homepage")) return ok(sleepmaster());
        if (post && p.equals("api/v2/sleepsigns/current")) return ok(currentSign(r.form.get("uuid")));
        if (post && p.equals("api/v2/sleepsigns/month")) return monthLabels(r.form.get("month"));
        if (get && p.equals("api/v2/newwords/list")) return ok(latest(r).get("bnbs"));
        if (get && p.equals("api/v2/hotwords")) return ok(hotWords());
        if (get && (p + "/").startsWith("api/v2/search/")) return ok(search(p.replaceFirst("^api/v2/search/?", "").trim(), r)); // an empty word loses its slash
        if (post && p.equals("api/v3/accounts/sms/register")) return sms(r.form.get("data"));
        if (post && p.equals("api/v2/accounts/register")) return signIn(r.form, true);
        if (post && p.equals("api/v2/accounts/login")) return signIn(r.form, false);
        if (post && p.equals("api/v2/accounts/users")) return user == null ? noLogin() : updateUser(user, r.form);
        return null;
    }

    private static Reply ok(Object content) {
        return new Reply(1, "SUCCESS", content);
    }

    private static Reply noLogin() {
        return new Reply(2, "NOLOGIN", null);
    }

    private static Reply error(String msg) {
        return new Reply(0, msg, null);
    }

    private static JSONObject byId(JSONArray list, String key, String id) {
        for (Object o : list) {
            if (String.valueOf(((JSONObject) o).get(key)).equals(id)) {
                return (JSONObject) o;
            }
        }
        return null;
    }

    private static JSONObject pick(JSONObject from, String... keys) {
        JSONObject to = new JSONObject(true);
        for (String k : keys) {
            to.put(k, from.get(k));
        }
        return to;
    }

    private int starCount(Map<String, List<Integer>> stars, int id) {
        int n = 0;
        for (List<Integer> l : stars.values()) {
            if (l.contains(id)) n++;
        }
        return n;
    }

    // ---- homestays ----

    /** A BnbBean: list fields, favourites counted, distance from the request's lat/lng ("" without them). */
    private JSONObject bnb(JSONObject h, Req r) {
        JSONObject b = pick(h, BNB_KEYS);
        b.put("collection_num", h.getIntValue("collection_num") + starCount(bnbStars, h.getIntValue("bid")));
        b.put("distance", distance(h, r));
        return b;
    }

    private JSONArray bnbs(List<JSONObject> list, Req r) {
        JSONArray a = new JSONArray();
        for (JSONObject h : list) a.add(bnb(h, r));
        return a;
    }

    private static String distance(JSONObject h, Req r) {
        double lat, lng;
        try {
            lat = Double.parseDouble(r.lat);
            lng = Double.parseDouble(r.lng);
        } catch (RuntimeException e) {
            return "";
        }
        if (lat == 0 && lng == 0) return ""; // "0","0" means no location
        double la1 = Math.toRadians(lat), la2 = Math.toRadians(h.getDoubleValue("lat"));
        double dLa = la2 - la1, dLo = Math.toRadians(h.getDoubleValue("lng") - lng);
        double a = Math.sin(dLa / 2) * Math.sin(dLa / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dLo / 2) * Math.sin(dLo / 2);
        double km = 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
        return km < 1 ? String.format(Locale.ROOT, "%dm", Math.round(km * 1000)) : String.format(Locale.ROOT, "%.1fkm", km);
    }

    private List<JSONObject> homestaysWhere(String key, int id) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : homestays) {
            JSONObject h = (JSONObject) o;
            Object v = h.get(key);
            if (v instanceof JSONArray ? ((JSONArray) v).contains(id) : Integer.valueOf(id).equals(v)) l.add(h);
        }
        return l;
    }

    private List<JSONObject> all(JSONArray a) {
        List<JSONObject> l = new ArrayList<>();
        for (Object o : a) l.add((JSONObject) o);
        return l;
    }

    /** City or topic with both key sets: CityBean (name, image) and BnbsTypeBean (title, cover). */
    private static JSONObject place(JSONObject c) {
        JSONObject o = c.clone();
        o.put("title", c.getString("name"));
        o.put("cover", c.getString("image"));
        return o;
    }

    /** CitysBean / TopicsBean: the first four in the strip, all of them on the "more" page. */
    private static JSONObject strip(JSONArray list) {
        JSONArray items = new JSONArray(), all = new JSONArray();
        for (Object o : list) {
            if (items.size() < 4) items.add(place((JSONObject) o));
            all.add(place((JSONObject) o));
        }
        JSONObject s = new JSONObject(true);
        s.put("items", items);
        s.put("endPageData", all);
        return s;
    }

    private JSONObject homepage(Req r) {
        JSONObject c = new JSONObject(true);
        c.put("banner", banners);
        c.put("citys", strip(cities));
        c.put("topics", strip(topics));
        c.put("bnbs", bnbs(all(homestays), r));
        c.put("bill_list", billboards().get("bill_list"));
        c.put("columns", columns);
        return c;
    }

    /** Newest homestays (highest bid first), at most four. */
    private JSONObject latest(Req r) {
        List<JSONObject> l = all(homestays);
        Collections.reverse(l);
        JSONObject c = new JSONObject(true);
        c.put("bnbs", bnbs(l.subList(0, Math.min(4, l.size())), r));
        return c;
    }

    private JSONObject billboards() {
        JSONArray a = new JSONArray();
        for (Object o : bills) a.add(pick((JSONObject) o, "id", "title", "cover"));
        JSONObject c = new JSONObject(true);
        c.put("bill_list", a);
        return c;
    }

    private Reply cityBnbs(JSONObject city, Req r) {
        if (city == null) return error("城市不存在");
        JSONObject c = new JSONObject(true);
        c.put("item", place(city));
        c.put("bnbs", bnbs(homestaysWhere("city", city.getIntValue("id")), r));
        return ok(c);
    }

    private Reply topicBnbs(JSONObject topic, Req r) {
        if (topic == null) return error("主题不存在");
        JSONObject c = new JSONObject(true);
        c.put("item", place(topic));
        c.put("bnbs", bnbs(homestaysWhere("topics", topic.getIntValue("id")), r));
        return ok(c);
    }

    private Reply billboard(JSONObject bill, Req r) {
        if (bill == null) return error("榜单不存在");
        JSONArray entries = new JSONArray();
        for (Object bid : bill.getJSONArray("bnbs")) {
            entries.add(pick(byId(homestays, "bid", String.valueOf(bid)), "bid", "title", "subTitle1", "cover"));
        }
        JSONObject c = new JSONObject(true);
        c.put("billboardList", entries);
        c.put("billboard", pick(bill, "header", "introduce"));
        c.put("share", share("web/bills/" + bill.get("id") + ".html", bill.getString("header"), bill.getString("title"), bill.getString("introduce").replace("#", "")));
        return ok(c);
    }

    private static JSONObject share(String url, String cover, String title, String desc) {
        JSONObject s = new JSONObject(true);
        s.put("url", url);
        s.put("cover", cover);
        s.put("title", title);
        s.put("desc", desc);
        s.put("type", 0);
        return s;
    }

    /** BnbDetailBean, for api/v3/bnbs/{id} and api/v3/wowBnbs/{id}. */
    private Reply bnbDetail(JSONObject h, String user, Req r) {
        if (h == null) return error("民宿不存在");
        int bid = h.getIntValue("bid");
        List<JSONObject> similar = new ArrayList<>();
        for (JSONObject o : all(homestays)) {
            if (o == h) continue;
            boolean sameTopic = !Collections.disjoint(o.getJSONArray("topics"), h.getJSONArray("topics"));
            if (sameTopic || o.getIntValue("city") == h.getIntValue("city")) similar.add(o);
        }
        JSONObject wow = h.getJSONObject("wow");
        JSONArray bold = new JSONArray();
        for (Object phrase : wow.getJSONArray("bold")) {
            JSONObject range = new JSONObject(true);
            range.put("begin", wow.getString("content").indexOf((String) phrase));
            range.put("length", ((String) phrase).length());
            bold.add(range);
        }
        JSONObject wowContent = pick(wow, "title", "content");
        wowContent.put("content_bold", bold);

        JSONObject c = new JSONObject(true);
        c.put("bnb", bnb(h, r));
        c.put("cover", h.getString("cover"));
        c.put("album", h.getJSONArray("album"));
        c.put("sleepMaster", sleeper(byId(sleepers, "id", h.getString("sleeper"))));
        c.put("hosters", h.getJSONObject("hoster"));
        c.put("similars", bnbs(similar, r));
        c.put("tags", h.getJSONArray("tags"));
        c.put("bnbWowcontent", wowContent);
        c.put("bnb3d", h.getJSONObject("bnb3d"));
        c.put("contentFormat", h.getJSONArray("contentFormat"));
        c.put("guide", h.getJSONArray("guide"));
        c.put("share", share("web/bnbs/" + bid + ".html", h.getString("cover"), h.getString("title"), h.getString("subTitle1")));
        c.put("like", user != null && bnbStars.containsKey(user) && bnbStars.get(user).contains(bid));
        return ok(c);
    }

    /** Toggles the user's favourite; content {type: "like" | "unlike"}. */
    private Reply star(String user, Map<String, List<Integer>> stars, JSONObject item, String idKey) {
        if (user == null) return noLogin();
        if (item == null) return error("内容不存在");
        List<Integer> l = stars.get(user);
        if (l == null) stars.put(user, l = new ArrayList<>());
        Integer id = item.getIntValue(idKey);
        JSONObject c = new JSONObject();
        if (l.remove(id)) {
            c.put("type", "unlike");
        } else {
            l.add(0, id);
            c.put("type", "like");
        }
        return ok(c);
    }

    private JSONObject stars(String user, Req r) {
        List<JSONObject> b = new ArrayList<>(), a = new ArrayList<>();
        if (bnbStars.containsKey(user)) for (Integer id : bnbStars.get(user)) b.add(byId(homestays, "bid", String.valueOf(id)));
        if (aestheticStars.containsKey(user)) for (Integer id : aestheticStars.get(user)) a.add(byId(aesthetics, "aid", String.valueOf(id)));
        JSONObject c = new JSONObject(true);
        c.put("bnbs", bnbs(b, r));
        c.put("aesthetics", aestheticList(a));
        return c;
    }

    // ---- holiday aesthetics ----

    private JSONObject aesthetic(JSONObject a) {
        JSONObject o = pick(a, AESTHETIC_KEYS);
        o.put("collection_num", a.getIntValue("collection_num") + starCount(aestheticStars, a.getIntValue("aid")));
        return o;
    }

    private JSONArray aestheticList(List<?> list) {
        JSONArray out = new JSONArray();
        for (Object o : list) out.add(aesthetic((JSONObject) o));
        return out;
    }

    private Reply aestheticDetail(JSONObject a, String user) {
        if (a == null) return error("内容不存在");
        int aid = a.getIntValue("aid");
        List<JSONObject> similar = new ArrayList<>();
        for (JSONObject o : all(aesthetics)) {
            if (o != a) similar.add(o);
        }
        JSONObject c = new JSONObject(true);
        c.put("aesthetics", aesthetic(a));
        c.put("content", a.getString("content"));
        c.put("cover", a.getString("cover"));
        c.put("comments", new JSONArray());
        c.put("similars", aestheticList(similar));
        c.put("like", user != null && aestheticStars.containsKey(user) && aestheticStars.get(user).contains(aid));
        c.put("hot", a.getString("hot"));
        c.put("new_aesthetics", a.getString("new_aesthetics"));
        c.put("share", share("web/aesthetics/" + aid + ".html", a.getString("cover"), a.getString("title"), a.getString("subTitle")));
        return ok(c);
    }

    // ---- sleep testers, signs and labels ----

    private static JSONObject sleeper(JSONObject s) {
        return pick(s, "avatar", "introduction", "username", "profession");
    }

    private JSONObject sleepmaster() {
        JSONObject c = sleepmaster.clone();
        JSONArray list = new JSONArray();
        for (Object o : sleepers) list.add(sleeper((JSONObject) o));
        c.put("sleepMaster", list);
        return c;
    }

    /** Today's sign (one per day, in turn); unread the first time a device asks for it. */
    private JSONObject currentSign(String uuid) {
        long day = LocalDate.now().toEpochDay();
        String key = uuid + "@" + day;
        JSONObject c = new JSONObject(true);
        c.put("url", signs.getString((int) (day % signs.size())));
        c.put("isRead", signRead.containsKey(key));
        signRead.put(key, true);
        return c;
    }

    /** Labels of month yyyyMM; the data dates them in months before the current one. */
    private Reply monthLabels(String month) {
        YearMonth ym;
        try {
            ym = YearMonth.parse(month, DateTimeFormatter.ofPattern("uuuuMM"));
        } catch (RuntimeException e) {
            return error("月份错误");
        }
        long monthsAgo = ChronoUnit.MONTHS.between(ym, YearMonth.now());
        JSONArray c = new JSONArray();
        for (Object o : labels) {
            JSONObject l = (JSONObject) o;
            if (l.getLongValue("monthsAgo") == monthsAgo) c.add(pick(l, "image"));
        }
        return ok(c);
    }

    // ---- search ----

    private JSONObject hotWords() {
        // The app shows the "topic" entries as destinations and opens the city screen for them,
        // and the "city" entries as themes opening the topic screen: so hot cities go under "topic".
        JSONObject c = new JSONObject(true);
        c.put("topic", words(cities, hotWords.getJSONArray("cities")));
        c.put("city", words(topics, hotWords.getJSONArray("topics")));
        return c;
    }

    private static JSONArray words(JSONArray places, JSONArray ids) {
        JSONArray a = new JSONArray();
        for (Object id : ids) {
            JSONObject w = new JSONObject(true);
            w.put("sourceId", id);
            w.put("name", byId(places, "id", String.valueOf(id)).getString("name"));
            a.add(w);
        }
        return a;
    }

    private JSONObject search(String word, Req r) {
        List<JSONObject> b = new ArrayList<>(), a = new ArrayList<>();
        JSONArray c = new JSONArray(), t = new JSONArray();
        if (!word.isEmpty()) {
            for (JSONObject o : all(homestays)) if (o.getString("title").contains(word)) b.add(o);
            for (JSONObject o : all(aesthetics)) if (o.getString("title").contains(word)) a.add(o);
            for (JSONObject o : all(cities)) if (o.getString("name").contains(word)) c.add(place(o));
            for (JSONObject o : all(topics)) if (o.getString("name").contains(word)) t.add(pick(o, "id", "image", "name", "subTitle1"));
        }
        JSONObject content = new JSONObject(true);
        content.put("bnbs", bnbs(b, r));
        content.put("aesthetics", aestheticList(a));
        content.put("citys", c);
        content.put("topics", t);
        return content;
    }

    // ---- accounts ----

    /** Decrypts the SendSmsReqBean, "sends" a code (printed to stdout) and tells whether the phone is known. */
    private Reply sms(String data) {
        String phone;
        try {
            phone = JSON.parseObject(BackendStub.decrypt(data)).getString("phone");
        } catch (Exception e) {
            return error("解密失败");
        }
        if (phone == null || phone.isEmpty()) return error("手机号为空");
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        codes.put(phone, code);
        System.out.println("SMS to " + phone + ": " + code);
        JSONObject c = new JSONObject();
        c.put("isExist", users.containsKey(phone));
        return ok(c);
    }

    private Reply signIn(Map<String, String> form, boolean register) {
        String phone = form.get("phone"), code = form.get("code");
        if (code == null || !code.equals(codes.get(phone))) return error("验证码错误");
        if (register == users.containsKey(phone)) return error(register ? "手机号已注册" : "手机号未注册");
        codes.remove(phone);
        if (register) {
            JSONObject u = new JSONObject(true);
            u.put("username", "态客" + phone.substring(Math.max(0, phone.length() - 4)));
            u.put("email", "");
            u.put("profession", "");
            u.put("birthday", "19900101"); // yyyyMMdd, as LoginActivity parses it
            u.put("slogan", "");
            u.put("gender", "");
            u.put("avatar", "img/avatar_" + phone + ".png");
            u.put("telephone", phone);
            users.put(phone, u);
        }
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, phone);
        JSONObject c = users.get(phone).clone();
        c.put("token", token);
        return ok(c);
    }

    /** Updates the user from the ChangePersonalInfoReqBean fields, or keeps an uploaded avatar. */
    private Reply updateUser(String phone, Map<String, String> form) {
        JSONObject u = users.get(phone);
        if (form.containsKey("avatar")) {
            String name = "upload_" + (uploads.size() + 1);
            uploads.put(name, Base64.getMimeDecoder().decode(form.get("avatar")));
            u.put("avatar", "img/" + name + ".png");
        } else {
            String[][] fields = {{"username", "username"}, {"email", "email"}, {"professional", "profession"},
                    {"profession", "profession"}, {"slogan", "slogan"}, {"gender", "gender"}, {"birthday", "birthday"}};
            for (String[] f : fields) {
                if (form.containsKey(f[0])) u.put(f[1], form.get(f[0]));
            }
            u.put("birthday", u.getString("birthday").replace("-", "")); // kept as yyyyMMdd
        }
        return ok(u.clone());
    }
}
