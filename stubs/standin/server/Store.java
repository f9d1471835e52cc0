// Stand-in for the app's backend (the real server can't be had): the in-memory data and the rules of every endpoint.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

/**
 * 后端替身的数据与业务规则。
 * <p>
 * 数据在启动时从 seed.json 载入并只保存在内存里；每个接口的回复都由这些数据和请求参数算出。
 * 回复信封：{"result":"0000","msg":…,"data":…}；出错时 result 为 "9999"，
 * token 未知/过期/已退出为 "7001"（msg "token过期"），被同账号的新登录顶掉为 "7002"。
 * 职位发布与企业认证提交后由替身在 {@link #REVIEW_DELAY_MS} 后按固定规则自动审核。
 * 系统属性 standin.holdCertReview 为 true 时企业认证暂不审核。
 */
final class Store {

    static final String OK = "0000";
    static final String FAIL = "9999";
    /** token 有效期（默认 7 天；系统属性 standin.tokenTtlMs 可改，每次校验时读取） */
    static final long TOKEN_TTL_MS = 7L * 24 * 3600 * 1000;
    /** 短信验证码有效期 */
    static final long SMS_TTL_MS = 5L * 60 * 1000;
    /** 提交后自动审核（职位、企业认证）所需的时间 */
    static final long REVIEW_DELAY_MS = 2000;
    /** 审核时视为违规的词 */
    static final String[] BANNED = {"押金", "培训费", "保证金", "介绍费"};
    static final String[] AREA_KEYS = {"province", "city", "zone", "street", "community"};
    static final String[] ENT_FIELDS = {"id", "loginName", "password", "phone", "corporationName", "corporationNumber", "corporationType",
            "unitNature", "companySize", "industryField", "legalPersonName", "legalPersonCard", "contacts", "contactNumber", "phoneStatus",
            "mail", "website", "introduce", "province", "city", "zone", "street", "community", "detailedAddress", "authstatus",
            "enterpriseStatus", "authTime", "refuseReason", "hxName", "hxPassword", "logo", "createTime"};
    /** 认证/编辑时可由客户端提交的企业字段（地区另算） */
    static final String[] AUTH_FIELDS = {"corporationType", "corporationName", "corporationNumber", "legalPersonName", "legalPersonCard",
            "industryField", "unitNature", "contacts", "contactNumber", "phoneStatus", "mail", "website", "companySize", "detailedAddress",
            "logo", "introduce"};

    /** 接口错误：result 码和提示语 */
    static final class ApiException extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final String code;

        ApiException(String code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** 一次登录会话；kind "M" 求职者，"E" 企业；state active / replaced / out */
    static final class Session {
        final String token, randomKey, kind, accountId;
        final long created = System.currentTimeMillis();
        String state = "active";

        Session(String token, String randomKey, String kind, String accountId) {
            this.token = token;
            this.randomKey = randomKey;
            this.kind = kind;
            this.accountId = accountId;
        }
    }

    /** 静态文件（协议页、PDF、图片、上传文件） */
    static final class StaticFile {
        final byte[] data;
        final String type;

        StaticFile(byte[] data, String type) {
            this.data = data;
            this.type = type;
        }
    }

    /** 一次请求：参数与（已校验的）会话 */
    static final class Req {
        JsonObject p;
        Session s;
        /** 请求头 regionCode：参数里没有地区时用它 */
        String region;

        String area(String key) {
            return p.has(key) ? s(p, key) : region;
        }
    }

    interface Handler {
        JsonElement handle(Req r);
    }

    enum Auth {NONE, GUEST_OK, ANY, MEMBER, ENTERPRISE}

    private final SecureRandom rnd = new SecureRandom();
    private final Map<String, Auth> auths = new HashMap<>();
    private final Map<String, Handler> handlers = new HashMap<>();

    private final Map<String, JsonObject> areas = new LinkedHashMap<>();
    private final Map<String, List<String[]>> dicts = new LinkedHashMap<>();
    private final List<JsonObject> industries = new ArrayList<>(), categories = new ArrayList<>();
    private final Map<String, JsonObject> catById = new HashMap<>();
    private final Map<String, String> attachments = new HashMap<>();
    private final Map<String, JsonObject> enterprises = new LinkedHashMap<>(), addresses = new LinkedHashMap<>(),
            positions = new LinkedHashMap<>(), members = new LinkedHashMap<>(), news = new LinkedHashMap<>();
    private final List<String[]> kefu = new ArrayList<>(), banners = new ArrayList<>();
    /** 会员 id → (职位 id → 时间) */
    private final Map<String, LinkedHashMap<String, String>> collections = new HashMap<>(), tracks = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>(), changes = new ArrayList<>();
    private final Map<String, Session> sessions = new HashMap<>();
    private final Map<String, String> currentToken = new HashMap<>(), lastSms = new HashMap<>(), captchas = new HashMap<>();
    private final Map<String, String[]> sms = new HashMap<>(), scans = new HashMap<>();
    private final Map<String, int[]> visits = new HashMap<>();
    private final Set<String> chatAccounts = new HashSet<>();
    private final Map<String, StaticFile> files = new HashMap<>();
    private int seq = 1000;

    Store() {
        load();
        register();
        // 种子里的企业、求职者和客服在聊天替身里都有账号，未登录过的一方也能收到消息
        for (JsonObject e : enterprises.values()) ensureChatAccount(s(e, "hxName"), s(e, "hxPassword"));
        for (JsonObject m : members.values()) ensureChatAccount(s(m, "hxName"), s(m, "hxPassword"));
        for (String[] k : kefu) ensureChatAccount(k[1], "kf123456");
    }

    // ------------------------------------------------------------------ 载入

    private void load() {
        InputStream in = BackendServer.class.getResourceAsStream("seed.json");
        if (in == null) throw new IllegalStateException("seed.json not on the classpath next to standin.server.BackendServer");
        JsonObject seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("areas")) {
            String[] a = strings(e);
            areas.put(a[0], obj("id", a[0], "pid", a[1], "name", a[2], "levelExt", a[3]));
        }
        for (Map.Entry<String, JsonElement> d : seed.getAsJsonObject("dicts").entrySet()) {
            List<String[]> items = new ArrayList<>();
            for (JsonElement e : d.getValue().getAsJsonArray()) items.add(strings(e));
            dicts.put(d.getKey(), items);
        }
        for (String key : new String[]{"industries", "categories"}) {
            for (JsonElement e : seed.getAsJsonArray(key)) {
                String[] a = strings(e);
                JsonObject c = obj("id", a[0], "name", a[1], "coding", a[2], "pcode", a[3], "grade", a[4], "sn", a[5]);
                (key.equals("industries") ? industries : categories).add(c);
                catById.put(a[0], c);
            }
        }
        for (JsonElement e : seed.getAsJsonArray("attachments")) {
            String[] a = strings(e);
            attachments.put(a[0], a[1]);
            generateFile(a[1]);
        }
        for (JsonElement e : seed.getAsJsonArray("enterprises")) {
            JsonObject en = e.getAsJsonObject();
            fillArea(en, s(en, "community"));
            enterprises.put(s(en, "id"), en);
        }
        for (JsonElement e : seed.getAsJsonArray("addresses")) {
            String[] a = strings(e);
            JsonObject ad = obj("id", a[0], "enterpriseId", a[1], "addressName", a[2], "isDefault", a[3], "detailedAddress", a[5], "_seq", seq++);
            fillArea(ad, a[4]);
            addresses.put(a[0], ad);
        }
        JsonObject ps = seed.getAsJsonObject("positions");
        String[] fields = strings(ps.get("fields"));
        for (JsonElement e : ps.getAsJsonArray("rows")) {
            String[] a = strings(e);
            JsonObject p = new JsonObject();
            for (int i = 0; i < fields.length; i++) p.addProperty(fields[i], a[i]);
            JsonObject ad = addresses.get(a[12]);
            for (String k : AREA_KEYS) p.addProperty(k, s(ad, k));
            String st = s(p, "status"), t = s(p, "operateTime");
            put(p, "detailedAddress", s(ad, "detailedAddress"), "createTime", t, "publishTime", st.equals("0") ? "" : t,
                    "approvalTime", "2345".contains(st) ? t : "", "refreshTime", "", "offTime", "45".contains(st) ? t : "",
                    "_browse", Integer.parseInt(s(p, "browse")), "_seq", seq++, "_reviewAt", 0L);
            p.remove("address");
            p.remove("browse");
            positions.put(a[0], p);
        }
        for (JsonElement e : seed.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            String id = s(m, "id");
            collections.put(id, timeMap(m.getAsJsonArray("collections")));
            tracks.put(id, timeMap(m.getAsJsonArray("tracks")));
            for (JsonElement x : m.getAsJsonArray("reports")) {
                String[] a = strings(x);
                reports.add(obj("id", a[0], "memberId", id, "positionId", a[1], "reason", a[2], "reportTime", a[3], "status", a[4],
                        "feedbackTime", a[5], "feedbackInfo", a[6]));
            }
            members.put(id, obj("id", id, "phone", m.get("phone"), "hxName", m.get("hxName"), "hxPassword", m.get("hxPassword"),
                    "createTime", m.get("createTime")));
        }
        for (JsonElement e : seed.getAsJsonArray("kefu")) kefu.add(strings(e));
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            banners.add(strings(e));
            generateFile(strings(e)[3]);
        }
        for (JsonElement e : seed.getAsJsonArray("news")) {
            JsonObject n = e.getAsJsonObject();
            news.put(s(n, "id"), n);
            generateFile(s(n, "fullPath"));
            if (n.has("file")) generateFile(strings(n.get("file"))[0]);
        }
        files.put("pdf/Protocol.html", new StaticFile(BackendServer.protocolHtml(), "text/html; charset=utf-8"));
        files.put("pdf/1.pdf", new StaticFile(BackendServer.pdf("User manual of the recruitment platform (stand-in)",
                "1. Job seekers: search, apply, chat", "2. Enterprises: certification, addresses, positions"), "application/pdf"));
    }

    private static LinkedHashMap<String, String> timeMap(JsonArray rows) {
        LinkedHashMap<String, String> m = new LinkedHashMap<>();
        for (JsonElement x : rows) m.put(strings(x)[0], strings(x)[1]);
        return m;
    }

    /** 为种子数据里引用的路径生成文件：.pdf 为一页 PDF，其余为 PNG（轮播图 640×240，其他 160×160） */
    private void generateFile(String path) {
        if (path.isEmpty() || files.containsKey(path)) return;
        if (path.endsWith(".pdf")) files.put(path, new StaticFile(BackendServer.pdf("Attachment " + path.substring(path.lastIndexOf('/') + 1)), "application/pdf"));
        else if (path.contains("/banner/")) files.put(path, new StaticFile(BackendServer.png(640, 240, path.hashCode()), "image/png"));
        else files.put(path, new StaticFile(BackendServer.png(160, 160, path.hashCode()), "image/png"));
    }

    // ------------------------------------------------------------------ 路由

    private void on(String path, Auth auth, Handler h) {
        auths.put(path, auth);
        handlers.put(path, h);
    }

    private void register() {
        // 账号、会话、杂项
        on("getPhoneValidateCode", Auth.NONE, this::sendSms);
        on("login", Auth.NONE, this::login);
        on("logOut", Auth.ANY, this::logOut);
        on("getValidateCodeApp", Auth.NONE, this::captcha);
        on("scanLogin", Auth.ANY, this::scanLogin);
        on("pcLogin", Auth.ANY, this::pcLogin);
        on("getCustomerHxNicenameByArea", Auth.ANY, this::kefuList);
        on("getHxNicename", Auth.ANY, this::hxNicenames);
        on("platform/jomsglog/selectList", Auth.MEMBER, this::msgLogs);
        on("saveBrowseAndVisitNum", Auth.GUEST_OK, this::visit);
        on("joaccountmember/updateJoAccountMember", Auth.MEMBER, this::updateMemberPhone);
        // 字典、地区、资讯、轮播
        on("system/sysDic/getDicListByNodeKeyList", Auth.NONE, this::dictList);
        on("system/sysDic/getDicListByNodeKey", Auth.NONE, r -> obj("list", dictArray(s(r.p, "nodeKey"))));
        on("platform/joindustrycategory/list", Auth.NONE, r -> obj("data", copyAll(industries)));
        on("platform/jocategory/list", Auth.NONE, r -> obj("data", copyAll(categories)));
        on("platform/sysextarea/selectSysExtAreaByPid", Auth.GUEST_OK, this::areaChildren);
        on("platform/joinfodelivery/selectJoinfodelivery", Auth.NONE, this::newsList);
        on("platform/joinfodelivery/selectJoinfodeliveryByIdNoToken", Auth.NONE, this::newsDetail);
        on("platform/jobanner/downLoadBanner", Auth.NONE, this::bannerList);
        on("platform/jobanner/selectCount", Auth.MEMBER, this::counts);
        // 职位（求职者一侧）
        on("platform/joposition/selectPositionDifferent", Auth.NONE, this::positionDifferent);
        on("platform/joposition/selectJobPositionByParmsNotoken", Auth.NONE, this::positionSearch);
        on("platform/joposition/selectListByEnterpriseWithUser", Auth.NONE, this::positionsOfEnterprise);
        on("platform/joposition/selectDetailedInformationById", Auth.MEMBER, r -> positionDetail(r, true));
        on("platform/joposition/getInformationByEnterpriseNoToken", Auth.NONE, r -> positionDetail(r, true));
        on("platform/jotracks/insertOrUpdate", Auth.MEMBER, this::addTrack);
        on("platform/jocollection/insertOrUpdate", Auth.MEMBER, this::addCollection);
        on("platform/jocollection/delete", Auth.MEMBER, this::deleteCollection);
        on("platform/joreports/insertOrUpdate", Auth.MEMBER, this::addReport);
        on("platform/jocollection/selectListByJoCollection", Auth.MEMBER, r -> memberList(r, collections));
        on("platform/jotracks/selectListionByJoTracks", Auth.MEMBER, r -> memberList(r, tracks));
        on("platform/joreports/findJoReportsList", Auth.MEMBER, this::reportList);
        // 企业账号
        on("platform/joAccountEnterprise/getNameByLoginName", Auth.NONE, this::nameByLoginName);
        on("platform/joAccountEnterprise/register", Auth.NONE, this::registerEnterprise);
        on("platform/joAccountEnterprise/getValidateCode", Auth.NONE, this::forgotSms);
        on("platform/joAccountEnterprise/changePassWord", Auth.NONE, this::forgotPassword);
        on("platform/joAccountEnterprise/getAuthStatus", Auth.ENTERPRISE, r -> authData(ent(r)));
        on("platform/joAccountEnterprise/getById", Auth.ENTERPRISE, this::enterpriseById);
        on("platform/joAccountEnterprise/getLastChange", Auth.ENTERPRISE, this::lastChange);
        on("platform/joAccountEnterprise/enterpriseAuth", Auth.ENTERPRISE, this::enterpriseAuth);
        on("platform/joAccountEnterprise/updateGeneralInfo", Auth.ENTERPRISE, this::updateGeneralInfo);
        on("platform/joAccountEnterprise/changePhoneWithToken", Auth.ENTERPRISE, this::changeEnterprisePhone);
        on("platform/joAccountEnterprise/changePassWordWithToken", Auth.ENTERPRISE, this::changeEnterprisePassword);
        // 企业：招聘地址
        on("platform/joenterpriseaddress/getListByEnterpriseId", Auth.ENTERPRISE, this::addressList);
        on("platform/joenterpriseaddress/save", Auth.ENTERPRISE, r -> saveAddress(r, false));
        on("platform/joenterpriseaddress/update", Auth.ENTERPRISE, r -> saveAddress(r, true));
        on("platform/joenterpriseaddress/delete", Auth.ENTERPRISE, this::deleteAddress);
        on("platform/joenterpriseaddress/getDefaultByEnterpriseId", Auth.ENTERPRISE, this::defaultAddress);
        // 企业：职位
        on("platform/joposition/selectJobPosition", Auth.ENTERPRISE, this::ownPositions);
        on("platform/joposition/saveOrUpdate", Auth.ENTERPRISE, r -> savePosition(r, false));
        on("platform/joposition/saveAndPublish", Auth.ENTERPRISE, r -> savePosition(r, true));
        on("platform/joposition/getInformationByEnterprise", Auth.ENTERPRISE, r -> positionDetail(r, false));
        on("platform/joposition/positionPublishByIds", Auth.ENTERPRISE, r -> changeStatus(r, "publish"));
        on("platform/joposition/positionRefreshByIds", Auth.ENTERPRISE, r -> changeStatus(r, "refresh"));
        on("platform/joposition/positionOffByIds", Auth.ENTERPRISE, r -> changeStatus(r, "off"));
        on("platform/joposition/delete", Auth.ENTERPRISE, this::deletePosition);
    }

    /**
     * 处理一个 /job/ 下的接口调用。
     *
     * @param route      "/job/" 之后的路径
     * @param params     解码后的 object 参数（无请求体时为空对象）
     * @param authHeader Authorization 头（可能为 null 或 "Bearer null"）
     * @param regionHeader regionCode 头（可能为 null）
     * @return 回复信封
     */
    synchronized JsonObject call(String route, JsonObject params, String authHeader, String regionHeader) {
        try {
            Handler h = handlers.get(route);
            if (h == null) throw fail("接口不存在：/job/" + route);
            Req r = new Req();
            r.p = params;
            r.region = regionHeader == null ? "" : regionHeader;
            r.s = checkToken(auths.get(route), authHeader);
            review();
            JsonElement data = h.handle(r);
            JsonObject out = obj("result", OK, "msg", "成功");
            if (data.isJsonObject()) {
                // "_msg" 是回复的 msg，"_top_x" 放到信封顶层的 x
                JsonObject d = data.getAsJsonObject();
                for (String k : new ArrayList<>(d.keySet())) {
                    if (k.equals("_msg")) out.add("msg", d.remove(k));
                    else if (k.startsWith("_top_")) out.add(k.substring(5), d.remove(k));
                }
            }
            out.add("data", data);
            return out;
        } catch (ApiException e) {
            return obj("result", e.code, "msg", e.getMessage());
        }
    }

    /** 读取 token 并按接口要求校验；NONE（"NoToken" 等）从不校验，GUEST_OK 允许 "Bearer null" */
    private Session checkToken(Auth auth, String authHeader) {
        if (auth == Auth.NONE) return null;
        String token = authHeader == null ? "" : authHeader.trim();
        if (token.startsWith("Bearer ")) token = token.substring(7).trim();
        boolean none = token.isEmpty() || token.equals("null");
        if (none && auth == Auth.GUEST_OK) return null;
        Session s = none ? null : sessions.get(token);
        if (s != null && s.state.equals("active") && System.currentTimeMillis() - s.created > Long.getLong("standin.tokenTtlMs", TOKEN_TTL_MS)) s.state = "out";
        if (s == null || s.state.equals("out")) throw new ApiException("7001", "token过期");
        if (s.state.equals("replaced")) throw new ApiException("7002", "该账号已在其他设备登录");
        if (auth == Auth.MEMBER && !s.kind.equals("M")) throw fail("请使用求职者账号登录");
        if (auth == Auth.ENTERPRISE && !s.kind.equals("E")) throw fail("请使用企业账号登录");
        return s;
    }

    /** 上传接口的 token 校验（任一已登录账号） */
    synchronized Session checkUploadToken(String authHeader) {
        return checkToken(Auth.ANY, authHeader);
    }

    synchronized String lastCode(String phone) {
        return lastSms.get(phone);
    }

    // ------------------------------------------------------------------ 账号与会话

    private JsonElement sendSms(Req r) {
        issueSms(phone(s(r.p, "phone")));
        return msg("验证码已发送");
    }

    private static String phone(String phone) {
        if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
        return phone;
    }

    /** "发送"短信：验证码每次随机，打印到标准输出 */
    private void issueSms(String phone) {
        String code = String.format("%06d", rnd.nextInt(1000000));
        sms.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis())});
        lastSms.put(phone, code);
        System.out.println("[standin sms] " + phone + " 验证码 " + code);
    }

    /** 校验并用掉一个短信验证码 */
    private void useSms(String phone, String code) {
        String[] c = sms.get(phone);
        if (c == null || code.isEmpty() || !c[0].equals(code)) throw fail("验证码错误");
        sms.remove(phone);
        if (System.currentTimeMillis() - Long.parseLong(c[1]) > SMS_TTL_MS) throw fail("验证码已过期，请重新获取");
    }

    /** 新会话；同一账号的旧 token 随之作废（之后回 7002） */
    private Session openSession(String kind, String id) {
        Session old = sessions.get(currentToken.get(kind + ":" + id));
        if (old != null && old.state.equals("active")) old.state = "replaced";
        Session s = new Session(hex(16), hex(8), kind, id);
        sessions.put(s.token, s);
        currentToken.put(kind + ":" + id, s.token);
        return s;
    }

    /** 求职者：手机号 + 短信验证码，首次登录即建会员；企业（带 loginName）：密码 + 图形验证码 */
    private JsonElement login(Req r) {
        if (r.p.has("loginName")) return loginEnterprise(r);
        String phone = phone(s(r.p, "phone"));
        useSms(phone, s(r.p, "code"));
        JsonObject m = memberByPhone(phone);
        if (m == null) {
            String id = "M" + (seq++), hx = "u" + phone;
            // 聊天账号名随会员不变：该名已被改过手机号的老会员占用时加上会员 id
            for (JsonObject o : members.values()) if (s(o, "hxName").equals(hx)) hx = hx + "_" + id.toLowerCase();
            members.put(id, m = obj("id", id, "phone", phone, "hxName", hx, "hxPassword", chatPassword(hx), "createTime", now()));
            collections.put(id, new LinkedHashMap<String, String>());
            tracks.put(id, new LinkedHashMap<String, String>());
        }
        ensureChatAccount(s(m, "hxName"), s(m, "hxPassword"));
        Session s = openSession("M", s(m, "id"));
        return obj("token", s.token, "randomKey", s.randomKey, "member_info", m.deepCopy());
    }

    private JsonElement loginEnterprise(Req r) {
        checkCaptcha(r.p);
        JsonObject e = enterpriseByLoginName(s(r.p, "loginName"));
        if (e == null || !loginHash(s(e, "password")).equalsIgnoreCase(s(r.p, "password"))) throw fail("账号或密码错误");
        ensureChatAccount(s(e, "hxName"), s(e, "hxPassword"));
        Session s = openSession("E", s(e, "id"));
        return obj("token", s.token, "randomKey", s.randomKey, "member_info", enterpriseInfo(e));
    }

    /** 客户端登录时发送的密码：MD5("shxy" + MD5(明文) + "20170728")，十六进制大小写不论 */
    static String loginHash(String plain) {
        return md5("shxy" + md5(plain) + "20170728");
    }

    private JsonElement logOut(Req r) {
        r.s.state = "out";
        currentToken.remove(r.s.kind + ":" + r.s.accountId);
        return msg("退出成功");
    }

    /** 图形验证码：4 位，按 validateUuId 保存，回在信封顶层的 code */
    private JsonElement captcha(Req r) {
        String uuid = s(r.p, "validateUuId");
        if (uuid.isEmpty()) throw fail("缺少validateUuId");
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghjkmnpqrstuvwxyz23456789";
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 4; i++) b.append(chars.charAt(rnd.nextInt(chars.length())));
        captchas.put(uuid, b.toString());
        return obj("_top_code", b.toString());
    }

    /** 校验并用掉图形验证码（不区分大小写） */
    private void checkCaptcha(JsonObject p) {
        String expected = captchas.remove(s(p, "validateUuId"));
        if (expected == null || !expected.equalsIgnoreCase(s(p, "imageCode"))) throw fail("图形验证码错误");
    }

    /** 网页端新建的 PC 登录请求（其二维码内容即 uuid），状态 waiting */
    synchronized String newPcLogin() {
        String uuid = java.util.UUID.randomUUID().toString();
        scans.put(uuid, new String[]{"", "waiting"});
        return uuid;
    }

    synchronized String pcLoginState(String uuid) {
        String[] st = scans.get(uuid);
        return st == null ? null : st[1];
    }

    /** 手机扫 PC 端二维码：请求须由网页端建立且尚未确认/取消；记下扫码账号，等 pcLogin 确认或取消 */
    private JsonElement scanLogin(Req r) {
        String[] st = scans.get(s(r.p, "uuid"));
        if (st == null) throw fail("无效的二维码");
        if (!st[1].equals("waiting") && !st[1].equals("scanned")) throw fail("二维码已失效，请刷新后重试");
        st[0] = r.s.kind + ":" + r.s.accountId;
        st[1] = "scanned";
        return msg("扫码成功");
    }

    private JsonElement pcLogin(Req r) {
        String[] st = scans.get(s(r.p, "uuid"));
        String oper = s(r.p, "oper");
        if (st == null || !st[1].equals("scanned")) throw fail("二维码已失效，请重新扫码");
        if (!st[0].equals(r.s.kind + ":" + r.s.accountId)) throw fail("请使用扫码的账号确认登录");
        if (!oper.equals("sure") && !oper.equals("cancel")) throw fail("未知操作：" + oper);
        st[1] = oper.equals("sure") ? "confirmed" : "cancelled";
        return msg(oper.equals("sure") ? "登录成功" : "已取消登录");
    }

    /** 该地区（及上下级）的在线客服 */
    private JsonElement kefuList(Req r) {
        String code = r.area("id");
        JsonArray list = new JsonArray();
        for (String[] k : kefu) {
            if (!code.isEmpty() && !related(k[0], code)) continue;
            ensureChatAccount(k[1], "kf123456");
            list.add(obj("hxName", k[1], "hxNicename", k[2], "areaCode", k[0], "areaName", areaName(k[0])));
        }
        return obj("data", list);
    }

    /**
     * 聊天账号名 → 昵称和logo（相对路径，没有时为 ""）：企业为"单位名称HR"和企业logo，
     * 求职者为中间四位隐去的手机号，客服为客服名称；不认识的账号不返回
     */
    private JsonElement hxNicenames(Req r) {
        JsonArray a = new JsonArray();
        for (String name : list(r.p, "hxNames")) {
            JsonObject found = null;
            for (JsonObject e : enterprises.values()) {
                if (s(e, "hxName").equals(name)) {
                    JsonObject info = enterpriseInfo(e);
                    found = obj("hxName", name, "hxNicename", info.get("hxNicename"), "logoUrl", info.get("logoUrl"));
                }
            }
            for (JsonObject m : members.values()) {
                String phone = s(m, "phone");
                if (s(m, "hxName").equals(name)) found = obj("hxName", name, "hxNicename", phone.substring(0, 3) + "****" + phone.substring(7), "logoUrl", "");
            }
            for (String[] k : kefu) if (k[1].equals(name)) found = obj("hxName", name, "hxNicename", k[2], "logoUrl", "");
            if (found != null) a.add(found);
        }
        return a;
    }

    /** 求职者的消息记录，新的在前：每条举报的受理通知，处理过的另有处理结果；职位已删除的不列出 */
    private JsonElement msgLogs(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : reports) {
            JsonObject p = positions.get(s(x, "positionId"));
            if (!s(x, "memberId").equals(r.s.accountId) || p == null) continue;
            l.add(obj("title", "举报已受理", "content", "您对职位“" + s(p, "name") + "”的举报已提交，平台将尽快核实处理。", "createTime", x.get("reportTime")));
            if (!s(x, "status").equals("0"))
                l.add(obj("title", "举报处理结果", "content", x.get("feedbackInfo"), "createTime", x.get("feedbackTime")));
        }
        sortDesc(l, "createTime");
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o);
        return a;
    }

    /** 地区访问量 / 浏览量计数 */
    private JsonElement visit(Req r) {
        String area = s(r.p, "areaId"), type = s(r.p, "type");
        if (!type.equals("visit") && !type.equals("browse")) throw fail("type只能是visit或browse");
        int[] c = visits.get(area);
        if (c == null) visits.put(area, c = new int[2]);
        c[type.equals("visit") ? 0 : 1]++;
        return obj("areaId", area, "visitNum", String.valueOf(c[0]), "browseNum", String.valueOf(c[1]));
    }

    synchronized int visitCount(String areaId) {
        int[] c = visits.get(areaId);
        return c == null ? 0 : c[0];
    }

    private JsonElement updateMemberPhone(Req r) {
        String phone = phone(s(r.p, "phone"));
        JsonObject other = memberByPhone(phone), m = members.get(r.s.accountId);
        if (other != null && other != m) throw fail("该手机号已被注册");
        useSms(phone, s(r.p, "code"));
        m.addProperty("phone", phone);
        return msg("手机号修改成功");
    }

    /** 新账号的聊天密码：由聊天账号名算出，同一进程里重启替身后仍与聊天替身里已开的账号一致 */
    private static String chatPassword(String hxName) {
        return md5("hx-" + hxName).substring(0, 8);
    }

    /** 在聊天替身里开账号：反射调用 EMClient.getInstance().createAccount，类不在或出错时只打印 */
    private void ensureChatAccount(String name, String password) {
        if (name.isEmpty() || chatAccounts.contains(name)) return;
        try {
            Class<?> c = Class.forName("com.hyphenate.chat.EMClient");
            Object client = c.getMethod("getInstance").invoke(null);
            c.getMethod("createAccount", String.class, String.class).invoke(client, name, password);
            chatAccounts.add(name);
        } catch (java.lang.reflect.InvocationTargetException e) {
            System.out.println("[standin chat] createAccount " + name + ": " + e.getCause());
        } catch (Throwable e) {
            System.out.println("[standin chat] createAccount " + name + " skipped: " + e);
        }
    }

    // ------------------------------------------------------------------ 字典、地区、资讯、轮播、计数

    private JsonArray dictArray(String key) {
        JsonArray a = new JsonArray();
        List<String[]> items = dicts.get(key);
        if (items != null) for (String[] it : items) a.add(obj("itemName", it[0], "itemValue", it[1], "nodeKey", key));
        return a;
    }

    private JsonElement dictList(Req r) {
        JsonObject d = new JsonObject();
        for (String key : list(r.p, "keyList")) d.add(key, dictArray(key));
        return obj("data", d);
    }

    private JsonElement areaChildren(Req r) {
        JsonArray a = new JsonArray();
        for (JsonObject ar : areas.values()) if (s(ar, "pid").equals(s(r.p, "pid"))) a.add(ar.deepCopy());
        return obj("list", a);
    }

    /** 某类资讯：地区与请求地区在同一条上下级链上，按时间倒序 */
    private JsonElement newsList(Req r) {
        String type = s(r.p, "type"), code = r.area("regionCode");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject n : news.values())
            if ((type.isEmpty() || s(n, "type").equals(type)) && (code.isEmpty() || related(s(n, "region"), code))) l.add(n);
        sortDesc(l, "createTime");
        JsonArray a = new JsonArray();
        for (JsonObject n : l)
            a.add(obj("id", n.get("id"), "type", n.get("type"), "title", n.get("title"), "fullPath", n.get("fullPath"),
                    "unitName", n.get("unitName"), "createTime", n.get("createTime"), "regionCode", n.get("region")));
        return obj("list", a);
    }

    private JsonElement newsDetail(Req r) {
        JsonObject n = news.get(s(r.p, "id"));
        if (n == null) throw fail("资讯不存在");
        JsonArray f = new JsonArray();
        if (n.has("file")) {
            String[] fa = strings(n.get("file"));
            f.add(obj("id", s(n, "id") + "-1", "deliveryId", n.get("id"), "filePath", fa[0], "attachName", fa[1]));
        }
        return obj("joInfoDeliveryVo", obj("id", n.get("id"), "type", n.get("type"), "title", n.get("title"), "content", n.get("content"),
                "createTime", n.get("createTime"), "unitName", n.get("unitName"), "fullPath", n.get("fullPath"), "joInfoDeliveryFile", f));
    }

    /** 轮播图：展示位置 parm 相同、地区相关 */
    private JsonElement bannerList(Req r) {
        String parm = s(r.p, "parm"), code = r.area("compartment");
        JsonArray a = new JsonArray();
        for (String[] b : banners)
            if (b[1].equals(parm) && (code.isEmpty() || related(b[2], code))) a.add(obj("id", b[0], "parm", b[1], "fullAttaPath", b[3], "title", b[4]));
        return obj("list", a);
    }

    /** "我的"页三个计数（字符串） */
    private JsonElement counts(Req r) {
        int rep = 0;
        for (JsonObject x : reports) if (s(x, "memberId").equals(r.s.accountId) && positions.containsKey(s(x, "positionId"))) rep++;
        return obj("selectCountVo", obj("joCollectionCount", String.valueOf(existing(collections.get(r.s.accountId)).size()),
                "joReportsCount", String.valueOf(rep), "joTracksCount", String.valueOf(existing(tracks.get(r.s.accountId)).size())));
    }

    // ------------------------------------------------------------------ 职位（求职者一侧）

    /**
     * 首页 / 全部职位列表，只含已上线职位且在地区 compartment 之内：
     * parm "1" 最新（按 operateTime 倒序），"2" 热门（按浏览次数倒序），"4" 福利补贴（有名称含"补贴"或"补助"的亮点，按时间倒序），
     * "3" 及其他为全部（按发布顺序）。
     */
    private JsonElement positionDifferent(Req r) {
        String code = r.area("compartment"), parm = s(r.p, "parm");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : positions.values()) if (online(p) && inRegion(p, code) && (!parm.equals("4") || hasSubsidy(p))) l.add(p);
        if (parm.equals("1") || parm.equals("2") || parm.equals("4")) sortDesc(l, "operateTime");
        else sortSeq(l);
        if (parm.equals("2")) Collections.sort(l, (a, b) -> Integer.compare(b.get("_browse").getAsInt(), a.get("_browse").getAsInt()));
        return obj("page", page(l, r, "pageSize", "currentPage", this::listRecord));
    }

    /** 搜索：每个给出的条件都要满足（name 为职位名称所含的关键字）；orderBy "1" 按最高薪资倒序，其他按时间倒序 */
    private JsonElement positionSearch(Req r) {
        String code = r.area("regionCode"), name = s(r.p, "name"), unitNature = s(r.p, "unitNature"), nature = s(r.p, "nature");
        List<String> ind = list(r.p, "industryCategoryList"), cat = list(r.p, "categoryList"), lives = list(r.p, "workingLifeList"),
                degrees = list(r.p, "degreeList"), places = list(r.p, "regoinCodeLifeList");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : positions.values()) {
            JsonObject e = enterprises.get(s(p, "enterpriseId"));
            boolean place = places.isEmpty();
            for (String pl : places) place |= inRegion(p, pl);
            if (online(p) && inRegion(p, code) && place
                    && (name.isEmpty() || s(p, "name").contains(name))
                    && (ind.isEmpty() || matchesTree(s(p, "industryType"), ind)) && (cat.isEmpty() || matchesTree(s(p, "jobType"), cat))
                    && salaryMatches(p, s(r.p, "minSalary"), s(r.p, "maxSalary"))
                    && (lives.isEmpty() || lives.contains(s(p, "workingLife"))) && (degrees.isEmpty() || degrees.contains(s(p, "degree")))
                    && (unitNature.isEmpty() || unitNature.equals(s(e, "unitNature"))) && (nature.isEmpty() || nature.equals(s(p, "nature"))))
                l.add(p);
        }
        sortDesc(l, "operateTime");
        if (s(r.p, "orderBy").equals("1")) Collections.sort(l, (a, b) -> Long.compare(num(s(b, "maxSalary")), num(s(a, "maxSalary"))));
        return obj("page", page(l, r, "pageSize", "currentPage", this::listRecord));
    }

    /** 某企业的在线职位（公司页） */
    private JsonElement positionsOfEnterprise(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : positions.values()) if (online(p) && s(p, "enterpriseId").equals(s(r.p, "publishEnterprise"))) l.add(p);
        sortDesc(l, "operateTime");
        return obj("page", page(l, r, "pageSize", "currentPage", this::listRecord));
    }

    /** 职位详情；forSeeker 为 true 时记一次浏览并给出收藏状态，否则只许看本企业的职位 */
    private JsonElement positionDetail(Req r, boolean forSeeker) {
        String id = r.p.has("Id") ? s(r.p, "Id") : s(r.p, "id");
        JsonObject p = positions.get(id);
        if (p == null || (!forSeeker && !s(p, "enterpriseId").equals(r.s.accountId))) throw fail("职位不存在");
        JsonObject e = enterprises.get(s(p, "enterpriseId"));
        if (forSeeker) p.addProperty("_browse", p.get("_browse").getAsInt() + 1);
        int collected = forSeeker && r.s != null && collections.get(r.s.accountId).containsKey(id) ? 1 : 0, count = 0;
        for (JsonObject x : positions.values()) if (online(x) && s(x, "enterpriseId").equals(s(e, "id"))) count++;
        return obj("positionCount", count, "positionDetailedInformationVo", obj("collectionStatus", collected, "joPositionVo", positionVo(p),
                "joAccountEnterpriseVo", enterpriseInfo(e), "joBrightSpotList", brightSpots(p)));
    }

    private JsonObject existingPosition(String id) {
        JsonObject p = positions.get(id);
        if (p == null) throw fail("职位不存在");
        return p;
    }

    /** 浏览足迹：同一职位只留最近一次 */
    private JsonElement addTrack(Req r) {
        String id = s(r.p, "dataId");
        existingPosition(id);
        tracks.get(r.s.accountId).remove(id);
        tracks.get(r.s.accountId).put(id, now());
        return msg("成功");
    }

    private JsonElement addCollection(Req r) {
        String id = s(r.p, "dataId");
        if (!online(existingPosition(id))) throw fail("该职位已下线，无法收藏");
        if (!collections.get(r.s.accountId).containsKey(id)) collections.get(r.s.accountId).put(id, now());
        return msg("收藏成功");
    }

    /** 取消收藏：参数 Id 是职位 id */
    private JsonElement deleteCollection(Req r) {
        if (collections.get(r.s.accountId).remove(s(r.p, "Id")) == null) throw fail("未收藏该职位");
        return msg("取消收藏成功");
    }

    /** 举报：同一职位未处理的举报再次提交时更新内容 */
    private JsonElement addReport(Req r) {
        String id = s(r.p, "dataId"), reason = s(r.p, "reason").trim();
        existingPosition(id);
        if (reason.isEmpty()) throw fail("举报内容不能为空");
        for (JsonObject x : reports) {
            if (s(x, "memberId").equals(r.s.accountId) && s(x, "positionId").equals(id) && s(x, "status").equals("0")) {
                put(x, "reason", reason, "reportTime", now());
                return msg("举报已更新");
            }
        }
        reports.add(obj("id", "R" + (seq++), "memberId", r.s.accountId, "positionId", id, "reason", reason, "reportTime", now(),
                "status", "0", "feedbackTime", "", "feedbackInfo", ""));
        return msg("举报成功");
    }

    /** 收藏 / 足迹列表：按时间倒序，已删除的职位不列出 */
    private JsonElement memberList(Req r, Map<String, LinkedHashMap<String, String>> source) {
        final Map<String, String> m = existing(source.get(r.s.accountId));
        List<JsonObject> l = new ArrayList<>();
        for (String id : m.keySet()) l.add(positions.get(id));
        Collections.reverse(l); // latest insertion first when two share a second
        Collections.sort(l, (a, b) -> m.get(s(b, "id")).compareTo(m.get(s(a, "id"))));
        return obj("page", page(l, r, "pageSize", "currentPage", p -> put(listRecord(p), "dataId", s(p, "id"), "createTime", m.get(s(p, "id")))));
    }

    private JsonElement reportList(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject x : reports) if (s(x, "memberId").equals(r.s.accountId) && positions.containsKey(s(x, "positionId"))) l.add(x);
        Collections.reverse(l); // latest report first when two share a second
        sortDesc(l, "reportTime");
        return obj("page", page(l, r, "pageSize", "currentPage", x -> put(listRecord(positions.get(s(x, "positionId"))),
                "reportId", s(x, "id"), "reson", s(x, "reason"), "reportTime", s(x, "reportTime"), "reportStatus", s(x, "status"),
                "feedbackTime", s(x, "feedbackTime"), "feedbackInfo", s(x, "feedbackInfo"))));
    }

    // ------------------------------------------------------------------ 企业账号

    private JsonElement nameByLoginName(Req r) {
        if (s(r.p, "loginName").isEmpty()) throw fail("请输入登录账号");
        JsonObject e = enterpriseByLoginName(s(r.p, "loginName"));
        if (e == null) throw fail("账号不存在");
        return obj("name", e.get("corporationName"));
    }

    /** 注册：新企业未认证（authstatus "0"，enterpriseStatus "1001"），同时在聊天替身开账号 */
    private JsonElement registerEnterprise(Req r) {
        checkCaptcha(r.p);
        JsonObject in = sub(r.p, "joAccountEnterprise");
        String loginName = s(in, "loginName"), pw = s(in, "password"), name = s(in, "corporationName"), number = s(in, "corporationNumber");
        if (name.isEmpty()) throw fail("单位名称不能为空");
        if (number.length() != 15 && number.length() != 18) throw fail("统一社会信用代码应为15位或18位");
        if (loginName.length() < 6 || loginName.length() > 20) throw fail("登录账号应为6-20位");
        if (pw.length() < 6 || pw.length() > 18) throw fail("密码应为6-18位");
        if (!s(in, "phone").matches("1[3-9]\\d{9}")) throw fail("请输入正确的手机号");
        if (enterpriseByLoginName(loginName) != null) throw fail("该登录账号已被注册");
        for (JsonObject e : enterprises.values()) if (s(e, "corporationName").equals(name)) throw fail("该单位已注册");
        String id = "E" + (seq++);
        JsonObject e = new JsonObject();
        for (String k : ENT_FIELDS) e.addProperty(k, "");
        put(e, "id", id, "loginName", loginName, "password", pw, "phone", s(in, "phone"), "corporationName", name, "corporationNumber", number,
                "corporationType", s(in, "corporationType"), "phoneStatus", "1", "authstatus", "0", "enterpriseStatus", "1001",
                "hxName", "qy_" + id.toLowerCase(), "hxPassword", chatPassword("qy_" + id.toLowerCase()), "createTime", now(),
                "files", new JsonArray());
        enterprises.put(id, e);
        ensureChatAccount(s(e, "hxName"), s(e, "hxPassword"));
        return msg("注册成功");
    }

    /** 找回密码的短信：手机号必须是该账号绑定的 */
    private JsonObject enterpriseWithPhone(JsonObject p) {
        JsonObject e = enterpriseByLoginName(s(p, "loginName"));
        if (e == null) throw fail("账号不存在");
        if (!s(e, "phone").equals(s(p, "phone"))) throw fail("手机号与账号绑定的手机号不一致");
        return e;
    }

    private JsonElement forgotSms(Req r) {
        issueSms(s(enterpriseWithPhone(r.p), "phone"));
        return msg("验证码已发送");
    }

    private JsonElement forgotPassword(Req r) {
        JsonObject e = enterpriseWithPhone(r.p);
        String pw = s(r.p, "passWord");
        if (pw.length() < 6 || pw.length() > 18) throw fail("密码应为6-18位");
        useSms(s(e, "phone"), s(r.p, "code"));
        e.addProperty("password", pw);
        return msg("密码修改成功");
    }

    private JsonObject ent(Req r) {
        return enterprises.get(r.s.accountId);
    }

    private JsonObject authData(JsonObject e) {
        return obj("authstatus", e.get("authstatus"), "enterpriseStatus", e.get("enterpriseStatus"), "refuseReason", s(e, "refuseReason"));
    }

    private JsonObject lastChangeOf(String eid) {
        JsonObject last = null;
        for (JsonObject c : changes) if (s(c, "enterpriseId").equals(eid)) last = c;
        return last;
    }

    private JsonElement enterpriseById(Req r) {
        JsonObject e = r.p.has("id") ? enterprises.get(s(r.p, "id")) : ent(r);
        if (e == null) throw fail("企业不存在");
        JsonObject c = lastChangeOf(s(e, "id"));
        return obj("changeId", c == null ? "" : s(c, "id"), "page", enterpriseInfo(e));
    }

    /** 最近一次认证/变更申请里提交的资料 */
    private JsonElement lastChange(Req r) {
        JsonObject e = ent(r), c = lastChangeOf(s(e, "id"));
        if (c == null) return obj("changeId", "", "page", enterpriseInfo(e));
        JsonObject merged = e.deepCopy();
        for (Map.Entry<String, JsonElement> x : c.getAsJsonObject("info").entrySet()) merged.add(x.getKey(), x.getValue());
        merged.add("files", c.get("files"));
        JsonObject info = enterpriseInfo(merged);
        for (JsonElement f : info.getAsJsonArray("fileList")) f.getAsJsonObject().addProperty("changeId", s(c, "id"));
        return obj("changeId", c.get("id"), "page", info);
    }

    /** 认证 / 变更申请：记下提交的资料，状态改为 "2"（首次）或 "5"（已认证过），稍后自动审核 */
    private JsonElement enterpriseAuth(Req r) {
        JsonObject e = ent(r), in = sub(r.p, "joAccountEnterprise"), info = new JsonObject();
        if (s(e, "authstatus").equals("2") || s(e, "authstatus").equals("5")) throw fail("认证审核中，请耐心等待");
        for (String k : AUTH_FIELDS) if (in.has(k)) info.addProperty(k, s(in, k));
        if (in.has("community") || in.has("street") || in.has("city")) for (String k : AREA_KEYS) info.addProperty(k, s(in, k));
        JsonArray fl = fileList(r);
        JsonObject c = null;
        for (JsonObject x : changes) if (s(x, "id").equals(s(r.p, "changeId")) && s(x, "enterpriseId").equals(s(e, "id"))) c = x;
        if (c == null) changes.add(c = obj("id", "C" + (seq++), "enterpriseId", e.get("id")));
        put(c, "info", info, "files", fl, "submitTime", now(), "_reviewAt", System.currentTimeMillis() + REVIEW_DELAY_MS);
        put(e, "authstatus", s(e, "authTime").isEmpty() ? "2" : "5", "refuseReason", "");
        return put(authData(e), "_msg", "提交成功，等待审核");
    }

    /** 请求里的附件（fileList：type + fileId），每个都须是已上传的附件 */
    private JsonArray fileList(Req r) {
        JsonArray fl = new JsonArray();
        if (r.p.has("fileList") && r.p.get("fileList").isJsonArray()) {
            for (JsonElement f : r.p.getAsJsonArray("fileList")) {
                String type = s(f.getAsJsonObject(), "type"), fid = s(f.getAsJsonObject(), "fileId");
                if (!attachments.containsKey(fid)) throw fail("附件不存在：" + fid);
                fl.add(strArray(type, fid));
            }
        }
        return fl;
    }

    /** 编辑企业一般信息：单位类型、名称、信用代码不在此改；带 fileList 时附件随之更新 */
    private JsonElement updateGeneralInfo(Req r) {
        JsonObject e = ent(r), in = sub(r.p, "joAccountEnterprise");
        if (!s(in, "logo").isEmpty() && !attachments.containsKey(s(in, "logo"))) throw fail("附件不存在：" + s(in, "logo"));
        if (r.p.has("fileList")) e.add("files", fileList(r));
        for (String k : AUTH_FIELDS)
            if (in.has(k) && !k.equals("corporationType") && !k.equals("corporationName") && !k.equals("corporationNumber")) e.addProperty(k, s(in, k));
        if (in.has("community") || in.has("street") || in.has("city")) for (String k : AREA_KEYS) e.addProperty(k, s(in, k));
        return put(authData(e), "_msg", "企业信息已更新");
    }

    private JsonElement changeEnterprisePhone(Req r) {
        String phone = phone(s(r.p, "newPhone"));
        useSms(phone, s(r.p, "code"));
        ent(r).addProperty("phone", phone);
        return msg("手机号修改成功");
    }

    private JsonElement changeEnterprisePassword(Req r) {
        JsonObject e = ent(r);
        String newPw = s(r.p, "newPassWord");
        if (!s(e, "password").equals(s(r.p, "oldPassWord"))) throw fail("原密码错误");
        if (newPw.length() < 6 || newPw.length() > 18) throw fail("密码应为6-18位");
        e.addProperty("password", newPw);
        return msg("密码修改成功");
    }

    // ------------------------------------------------------------------ 企业：招聘地址

    private List<JsonObject> ownAddresses(String eid) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : addresses.values()) if (s(a, "enterpriseId").equals(eid)) l.add(a);
        sortSeq(l);
        return l;
    }

    /** 地址列表：默认地址在前，参数 size / page */
    private JsonElement addressList(Req r) {
        List<JsonObject> l = ownAddresses(r.s.accountId);
        Collections.sort(l, (a, b) -> s(b, "isDefault").compareTo(s(a, "isDefault")));
        return obj("page", page(l, r, "size", "page", this::addressOut));
    }

    /** 新增 / 修改地址：区域须选到社区；设为默认时其他地址取消默认，企业始终恰有一个默认地址 */
    private JsonElement saveAddress(Req r, boolean update) {
        String eid = r.s.accountId, name = s(r.p, "addressName"), community = s(r.p, "community"), detail = s(r.p, "detailedAddress");
        JsonObject a = update ? addresses.get(s(r.p, "id")) : obj("id", "A" + (seq++), "enterpriseId", eid, "_seq", seq++);
        if (a == null || !s(a, "enterpriseId").equals(eid)) throw fail("地址不存在");
        if (name.isEmpty()) throw fail("地址名称不能为空");
        if (!areas.containsKey(community) || !s(areas.get(community), "levelExt").equals("6")) throw fail("请选择工作区域（到社区）");
        if (detail.isEmpty()) throw fail("详细地址不能为空");
        boolean makeDefault = s(r.p, "isDefault").equals("1");
        if (makeDefault) for (JsonObject o : ownAddresses(eid)) o.addProperty("isDefault", "0");
        put(a, "addressName", name, "detailedAddress", detail, "isDefault", makeDefault ? "1" : "0");
        fillArea(a, community);
        addresses.put(s(a, "id"), a);
        keepOneDefault(eid);
        return msg(update ? "修改成功" : "保存成功");
    }

    private void keepOneDefault(String eid) {
        JsonObject def = null;
        List<JsonObject> own = ownAddresses(eid);
        for (JsonObject o : own) {
            if (s(o, "isDefault").equals("1") && def != null) o.addProperty("isDefault", "0");
            else if (s(o, "isDefault").equals("1")) def = o;
        }
        if (def == null && !own.isEmpty()) own.get(0).addProperty("isDefault", "1");
    }

    private JsonElement deleteAddress(Req r) {
        JsonObject a = addresses.get(s(r.p, "id"));
        if (a == null || !s(a, "enterpriseId").equals(r.s.accountId)) throw fail("地址不存在");
        addresses.remove(s(a, "id"));
        keepOneDefault(r.s.accountId);
        return msg("删除成功");
    }

    /** 默认地址；没有地址时 data 为空对象 */
    private JsonElement defaultAddress(Req r) {
        for (JsonObject a : ownAddresses(r.s.accountId)) if (s(a, "isDefault").equals("1")) return obj("page", addressOut(a));
        return new JsonObject();
    }

    private JsonObject addressOut(JsonObject a) {
        return addAreaNames(obj("id", a.get("id"), "enterpriseId", a.get("enterpriseId"), "addressName", a.get("addressName"),
                "isDefault", a.get("isDefault"), "detailedAddress", a.get("detailedAddress")), a);
    }

    // ------------------------------------------------------------------ 企业：职位

    /** 本企业职位，按状态 / 名称 / 薪资 / 日期（"yyyy年MM月dd日"）/ 年限 / 学历 / 性质筛选（多值可逗号分隔） */
    private JsonElement ownPositions(Req r) {
        String status = s(r.p, "status"), name = s(r.p, "positionName"), start = cnDate(s(r.p, "startTime")), end = cnDate(s(r.p, "endTime"));
        List<String> lives = list(r.p, "workingLife"), degrees = list(r.p, "degree"), natures = list(r.p, "nature");
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject p : positions.values()) {
            String day = s(p, "operateTime").length() >= 10 ? s(p, "operateTime").substring(0, 10) : "";
            if (s(p, "enterpriseId").equals(r.s.accountId) && (status.isEmpty() || status.equals("-1") || status.equals(s(p, "status")))
                    && (name.isEmpty() || s(p, "name").contains(name)) && salaryMatches(p, s(r.p, "minSalary"), s(r.p, "maxSalary"))
                    && (lives.isEmpty() || lives.contains(s(p, "workingLife"))) && (degrees.isEmpty() || degrees.contains(s(p, "degree")))
                    && (natures.isEmpty() || natures.contains(s(p, "nature")))
                    && (start.isEmpty() || end.isEmpty() || (day.compareTo(start) >= 0 && day.compareTo(end) <= 0)))
                l.add(p);
        }
        sortDesc(l, "operateTime");
        return obj("page", page(l, r, "pageSize", "currentPage", this::listRecord));
    }

    /** 保存（状态 "0" 未发布）或保存并发布（"1" 待审核）；带 id 时修改本企业的职位 */
    private JsonElement savePosition(Req r, boolean publish) {
        JsonObject e = ent(r), in = sub(r.p, "joPosition");
        if (publish && !s(e, "enterpriseStatus").equals("1000")) throw fail("企业未通过认证，不能发布职位");
        JsonObject p = s(in, "id").isEmpty() ? null : positions.get(s(in, "id"));
        if (!s(in, "id").isEmpty() && (p == null || !s(p, "enterpriseId").equals(s(e, "id")))) throw fail("职位不存在");
        if (p != null && s(p, "status").equals("1")) throw fail("审核中的职位不能编辑");
        if (p != null && s(p, "status").equals("3")) throw fail("已上线的职位请先下线再编辑");
        String min = s(in, "minSalary"), max = s(in, "maxSalary");
        if (s(in, "name").isEmpty()) throw fail("职位名称不能为空");
        if (!min.matches("\\d*") || !max.matches("\\d*")) throw fail("薪资只能填写数字");
        if (!min.isEmpty() && !max.isEmpty() && Long.parseLong(min) > Long.parseLong(max)) throw fail("最低薪资不能高于最高薪资");
        if (!s(in, "community").isEmpty() && !areas.containsKey(s(in, "community"))) throw fail("工作地点不存在");
        if (p == null) p = obj("id", "P" + (seq++), "enterpriseId", e.get("id"), "createTime", now(), "publishTime", "", "approvalTime", "",
                "refreshTime", "", "offTime", "", "_browse", 0, "_seq", seq++);
        for (String k : new String[]{"name", "industryType", "jobType", "label", "nature", "recruitingNumbers", "degree", "workingLife",
                "describe", "requirements", "detailedAddress", "province", "city", "zone", "street", "community"}) p.addProperty(k, s(in, k));
        StringBuilder spots = new StringBuilder();
        if (r.p.has("joBrightSpot") && r.p.get("joBrightSpot").isJsonArray()) {
            for (JsonElement b : r.p.getAsJsonArray("joBrightSpot")) {
                String key = b.isJsonObject() ? s(b.getAsJsonObject(), "dicKey") : b.getAsString();
                if (!dictName("job_highlights", key).isEmpty()) spots.append(spots.length() > 0 ? "," : "").append(key);
            }
        }
        put(p, "minSalary", min, "maxSalary", max, "salaryUnit", in.has("salaryunit") ? s(in, "salaryunit") : s(in, "salaryUnit"),
                "spots", spots.toString(), "operateTime", now(), "remark", "", "status", "0", "_reviewAt", 0L);
        if (publish) submitForReview(p);
        positions.put(s(p, "id"), p);
        return msg(publish ? "发布成功，等待审核" : "保存成功");
    }

    private void submitForReview(JsonObject p) {
        put(p, "status", "1", "publishTime", now(), "operateTime", now(), "offTime", "", "_reviewAt", System.currentTimeMillis() + REVIEW_DELAY_MS);
    }

    /** 批量发布（0/2/4 → 1）、刷新（3）、下线（3 → 4）；没有一个职位可操作时报错 */
    private JsonElement changeStatus(Req r, String op) {
        List<String> ids = list(r.p, "ids");
        if (ids.isEmpty()) throw fail("请选择职位");
        JsonObject e = ent(r);
        int done = 0;
        for (String id : ids) {
            JsonObject p = positions.get(id);
            if (p == null || !s(p, "enterpriseId").equals(s(e, "id"))) throw fail("职位不存在");
            String st = s(p, "status");
            if (op.equals("publish") && "024".contains(st)) {
                if (!s(e, "enterpriseStatus").equals("1000")) throw fail("企业未通过认证，不能发布职位");
                submitForReview(p);
            } else if (op.equals("refresh") && st.equals("3")) {
                put(p, "refreshTime", now(), "operateTime", now());
            } else if (op.equals("off") && st.equals("3")) {
                put(p, "status", "4", "offTime", now(), "operateTime", now());
            } else continue;
            done++;
        }
        if (done == 0) throw fail(op.equals("publish") ? "当前状态的职位不能发布" : "只有已上线的职位才能" + (op.equals("off") ? "下线" : "刷新"));
        return msg(op.equals("publish") ? "职位发布成功" : op.equals("off") ? "职位下线成功" : "职位刷新成功");
    }

    private JsonElement deletePosition(Req r) {
        JsonObject p = positions.get(s(r.p, "id"));
        if (p == null || !s(p, "enterpriseId").equals(r.s.accountId)) throw fail("职位不存在");
        if (s(p, "status").equals("3")) throw fail("已上线的职位请先下线再删除");
        positions.remove(s(p, "id"));
        return msg("删除成功");
    }

    // ------------------------------------------------------------------ 自动审核

    /** 处理到期的职位审核（→ "3" 已上线 / "2" 未通过）和企业认证审核（→ "1" / "3" / "6"） */
    private void review() {
        long t = System.currentTimeMillis();
        for (JsonObject p : positions.values()) {
            long at = p.get("_reviewAt").getAsLong();
            if (!s(p, "status").equals("1") || at == 0 || at > t) continue;
            String why = positionProblem(p);
            put(p, "_reviewAt", 0L, "status", why == null ? "3" : "2", "remark", why == null ? "" : why, "approvalTime", now());
            if (why == null) p.addProperty("operateTime", now());
        }
        for (JsonObject c : changes) {
            long at = c.get("_reviewAt").getAsLong();
            // 系统属性 standin.holdCertReview=true 时认证申请一直停在审核中（测试用来观察"审核中"）
            if (at == 0 || at > t || Boolean.getBoolean("standin.holdCertReview")) continue;
            c.addProperty("_reviewAt", 0L);
            JsonObject e = enterprises.get(s(c, "enterpriseId")), info = c.getAsJsonObject("info");
            String number = info.has("corporationNumber") ? s(info, "corporationNumber") : s(e, "corporationNumber"), why = null;
            boolean licence = false;
            for (JsonElement f : c.getAsJsonArray("files")) licence |= strings(f)[0].equals("1");
            if ((info.has("corporationName") ? s(info, "corporationName") : s(e, "corporationName")).isEmpty()) why = "单位名称为空";
            else if (number.length() != 15 && number.length() != 18) why = "统一社会信用代码位数不正确";
            else if (!licence) why = "未上传营业执照";
            if (why == null) {
                for (Map.Entry<String, JsonElement> x : info.entrySet()) e.add(x.getKey(), x.getValue());
                put(e, "files", c.get("files").deepCopy(), "authstatus", "1", "enterpriseStatus", "1000", "authTime", now(), "refuseReason", "");
            } else {
                put(e, "authstatus", s(e, "authstatus").equals("5") ? "6" : "3", "refuseReason", why);
            }
        }
    }

    private String positionProblem(JsonObject p) {
        String text = s(p, "name") + s(p, "label") + s(p, "describe") + s(p, "requirements");
        for (String b : BANNED) if (text.contains(b)) return "职位信息含违规内容：" + b;
        if (s(p, "describe").trim().length() < 5) return "职位描述过于简单，请补充具体工作内容";
        if (!s(p, "recruitingNumbers").matches("[1-9]\\d*")) return "招聘人数填写有误";
        if (s(p, "community").isEmpty()) return "请选择工作地点";
        return null;
    }

    // ------------------------------------------------------------------ 输出

    /** 地区编码和名称（province/provinceName … community/communityName） */
    private JsonObject addAreaNames(JsonObject out, JsonObject src) {
        for (String k : AREA_KEYS) put(out, k, s(src, k), k + "Name", areaName(s(src, k)));
        return out;
    }

    /** 企业资料：LoginQYInfo 与 JoAccountEnterpriseVo 两套字段名都给，不含密码 */
    private JsonObject enterpriseInfo(JsonObject e) {
        JsonObject o = new JsonObject();
        for (String k : ENT_FIELDS) if (!k.equals("password")) o.addProperty(k, s(e, k));
        addAreaNames(o, e);
        String type = dictName("corporate_type", s(e, "corporationType")), logo = attachments.get(s(e, "logo"));
        put(o, "status", s(e, "enterpriseStatus"), "hxStatus", s(e, "hxName").isEmpty() ? "0" : "200", "hxNicename", s(e, "corporationName") + "HR",
                "corporationTypeName", type, "corporateTypeName", type, "unitNatureName", dictName("unit_nature", s(e, "unitNature")),
                "companySizeName", dictName("company_size", s(e, "companySize")), "industryFieldName", catName(s(e, "industryField")),
                "logoUrl", logo == null ? "" : logo);
        JsonArray fl = new JsonArray();
        if (e.has("files")) {
            for (JsonElement f : e.getAsJsonArray("files")) {
                String[] tf = strings(f);
                String url = attachments.get(tf[1]);
                fl.add(obj("type", tf[0], "fileId", tf[1], "fileUrl", url == null ? "" : url, "changeId", "",
                        "typeName", tf[0].equals("1") ? "营业执照" : tf[0].equals("2") ? "身份证正面" : "身份证反面"));
            }
        }
        o.add("fileList", fl);
        return o;
    }

    /** 职位列表一行：JobAllListItemList（community/street 为名称）与 SelectJobList 两套字段名都给 */
    private JsonObject listRecord(JsonObject p) {
        String nature = dictName("work_nature", s(p, "nature")), life = dictName("working_lives", s(p, "workingLife")),
                degree = dictName("education_requirement", s(p, "degree"));
        return obj("id", p.get("id"), "name", p.get("name"), "status", p.get("status"), "label", p.get("label"),
                "minSalaryStr", p.get("minSalary"), "maxSalaryStr", p.get("maxSalary"),
                "salaryUnitName", s(p, "minSalary").isEmpty() ? "" : dictName("salary_unit", s(p, "salaryUnit")),
                "operateTime", p.get("operateTime"), "publishTime", p.get("publishTime"), "publishEnterprise", p.get("enterpriseId"),
                "corporationName", s(enterprises.get(s(p, "enterpriseId")), "corporationName"), "browseNum", s(p, "_browse"),
                "natureName", nature, "workNatureName", nature, "workingLifeName", life, "workingLivesName", life,
                "degreeName", degree, "educationRequirementName", degree, "community", areaName(s(p, "community")),
                "street", areaName(s(p, "street")), "city", areaName(s(p, "city")), "communityName", areaName(s(p, "community")),
                "streetName", areaName(s(p, "street")));
    }

    /** 职位详情 JoPositionVo：地区字段是编码，另有 *Name */
    private JsonObject positionVo(JsonObject p) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> x : p.entrySet())
            if (!x.getKey().startsWith("_") && !x.getKey().equals("spots")) o.addProperty(x.getKey(), s(p, x.getKey()));
        return put(addAreaNames(o, p), "minSalaryStr", s(p, "minSalary"), "maxSalaryStr", s(p, "maxSalary"),
                "salaryUnitName", dictName("salary_unit", s(p, "salaryUnit")), "industryTypeName", catName(s(p, "industryType")),
                "jobTypeName", catName(s(p, "jobType")), "workNatureName", dictName("work_nature", s(p, "nature")),
                "workingLivesName", dictName("working_lives", s(p, "workingLife")),
                "educationRequirementName", dictName("education_requirement", s(p, "degree")),
                "publishEnterprise", s(p, "enterpriseId"), "browseNum", s(p, "_browse"));
    }

    private JsonArray brightSpots(JsonObject p) {
        JsonArray a = new JsonArray();
        for (String k : s(p, "spots").split(","))
            if (!k.isEmpty()) a.add(obj("dicKey", k, "jobHighlightsName", dictName("job_highlights", k), "positionId", p.get("id")));
        return a;
    }

    /** 分页：pages 至少为 1，最后一页 current == pages；row 把记录转成输出行 */
    private JsonObject page(List<JsonObject> all, Req r, String sizeKey, String pageKey, Function<JsonObject, JsonObject> row) {
        int size = Math.max(1, intOf(r.p, sizeKey, 10)), current = Math.max(1, intOf(r.p, pageKey, 1));
        int total = all.size(), pages = Math.max(1, (total + size - 1) / size);
        JsonArray recs = new JsonArray();
        for (int i = (current - 1) * size; i < Math.min(total, current * size); i++) recs.add(row.apply(all.get(i)));
        return obj("current", current, "pages", pages, "size", size, "total", total, "records", recs);
    }

    // ------------------------------------------------------------------ 查询辅助

    private static boolean online(JsonObject p) {
        return s(p, "status").equals("3");
    }

    /** 职位在地区 code 之内（code 是它任一级地区编码） */
    private static boolean inRegion(JsonObject p, String code) {
        if (code.isEmpty()) return true;
        for (String k : AREA_KEYS) if (s(p, k).equals(code)) return true;
        return false;
    }

    /** a 与 b 在同一条地区链上（一个是另一个的上级或相同）；a 为空表示不限 */
    private boolean related(String a, String b) {
        return a.isEmpty() || isAncestorOrSelf(a, b) || isAncestorOrSelf(b, a);
    }

    private boolean isAncestorOrSelf(String anc, String code) {
        for (String c = code; areas.containsKey(c); c = s(areas.get(c), "pid")) if (c.equals(anc)) return true;
        return anc.equals(code);
    }

    /** 按任一级地区编码补齐它及上级的 province … community（levelExt 2-6） */
    private void fillArea(JsonObject target, String code) {
        for (String k : AREA_KEYS) target.addProperty(k, "");
        for (String c = code; areas.containsKey(c); c = s(areas.get(c), "pid")) {
            int level = Integer.parseInt(s(areas.get(c), "levelExt"));
            if (level >= 2 && level <= 6) target.addProperty(AREA_KEYS[level - 2], c);
        }
    }

    private boolean hasSubsidy(JsonObject p) {
        for (String k : s(p, "spots").split(",")) {
            String n = dictName("job_highlights", k);
            if (n.contains("补贴") || n.contains("补助")) return true;
        }
        return false;
    }

    /** 行业 / 类别 id 本身或它的某个上级在列表里 */
    private boolean matchesTree(String id, List<String> wanted) {
        for (JsonObject c = catById.get(id); c != null; ) {
            if (wanted.contains(s(c, "id"))) return true;
            JsonObject parent = null;
            for (JsonObject x : s(c, "id").startsWith("i") ? industries : categories)
                if (!s(c, "pcode").isEmpty() && s(x, "coding").equals(s(c, "pcode"))) parent = x;
            c = parent;
        }
        return false;
    }

    /** 薪资条件与职位薪资区间有交集；有薪资条件时面议职位不出现 */
    private static boolean salaryMatches(JsonObject p, String min, String max) {
        if (min.isEmpty() && max.isEmpty()) return true;
        if (s(p, "minSalary").isEmpty()) return false;
        return (min.isEmpty() || num(s(p, "maxSalary")) >= num(min)) && (max.isEmpty() || num(s(p, "minSalary")) <= num(max));
    }

    private Map<String, String> existing(Map<String, String> m) {
        Map<String, String> out = new LinkedHashMap<>();
        for (Map.Entry<String, String> x : m.entrySet()) if (positions.containsKey(x.getKey())) out.put(x.getKey(), x.getValue());
        return out;
    }

    private JsonObject memberByPhone(String phone) {
        for (JsonObject m : members.values()) if (s(m, "phone").equals(phone)) return m;
        return null;
    }

    private JsonObject enterpriseByLoginName(String name) {
        for (JsonObject e : enterprises.values()) if (s(e, "loginName").equals(name)) return e;
        return null;
    }

    private String areaName(String id) {
        return areas.containsKey(id) ? s(areas.get(id), "name") : "";
    }

    private String catName(String id) {
        return catById.containsKey(id) ? s(catById.get(id), "name") : "";
    }

    private String dictName(String key, String value) {
        if (dicts.containsKey(key)) for (String[] it : dicts.get(key)) if (it[1].equals(value)) return it[0];
        return "";
    }

    // ------------------------------------------------------------------ 文件

    /** 上传的文件登记为附件，返回附件 id；文件按 uploadfiles/gwt-platform/upload/日期/id.扩展名 提供 */
    synchronized String addAttachment(String fileName, byte[] data, String type) {
        String id = "F" + (seq++), ext = fileName.lastIndexOf('.') >= 0 ? fileName.substring(fileName.lastIndexOf('.')).toLowerCase() : "";
        String path = "uploadfiles/gwt-platform/upload/" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + "/" + id
                + (ext.matches("\\.[a-z0-9]{1,5}") ? ext : "");
        files.put(path, new StaticFile(data, type));
        attachments.put(id, path);
        return id;
    }

    synchronized String attachmentPath(String id) {
        return attachments.get(id);
    }

    synchronized StaticFile file(String path) {
        return files.get(path);
    }

    // ------------------------------------------------------------------ 通用工具

    static ApiException fail(String msg) {
        return new ApiException(FAIL, msg);
    }

    static JsonObject msg(String m) {
        return obj("_msg", m);
    }

    /** 由键值对建 JSON 对象；null 写成 "" */
    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v == null || (v instanceof JsonElement && ((JsonElement) v).isJsonNull())) o.addProperty(k, "");
            else if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonObject sub(JsonObject p, String k) {
        return p.has(k) && p.get(k).isJsonObject() ? p.getAsJsonObject(k) : new JsonObject();
    }

    /** 字符串值：缺省为 ""，整数不带 ".0" */
    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return "";
        if (!e.isJsonPrimitive()) return e.toString();
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber() && p.getAsDouble() == Math.rint(p.getAsDouble()) && Math.abs(p.getAsDouble()) < 1e15) return String.valueOf(p.getAsLong());
        return p.getAsString();
    }

    static int intOf(JsonObject o, String k, int def) {
        long v = num(s(o, k));
        return s(o, k).isEmpty() || v > Integer.MAX_VALUE ? def : (int) v;
    }

    static long num(String v) {
        try {
            return Long.parseLong(v.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 数组参数（元素为字符串、数字或 {nodeKey}/{id}），也接受逗号分隔的字符串 */
    static List<String> list(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        JsonElement e = o.get(k);
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                JsonObject w = x.isJsonObject() ? x.getAsJsonObject() : obj("v", x);
                String v = x.isJsonObject() ? (w.has("nodeKey") ? s(w, "nodeKey") : s(w, "id")) : s(w, "v");
                if (!v.isEmpty()) out.add(v);
            }
        } else {
            for (String v : s(o, k).split(",")) if (!v.trim().isEmpty()) out.add(v.trim());
        }
        return out;
    }

    private static String[] strings(JsonElement e) {
        JsonArray a = e.getAsJsonArray();
        String[] out = new String[a.size()];
        for (int i = 0; i < out.length; i++) out[i] = a.get(i).getAsString();
        return out;
    }

    private static JsonArray strArray(String... v) {
        JsonArray a = new JsonArray();
        for (String x : v) a.add(x);
        return a;
    }

    private static JsonArray copyAll(List<JsonObject> l) {
        JsonArray a = new JsonArray();
        for (JsonObject o : l) a.add(o.deepCopy());
        return a;
    }

    private static void sortDesc(List<JsonObject> l, final String key) {
        Collections.sort(l, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return s(b, key).compareTo(s(a, key));
            }
        });
    }

    private static void sortSeq(List<JsonObject> l) {
        Collections.sort(l, (a, b) -> Integer.compare(a.get("_seq").getAsInt(), b.get("_seq").getAsInt()));
    }

    /** "2019年01月05日" → "2019-01-05"（也接受 "2019-01-05…"；格式不对时为 ""） */
    static String cnDate(String v) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd").format(new SimpleDateFormat("yyyy年MM月dd日").parse(v));
        } catch (ParseException e) {
            return v.matches("\\d{4}-\\d{2}-\\d{2}.*") ? v.substring(0, 10) : "";
        }
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        rnd.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    static String md5(String v) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(v.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
