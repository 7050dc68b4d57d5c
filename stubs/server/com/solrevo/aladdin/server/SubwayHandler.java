/*
 * Part of the replacement server (stubs/server, see AladdinServer): the subway area. The two
 * lines are data/subway.json: their stations in order, each with its distance from the line's
 * first station and its exits; the transfer station; the headways, service hours and running
 * speed; the fares by trip distance. Trains leave each end of a line every headway from the
 * first train to the last; a train reaches a station after running the distance at kmPerHour
 * and stopping dwellSeconds at each station on the way; a board lists the day's trains still to
 * come. /subway/ is the map page: the stations as station:// links, the js:// links, and the two
 * functions that the app calls.
 */
package com.solrevo.aladdin.server;

import java.io.IOException;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SubwayHandler extends ServerHandler {
    private static final int DAY = 86400;

    static final class Station {
        String name;
        double km;
        List<String> exits;
    }

    static final class Line {
        String name;
        int headwayMinutes;
        List<Station> stations;
    }

    static final class Network {
        String transfer;
        String firstTrain;
        String lastTrain;
        double kmPerHour;
        int dwellSeconds;
        List<double[]> fares;
        List<Line> lines;
    }

    private final Network net;
    /** The time of day that the boards and plans are computed at; null: the clock's. */
    public volatile LocalTime timeOfDay;

    SubwayHandler(AladdinServer server) throws IOException {
        super(server);
        net = AladdinServer.GSON.fromJson(AladdinServer.data("subway.json"), Network.class);
    }

    @Override
    protected Object answer(Request request) {
        switch (request.path) {
            case "/subway/":
                return Reply.text(200, "text/html; charset=utf-8", page());
            case "/subway/stations":
                return stations();
            case "/subway/time":
                return board(request.param("station"));
            case "/subway/change":
                return plans(request.param("start"), request.param("destination"));
            default:
                return null;
        }
    }

    private String page() {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><script>\n"
                + "function subwaySelectLine(i) { for (var n = 1; n <= " + net.lines.size() + "; n++)"
                + " document.getElementById('line' + n).style.display = (i == 0 || i == n) ? 'block' : 'none'; }\n"
                + "function subwayLocation(text) { document.getElementById('location').textContent = text; }\n"
                + "</script></head><body>\n<a href=\"js://lineSelect\">选择线路</a> <a href=\"js://location\">我的位置</a>"
                + " <span id=\"location\"></span>\n");
        for (int n = 0; n < net.lines.size(); n++) {
            html.append("<div id=\"line").append(n + 1).append("\"><h3>").append(net.lines.get(n).name).append("号线</h3>");
            for (Station station : net.lines.get(n).stations) {
                html.append("<a href=\"station://").append(station.name).append("\">").append(station.name).append("</a> ");
            }
            html.append("</div>\n");
        }
        return html.append("</body></html>\n").toString();
    }

    private Map<String, Object> stations() {
        Map<String, Object> lines = new LinkedHashMap<>();
        String[] keys = {"one", "two"};
        for (int n = 0; n < keys.length; n++) {
            List<Map<String, String>> stops = new ArrayList<>();
            for (Station station : net.lines.get(n).stations) {
                stops.add(Map.of("stopName", station.name));
            }
            lines.put(keys[n], stops);
        }
        return withList(lines);
    }

    /** The day's next three trains of each direction of each line through the station, and its exits. */
    private Map<String, Object> board(String name) {
        List<Map<String, Object>> trains = new ArrayList<>();
        List<Map<String, String>> exits = new ArrayList<>();
        int now = now();
        for (Line line : net.lines) {
            int at = indexOf(line, name);
            if (at < 0) {
                continue;
            }
            for (int direction : new int[]{1, -1}) {
                int next = at + direction;
                if (next < 0 || next >= line.stations.size()) {
                    continue;
                }
                List<String> seconds = new ArrayList<>();
                for (int time : arrivals(line, at, direction, now, 3)) {
                    if (time < DAY) {
                        seconds.add(String.valueOf(time - now));
                    }
                }
                Map<String, Object> train = new LinkedHashMap<>();
                train.put("endStopName", line.stations.get(direction > 0 ? line.stations.size() - 1 : 0).name);
                train.put("line", line.name);
                train.put("nextStopName", line.stations.get(next).name);
                train.put("nextArriveTime", seconds);
                trains.add(train);
            }
            if (exits.isEmpty()) {
                for (String road : line.stations.get(at).exits) {
                    exits.add(Map.of("roadId", String.valueOf((char) ('A' + exits.size())), "roadName", road));
                }
            }
        }
        if (trains.isEmpty()) {
            return status(1, "没有找到站点：" + name);
        }
        Map<String, Object> station = new LinkedHashMap<>();
        station.put("nextArriveMetro", trains);
        station.put("exits", exits);
        return withList(station);
    }

    /**
     * The plans on the next two trains from the start: on one line where both stations are on
     * it, else to the transfer station and on from there, by the first train after arriving.
     */
    private Map<String, Object> plans(String start, String destination) {
        for (String name : new String[]{start, destination}) {
            if (lineOf(name) == null) {
                return status(1, "没有找到站点：" + name);
            }
        }
        Map<String, Object> answer = status(0, "");
        List<Map<String, Object>> plans = new ArrayList<>();
        answer.put("list", plans);
        if (start.equals(destination)) {
            return answer;
        }
        List<Object[]> legs = new ArrayList<>();
        for (Line line : net.lines) {
            if (indexOf(line, start) >= 0 && indexOf(line, destination) >= 0) {
                legs.add(new Object[]{line, start, destination});
                break;
            }
        }
        if (legs.isEmpty()) {
            legs.add(new Object[]{lineOf(start), start, net.transfer});
            legs.add(new Object[]{lineOf(destination), net.transfer, destination});
        }
        for (int train = 0; train < 2; train++) {
            List<Map<String, Object>> segments = new ArrayList<>();
            String pathName = "";
            double km = 0;
            int time = now();
            for (Object[] leg : legs) {
                Line line = (Line) leg[0];
                int from = indexOf(line, (String) leg[1]);
                int to = indexOf(line, (String) leg[2]);
                int direction = Integer.signum(to - from);
                List<Integer> boards = arrivals(line, from, direction, time, 2);
                int board = boards.get(segments.isEmpty() ? train : 0);
                time = board + ride(line, from, to);
                List<String> sites = new ArrayList<>();
                for (int i = from; i != to + direction; i += direction) {
                    sites.add(line.stations.get(i).name);
                }
                double legKm = Math.abs(line.stations.get(to).km - line.stations.get(from).km);
                km += legKm;
                pathName += (pathName.isEmpty() ? "" : " → ") + line.name + "号线";
                Map<String, Object> segment = new LinkedHashMap<>();
                segment.put("lineName", line.name + "号线");
                segment.put("orgionArriveTime", clock(board));
                segment.put("destinationArriveTime", clock(time));
                segment.put("duration", time - board);
                segment.put("distance", Math.round(legKm * 1000));
                segment.put("pathwaySite", sites);
                segments.add(segment);
            }
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("pathName", pathName);
            plan.put("price", fare(km));
            plan.put("segmentList", segments);
            plans.add(plan);
        }
        return answer;
    }

    /** The times (s from today's midnight) of the next trains at the station, after the given time. */
    private List<Integer> arrivals(Line line, int at, int direction, int after, int count) {
        int offset = ride(line, direction > 0 ? 0 : line.stations.size() - 1, at);
        int first = LocalTime.parse(net.firstTrain).toSecondOfDay();
        int headway = line.headwayMinutes * 60;
        int trains = (LocalTime.parse(net.lastTrain).toSecondOfDay() - first) / headway + 1;
        List<Integer> times = new ArrayList<>();
        for (int day = 0; times.size() < count; day += DAY) {
            for (int k = 0; k < trains && times.size() < count; k++) {
                int time = day + first + k * headway + offset;
                if (time >= after) {
                    times.add(time);
                }
            }
        }
        return times;
    }

    private int now() {
        return (timeOfDay != null ? timeOfDay : LocalTime.now()).toSecondOfDay();
    }

    /** Seconds from leaving one station to reaching the other. */
    private int ride(Line line, int from, int to) {
        double km = Math.abs(line.stations.get(to).km - line.stations.get(from).km);
        return (int) Math.round(km * 3600 / net.kmPerHour) + Math.abs(to - from) * net.dwellSeconds;
    }

    private String fare(double km) {
        for (double[] fare : net.fares) {
            if (km <= fare[0]) {
                return String.valueOf((int) fare[1]);
            }
        }
        throw new IllegalStateException("no fare for " + km + " km");
    }

    private static String clock(int seconds) {
        return LocalTime.ofSecondOfDay(seconds % DAY).format(DateTimeFormatter.ofPattern("HH:mm:ss"));
    }

    private Line lineOf(String name) {
        for (Line line : net.lines) {
            if (indexOf(line, name) >= 0) {
                return line;
            }
        }
        return null;
    }

    private static int indexOf(Line line, String name) {
        for (int i = 0; i < line.stations.size(); i++) {
            if (line.stations.get(i).name.equals(name)) {
                return i;
            }
        }
        return -1;
    }

    private static Map<String, Object> withList(Map<String, Object> entry) {
        Map<String, Object> answer = status(0, "");
        answer.put("list", List.of(entry));
        return answer;
    }
}
