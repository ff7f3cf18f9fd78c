// Stand-in for the app's weather and ocean data service: the ~40 `*.example` hosts the app talks to (form POSTs and
// GETs answering JSON, PNG/JPEG images, .mkt image tiles and zip files) can't be reached, so this small HTTP/1.1 server,
// set as the app's HTTP proxy, answers every host from files in a data folder that the person running it fills.
// JDK 17 only, no package, run with the single-file launcher: java stubs/server/StubServer.java PORT DATA_DIR
// For http://HOST/PATH with parameters P (query + form fields, without `key`, sorted by name, joined as a=1&b=2) it
// serves the first regular file of DATA/PATH/P and DATA/PATH, else 404. Multipart file parts are saved under
// DATA/uploads/. Every request is appended to DATA/requests.log. See README.md.

import java.io.*;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

public class StubServer {
    static Path data;

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: java StubServer.java PORT DATA_DIR");
            System.exit(2);
        }
        data = Paths.get(args[1]).toAbsolutePath().normalize();
        Files.createDirectories(data);
        ServerSocket server = new ServerSocket(Integer.parseInt(args[0]), 50, InetAddress.getLoopbackAddress());
        System.out.println("StubServer on 127.0.0.1:" + server.getLocalPort() + ", data folder " + data);
        while (true) {
            Socket socket = server.accept();
            new Thread(() -> handle(socket)).start();
        }
    }

    /** Serves one request per connection and closes it. */
    static void handle(Socket socket) {
        // Each connection serves one request and is then closed, with Connection: close on every
        // answer, unlike a usual HTTP/1.1 server, which keeps connections open for more requests
        // by default.
        try (socket; InputStream in = new BufferedInputStream(socket.getInputStream());
             OutputStream out = new BufferedOutputStream(socket.getOutputStream())) {
            String line = readLine(in);
            if (line == null || line.isEmpty()) return;
            String[] requestLine = line.split(" ");
            if (requestLine.length < 2) {
                sendText(out, "400 Bad Request", "bad request line\n");
                return;
            }
            String method = requestLine[0], target = requestLine[1];
            Map<String, String> headers = new HashMap<>();
            for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) {
                int colon = h.indexOf(':');
                if (colon > 0) headers.put(h.substring(0, colon).trim().toLowerCase(Locale.ROOT), h.substring(colon + 1).trim());
            }
            if ("100-continue".equalsIgnoreCase(headers.get("expect"))) {
                out.write("HTTP/1.1 100 Continue\r\n\r\n".getBytes(ISO_8859_1));
                out.flush();
            }
            byte[] body = new byte[0];
            if (headers.containsKey("content-length")) body = in.readNBytes(Integer.parseInt(headers.get("content-length")));
            else if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) body = readChunked(in);

            // Proxy form names the host in the target; plain form takes it from the Host header.
            String url = target, rest = target;
            int scheme = target.indexOf("://");
            if (scheme >= 0) {
                int i = scheme + 3;
                while (i < target.length() && target.charAt(i) != '/' && target.charAt(i) != '?') i++;
                rest = "/" + target.substring(i);
            } else {
                // A request that lacks a Host header is served here as if it were sent to
                // localhost, whereas HTTP/1.1 has a server answer 400 to such a request.
                url = "http://" + headers.getOrDefault("host", "localhost") + target;
            }
            int q = rest.indexOf('?');
            String path = decode((q < 0 ? rest : rest.substring(0, q)).replace("+", "%2B")).replaceFirst("^/+", "");
            List<String[]> params = new ArrayList<>();
            List<String> uploads = new ArrayList<>();
            if (q >= 0) parseForm(rest.substring(q + 1), params);
            String contentType = headers.getOrDefault("content-type", "").toLowerCase(Locale.ROOT);
            if (contentType.startsWith("application/x-www-form-urlencoded")) parseForm(new String(body, UTF_8), params);
            else if (contentType.startsWith("multipart/form-data")) parseMultipart(body, headers.get("content-type"), params, uploads);
            params.removeIf(p -> p[0].equals("key"));
            params.sort(Comparator.comparing(p -> p[0])); // stable: repeated names keep their order
            StringJoiner joined = new StringJoiner("&");
            for (String[] p : params) joined.add(p[0] + "=" + p[1]);
            String query = joined.toString();

            Path file = null;
            boolean paramFile = false;
            if (Arrays.asList(path.split("/")).contains("..")) {
                log(method + " " + url + " " + (query.isEmpty() ? "-" : query) + " -> 400");
                sendText(out, "400 Bad Request", "'..' is not allowed in the path\n");
                return;
            }
            if (!query.isEmpty()) paramFile = (file = existing(path.isEmpty() ? query : path + "/" + query)) != null;
            if (file == null) file = existing(path);
            log(method + " " + url + " " + (query.isEmpty() ? "-" : query)
                    + (uploads.isEmpty() ? "" : " uploaded " + String.join(",", uploads))
                    + " -> " + (file == null ? "404" : data.relativize(file)));
            if (file == null) {
                sendText(out, "404 Not Found", "no file for " + path + (query.isEmpty() ? "" : " with " + query) + "\n");
                return;
            }
            sendFile(out, file, paramFile, headers.get("range"), method.equals("HEAD"));
        } catch (Exception e) {
            System.err.println("StubServer: " + e);
        }
    }

    /** The regular file DATA/rel, if it exists and stays inside DATA. */
    static Path existing(String rel) {
        try {
            Path p = data.resolve(rel).normalize();
            return p.startsWith(data) && !p.equals(data) && Files.isRegularFile(p) ? p : null;
        } catch (InvalidPathException e) {
            return null;
        }
    }

    static void sendFile(OutputStream out, Path file, boolean paramFile, String range, boolean head) throws IOException {
        long length = Files.size(file), from = 0, to = length - 1;
        String status = "200 OK";
        // Only one range of the form bytes=N- or bytes=N-M is honoured; a suffix range such as
        // bytes=-500 or a list of ranges fails the match, so the whole file goes out with 200,
        // although HTTP/1.1 defines partial answers for those forms too.
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-(\\d*)").matcher(range.trim());
        if (m != null && m.matches()) {
            from = Long.parseLong(m.group(1));
            if (!m.group(2).isEmpty()) to = Math.min(to, Long.parseLong(m.group(2)));
            if (from >= length || from > to) {
                out.write(("HTTP/1.1 416 Range Not Satisfiable\r\nContent-Range: bytes */" + length
                        + "\r\nContent-Length: 0\r\nConnection: close\r\n\r\n").getBytes(ISO_8859_1));
                return;
            }
            status = "206 Partial Content";
        }
        StringBuilder h = new StringBuilder("HTTP/1.1 ").append(status)
                .append("\r\nContent-Type: ").append(contentType(file, paramFile))
                .append("\r\nContent-Length: ").append(to - from + 1).append("\r\nAccept-Ranges: bytes\r\n");
        if (status.startsWith("206")) h.append("Content-Range: bytes ").append(from).append('-').append(to).append('/').append(length).append("\r\n");
        out.write(h.append("Connection: close\r\n\r\n").toString().getBytes(ISO_8859_1));
        if (head) return;
        try (InputStream f = Files.newInputStream(file)) {
            f.skipNBytes(from);
            byte[] buf = new byte[65536];
            for (long left = to - from + 1; left > 0; ) {
                int n = f.read(buf, 0, (int) Math.min(buf.length, left));
                if (n < 0) break;
                out.write(buf, 0, n);
                left -= n;
            }
        }
    }

    static void sendText(OutputStream out, String status, String text) throws IOException {
        byte[] b = text.getBytes(UTF_8);
        out.write(("HTTP/1.1 " + status + "\r\nContent-Type: text/plain; charset=utf-8\r\nContent-Length: " + b.length
                + "\r\nConnection: close\r\n\r\n").getBytes(ISO_8859_1));
        out.write(b);
    }

    /** By extension; a file named after the parameters (a=1.5&b=2) has none, so its first bytes decide. */
    static String contentType(Path file, boolean paramFile) throws IOException {
        String name = file.getFileName().toString().toLowerCase(Locale.ROOT);
        int dot = name.lastIndexOf('.');
        String ext = paramFile || dot < 0 ? "" : name.substring(dot + 1);
        switch (ext) {
            case "json": return "application/json";
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "zip": return "application/zip";
            case "txt": return "text/plain; charset=utf-8";
            case "html": case "htm": return "text/html; charset=utf-8";
            case "xml": return "text/xml; charset=utf-8";
            case "": break;
            default: return "application/octet-stream";
        }
        byte[] head;
        try (InputStream in = Files.newInputStream(file)) {
            head = in.readNBytes(512);
        }
        String start = new String(head, ISO_8859_1).stripLeading();
        if (start.startsWith("{") || start.startsWith("[")) return "application/json";
        if (head.length > 3 && head[0] == (byte) 0x89 && head[1] == 'P' && head[2] == 'N') return "image/png";
        if (head.length > 2 && head[0] == (byte) 0xFF && head[1] == (byte) 0xD8) return "image/jpeg";
        if (head.length > 2 && head[0] == 'P' && head[1] == 'K') return "application/zip";
        return "text/plain; charset=utf-8";
    }

    static void parseForm(String s, List<String[]> params) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            params.add(new String[]{decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1))});
        }
    }

    /** Form fields go to params; file parts are saved as DATA/uploads/<filename>. */
    static void parseMultipart(byte[] body, String contentType, List<String[]> params, List<String> uploads) throws IOException {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        if (!b.find()) return;
        Pattern namePattern = Pattern.compile("(?i)\\bname=\"([^\"]*)\""), filePattern = Pattern.compile("(?i)filename=\"([^\"]*)\"");
        for (String part : new String(body, ISO_8859_1).split(Pattern.quote("--" + b.group(1)))) {
            int sep = part.indexOf("\r\n\r\n");
            if (sep < 0) continue;
            String head = new String(part.substring(0, sep).getBytes(ISO_8859_1), UTF_8), value = part.substring(sep + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            Matcher name = namePattern.matcher(head), file = filePattern.matcher(head);
            if (file.find()) {
                String f = file.group(1);
                f = f.substring(Math.max(f.lastIndexOf('/'), f.lastIndexOf('\\')) + 1);
                if (f.isEmpty() || f.equals(".") || f.equals("..")) continue;
                Path uploadDir = Files.createDirectories(data.resolve("uploads"));
                Files.write(uploadDir.resolve(f), value.getBytes(ISO_8859_1));
                uploads.add("uploads/" + f);
            } else if (name.find()) {
                params.add(new String[]{name.group(1), new String(value.getBytes(ISO_8859_1), UTF_8)});
            }
        }
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    static synchronized void log(String line) throws IOException {
        System.out.println(line);
        Files.writeString(data.resolve("requests.log"), line + "\n", UTF_8, StandardOpenOption.CREATE, StandardOpenOption.APPEND);
    }

    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int c; (c = in.read()) != '\n'; ) {
            if (c < 0) return b.size() == 0 ? null : b.toString(ISO_8859_1);
            if (c != '\r') b.write(c);
        }
        return b.toString(ISO_8859_1);
    }

    static byte[] readChunked(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) b.write(in.readNBytes(n));
        for (String trailer = readLine(in); trailer != null && !trailer.isEmpty(); trailer = readLine(in)) { }
        return b.toByteArray();
    }
}
