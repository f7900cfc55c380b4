/*
 * Converts React Native bridge maps and arrays into org.json trees by walking every entry,
 * switching on its ReadableType and copying the value across. The two reactToJSON overloads call
 * each other on nested maps and arrays, so one call on the root converts the whole tree
 * depth-first. Each call builds and returns a new JSON container.
 */
package nl.pellatix.common.utils;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.ReadableMap;
import com.facebook.react.bridge.ReadableMapKeySetIterator;
import com.facebook.react.bridge.ReadableType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ReactJsonConverter {

    public static JSONObject reactToJSON(ReadableMap map) throws JSONException {
        JSONObject json = new JSONObject();

        ReadableMapKeySetIterator iterator = map.keySetIterator();
        while (iterator.hasNextKey()) {
            final String key = iterator.nextKey();
            ReadableType type = map.getType(key);

            switch(type) {
                case Null:
                    // JSONObject.NULL keeps the key present with a JSON null; putting a Java null
                    // would drop the key instead.
                    json.put(key, JSONObject.NULL);
                    break;
                case Boolean:
                    json.put(key, map.getBoolean(key));
                    break;
                case Number:
                    // Whole numbers are stored as int, anything else falls back to double
                    try {
                        // A value with a fractional part, or outside int range, is stored as a
                        // double instead.
                        double value = map.getDouble(key);
                        // Example: 3.0 casts to 3 and compares equal, so int 3 is stored; 2.5
                        // casts to 2, which is unequal, so 2.5 stays; 3e9 casts to 2147483647,
                        // which is unequal, so it stays a double.
                        if (value == (int) value) {
                            json.put(key, (int) value);
                        } else {
                            json.put(key, value);
                        }
                    } catch (Exception e){
                        json.put(key, map.getDouble(key));
                    }
                    break;
                case String:
                    json.put(key, map.getString(key));
                    break;
                case Map:
                    // Recurses through this same map overload; a nested array goes through the
                    // ReadableArray overload below.
                    json.put(key, reactToJSON(map.getMap(key)));
                    break;
                case Array:
                    json.put(key, reactToJSON(map.getArray(key)));
                    break;
                // Any other type is skipped, so its key is absent from the result.
                default:
                    break;
            }
        }

        return json;
    }

    /**
     * Applies the same type switch as the map version by index, and keeps element order because
     * each value is appended with put.
     */
    public static JSONArray reactToJSON(ReadableArray array) throws JSONException {
        JSONArray json = new JSONArray();

        for (int i = 0; i < array.size(); i++) {
            ReadableType type = array.getType(i);

            // A type that matches no case appends nothing, so each later element lands one index
            // lower than in the source array.
            switch (type) {
                case Null:
                    json.put(JSONObject.NULL);
                    break;
                case Boolean:
                    json.put(array.getBoolean(i));
                    break;
                case Number:
                    try {
                        double value = array.getDouble(i);
                        if (value == (int) value) {
                            json.put((int) value);
                        } else {
                            json.put(value);
                        }
                    } catch (Exception e){
                        json.put(array.getDouble(i));
                    }
                    break;
                case String:
                    json.put(array.getString(i));
                    break;
                case Map:
                    json.put(reactToJSON(array.getMap(i)));
                    break;
                case Array:
                    json.put(reactToJSON(array.getArray(i)));
                    break;
            }
        }

        return json;
    }
}
