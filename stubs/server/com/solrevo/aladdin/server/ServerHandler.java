/*
 * Part of the replacement server (stubs/server, see AladdinServer): the base of each area's
 * handler. It reads a request's parameters (query, form or multipart) and sends the handler's
 * answer, a bean-shaped object as JSON or a Reply as it is.
 */
package com.solrevo.aladdin.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ServerHandler implements HttpHandler {
    protected final AladdinServer server;

    protected ServerHandler(AladdinServer server) {
        this.server = server;
    }

    /** The answer to the request: an object sent as JSON, a Reply, or null for "not found". */
    protected abstract Object answer(Request request) throws IOException;

    @Override
    public final void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Object answer = answer(new Request(exchange));
            reply = answer == null ? Reply.text(404, "text/plain", "not found")
                    : answer instanceof Reply ? (Reply) answer : Reply.text(200, Reply.JSON, AladdinServer.GSON.toJson(answer));
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply = Reply.text(500, "text/plain", String.valueOf(e));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.code, reply.body.length == 0 ? -1 : reply.body.length);
        exchange.getResponseBody().write(reply.body);
        exchange.close();
    }

    /** An answer with the status that the app reads (0 ok) and its description. */
    protected static Map<String, Object> status(int status, String desc) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("statusDesc", desc);
        return answer;
    }

    protected static Map<String, Object> expired() {
        return status(-10011, "会话过期，请重新登录");
    }

    /** Metres between two points on the earth's surface (haversine). */
    protected static double metres(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(a));
    }

    public static final class Reply {
        static final String JSON = "application/json; charset=utf-8";
        final int code;
        final String type;
        final byte[] body;

        public Reply(int code, String type, byte[] body) {
            this.code = code;
            this.type = type;
            this.body = body;
        }

        public static Reply text(int code, String type, String body) {
            return new Reply(code, type, body.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static final class Request {
        public final String path;
        /** "http://host:port/" as the client named the server. */
        public final String base;
        public final Map<String, String> params = new HashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();

        Request(HttpExchange exchange) throws IOException {
            path = exchange.getRequestURI().getPath();
            base = "http://" + exchange.getRequestHeaders().getFirst("Host") + "/";
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            byte[] body = readAll(exchange.getRequestBody());
            if (type != null && type.startsWith("multipart/form-data")) {
                parseMultipart(new String(body, StandardCharsets.ISO_8859_1), type.substring(type.indexOf("boundary=") + 9));
            } else {
                parseForm(new String(body, StandardCharsets.UTF_8));
            }
        }

        /** The parameter's value, "" when absent. */
        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        private void parseForm(String form) throws IOException {
            if (form == null || form.isEmpty()) {
                return;
            }
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                params.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                        eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }

        /** The body is read as ISO-8859-1, which keeps each byte, so that files come back whole. */
        private void parseMultipart(String body, String boundary) {
            for (String part : body.split("--" + boundary)) {
                int headersEnd = part.indexOf("\r\n\r\n");
                int nameAt = part.indexOf("name=\"");
                if (headersEnd < 0 || nameAt < 0 || nameAt > headersEnd) {
                    continue;
                }
                String name = part.substring(nameAt + 6, part.indexOf('"', nameAt + 6));
                byte[] content = part.substring(headersEnd + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                if (part.substring(0, headersEnd).contains("filename=")) {
                    files.put(name, content);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
