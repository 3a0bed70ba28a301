/*
 * Fetches a user ID, an ad ID and a list of videos from the web services named in GeneralVariable.
 * Each public method builds a request, a background task that downloads the whole answer as text,
 * and overrides onPostExecute, which runs on the main thread, to write the answer through
 * DataBaseSystem. The caller returns at once; the store happens later, when the main thread runs
 * the posted result. A null answer, from a failure or an empty body, also leaves the last-update
 * dates unchanged.
 */
package com.evletra.ywsurprisedoh.Server;

import android.content.Context;
import android.os.AsyncTask;

import com.evletra.ywsurprisedoh.Device.DataBaseSystem;
import com.evletra.ywsurprisedoh.Device.GeneralVariable;
import com.evletra.ywsurprisedoh.Device.HardWare;
import com.evletra.ywsurprisedoh.Device.videoInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashSet;

/**
 * Each call asks one web service off the main thread and stores the answer through
 * DataBaseSystem. A request that fails stores nothing, so a later launch asks again.
 */
public class getInfoFromServer {
    public static void getUserIDFromServer(final Context _context) {
        new request(GeneralVariable.UserIDWebService) {
            @Override
            protected void onPostExecute(String answer) {
                if (answer != null)
                    DataBaseSystem.updateAppInfo(_context, "USER_ID", answer);
            }
        }.execute();
    }

    public static void getAdmobIDFromServer(final Context _context) {
        new request(GeneralVariable.AdmobIDWebService) {
            @Override
            protected void onPostExecute(String answer) {
                if (answer != null) {
                    DataBaseSystem.updateAppInfo(_context, "ADMOB_ID", answer);
                    // The date is written only after the ID itself, so a stored date always comes
                    // with a stored ID.
                    DataBaseSystem.setLastUpdateOfAdmob(_context, HardWare.getCurrentDateFromDevice(_context));
                }
            }
        }.execute();
    }

    /**
     * The answer is a JSON array of videos. Only videos whose name is not stored yet are added.
     */
    public static void getUpdateFromServer(final Context _context) {
        new request(GeneralVariable.updateWebService) {
            @Override
            protected void onPostExecute(String answer) {
                if (answer == null)
                    return;
                videoInfo[] _videoInfo;
                try {
                    // The whole answer is read first, so an answer that can't be read stores nothing.
                    JSONArray array = new JSONArray(answer);
                    _videoInfo = new videoInfo[array.length()];
                    for (int i = 0; i < array.length(); i++) {
                        // Every item needs id, name, tag and path; one missing field throws and
                        // drops the whole answer. Example: in an answer of three items where the
                        // third lacks tag, none of the three is stored and the date is not set.
                        JSONObject item = array.getJSONObject(i);
                        _videoInfo[i] = new videoInfo(item.getString("id"), item.getString("name"), item.getString("tag"), item.getString("path"));
                    }
                } catch (JSONException e) {
                    return;
                }

                // Read when the answer arrives, so the check below compares against the database
                // as it is now.
                HashSet<String> names = new HashSet<>();
                int count = DataBaseSystem.videoCount(_context);
                for (int i = 0; i < count; i++)
                    names.add(DataBaseSystem.video(_context, i).name);

                for (int i = 0; i < _videoInfo.length; i++) {
                    // HashSet.add returns false for a name already present, and each new name
                    // joins the set, so duplicates inside the answer are skipped too. Example:
                    // stored names a and b, answer b, c, c: only one c is added.
                    if (names.add(_videoInfo[i].name))
                        DataBaseSystem.AddVideo(_context, _videoInfo[i]);
                }
                // Set after every readable answer, even one that adds no video.
                DataBaseSystem.setLastUpdateOfVideos(_context, HardWare.getCurrentDateFromDevice(_context));
            }
        }.execute();
    }

    /**
     * Reads the whole answer of one web service in the background. The result is null when the
     * request fails or the answer is empty.
     */
    private static class request extends AsyncTask<Void, Void, String> {
        private final String url;

        request(String webService) {
            // The request URL is the web service followed directly by appID.
            url = webService + GeneralVariable.appID;
        }

        @Override
        protected String doInBackground(Void... params) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try {
                    if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
                        return null;
                    InputStream input = connection.getInputStream();
                    ByteArrayOutputStream output = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int length;
                    // read returns -1 only at the end of the stream, so the loop collects the
                    // whole body however it arrives, in chunks of up to 4096 bytes.
                    while ((length = input.read(buffer)) != -1)
                        output.write(buffer, 0, length);
                    // Surrounding whitespace is dropped, so a body of only spaces or line breaks
                    // also gives null.
                    String answer = output.toString("UTF-8").trim();
                    return answer.length() == 0 ? null : answer;
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                return null;
            }
        }
    }
}
