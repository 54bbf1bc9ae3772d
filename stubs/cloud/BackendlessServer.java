// A stand-in for the Backendless cloud, for the app's tests and start command. It answers the real
// Backendless SDK's data calls (AMF over HTTP, read and written with the SDK's own weborb classes)
// from the rows of data/Publication.tsv, kept in memory, and serves files/covers and files/zips.
// Run: java -cp <classes>:backendless-4.0.3.jar cloud.BackendlessServer <port, 0 = any> <folder>
package cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import weborb.message.Body;
import weborb.message.Header;
import weborb.message.Message;
import weborb.reader.MessageDataReader;
import weborb.reader.NamedObject;
import weborb.types.IAdaptingType;
import weborb.util.io.Serializer;
import weborb.v3types.AckMessage;
import weborb.v3types.BodyHolder;
import weborb.v3types.ErrMessage;
import weborb.v3types.ReqMessage;
import weborb.v3types.V3Message;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.RandomAccessFile;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendlessServer {
    static final String TABLE = "Publication";
    static final Pattern FILE = Pattern.compile(".*/files/(covers/[^/]+\\.jpg|zips/[^/]+\\.zip)");
    static final Pattern RANGE = Pattern.compile("bytes=(\\d+)-");
    static final Pattern TERM = Pattern.compile(
            "\\s*(\\w+)\\s*(<=|>=|!=|=|<|>)\\s*('[^']*'|true|false|-?\\d+(?:\\.\\d+)?)\\s*", Pattern.CASE_INSENSITIVE);
    /**
     * Rows live only in this list in memory, so creates, updates and removes are lost when the
     * process ends, unlike the Backendless service, which stores them.
     */
    static final List<Map<String, Object>> rows = new ArrayList<>();
    static final Set<String> columns = new HashSet<>(Arrays.asList("updated", "ownerId"));
    static File dir;

    static class Fault extends RuntimeException {
        final String code;

        Fault(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static void main(String[] args) throws Exception {
        PrintStream stdout = System.out; // weborb logs to System.out, which carries only the ready line
        System.setOut(new PrintStream(new OutputStream() {
            public void write(int b) {
            }
        }));
        dir = new File(args[1]);
        load(new File(dir, "data/" + TABLE + ".tsv"));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.setExecutor(Executors.newCachedThreadPool());
        server.createContext("/", BackendlessServer::handle);
        server.start();
        stdout.println("listening on 127.0.0.1:" + server.getAddress().getPort());
    }

    // First line: column names; then one row a line, tab-separated. Values yyyy-MM-dd are dates
    // (00:00 UTC), true/false booleans, digits integers; sessions are name:initialPage;name:initialPage
    static void load(File file) throws IOException, ParseException {
        List<String> lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
        String[] cols = lines.get(0).split("\t");
        columns.addAll(Arrays.asList(cols));
        for (String line : lines.subList(1, lines.size())) {
            if (line.isEmpty()) continue;
            String[] v = line.split("\t", -1);
            Map<String, Object> row = new HashMap<>();
            row.put("___class", TABLE);
            for (int i = 0; i < cols.length; i++) {
                row.put(cols[i], cols[i].equals("sessions") ? sessions(v[i]) : value(v[i]));
            }
            rows.add(row);
        }
    }

    static List<Map<String, Object>> sessions(String s) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String e : s.split(";")) {
            if (e.isEmpty()) continue;
            Map<String, Object> m = new HashMap<>();
            m.put("___class", "Session");
            m.put("name", e.split(":")[0]);
            m.put("initialPage", Integer.valueOf(e.split(":")[1]));
            list.add(m);
        }
        return list;
    }

    static Object value(String s) throws ParseException {
        if (s.matches("\\d{4}-\\d\\d-\\d\\d")) {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            f.setTimeZone(TimeZone.getTimeZone("UTC"));
            return f.parse(s);
        }
        if (s.matches("true|false")) return Boolean.valueOf(s);
        return s.matches("-?\\d+") ? (Object) Integer.valueOf(s) : s;
    }

    static void handle(HttpExchange x) {
        try {
            String path = x.getRequestURI().getPath();
            Matcher m = FILE.matcher(path);
            File f = m.matches() ? new File(dir, "files/" + m.group(1)) : null;
            // Any POST whose path ends in /binary is treated as a data call, with no check of an
            // application ID or API key. Backendless rejects calls whose keys do not match an app.
            if ("POST".equals(x.getRequestMethod()) && path.endsWith("/binary")) amf(x);
            else if (f != null && f.isFile()) sendFile(x, f);
            else x.sendResponseHeaders(404, -1);
        } catch (IOException e) {
            // the client went away, e.g. a paused download
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            x.close();
        }
    }

    // Always 200: on a status of 400 or more the SDK returns null without an error.
    static synchronized void amf(HttpExchange x) throws Exception {
        Message in = new MessageDataReader().readMessage(x.getRequestBody());
        ReqMessage req = (ReqMessage) ((NamedObject) ((Object[]) in.getRequestBodyData())[0]).defaultAdapt();
        V3Message answer;
        try {
            if (!"com.backendless.services.persistence.PersistenceService".equals(req.source))
                throw new Fault("0", "Unknown service " + req.source);
            Object[] args = (Object[]) ((Object[]) req.body.body)[0];
            for (int i = 0; i < args.length; i++) args[i] = ((IAdaptingType) args[i]).defaultAdapt();
            answer = new AckMessage(req.messageId, req.clientId, call(req.operation, args), new Hashtable());
        } catch (Fault e) {
            ErrMessage err = new ErrMessage();
            err.correlationId = req.messageId;
            err.headers = new Hashtable();
            err.body = new BodyHolder();
            err.messageId = UUID.randomUUID().toString();
            err.timestamp = System.currentTimeMillis();
            err.faultCode = e.code;
            err.faultString = e.getMessage();
            err.faultDetail = "";
            answer = err;
        }
        Message out = new Message(3f, new Header[0], new Body[] {new Body("/1/onResult", "null", -1, null)});
        out.setRequestBodyData(new Object[] {answer});
        byte[] bytes = Serializer.toBytes(out, 1);
        x.getResponseHeaders().set("Content-Type", "application/x-amf");
        x.sendResponseHeaders(200, bytes.length);
        x.getResponseBody().write(bytes);
    }

    @SuppressWarnings("unchecked")
    static Object call(String op, Object[] a) {
        // Only the Publication table exists here, and any other name faults with 1009. Backendless
        // finds every table defined in the app.
        if (!TABLE.equals(a[0])) throw new Fault("1009", "Table not found by name '" + a[0] + "'");
        Comparator<Map<String, Object>> byCreated = (p, q) -> compare(p.get("created"), q.get("created"));
        // Only these seven persistence operations are answered, and any other faults. Backendless
        // offers more, such as counting.
        switch (op) {
            case "find":
                return find((Map<String, Object>) a[1]);
            case "findById":
                return byId(a[1] instanceof Map ? ((Map<?, ?>) a[1]).get("objectId") : a[1]);
            case "first":
            case "last":
                return (op.equals("first") ? rows.stream().min(byCreated) : rows.stream().max(byCreated))
                        .orElseThrow(() -> new Fault("1010", "Table " + TABLE + " is empty"));
            case "create":
                Map<String, Object> row = new HashMap<>();
                row.put("___class", TABLE);
                row.put("sessions", new ArrayList<>());
                put(row, (Map<String, Object>) a[1]);
                row.put("objectId", UUID.randomUUID().toString().toUpperCase());
                row.put("created", new Date());
                rows.add(row);
                return row;
            case "update":
                row = byId(((Map<?, ?>) a[1]).get("objectId"));
                put(row, (Map<String, Object>) a[1]);
                row.put("updated", new Date());
                return row;
            case "remove":
                rows.remove(byId(((Map<?, ?>) a[1]).get("objectId")));
                return System.currentTimeMillis();
            default:
                throw new Fault("0", "Unknown operation " + op);
        }
    }

    static void put(Map<String, Object> row, Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (!Arrays.asList("___class", "objectId", "created", "updated", "ownerId").contains(e.getKey()))
                row.put(e.getKey(), e.getValue());
        }
    }

    static Map<String, Object> byId(Object id) {
        for (Map<String, Object> row : rows) if (row.get("objectId").equals(id)) return row;
        throw new Fault("1000", "Entity with ID " + id + " not found");
    }

    // query: {whereClause, pageSize, offset, queryOptions: {sortBy: ["col [ASC|DESC]", ...]}}
    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> find(Map<String, Object> query) {
        String where = (String) query.get("whereClause");
        List<Matcher> terms = new ArrayList<>();
        if (where != null && !where.trim().isEmpty()) {
            // A where clause may only be AND-joined terms of the form column, operator, literal.
            // OR, LIKE, IN or parentheses give fault 1017 here, while Backendless accepts them in
            // its SQL-style where clauses.
            for (String t : where.trim().split("(?i)\\s+and\\s+")) {
                Matcher m = TERM.matcher(t);
                if (!m.matches() || !columns.contains(m.group(1))) throw new Fault("1017", "Invalid where clause: " + where);
                terms.add(m);
            }
        }
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> row : rows) if (matches(row, terms, where)) found.add(row);
        Map<String, Object> options = (Map<String, Object>) query.get("queryOptions");
        Object sortBy = options == null ? null : options.get("sortBy");
        Comparator<Map<String, Object>> order = (p, q) -> 0;
        for (Object s : sortBy == null ? new Object[0] : (Object[]) sortBy) {
            String[] w = s.toString().trim().split("\\s+");
            Comparator<Map<String, Object>> c = (p, q) -> compare(p.get(w[0]), q.get(w[0]));
            order = order.thenComparing(w.length > 1 && w[1].equalsIgnoreCase("DESC") ? c.reversed() : c);
        }
        found.sort(order);
        int offset = query.get("offset") == null ? 0 : ((Number) query.get("offset")).intValue();
        int size = query.get("pageSize") == null ? 10 : ((Number) query.get("pageSize")).intValue();
        int from = Math.min(offset, found.size());
        return new ArrayList<>(found.subList(from, Math.min(from + size, found.size())));
    }

    static boolean matches(Map<String, Object> row, List<Matcher> terms, String where) {
        for (Matcher m : terms) {
            String lit = m.group(3);
            Object a = comparable(row.get(m.group(1)));
            Object b = lit.startsWith("'") ? lit.substring(1, lit.length() - 1)
                    : lit.matches("(?i)true|false") ? (Object) Boolean.valueOf(lit) : (Object) Double.valueOf(lit);
            if (a == null) return false;
            if (a.getClass() != b.getClass()) throw new Fault("1017", "Invalid where clause: " + where);
            int c = compare(a, b);
            String op = m.group(2);
            boolean ok = op.equals("=") ? c == 0 : op.equals("!=") ? c != 0 : op.equals("<") ? c < 0
                    : op.equals(">") ? c > 0 : op.equals("<=") ? c <= 0 : c >= 0;
            if (!ok) return false;
        }
        return true;
    }

    static Object comparable(Object o) {
        if (o instanceof Date) return (double) ((Date) o).getTime();
        return o instanceof Number ? (Object) ((Number) o).doubleValue() : o;
    }

    @SuppressWarnings("unchecked")
    static int compare(Object a, Object b) {
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        return ((Comparable<Object>) comparable(a)).compareTo(comparable(b));
    }

    // The stand-in's slow link: 8 KB chunks, 100 ms apart, so that a download can be paused half way.
    static void sendFile(HttpExchange x, File f) throws Exception {
        long length = f.length();
        long start = 0;
        String range = x.getRequestHeaders().getFirst("Range");
        Matcher m = RANGE.matcher(range == null ? "" : range);
        boolean partial = m.matches();
        if (partial) {
            start = Long.parseLong(m.group(1));
            if (start >= length) {
                x.getResponseHeaders().set("Content-Range", "bytes */" + length);
                x.sendResponseHeaders(416, -1);
                return;
            }
            x.getResponseHeaders().set("Content-Range", "bytes " + start + "-" + (length - 1) + "/" + length);
        }
        x.getResponseHeaders().set("Accept-Ranges", "bytes");
        x.getResponseHeaders().set("Content-Type", f.getName().endsWith(".jpg") ? "image/jpeg" : "application/zip");
        x.sendResponseHeaders(partial ? 206 : 200, length - start);
        try (RandomAccessFile in = new RandomAccessFile(f, "r"); OutputStream out = x.getResponseBody()) {
            in.seek(start);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; Thread.sleep(100)) {
                out.write(buf, 0, n);
                out.flush();
            }
        }
    }
}
