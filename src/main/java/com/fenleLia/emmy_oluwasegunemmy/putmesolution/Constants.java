package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

/**
 * Upload script addresses, one per product category. Each is a complete address used as it stands,
 * with nothing appended here.
 */
public class Constants {
    public static final String UPLOAD_URL_cars ="https://uploads.example/emarket/upload_cars.php";

    public static final String UPLOAD_URL_phone ="https://uploads.example/emarket/uploads_phone.php";

    public static final String UPLOAD_URL_shoes_sandals = "https://uploads.example/emarket/upload_Shoes_sandals.php";

    public static final String UPLOAD_URL_electronics ="https://uploads.example/emarket/upload_electronics.php";

    public static final String UPLOAD_URL_Jweries ="https://uploads.example/emarket/upload_jweries.php";

    public static final String UPLOAD_URL_Beads ="https://uploads.example/emarket/upload_Beads.php";

    public static final String UPLOAD_URL_furniture ="https://uploads.example/emarket/upload_furniture.php";

    public static final String UPLOAD_URL_Fahion ="https://uploads.example/emarket/upload_Fashion.php";

    public static final String UPLOAD_URL_Beauty ="https://uploads.example/emarket/upload_Beauty.php";

    public static final String UPLOAD_URL_computers ="https://uploads.example/emarket/upload_computers.php";

}
