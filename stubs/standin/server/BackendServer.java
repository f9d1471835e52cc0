// Stand-in for the app's backend (the real server can't be had): HTTP side on the JDK's com.sun.net.httpserver.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * 后端替身：在 127.0.0.1 上说 App 的协议。
 * <p>
 * POST /job/... 的请求体为 {"object": base64(JSON), "sign": …}（也可以没有请求体），
 * 回复 {"result","msg","data"}；/job/uploadFile/... 收 multipart 文件；
 * GET /pcLogin 代替网页端的扫码登录页（新建 PC 登录请求、查状态）；
 * 其余路径（/pdf/Protocol.html、/pdf/1.pdf、/uploadfiles/...）按静态文件返回。
 */
public final class BackendServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store = new Store();
    private HttpServer http;
    private ExecutorService pool;

    private BackendServer() {
    }

    /**
     * 启动替身。
     *
     * @param port 端口，0 表示任选一个空闲端口
     */
    public static BackendServer start(int port) {
        BackendServer s = new BackendServer();
        try {
            s.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        s.pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "standin-backend");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    /** 例如 "http://127.0.0.1:PORT" */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** 最近一次发给该手机号的短信验证码（短信网关不重建，验证码同时打印到标准输出） */
    public String lastCode(String phone) {
        return store.lastCode(phone);
    }

    /**
     * 网页端扫码登录的替身：新建一个等待扫码的 PC 登录请求，返回它的 uuid（网页把它画成二维码）。
     * 也可 GET /pcLogin 得到。
     */
    public String newPcLogin() {
        return store.newPcLogin();
    }

    /** PC 登录请求的状态：waiting / scanned / confirmed / cancelled，未知 uuid 为 null。也可 GET /pcLogin?uuid=… */
    public String pcLoginState(String uuid) {
        return store.pcLoginState(uuid);
    }

    /** 该地区的访问量（首页打开时各报一次 visit） */
    public int visitCount(String areaId) {
        return store.visitCount(areaId);
    }

    /** GET /pcLogin：新建请求，回 uuid；GET /pcLogin?uuid=X：回该请求的状态 */
    private String pcLoginPage(String query) {
        if (query != null && query.startsWith("uuid=")) {
            String state = store.pcLoginState(query.substring(5));
            return state == null ? "unknown" : state;
        }
        return store.newPcLogin();
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + s.baseUrl());
    }

    // ------------------------------------------------------------------ HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (path.startsWith("/job/uploadFile/")) {
                reply(ex, 200, "application/json;charset=UTF-8", GSON.toJson(upload(ex, body)).getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/job/")) {
                JsonObject out;
                JsonObject params = null;
                try {
                    params = params(body);
                } catch (RuntimeException e) {
                    out = Store.obj("result", Store.FAIL, "msg", "请求参数格式错误");
                    reply(ex, 200, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
                    return;
                }
                out = store.call(path.substring(5), params, ex.getRequestHeaders().getFirst("Authorization"),
                        ex.getRequestHeaders().getFirst("regionCode"));
                reply(ex, 200, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/pcLogin")) {
                reply(ex, 200, "text/plain;charset=UTF-8", pcLoginPage(ex.getRequestURI().getQuery()).getBytes(StandardCharsets.UTF_8));
            } else {
                Store.StaticFile f = store.file(path.substring(1));
                if (f == null) reply(ex, 404, "text/plain;charset=UTF-8", ("not found: " + path).getBytes(StandardCharsets.UTF_8));
                else reply(ex, 200, f.type, ex.getRequestMethod().equals("HEAD") ? null : f.data);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            JsonObject out = Store.obj("result", Store.FAIL, "msg", "服务器内部错误：" + e);
            reply(ex, 200, "application/json;charset=UTF-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** 请求体 → 参数：{"object": base64} 解码（忽略空白），无请求体为空对象 */
    static JsonObject params(byte[] body) {
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return new JsonObject();
        JsonObject outer = new JsonParser().parse(text).getAsJsonObject();
        if (!outer.has("object")) return outer;
        String b64 = outer.get("object").getAsString().replaceAll("\\s", "");
        String json = new String(Base64.getDecoder().decode(b64), StandardCharsets.UTF_8).trim();
        if (json.isEmpty() || json.equals("null")) return new JsonObject();
        JsonElement e = new JsonParser().parse(json);
        return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static void reply(HttpExchange ex, int code, String type, byte[] data) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, data == null ? -1 : data.length);
        if (data != null) {
            OutputStream os = ex.getResponseBody();
            os.write(data);
            os.close();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ 上传

    /** multipart 上传：带 filename 的每个部分存成附件，按返回的路径可取回 */
    private JsonObject upload(HttpExchange ex, byte[] body) {
        Store.Session s;
        try {
            s = store.checkUploadToken(ex.getRequestHeaders().getFirst("Authorization"));
        } catch (Store.ApiException e) {
            return Store.obj("result", e.code, "msg", e.getMessage());
        }
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        if (ct == null || !ct.contains("boundary=")) return Store.obj("result", Store.FAIL, "msg", "请使用multipart/form-data上传");
        String boundary = ct.substring(ct.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int dataEnd = next - 2; // 去掉分隔符前的 CRLF
            String fileName = attr(head, "filename");
            if (fileName != null && dataEnd >= headEnd + 4) {
                byte[] data = new byte[dataEnd - headEnd - 4];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                String type = "application/octet-stream";
                for (String line : head.split("\r\n")) if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                String id = store.addAttachment(fileName, data, type);
                String path = store.attachmentPath(id);
                list.add(Store.obj("id", id, "fileName", fileName, "fileUrl", path, "filePath", path, "fullPath", path,
                        "fileSize", String.valueOf(data.length)));
            }
            pos = next;
        }
        if (list.size() == 0) return Store.obj("result", Store.FAIL, "msg", "没有收到文件");
        return Store.obj("result", Store.OK, "msg", "上传成功", "data", Store.obj("attachmentList", list));
    }

    private static String attr(String head, String name) {
        int i = head.indexOf(name + "=\"");
        if (i < 0) return null;
        int j = head.indexOf('"', i + name.length() + 2);
        return j < 0 ? null : head.substring(i + name.length() + 2, j);
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ 生成的静态内容

    /** 用户协议页 */
    static byte[] protocolHtml() {
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>用户协议</title></head><body>"
                + "<h3>用户协议</h3>"
                + "<p>欢迎使用本职介平台。注册或登录即表示您同意本协议。</p>"
                + "<p>一、平台为求职者与用人单位提供职位信息发布、查询与沟通服务，不向求职者收取任何费用。</p>"
                + "<p>二、用人单位应保证所发布职位信息真实合法，不得以任何名义向求职者收取押金、培训费等费用。</p>"
                + "<p>三、您应妥善保管账号与验证码，因个人保管不善造成的损失由您自行承担。</p>"
                + "<p>四、平台依法保护您的个人信息，仅在提供服务所必需的范围内使用。</p>"
                + "<p>五、发现虚假或违规职位，请通过职位详情页的“立即举报”反馈。</p>"
                + "</body></html>";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /** 最小合法 PDF：每个参数一页，每页一行 ASCII 文字 */
    static byte[] pdf(String... pages) {
        int n = pages.length, font = 3 + 2 * n;
        List<String> objs = new ArrayList<>();
        objs.add("<< /Type /Catalog /Pages 2 0 R >>");
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) kids.append(i == 0 ? "" : " ").append(3 + 2 * i).append(" 0 R");
        objs.add("<< /Type /Pages /Kids [" + kids + "] /Count " + n + " >>");
        for (int i = 0; i < n; i++) {
            String safe = pages[i].replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
            String stream = "BT /F1 18 Tf 72 760 Td (" + safe + ") Tj ET";
            objs.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents " + (4 + 2 * i) + " 0 R /Resources << /Font << /F1 "
                    + font + " 0 R >> >> >>");
            objs.add("<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream");
        }
        objs.add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>");
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objs.size(); i++) {
            offsets.add(b.length());
            b.append(i + 1).append(" 0 obj\n").append(objs.get(i)).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objs.size() + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) b.append(String.format("%010d 00000 n \n", off));
        b.append("trailer\n<< /Size ").append(objs.size() + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** 小 PNG（RGB，斜条纹，颜色由 seed 决定） */
    static byte[] png(int w, int h, int seed) {
        int r = 80 + (seed & 0x7f), g = 80 + ((seed >> 8) & 0x7f), bl = 80 + ((seed >> 16) & 0x7f);
        byte[] raw = new byte[h * (w * 3 + 1)];
        int i = 0;
        for (int y = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                boolean stripe = ((x + y) / 20) % 2 == 0;
                raw[i++] = (byte) (stripe ? r : 255 - r / 3);
                raw[i++] = (byte) (stripe ? g : 255 - g / 3);
                raw[i++] = (byte) (stripe ? bl : 255 - bl / 3);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'}, 0, 8);
        byte[] ihdr = {0, 0, (byte) (w >> 8), (byte) w, 0, 0, (byte) (h >> 8), (byte) h, 8, 2, 0, 0, 0};
        chunk(out, "IHDR", ihdr);
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        writeInt(out, data.length);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
