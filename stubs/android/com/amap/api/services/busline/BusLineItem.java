/*
 * Stand-in for AMap's BusLineItem (com.amap.api.services.busline): a bus line, one row of
 * core/<city>_buslines.csv (id, name, originating and terminal stations, first and last bus HH:mm,
 * basic price in yuan).
 */
package com.amap.api.services.busline;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class BusLineItem {
    private final String[] row;

    BusLineItem(String[] row) {
        this.row = row;
    }

    public String getBusLineName() {
        return row[1];
    }

    public String getOriginatingStation() {
        return row[2];
    }

    public String getTerminalStation() {
        return row[3];
    }

    public Date getFirstBusTime() {
        return time(row[4]);
    }

    public Date getLastBusTime() {
        return time(row[5]);
    }

    public float getBasicPrice() {
        return Float.parseFloat(row[6]);
    }

    private static Date time(String hourMinute) {
        try {
            return new SimpleDateFormat("HH:mm").parse(hourMinute);
        } catch (ParseException e) {
            throw new IllegalStateException(e);
        }
    }
}
