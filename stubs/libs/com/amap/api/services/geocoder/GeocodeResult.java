package com.amap.api.services.geocoder;

/** Stand-in for AMap search SDK's GeocodeResult (library not served): named by OnGeocodeSearchListener; never produced here. */
public class GeocodeResult {
}
