/*
 * Wraps one shared Gson with a type adapter for org.json JSONObject, so model fields of that type
 * are written and read as raw JSON. fromJson turns any parse failure into null.
 */
package foundation.core.base.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.lang.reflect.Type;

/**
 * Gson for the SDK's models: org.json JSONObject fields are read as they are.
 */
public class JsonUtil {

    public static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(JSONObject.class, new TypeAdapter<JSONObject>() {
                @Override
                public void write(JsonWriter out, JSONObject value) throws IOException {
                    // jsonValue writes the text without quoting, so {"a":1} comes out as a nested
                    // object, not as a string.
                    out.jsonValue(value == null ? "null" : value.toString());
                }

                @Override
                public JSONObject read(JsonReader in) throws IOException {
                    try {
                        // Reads the next value as a Gson tree and parses its text again. A
                        // non-object value such as an array makes JSONObject throw, and that gives
                        // null.
                        return new JSONObject(JsonParser.parseReader(in).toString());
                    } catch (JSONException e) {
                        return null;
                    }
                }
            }.nullSafe())
            .create();

    /** Null for null or malformed JSON. */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
