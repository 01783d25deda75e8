// Replacement for the host SDK's JSON helper.
package com.ct108.sdk.channelutils;

import java.util.Hashtable;
import java.util.Iterator;

import org.json.JSONObject;

public class JsonUtil {
    public static Hashtable<String, String> converToHashTable(JSONObject object) {
        Hashtable<String, String> table = new Hashtable<String, String>();
        for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
            String key = keys.next();
            table.put(key, object.optString(key));
        }
        return table;
    }
}
