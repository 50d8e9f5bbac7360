// Stand-in for the hospital's server (the real one can't be had): a small working replacement
// that follows ../shared/API.md. Plain JDK HttpServer on 127.0.0.1, state in memory, seeded
// from stubs/server/seed.txt; it filters, pages, stores and cancels for real.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

public class HospitalServer {

    private static final String[] USER = {"user_id", "login_name", "password", "real_name", "id_card", "phone", "address", "sex", "treate_card"};
    private static final String[] DEPT = {"dept_code", "dept_name"};
    private static final String[] SLOT = {"doctor_id", "doctor_name", "doctor_position", "dept_code", "pre_date", "am_pm_flag"};
    private static final String[] QUESTION = {"id", "user_id", "topic", "date"};
    private static final String[] MESSAGE = {"dialogue_id", "user_type", "content", "time"};
    private static final String[] BOOKING = {"user_id", "name", "phone", "id_card", "dept_name", "address", "sex", "pre_date", "am_pm_flag"};
    private static final String[] WEEK_DAYS = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private final List<Map<String, Object>> users = new ArrayList<>();
    private final List<Map<String, Object>> depts = new ArrayList<>();
    private final List<Map<String, Object>> slots = new ArrayList<>();
    private final List<Map<String, Object>> questions = new ArrayList<>();
    private final List<Map<String, Object>> messages = new ArrayList<>();
    private final List<Map<String, Object>> bookings = new ArrayList<>();
    private final Map<String, Object> version = new LinkedHashMap<>();
    private final HttpServer http;

    private HospitalServer(Path seed) throws IOException {
        for (String line : Files.readAllLines(seed, StandardCharsets.UTF_8)) {
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            String[] f = line.split("\\|", -1);
            String[] values = Arrays.copyOfRange(f, 1, f.length);
            switch (f[0]) {
                case "version": version.put("version_name", f[1]); version.put("url", f[2]); break;
                case "user": users.add(record(USER, values)); break;
                case "dept": depts.add(record(DEPT, values)); break;
                case "slot": slots.add(record(SLOT, values)); break;
                case "question": questions.add(record(QUESTION, values)); break;
                case "message": addMessage(record(MESSAGE, values)); break;
                case "booking": addBooking(record(BOOKING, values)); break;
                default: throw new IOException("unknown seed record: " + line);
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts a server on an ephemeral port of 127.0.0.1 with the data of the seed file. */
    public static HospitalServer start() throws IOException {
        return start(Paths.get("stubs/server/seed.txt"));
    }

    public static HospitalServer start(Path seed) throws IOException {
        return new HospitalServer(seed);
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        String body;
        if (exchange.getRequestURI().getPath().equals("/more")) {
            type = "text/html; charset=utf-8";
            body = "<html><head><title>服务条款</title></head><body><h1>服务条款</h1>"
                    + "<p>本应用提供预约挂号与在线咨询服务，咨询意见仅供参考，不能代替面诊。</p></body></html>";
        } else {
            try {
                body = json(answer(form(exchange.getRequestBody())));
            } catch (BadRequest e) {
                code = 400;
                body = json(Map.of("msg", e.getMessage()));
            } catch (RuntimeException e) {
                code = 500;
                body = json(Map.of("msg", String.valueOf(e)));
            }
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object answer(Map<String, String> p) throws BadRequest {
        String api = p.getOrDefault("api", "");
        switch (api) {
            case "U001001": {
                Map<String, Object> user = find(users, u -> !p.getOrDefault("login_name", "").isEmpty()
                        && u.get("login_name").equals(p.get("login_name")) && u.get("password").equals(p.get("password")), "用户名或密码错误");
                Map<String, Object> answer = new LinkedHashMap<>(user);
                answer.remove("password");
                return answer;
            }
            case "A001001": {
                Map<String, Object> answer = new LinkedHashMap<>(version);
                answer.put("url", url() + version.get("url"));
                return answer;
            }
            case "ZX001001":
            case "ZX001002": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = questions.size() - 1; i >= 0; i--) {
                    Map<String, Object> q = questions.get(i);
                    if (api.equals("ZX001001") || q.get("user_id").equals(required(p, "user_id"))) {
                        list.add(questionRow(q));
                    }
                }
                return page(list, p);
            }
            case "ZX001003": {
                String dialogue = required(p, "dialogue_id");
                List<Map<String, Object>> list = select(messages, m -> m.get("dialogue_id").equals(dialogue));
                int size = pageSize(p);
                int page = Integer.parseInt(p.getOrDefault("page", "1"));
                int end = Math.max(0, list.size() - (page - 1) * size);
                return paged(list.subList(Math.max(0, end - size), end), list.size(), size);
            }
            case "ZX001004": {
                String dialogue = required(p, "dialogue_id");
                find(questions, q -> q.get("id").equals(dialogue), "咨询不存在");
                return addMessage(record(MESSAGE, dialogue, "0", required(p, "content"), now()));
            }
            case "ZX001005": {
                String id = String.valueOf(questions.size() + 1);
                String content = required(p, "content");
                String user = required(p, "user_id");
                find(users, u -> u.get("user_id").equals(user), "用户不存在");
                questions.add(record(QUESTION, id, user, content, now()));
                addMessage(record(MESSAGE, id, "0", content, now()));
                return Map.of("id", Integer.parseInt(id));
            }
            case "G004001":
                return page(depts, p);
            case "G004002": {
                String dept = required(p, "dept_id");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> slot : select(slots, s -> s.get("dept_code").equals(dept))) {
                    Map<String, Object> row = new LinkedHashMap<>(slot);
                    row.put("dept_name", find(depts, d -> d.get("dept_code").equals(dept), "").get("dept_name"));
                    list.add(row);
                }
                return page(list, p);
            }
            case "G004003": {
                String[] values = new String[BOOKING.length];
                for (int i = 0; i < values.length; i++) {
                    values[i] = required(p, BOOKING[i]);
                }
                Map<String, Object> booking = record(BOOKING, values);
                Map<String, Object> dept = find(depts, d -> d.get("dept_name").equals(booking.get("dept_name")), "没有该号源");
                find(slots, s -> s.get("dept_code").equals(dept.get("dept_code")) && s.get("pre_date").equals(booking.get("pre_date"))
                        && s.get("am_pm_flag").equals(booking.get("am_pm_flag")), "没有该号源");
                return addBooking(booking);
            }
            case "G004004": {
                String user = required(p, "user_id");
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> b : select(bookings, b -> b.get("user_id").equals(user) && !b.containsKey("cancelled"))) {
                    list.add(pick(b, "id", "pre_date", "dept_name", "week_day"));
                }
                return page(list, p);
            }
            case "G004005":
                return pick(booking(p), "id", "dept_name", "sex", "pre_date", "id_card", "name", "phone", "am_pm_flag");
            case "G004006": {
                Map<String, Object> booking = booking(p);
                booking.put("cancelled", true);
                return Map.of("id", booking.get("id"));
            }
            default:
                throw new BadRequest("未知的接口：" + api);
        }
    }

    private Map<String, Object> booking(Map<String, String> p) throws BadRequest {
        String id = required(p, "id");
        return find(bookings, b -> String.valueOf(b.get("id")).equals(id), "预约不存在");
    }

    private Map<String, Object> questionRow(Map<String, Object> q) {
        Map<String, Object> row = new LinkedHashMap<>(q);
        Map<String, Object> user = select(users, u -> u.get("user_id").equals(q.get("user_id"))).get(0);
        List<Map<String, Object>> dialogue = select(messages, m -> m.get("dialogue_id").equals(q.get("id")));
        boolean replied = !dialogue.isEmpty() && dialogue.get(dialogue.size() - 1).get("user_type").equals(1);
        row.put("id", Integer.parseInt((String) q.get("id")));
        row.put("login_name", user.get("login_name"));
        row.put("status_u", replied ? "0" : "1");
        row.put("status_h", replied ? "1" : "0");
        return row;
    }

    private Map<String, Object> addBooking(Map<String, Object> booking) {
        booking.put("id", bookings.size() + 1);
        booking.put("week_day", WEEK_DAYS[LocalDate.parse((String) booking.get("pre_date")).getDayOfWeek().getValue() - 1]);
        bookings.add(booking);
        return booking;
    }

    private Map<String, Object> addMessage(Map<String, Object> message) {
        message.put("id", messages.size() + 1);
        message.put("user_type", Integer.parseInt((String) message.get("user_type")));
        messages.add(message);
        return message;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> p) {
        int size = pageSize(p);
        int page = Integer.parseInt(p.getOrDefault("page", "1"));
        int from = Math.min(all.size(), (page - 1) * size);
        return paged(all.subList(from, Math.min(all.size(), from + size)), all.size(), size);
    }

    private static Map<String, Object> paged(List<Map<String, Object>> rows, int total, int size) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("list", rows);
        answer.put("total_page", (total + size - 1) / size);
        return answer;
    }

    private static int pageSize(Map<String, String> p) {
        return Integer.parseInt(p.getOrDefault("page_size", "10"));
    }

    private static String required(Map<String, String> p, String key) throws BadRequest {
        String value = p.get(key);
        if (value == null || value.trim().isEmpty()) {
            throw new BadRequest("缺少参数：" + key);
        }
        return value;
    }

    private static Map<String, Object> record(String[] keys, String... values) {
        Map<String, Object> record = new LinkedHashMap<>();
        for (int i = 0; i < keys.length; i++) {
            record.put(keys[i], i < values.length ? values[i] : "");
        }
        return record;
    }

    private static Map<String, Object> pick(Map<String, Object> from, String... keys) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : keys) {
            row.put(key, from.get(key));
        }
        return row;
    }

    private static List<Map<String, Object>> select(List<Map<String, Object>> all, Predicate<Map<String, Object>> test) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> row : all) {
            if (test.test(row)) {
                list.add(row);
            }
        }
        return list;
    }

    private static Map<String, Object> find(List<Map<String, Object>> all, Predicate<Map<String, Object>> test, String missing)
            throws BadRequest {
        List<Map<String, Object>> found = select(all, test);
        if (found.isEmpty()) {
            throw new BadRequest(missing);
        }
        return found.get(0);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }

    private static Map<String, String> form(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        in.transferTo(bytes);
        Map<String, String> form = new HashMap<>();
        for (String pair : bytes.toString(StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static String json(Object value) {
        StringBuilder out = new StringBuilder();
        if (value instanceof Map) {
            out.append('{');
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                out.append(out.length() > 1 ? "," : "").append(json(e.getKey())).append(':').append(json(e.getValue()));
            }
            out.append('}');
        } else if (value instanceof List) {
            out.append('[');
            for (Object item : (List<?>) value) {
                out.append(out.length() > 1 ? "," : "").append(json(item));
            }
            out.append(']');
        } else if (value instanceof Number || value instanceof Boolean) {
            out.append(value);
        } else {
            out.append('"');
            for (char c : String.valueOf(value).toCharArray()) {
                if (c == '"' || c == '\\') {
                    out.append('\\').append(c);
                } else if (c < 0x20) {
                    out.append(String.format("\\u%04x", (int) c));
                } else {
                    out.append(c);
                }
            }
            out.append('"');
        }
        return out.toString();
    }

    private static class BadRequest extends Exception {
        BadRequest(String message) {
            super(message);
        }
    }
}
