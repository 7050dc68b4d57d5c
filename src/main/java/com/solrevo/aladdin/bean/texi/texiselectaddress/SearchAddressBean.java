package com.solrevo.aladdin.bean.texi.texiselectaddress;

/**
 * A place found by a search: its name (poi), coordinates and address (snippet). Picked places are
 * kept as the search history, one row each (database.SearchAddressBeanDao).
 */
public class SearchAddressBean {
    private Long id;
    private String poi;
    private double lat;
    private double lng;
    private String snippet;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }
}
