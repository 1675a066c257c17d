/*
 * Callback through which Kids' LoadData hands over a parsed JSON object.
 */
package net.alreren.data;

import org.json.JSONObject;

interface DataListener {
    void OnDataFinished(JSONObject json);
}
