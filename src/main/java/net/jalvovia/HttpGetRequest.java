/*
 * Sends one HTTPS GET request and returns its status code and body as an e_2. The params are
 * appended to the URL as a query string, with keys and values added as given. Entries added to the
 * mutable headers map before execute are sent as request properties. The response is read fully as
 * UTF-8 text, and the stream and connection are released even when a step throws.
 */
package net.jalvovia;

import app.support.Utils;

import app.ui.support.MiscHelpers;

import android.util.Log;

import c4.e_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {
    public final String url;
    public final Map<String, String> params;
    public final Map<String, String> headers;

    /**
     * params is kept as passed, so later changes to that map show up in the next execute; headers
     * starts empty.
     */
    public HttpGetRequest(String url, Map<String, String> params) {
        this.url = url;
        this.params = params;
        this.headers = new HashMap<>();
    }

    public final String buildUrl(String url, Map<String, String> params) {
        StringBuilder outputBuilder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        // An empty params map returns the URL unchanged.
        if (!iterator.hasNext()) {
            return url;
        }
        Map.Entry<String, String> next = iterator.next();
        String value = next.getValue();
        // A null value becomes empty, so the key still appears, as in "b=".
        if (value == null) {
            value = "";
        }
        outputBuilder.append(next.getKey() + "=" + value);
        while (iterator.hasNext()) {
            Map.Entry<String, String> next2 = iterator.next();
            StringBuilder builder = Utils.builderOf("&");
            builder.append(next2.getKey());
            builder.append("=");
            String value2 = next2.getValue();
            if (value2 == null) {
                value2 = "";
            }
            builder.append(value2);
            outputBuilder.append(builder.toString());
        }
        String outputStr = outputBuilder.toString();

        if (outputStr.isEmpty()){
            return url;
        }

        // A URL that already has a query is joined with "&" unless it already ends with one;
        // otherwise "?" starts the query.
        if (url.contains("?")){
            return MiscHelpers.concatTwo(url, !url.endsWith("&") ? MiscHelpers.concatTwo("&", outputStr) : outputStr);
        }else{
            return Utils.concatStrings(url, "?", outputStr);
        }
    }

    public e_2 execute() throws IOException {
        InputStream inputStream = null;
        String body = null;
        HttpsURLConnection connection = null;
        int responseCode;

        try {
            String url = this.url;
            Map<String, String> params = this.params;
            url = buildUrl(url, params);

            StringBuilder builder = new StringBuilder();
            builder.append("GET Request URL: ");
            builder.append(url);
            String message = builder.toString();

            // The URL is logged only when verbose logging is enabled for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
                Log.v("FirebaseCrashlytics", message, (Throwable)null);
            }

            // The cast requires an https URL; a plain http URL yields a connection that is not
            // HttpsURLConnection and throws ClassCastException.
            connection = (HttpsURLConnection)(new URL(url)).openConnection();
            // Both timeouts are 10000 ms, and each expiry surfaces as an IOException.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");

            // addRequestProperty appends to an existing property instead of replacing it, and all
            // headers must be set before connect.
            Iterator<Map.Entry<String, String>> headerIterator = this.headers.entrySet().iterator();

            while(headerIterator.hasNext()) {
                Map.Entry<String, String> item = headerIterator.next();
                connection.addRequestProperty(item.getKey(), item.getValue());
            }

            connection.connect();
            responseCode = connection.getResponseCode();
            // For status codes of 400 and above, getInputStream throws IOException, so those
            // responses never reach the e_2 return.
            inputStream = connection.getInputStream();

            if (inputStream != null) {
                StringBuilder bodyBuilder = new StringBuilder();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
                // The body is read in chunks of up to 8192 chars until read returns -1.
                char[] buffer = new char[8192];

                while(true) {
                    int count = reader.read(buffer);
                    if (count == -1) {
                        break;
                    }

                    bodyBuilder.append(buffer, 0, count);
                }

                body = bodyBuilder.toString();
            }
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }

            if (connection != null) {
                connection.disconnect();
            }
        }

        // body stays null if no input stream was obtained.
        return new e_2(responseCode, body);
    }
}
