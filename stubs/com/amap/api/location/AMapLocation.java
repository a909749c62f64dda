// Stand-in for the AMap location SDK (com.amap.api.location), which no registry serves: a device location
// with the address fields that AMapLocationClient fills from the platform Geocoder.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public static final int LOCATION_SUCCESS = 0;
    public static final int ERROR_CODE_FAILURE_LOCATION_PERMISSION = 12;
    public static final int ERROR_CODE_FAILURE_NOENOUGHSATELLITES = 14;
    public static final int LOCATION_TYPE_GPS = 1;
    public static final int LOCATION_TYPE_CELL = 6;

    private int errorCode = LOCATION_SUCCESS;
    private String errorInfo = "";
    private int locationType;
    private int satellites;
    private String country = "";
    private String province = "";
    private String city = "";
    private String cityCode = "";
    private String district = "";
    private String adCode = "";
    private String address = "";
    private String street = "";
    private String streetNum = "";
    private String poiName = "";
    private String aoiName = "";
    private String description = "";
    private String locationDetail = "";

    public AMapLocation(String provider) {
        super(provider);
    }

    public AMapLocation(Location location) {
        super(location);
    }

    public int getErrorCode() { return errorCode; }
    public void setErrorCode(int errorCode) { this.errorCode = errorCode; }
    public String getErrorInfo() { return errorInfo; }
    public void setErrorInfo(String errorInfo) { this.errorInfo = errorInfo; }
    public int getLocationType() { return locationType; }
    public void setLocationType(int locationType) { this.locationType = locationType; }
    public int getSatellites() { return satellites; }
    public void setSatellites(int satellites) { this.satellites = satellites; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = nonNull(country); }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = nonNull(province); }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = nonNull(city); }
    public String getCityCode() { return cityCode; }
    public void setCityCode(String cityCode) { this.cityCode = nonNull(cityCode); }
    public String getDistrict() { return district; }
    public void setDistrict(String district) { this.district = nonNull(district); }
    public String getAdCode() { return adCode; }
    public void setAdCode(String adCode) { this.adCode = nonNull(adCode); }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = nonNull(address); }
    public String getStreet() { return street; }
    public void setStreet(String street) { this.street = nonNull(street); }
    public String getStreetNum() { return streetNum; }
    public void setStreetNum(String streetNum) { this.streetNum = nonNull(streetNum); }
    public String getPoiName() { return poiName; }
    public void setPoiName(String poiName) { this.poiName = nonNull(poiName); }
    public String getAoiName() { return aoiName; }
    public void setAoiName(String aoiName) { this.aoiName = nonNull(aoiName); }
    public String getDescription() { return description; }
    public void setDescription(String description) { this.description = nonNull(description); }
    public String getLocationDetail() { return locationDetail; }
    public void setLocationDetail(String locationDetail) { this.locationDetail = nonNull(locationDetail); }

    private static String nonNull(String s) { return s == null ? "" : s; }
}
