/*
 * Part of the replacement server (stubs/server, see AladdinServer): the public bicycle stations.
 * The stations are data/bicycles.csv; a request gives "lng,lat,radius" and gets the stations
 * within that many metres of the point, nearest first, each with its distance.
 */
package com.solrevo.aladdin.server;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BicycleHandler extends ServerHandler {
    private final List<String[]> stations = new ArrayList<>();

    BicycleHandler(AladdinServer server) throws IOException {
        super(server);
        for (String line : AladdinServer.data("bicycles.csv").split("\n")) {
            if (!line.startsWith("#") && !line.trim().isEmpty()) {
                stations.add(line.trim().split(","));
            }
        }
    }

    @Override
    protected Object answer(Request request) {
        if (!request.path.equals("/stoplist/bicycle")) {
            return null;
        }
        String[] latlon = request.param("latlon").split(",");
        double lng = Double.parseDouble(latlon[0]), lat = Double.parseDouble(latlon[1]);
        List<Map<String, Object>> near = new ArrayList<>();
        for (String[] station : stations) {
            int distance = (int) Math.round(metres(lat, lng, Double.parseDouble(station[1]), Double.parseDouble(station[2])));
            if (distance <= Integer.parseInt(latlon[2])) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("siteName", station[0]);
                item.put("location", station[2] + "," + station[1]);
                item.put("capacity", Integer.parseInt(station[3]));
                item.put("freeNumber", Integer.parseInt(station[4]));
                item.put("distance", distance);
                near.add(item);
            }
        }
        near.sort(Comparator.comparing(item -> (Integer) item.get("distance")));
        Map<String, Object> answer = status(0, "");
        answer.put("count", near.size());
        answer.put("list", near);
        return answer;
    }
}
