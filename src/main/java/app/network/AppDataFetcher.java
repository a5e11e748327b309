/*
 * Downloads an app list with Volley and hands it back through AppsCallback, which the passed
 * Context must implement because every outcome casts it. fetchApps builds the URL from
 * AppConfig.BASE_URL, the path and AppConfig.buildCode, then queues a GET on one static request
 * queue. On a response it caches the raw JSON in preferences under the exit or splash key, copies
 * the privacy and ac links into AppConfig, and parses "data" with parseApps. Every failure,
 * whether network error, status false, missing field or parse failure, reports null, so the
 * callback gets a list or null, tagged with isExit.
 */
package app.network;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.config.AppConfig;
import app.model.AppItem;

public class AppDataFetcher {
    public AppsCallback listener;
    /**
     * Created from the application context on the first fetch and reused by all instances, so the
     * queue holds no reference to an activity.
     */
    public static RequestQueue queue;

    public interface AppsCallback {
        public void onAppsLoaded(final ArrayList<AppItem> appItems, boolean isExit);
    }

    /**
     * Each entry needs application_name, application_link and icon_link; if any entry lacks one,
     * the whole result is null, not a partial list. An empty array yields an empty list.
     */
    public ArrayList<AppItem> parseApps(JSONArray appsResponse) {

        ArrayList<AppItem> apps = new ArrayList<AppItem>();
        try {
            for (int i = 0; i < appsResponse.length(); i++) {
                AppItem appItem = new AppItem();
                appItem.setName(appsResponse.getJSONObject(i).getString("application_name"));
                appItem.setLink(appsResponse.getJSONObject(i).getString("application_link"));
                appItem.setIconLink(appsResponse.getJSONObject(i).getString("icon_link"));
                apps.add(appItem);
            }
        } catch (Exception e) {
            return null;
        }
        return apps;
    }

    public void fetchApps(final Context context, final String path, final boolean isExit) {
        try {
            if (queue == null)
                queue = Volley.newRequestQueue(context.getApplicationContext());

            // GET request whose body argument is an empty JSONObject; the reply arrives later
            // through one of the two listeners.
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(
                    Request.Method.GET,
                    AppConfig.BASE_URL + path + "/" +
                            AppConfig.buildCode,
                    new JSONObject(),
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            // Process the JSON
                            try {
                                Log.e("reponse1", response.toString());
                                if (response != null) {
                                    // The raw reply is cached before status is checked, so even a
                                    // status-false reply overwrites the stored JSON.
                                    if (isExit)
                                        AppConfig.saveString(context, AppConfig.EXIT_JSON_KEY, response.toString());
                                    else
                                        AppConfig.saveString(context, AppConfig.SPLASH_JSON_KEY, response.toString());
                                    // A missing or non-boolean status, or a missing privacy_link
                                    // or ac_link, throws and ends in the catch below with a null
                                    // result.
                                    if (response.getBoolean("status")) {
                                        // The links are set before data is read, so they keep
                                        // their new values even if parsing later fails.
                                        AppConfig.privacyLink = response.getString("privacy_link");
                                        AppConfig.acLink = response.getString("ac_link");
                                        JSONArray appsResponse = response.getJSONArray("data");
                                        if (appsResponse != null) {
                                            listener = (AppsCallback) context;
                                            // parseApps can itself return null, so the callback
                                            // must handle null even when status is true.
                                            listener.onAppsLoaded(parseApps(appsResponse), isExit);
                                            return;
                                        } else {
                                            listener = (AppsCallback) context;
                                            listener.onAppsLoaded(null, isExit);
                                            return;
                                        }
                                    } else {
                                        listener = (AppsCallback) context;
                                        listener.onAppsLoaded(null, isExit);
                                        return;
                                    }
                                } else {
                                    listener = (AppsCallback) context;
                                    listener.onAppsLoaded(null, isExit);
                                    return;
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                // Any exception from JSON access or from the callback itself ends
                                // here and is reported as null.
                                listener = (AppsCallback) context;
                                listener.onAppsLoaded(null, isExit);
                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Timeouts, HTTP errors and unreachable hosts are reported the same
                            // way as a bad payload.
                            listener = (AppsCallback) context;
                            listener.onAppsLoaded(null, isExit);

                        }
                    });


            queue.add(jsObjRequest);
        } catch (Exception e) {
            // Failures while creating the queue or request are reported before fetchApps returns,
            // unlike the other outcomes, which arrive later from Volley.
            e.printStackTrace();
            listener = (AppsCallback) context;
            listener.onAppsLoaded(null, isExit);
        }

    }
}
