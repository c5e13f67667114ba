/*
 * Holds the ten upload addresses, one per product category, each passed once through
 * EndPoints.server when the class loads.
 */
package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

public class Constants {
    /**
     * Because these are static finals, the putme.server property is read only at class
     * initialisation, and setting it later has no effect; when it is set, only the scheme and host
     * change and the /emarket path stays.
     */
    public static final String UPLOAD_URL_cars = EndPoints.server("https://uploads.example/emarket/upload_cars.php");

    public static final String UPLOAD_URL_phone = EndPoints.server("https://uploads.example/emarket/uploads_phone.php");

    public static final String UPLOAD_URL_shoes_sandals = EndPoints.server("https://uploads.example/emarket/upload_Shoes_sandals.php");

    public static final String UPLOAD_URL_electronics = EndPoints.server("https://uploads.example/emarket/upload_electronics.php");

    public static final String UPLOAD_URL_Jweries = EndPoints.server("https://uploads.example/emarket/upload_jweries.php");

    public static final String UPLOAD_URL_Beads = EndPoints.server("https://uploads.example/emarket/upload_Beads.php");

    public static final String UPLOAD_URL_furniture = EndPoints.server("https://uploads.example/emarket/upload_furniture.php");

    public static final String UPLOAD_URL_Fahion = EndPoints.server("https://uploads.example/emarket/upload_Fashion.php");

    public static final String UPLOAD_URL_Beauty = EndPoints.server("https://uploads.example/emarket/upload_Beauty.php");

    public static final String UPLOAD_URL_computers = EndPoints.server("https://uploads.example/emarket/upload_computers.php");

}
