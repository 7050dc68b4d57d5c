/*
 * Part of the replacement server (stubs/server, see AladdinServer): taxi hailing. The fleet is
 * data/taxis.json (plate, driver, "lng,lat"), the users' frequent addresses data/frequent.json;
 * orders are kept in memory, newest first, in the shape of the app's OrderDetailBean. Ordering and
 * the user's orders need the user's session (the app sends the mobile number); the frequent
 * addresses and the order list need its token. The order's life (dispatch, cancel, the driver's
 * stand-in) is at the end.
 */
package com.solrevo.aladdin.server;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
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
    /** Orders in a page of the user's list. */
    private static final int PAGE = 20;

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
    private static double distance(String a, String b) {
        String[] p = a.split(","), q = b.split(",");
        return metres(Double.parseDouble(p[1]), Double.parseDouble(p[0]), Double.parseDouble(q[1]), Double.parseDouble(q[0]));
    }

    @Override
    protected Object answer(Request request) throws IOException {
        String mobile = request.param("mobile");
        dispatch();
        switch (request.path) {
            case "/taxi/state":
                return state(request);
            case "/taxi/cancel":
                return cancel(request);
            case "/taxi/list":
                return list(request, mobile);
            case "/taxi/driver":
                return drive(request.param("sn"), request.param("status"), request.param("location"));
            case "/taxi/nearby":
                return nearby(request.param("lng") + "," + request.param("lat"));
            case "/taxi/current":
                if (!server.hasSession(mobile)) {
                    return expired();
                }
                List<Map<String, Object>> mine = orders(mobile);
                if (mine.isEmpty()) {
                    return Reply.text(200, Reply.JSON, "[]");
                }
                Map<String, Object> current = status(0, "");
                current.put("list", mine);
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
            case "/taxi/frequent/save":
                return saveFrequent(request, mobile);
            default:
                return null;
        }
    }

    /**
     * The users' frequent addresses, starting from data/frequent.json, are kept in memory: the
     * place (poi, "lng,lat" location) goes under the tag, replacing the tag's place or adding it.
     * A new user's list starts from the tags that the app shows for an empty one, with no place.
     */
    private synchronized Map<String, Object> saveFrequent(Request request, String mobile) {
        if (!server.signedIn(mobile, request.param("logonvalue"))) {
            return expired();
        }
        if (!frequent.containsKey(mobile)) {
            List<Map<String, Object>> tags = new ArrayList<>();
            for (String tag : new String[]{"家", "公司", "逛街"}) {
                Map<String, Object> unset = new LinkedHashMap<>();
                unset.put("tag", tag);
                tags.add(unset);
            }
            frequent.put(mobile, tags);
        }
        Map<String, Object> address = null;
        for (Map<String, Object> saved : frequent.get(mobile)) {
            if (saved.get("tag").equals(request.param("tag"))) {
                address = saved;
            }
        }
        if (address == null) {
            address = new LinkedHashMap<>();
            address.put("tag", request.param("tag"));
            frequent.get(mobile).add(address);
        }
        address.put("poi", request.param("poi"));
        address.put("location", request.param("location"));
        return status(0, "");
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
        order.put("timeCreated", now());
        for (String field : new String[]{"location", "poi", "destination", "destination_poi"}) {
            order.put(field, request.param(field));
        }
        orders.add(0, order);
        Map<String, Object> answer = status(0, "下单成功");
        answer.put("sn", order.get("sn"));
        answer.put("clientSn", order.get("clientSn"));
        return answer;
    }

    // ---- the order's life: dispatch, cancel, the driver's moves

    /** How long an immediate order waits before the dispatch looks for its car, in ms; a run may change it. */
    public volatile long dispatchDelay = 10000;
    /** How near its time a reservation is when the dispatch looks for its car, in ms. */
    private static final long RESERVATION_DUE = 30 * 60 * 1000;

    private static int status(Map<String, Object> order) {
        return ((Number) order.get("status")).intValue();
    }

    private static void move(Map<String, Object> order, int status, String desc) {
        order.put("status", status);
        order.put("statusDesc", desc);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The order's time in that field, in that pattern, in ms. */
    private static long time(Map<String, Object> order, String field, String pattern) {
        try {
            return new SimpleDateFormat(pattern).parse((String) order.get(field)).getTime();
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The order with that serial (and client serial, unless null), or null. */
    private Map<String, Object> find(String sn, String clientSn) {
        for (Map<String, Object> order : orders) {
            if (order.get("sn").equals(sn) && (clientSn == null || order.get("clientSn").equals(clientSn))) {
                return order;
            }
        }
        return null;
    }

    /** A taxi is busy while it is on its way to a passenger (2) or carrying one (4). */
    private boolean busy(Map<String, Object> taxi) {
        for (Map<String, Object> order : orders) {
            if ((status(order) == 2 || status(order) == 4) && taxi.get("vehicleNumber").equals(order.get("vehicleNumber"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * The dispatch: an immediate order that has waited dispatchDelay, or a reservation due within
     * RESERVATION_DUE, gets the nearest free taxi within NEARBY of its pickup (2; locationText:
     * pickup, destination, the car's place), or no car (10).
     */
    private synchronized void dispatch() {
        long now = System.currentTimeMillis();
        for (Map<String, Object> order : orders) {
            if (!(status(order) == 1 && now - time(order, "timeCreated", "yyyy-MM-dd HH:mm:ss") >= dispatchDelay
                    || status(order) == 0 && time(order, "timeReserved", "yyyy-MM-dd HH:mm") - now <= RESERVATION_DUE)) {
                continue;
            }
            String pickup = (String) order.get("location");
            Map<String, Object> nearest = null;
            for (Map<String, Object> taxi : fleet) {
                double distance = distance(pickup, (String) taxi.get("location"));
                if (distance <= NEARBY && !busy(taxi)
                        && (nearest == null || distance < distance(pickup, (String) nearest.get("location")))) {
                    nearest = taxi;
                }
            }
            if (nearest == null) {
                move(order, 10, "附近暂无空车");
            } else {
                order.put("vehicleNumber", nearest.get("vehicleNumber"));
                order.put("driverName", nearest.get("driverName"));
                order.put("locationText", Arrays.asList(pickup, order.get("destination"), nearest.get("location")));
                move(order, 2, "司机正在赶来");
            }
        }
    }

    /** The order's state, the order itself; "[]" for an unknown one. */
    private synchronized Object state(Request request) {
        Map<String, Object> order = find(request.param("sn"), request.param("clientSn"));
        if (order == null) {
            return Reply.text(200, Reply.JSON, "[]");
        }
        return server.hasSession((String) order.get("mobile")) ? new LinkedHashMap<>(order) : expired();
    }

    /** Action "1" cancels an order that has no car yet (answer 30), "2" one that has (31). */
    private synchronized Map<String, Object> cancel(Request request) {
        Map<String, Object> order = find(request.param("sn"), request.param("clientSn"));
        if (order == null) {
            return status(-1, "订单不存在");
        }
        if (!server.hasSession((String) order.get("mobile"))) {
            return expired();
        }
        int status = status(order);
        String action = request.param("action");
        if (!(action.equals("1") && (status == 0 || status == 1) || action.equals("2") && status == 2)) {
            return status(-1, "订单当前不能取消");
        }
        order.put("cancelReason", request.param("reason"));
        move(order, 30, "订单已被取消");
        return status(action.equals("1") ? 30 : 31, "订单已取消");
    }

    /** A page of the user's orders (pageNo from 0), as many as PAGE; an empty list when there are none. */
    private synchronized Map<String, Object> list(Request request, String mobile) {
        if (!server.signedIn(mobile, request.param("logonvalue"))) {
            return expired();
        }
        List<Map<String, Object>> mine = orders(mobile);
        int from = Math.min(mine.size(), PAGE * Integer.parseInt(request.param("pageNo")));
        List<Map<String, Object>> page = new ArrayList<>();
        for (Map<String, Object> order : mine.subList(from, Math.min(mine.size(), from + PAGE))) {
            page.add(new LinkedHashMap<>(order));
        }
        Map<String, Object> answer = status(0, "");
        answer.put("list", page);
        return answer;
    }

    /**
     * The driver's side, a plain stand-in that the app does not call: sn and status move an order
     * that has its car on: 4 boarded, 9 finished (with its distance and fare), 50 cancelled by the
     * driver; a location ("lng,lat", with or without a status) is the car's new place.
     */
    public synchronized Map<String, Object> drive(String sn, String to, String location) {
        dispatch();
        Map<String, Object> order = find(sn, null);
        int from = order == null ? -1 : status(order);
        if (!location.isEmpty() && (from == 2 || from == 4)) {
            List<Object> places = new ArrayList<>((List<?>) order.get("locationText"));
            places.set(2, location);
            order.put("locationText", places);
            if (to.isEmpty()) {
                return status(0, "");
            }
        }
        if (to.equals("4") && from == 2) {
            order.put("timePicked", now());
            move(order, 4, "行程中");
        } else if (to.equals("9") && from == 4) {
            String destination = (String) order.get("destination");
            long metres = destination.equals("0.0,0.0") ? 0 : Math.round(distance((String) order.get("location"), destination));
            // 10 yuan for the first 3 km, then 2 yuan a km.
            order.put("feeDistance", metres);
            order.put("money", String.valueOf(Math.round(100 + Math.max(0, metres - 3000) * 0.02) / 10.0));
            order.put("timeArrived", now());
            move(order, 9, "订单完成");
        } else if (to.equals("50") && (from == 2 || from == 4)) {
            move(order, 50, "司机已经取消了您的订单");
        } else {
            return status(-1, "订单当前不能变更");
        }
        return status(0, "");
    }
}
