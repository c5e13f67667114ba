package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

/**
 * ROOT_URL ends in "apicall=", so each address is ROOT_URL plus an action name, for example
 * "uploadpic".
 */
public class EndPoints {

    // the root URL for our service
    private static final String ROOT_URL = "http://192.168.43.108/oes/saveImage.php?apicall=";

    public static final String UPLOAD_URL = ROOT_URL + "uploadpic";

    public static final String GET_PICS_URL = ROOT_URL + "getpics";
}
