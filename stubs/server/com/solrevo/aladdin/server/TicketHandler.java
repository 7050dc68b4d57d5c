/*
 * Part of the replacement server (stubs/server, see AladdinServer): the coach-ticket calls of the
 * app's BusQueryApi, answered from data/tickets.json (the departure stations, the destinations,
 * and the lines with their first and last departures, interval and fare). queryStations checks
 * the request's signature, md5 of "appId:appSecret:time", with the app id and secret of that file.
 */
package com.solrevo.aladdin.server;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class TicketHandler extends ServerHandler {
    static final class Data {
        String appId;
        String appSecret;
        List<Map<String, String>> stations;
        List<Map<String, String>> destinations;
        List<Line> lines;
    }

    static final class Line {
        String lineId;
        String from;
        String to;
        String first;
        String last;
        int every;
        String price;
    }

    private final Data data;

    public TicketHandler(AladdinServer server) throws IOException {
        super(server);
        data = AladdinServer.GSON.fromJson(AladdinServer.data("tickets.json"), Data.class);
    }

    @Override
    protected Object answer(Request request) {
        switch (request.path) {
            case "/ticket/stations":
                String sign = md5(data.appId + ":" + data.appSecret + ":" + request.param("time"));
                if (!data.appId.equals(request.param("appId")) || !sign.equals(request.param("sign"))) {
                    return reply(1, "签名错误", null);
                }
                return reply(0, "", data.stations);
            case "/ticket/endstations":
                return endStations(request.param("originStation"));
            case "/ticket/tickets":
                return tickets(request);
            default:
                return null;
        }
    }

    private Object endStations(String origin) {
        if (station(origin) == null) {
            return reply(1, "出发站不存在", null);
        }
        List<Map<String, String>> served = new ArrayList<>();
        for (Map<String, String> destination : data.destinations) {
            for (Line line : data.lines) {
                if (line.from.equals(origin) && line.to.equals(destination.get("ID"))) {
                    Map<String, String> row = new LinkedHashMap<>(destination);
                    row.put("headerWord", destination.get("pinyin").substring(0, 1).toUpperCase());
                    served.add(row);
                    break;
                }
            }
        }
        // A station with no destinations has no data.
        return reply(0, "", served.isEmpty() ? null : served);
    }

    /** The day's departures of the lines from ori to dsti, by time; past ones of today left out. */
    private Object tickets(Request request) {
        LocalDate date;
        int rows;
        int page;
        try {
            date = LocalDate.parse(request.param("date"));
            rows = Integer.parseInt(request.param("rows"));
            page = Integer.parseInt(request.param("page"));
        } catch (DateTimeParseException | NumberFormatException e) {
            return tickets(1, null);
        }
        if (station(request.param("ori")) == null || rows < 1 || page < 1) {
            return tickets(1, null);
        }
        List<Map<String, String>> departures = new ArrayList<>();
        for (Line line : data.lines) {
            if (!line.from.equals(request.param("ori")) || !line.to.equals(request.param("dsti"))) {
                continue;
            }
            for (LocalTime time = LocalTime.parse(line.first); !time.isAfter(LocalTime.parse(line.last));
                 time = time.plusMinutes(line.every)) {
                if (date.atTime(time).isAfter(LocalDateTime.now())) {
                    Map<String, String> departure = new LinkedHashMap<>();
                    departure.put("lineId", line.lineId);
                    departure.put("time", time.toString());
                    departure.put("price", line.price);
                    departures.add(departure);
                }
            }
        }
        departures.sort((a, b) -> a.get("time").compareTo(b.get("time")));
        int from = (page - 1) * rows;
        // A page past the last one has no list: no (more) departures.
        return tickets(0, from < departures.size()
                ? departures.subList(from, Math.min(from + rows, departures.size())) : null);
    }

    private Map<String, String> station(String unitId) {
        for (Map<String, String> station : data.stations) {
            if (station.get("unitID").equals(unitId)) {
                return station;
            }
        }
        return null;
    }

    private static Map<String, Object> reply(int status, String message, Object stations) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("message", message);
        answer.put("data", stations);
        return answer;
    }

    private static Map<String, Object> tickets(int status, Object list) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("list", list);
        return answer;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
