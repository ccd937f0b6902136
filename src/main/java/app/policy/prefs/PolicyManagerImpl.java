/*
 * Extends PolicyManager. start wires two preference listeners, points the shared holder at the app
 * preferences, replays every change once through PrefsNotifier and then sets initialized.
 * updateNow resolves the server URL, posts the parameters as a form on a background thread and
 * passes the response bytes to load.
 */
package app.policy.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.dalritor.server.ctswireless.R;
import com.zenralix.policy.AdConfigurationActivity;
import com.zenralix.policy.MPSharedPreferences;
import com.zenralix.policy.PolicyManager;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The app's policy manager: watches the app's preferences (strict verify mode, Android-ID flag,
 * privacy agreement) and fetches the policy from the policy server when they ask for it.
 */
public class PolicyManagerImpl extends PolicyManager {
    public final Context context;
    public final SharedPreferences preferences;
    public boolean strictVerifyMode = true;
    public boolean disableAndroidId;
    public boolean initialized;
    public boolean privacyAgreeHandled;

    // SharedPreferences holds its listeners weakly; they live here.
    private final Set<SharedPreferences.OnSharedPreferenceChangeListener> listeners = new HashSet<>();
    /**
     * One worker thread, so concurrent updateNow calls queue up and run in order, never in
     * parallel.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public PolicyManagerImpl(Context context) {
        super(context);
        this.context = context;
        this.preferences = new MPSharedPreferences(context);
    }

    /**
     * Registers the listeners and replays "everything changed" once: the flags are read and applied
     * without an update, and an update is asked if privacy is already agreed.
     */
    public void start() {
        listeners.add(new PrefsChangeListener(this));
        listeners.add(new PrivacyAgreeListener(this));
        for (SharedPreferences.OnSharedPreferenceChangeListener listener : listeners) {
            preferences.registerOnSharedPreferenceChangeListener(listener);
        }
        SharedPrefsHolder holder = lib.core.app.common.SharedPrefsHolder.value;
        // Set before the notifier runs, since the notifier replays the changes of the preferences
        // this holder points at.
        holder.preferences = preferences;
        // run is called directly, so the replay finishes before initialized becomes true.
        new PrefsNotifier(holder, listeners, null).run();
        initialized = true;
    }

    public void log(String message) {
        Log.d("PolicyManager", message);
    }

    /**
     * Posts the parameters to the policy server (the preference policy_server_url, else the string
     * resource of that name) off the calling thread, and loads the policy it answers.
     */
    public Future<?> updateNow(HashMap<String, String> params) {
        // The stored preference overrides the built-in resource, and the lookup happens again on
        // every call.
        String url = preferences.getString("policy_server_url", context.getString(R.string.policy_server_url));
        log("PolicyManagerImpl updateNow " + params + " from " + url);
        return executor.submit(() -> {
            try {
                load(post(url, params));
            } catch (IOException e) {
                log("PolicyManagerImpl update failed: " + e);
                // Rethrown after logging, so the Future completes exceptionally and its get throws
                // an ExecutionException that wraps it.
                throw e;
            }
            return null;
        });
    }

    private static byte[] post(String url, Map<String, String> params) throws IOException {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            // A separator goes before every pair but the first. For example, {a=1, b=x y} gives
            // a=1&b=x+y.
            if (body.length() > 0) {
                body.append('&');
            }
            body.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(param.getValue(), "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            // 10-second connect and read timeouts make an unresponsive server fail the update
            // instead of blocking the single executor thread.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            // Enabling output makes HttpURLConnection send the request as a POST with this body.
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = connection.getOutputStream();
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            out.close();
            int code = connection.getResponseCode();
            // Any status other than 200 becomes an IOException, so load never receives an error
            // body.
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("policy server answered " + code);
            }
            InputStream in = connection.getInputStream();
            try {
                return AdConfigurationActivity.readFully(in);
            } finally {
                in.close();
            }
        } finally {
            // Runs on every path, including the status error thrown above.
            connection.disconnect();
        }
    }
}
