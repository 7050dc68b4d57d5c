/*
 * Stand-in for AMap's GeocodeResult (com.amap.api.services.geocoder): the result of a forward
 * geocode, which no code asks for; only its listener method names it.
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
