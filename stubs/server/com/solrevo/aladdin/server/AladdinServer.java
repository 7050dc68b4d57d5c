/*
 * Replacement server (stubs/server), standing for the app's own server, which can't be had: a
 * plain HTTP server of the JDK on this machine that keeps its state in memory, reads small data
 * files from stubs/server/data, and answers what the app's ApiClient interfaces call.
 * Start: AladdinServer [port] (default 8095), or new AladdinServer(0) in a test.
 */
package com.solrevo.aladdin.server;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AladdinServer {
    public static final Gson GSON = new Gson();
    private static final Path DATA = Paths.get("stubs", "server", "data");

    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread thread = new Thread(r, "aladdin-server");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<Class<?>, ServerHandler> handlers = new HashMap<>();
    /** The token of each signed-in user. */
    private final Map<String, String> tokens = new ConcurrentHashMap<>();

    public AladdinServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(executor);
        // Each area's handler, with the paths that it answers.
        add(new AccountHandler(this), "/member/", "/upload/", "/util/", "/doc/");
        add(new BicycleHandler(this), "/stoplist/bicycle");
        add(new TicketHandler(this), "/ticket/");
        add(new SubwayHandler(this), "/subway/");
        add(new TaxiHandler(this), "/taxi/");
        http.start();
    }

    private void add(ServerHandler handler, String... paths) {
        handlers.put(handler.getClass(), handler);
        for (String path : paths) {
            http.createContext(path, handler);
        }
    }

    /** The area handler of that class, for a run that reads or sets its state. */
    public <T extends ServerHandler> T handler(Class<T> type) {
        return type.cast(handlers.get(type));
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public void signIn(String user, String token) {
        tokens.put(user, token);
    }

    /** True while the user has a session, whatever the client's token. */
    public boolean hasSession(String user) {
        return tokens.containsKey(user);
    }

    /** True when the token is the one that the user's last sign-in gave. */
    public boolean signedIn(String user, String token) {
        return token != null && token.equals(tokens.get(user));
    }

    /** A data file of stubs/server/data, or null when there is none. */
    public static byte[] dataBytes(String name) throws IOException {
        Path file = DATA.resolve(name).normalize();
        return file.startsWith(DATA) && Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
    }

    public static String data(String name) throws IOException {
        return new String(dataBytes(name), StandardCharsets.UTF_8);
    }

    public static void main(String[] args) throws IOException {
        AladdinServer server = new AladdinServer(args.length > 0 ? Integer.parseInt(args[0]) : 8095);
        System.out.println("Aladdin server at " + server.url());
    }
}
