package com.amap.api.services.geocoder;

/** Stand-in for AMap search SDK's RegeocodeResult (library not served): the answer to a RegeocodeQuery. */
public class RegeocodeResult {

    private final RegeocodeQuery query;
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeQuery query, RegeocodeAddress address) {
        this.query = query;
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
