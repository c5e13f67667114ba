package com.fenleLia.emmy_oluwasegunemmy.putmesolution;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * ROOT_URL ends in "apicall=", so each address is ROOT_URL plus an action name, for example
 * "uploadpic".
 */
public class EndPoints {

    // the root URL for our service
    private static final String ROOT_URL = server("http://192.168.43.108/oes/saveImage.php?apicall=");

    public static final String UPLOAD_URL = ROOT_URL + "uploadpic";

    public static final String GET_PICS_URL = ROOT_URL + "getpics";

    /**
     * Puts the putme.server setting, for example http://127.0.0.1:8080, in place of the address's
     * scheme and host. Unset, the address stays as coded.
     */
    static String server(String url) {
        return url.replaceFirst("^[a-z]+://[^/]+", System.getProperty("putme.server", "$0"));
    }

    /**
     * Returns the server's reply to a GET of url, or to a POST of form when form is not null.
     * It blocks, so it runs off the main thread.
     */
    static String fetch(String url, String form) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (form != null) {
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(form.getBytes("UTF-8"));
            out.close();
        }
        return new String(read(connection.getInputStream()), "UTF-8");
    }

    /**
     * Reads the stream to its end and closes it.
     */
    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) != -1; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        return bytes.toByteArray();
    }
}
