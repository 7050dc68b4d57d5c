/*
 * Part of the replacement server (stubs/server, see AladdinServer): taxi hailing. The fleet is
 * data/taxis.json (plate, driver, "lng,lat"), the users' frequent addresses data/frequent.json;
 * orders are kept in memory, newest first, in the shape of the app's OrderDetailBean. Ordering and
 * the user's orders need the user's session (the app sends the mobile number); the frequent
 * addresses need its token.
 */
package com.solrevo.aladdin.server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public class TaxiHandler extends ServerHandler {
    /** How far from a point a taxi counts as near it, in metres. */
    public static final int NEARBY = 3000;

    private final List<Map<String, Object>> fleet;
    private final Map<String, List<Map<String, Object>>> frequent;
    private final List<Map<String, Object>> orders = new CopyOnWriteArrayList<>();
    private final AtomicInteger serial = new AtomicInteger(1000);

    TaxiHandler(AladdinServer server) throws IOException {
        super(server);
        fleet = AladdinServer.GSON.fromJson(AladdinServer.data("taxis.json"),
                new TypeToken<List<Map<String, Object>>>() { }.getType());
        frequent = AladdinServer.GSON.fromJson(AladdinServer.data("frequent.json"),
                new TypeToken<Map<String, List<Map<String, Object>>>>() { }.getType());
    }

    /** The orders of that user, newest first, for a run that reads or moves them. */
    public List<Map<String, Object>> orders(String mobile) {
        List<Map<String, Object>> mine = new ArrayList<>();
        for (Map<String, Object> order : orders) {
            if (order.get("mobile").equals(mobile)) {
                mine.add(order);
            }
        }
        return mine;
    }

    /** Metres between two "lng,lat" points along the earth's surface. */
    public static double distance(String a, String b) {
        String[] p = a.split(","), q = b.split(",");
        double lat1 = Math.toRadians(Double.parseDouble(p[1])), lat2 = Math.toRadians(Double.parseDouble(q[1]));
        double dLng = Math.toRadians(Double.parseDouble(q[0]) - Double.parseDouble(p[0]));
        double h = Math.pow(Math.sin((lat2 - lat1) / 2), 2) + Math.cos(lat1) * Math.cos(lat2) * Math.pow(Math.sin(dLng / 2), 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }

    @Override
    protected Object answer(Request request) throws IOException {
        String mobile = request.param("mobile");
        switch (request.path) {
            case "/taxi/nearby":
                return nearby(request.param("lng") + "," + request.param("lat"));
            case "/taxi/current":
                if (!server.hasSession(mobile)) {
                    return expired();
                }
                if (orders(mobile).isEmpty()) {
                    return Reply.text(200, Reply.JSON, "[]");
                }
                Map<String, Object> current = status(0, "");
                current.put("list", orders(mobile));
                return current;
            case "/taxi/order":
                return order(request, mobile);
            case "/taxi/frequent":
                if (!server.signedIn(mobile, request.param("logonvalue"))) {
                    return expired();
                }
                Map<String, Object> addresses = status(0, "");
                addresses.put("list", frequent.containsKey(mobile) ? frequent.get(mobile) : Collections.emptyList());
                return addresses;
            default:
                return null;
        }
    }

    private Map<String, Object> nearby(final String point) {
        List<Map<String, Object>> near = new ArrayList<>();
        for (Map<String, Object> taxi : fleet) {
            double distance = distance(point, (String) taxi.get("location"));
            if (distance <= NEARBY) {
                Map<String, Object> item = new LinkedHashMap<>(taxi);
                item.put("distance", Math.round(distance));
                near.add(item);
            }
        }
        Collections.sort(near, new Comparator<Map<String, Object>>() {
            @Override
            public int compare(Map<String, Object> a, Map<String, Object> b) {
                return Long.compare((Long) a.get("distance"), (Long) b.get("distance"));
            }
        });
        Map<String, Object> answer = status(0, "");
        answer.put("list", near);
        return answer;
    }

    /** An immediate order waits for a driver (1); a reservation (with its time) is taken (0). */
    private Map<String, Object> order(Request request, String mobile) {
        if (!server.hasSession(mobile)) {
            return expired();
        }
        if (!request.param("location").matches("[-\\d.]+,[-\\d.]+") || !request.param("destination").matches("[-\\d.]+,[-\\d.]+")) {
            return status(-1, "请选择出发地和目的地");
        }
        int number = serial.incrementAndGet();
        Map<String, Object> order = status(request.param("timeReserved").isEmpty() ? 1 : 0, "");
        order.put("statusDesc", order.get("status").equals(1) ? "等待应答" : "预约成功");
        order.put("mobile", mobile);
        order.put("sn", "D" + number);
        order.put("clientSn", "C" + number);
        order.put("timeReserved", request.param("timeReserved"));
        order.put("timeCreated", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        for (String field : new String[]{"location", "poi", "destination", "destination_poi"}) {
            order.put(field, request.param(field));
        }
        orders.add(0, order);
        Map<String, Object> answer = status(0, "下单成功");
        answer.put("sn", order.get("sn"));
        answer.put("clientSn", order.get("clientSn"));
        return answer;
    }
}
