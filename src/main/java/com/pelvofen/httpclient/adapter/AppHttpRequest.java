/*
 * Sends one API call. post builds a form with the api code first, then the given fields, then the
 * stored user_id when logged in, and runs fetch on a shared background pool. On the main thread,
 * finish hides the loading view, asks onAnswer whether to go on, and then either toasts the error
 * message or hands the parsed result to the callback. AppHttpPageRequest reuses post with its own
 * paging fields and overrides onAnswer.
 */
package com.pelvofen.httpclient.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.AppContext;
import com.lanrelor.resource.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONObject;

import zj.health.patient.RequestCallBackAdapter;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

/**
 * One call to the hospital server: a form POST of the api code and the parameters to the
 * address in AppConfig, sent in the background; the callback parses the JSON answer there and
 * gets the result on the main thread. A failure shows its message in a toast.
 */
public class AppHttpRequest {

    /**
     * A cached pool starts threads as calls need them and reuses idle ones, so calls made at the
     * same time do not wait for each other.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public String api;
    protected final Activity activity;
    protected final RequestCallBackAdapter callback;
    /**
     * Insertion order is kept, so fields go out in the order they were added.
     */
    protected final Map<String, String> params = new LinkedHashMap<String, String>();

    public AppHttpRequest(Activity activity, RequestCallBackAdapter callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public void addParam(String key, Object value) {
        // String.valueOf turns null into the text "null" and a number into its digits.
        params.put(key, String.valueOf(value));
    }

    public void send() {
        post(params);
    }

    protected final void post(Map<String, String> fields) {
        // The api code goes in first; a field also named "api" then replaces it.
        final Map<String, String> form = new LinkedHashMap<String, String>();
        form.put("api", api);
        form.putAll(fields);
        AppConfig config = AppConfig.getInstance(activity);
        // A user_id passed in by the caller wins; if none is stored, the added value is "".
        if (AppContext.isLogin && !form.containsKey("user_id")) {
            form.put("user_id", config.getString("user_id"));
        }
        // The address is read here, on the calling thread, before the work moves to the
        // background.
        final String url = config.getApiUrl();
        // showLoading here is matched by showContent in finish, which runs after both success and
        // failure.
        if (activity instanceof BaseLoadViewActivity) {
            ((BaseLoadViewActivity) activity).showLoading();
        }
        // Posting to the main looper lets finish touch views and show toasts.
        final Handler handler = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject answer = null;
                Object result = null;
                String error = null;
                try {
                    answer = fetch(url, form);
                    // parseResponse runs on the background thread, so its parsing work stays off
                    // the main thread.
                    result = callback.parseResponse(answer);
                } catch (ServerError e) {
                    // Carries the server's "msg" text, which is "" if the answer has none.
                    error = e.getMessage();
                } catch (ConnectException e) {
                    error = activity.getString(R.string.network_not_connected);
                } catch (Exception e) {
                    // Clears the answer so that onAnswer also sees null when parsing failed, not
                    // only when the fetch failed.
                    answer = null;
                    error = activity.getString(R.string.io_exception_error);
                }
                // Copies into finals so the main-thread runnable can capture them.
                final JSONObject json = answer;
                final Object data = result;
                final String message = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        finish(json, data, message);
                    }
                });
            }
        });
    }

    private void finish(JSONObject json, Object result, String error) {
        if (activity instanceof BaseLoadViewActivity) {
            ((BaseLoadViewActivity) activity).showContent();
        }
        // onAnswer runs before the error check; returning false skips both the toast and the
        // delivery.
        if (!onAnswer(json)) {
            return;
        }
        if (error != null) {
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show();
        } else {
            callback.deliverResult(result);
        }
    }

    /**
     * Runs on the main thread before the result is delivered, with the answer or null after a
     * failure; false drops the result.
     */
    protected boolean onAnswer(JSONObject json) {
        // The base class keeps every result; the paged request overrides this to count pages and
        // to drop answers after a cancel.
        return true;
    }

    private static JSONObject fetch(String url, Map<String, String> form) throws Exception {
        // Builds an urlencoded body: the key "login_name" with the value "a b" becomes
        // "login_name=a+b", and pairs are joined with '&'.
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> field : form.entrySet()) {
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(field.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(field.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // Gives up after 10 s without a connection and after 20 s without data.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes("UTF-8"));
            out.close();
            int code = connection.getResponseCode();
            // Codes below 400 are read from the input stream, others from the error stream; the
            // body is parsed as JSON before the status is checked, so a body that is not JSON
            // surfaces as the general I/O error.
            JSONObject json = new JSONObject(read(code < 400 ? connection.getInputStream() : connection.getErrorStream()));
            // Any code other than 200, such as 201 or 500, becomes a ServerError carrying the
            // answer's "msg".
            if (code != HttpURLConnection.HTTP_OK) {
                throw new ServerError(json.optString("msg"));
            }
            return json;
        } finally {
            // In a finally block, so the connection is released even when reading or parsing
            // throws.
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        // Stops when read returns -1 at the end of the stream.
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        in.close();
        // The bytes are decoded only once they have all been read, so a UTF-8 character split
        // across two buffers stays whole.
        return bytes.toString("UTF-8");
    }

    /**
     * Keeps the server's message apart from other exceptions, so post can toast that text as it
     * stands.
     */
    private static class ServerError extends Exception {
        ServerError(String message) {
            super(message);
        }
    }
}
