/*
 * Wraps one shared Gson instance for turning objects into JSON and back. It also adds lookups that
 * read typed values out of the Map trees Gson produces. The Gson is built once in the static
 * block, with HTML escaping off and a deserializer for JsonObject targets. The string parsers
 * return null for empty input, a null type or a syntax error instead of throwing. The
 * Object-to-Object converters round-trip through a JSON tree and let Gson's exceptions through.
 * findObject uses org.json instead of Gson to read one top-level field.
 */
package com.library.http;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.library.utils.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json操作类
 */
public class JsonUtil {
    private static Gson gson;

    static {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // A JsonObject target gets the parsed element itself; getAsJsonObject throws
        // IllegalStateException when the element is not an object.
        gsonBuilder.registerTypeAdapter(JsonObject.class, new JsonDeserializer<Object>() {

            @Override
            public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
                    throws JsonParseException {
                return json.getAsJsonObject();
            }
        });
        gson = gsonBuilder.disableHtmlEscaping().create();
    }

    /**
     * object转化成jsonstring
     */
    public static String toJson(Object object) {
        if (null == object) {
            // Returns null rather than the text "null" that Gson would write for a null object.
            return null;
        }
        return gson.toJson(object);
    }

    /**
     * 将json字符串反序列化为object
     */

    public static <T> T fromJson(String json, Class<T> clazz) {
        // Empty input, as judged by StringUtil.isEmpty, or a missing class gives null without
        // calling Gson.
        if (StringUtil.isEmpty(json) || clazz == null) {
            return null;
        }
        T object = null;
        try {
            object = gson.fromJson(json, clazz);
        } catch (JsonSyntaxException e) {
            // A syntax error is printed and null is returned; other Gson exceptions are not
            // caught.
            e.printStackTrace();
        }
        return object;
    }

    public static <T> T fromJson(String json, TypeToken<T> typeOfT) {
        if (StringUtil.isEmpty(json) || typeOfT == null) {
            return null;
        }
        T object = null;
        try {
            // Same contract as the Class overload; the TypeToken carries generic types such as
            // List<Foo>.
            object = gson.fromJson(json, typeOfT.getType());
        } catch (JsonSyntaxException e) {
            // 解析失败时返回null
        }
        return object;
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        if (StringUtil.isEmpty(json) || typeOfT == null) {
            return null;
        }
        T object = null;
        try {
            object = gson.fromJson(json, typeOfT);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        return object;
    }

    /**
     * Object转换为map
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> toMap(Object obj) {
        // Gson's untyped Map reading turns numbers into Double, nested objects into maps and
        // arrays into lists, so {"id":5} comes back with id = 5.0.
        JsonElement jsonElement = gson.toJsonTree(obj);
        Map<String, Object> map = gson.fromJson(jsonElement, Map.class);
        return map;
    }

    /**
     * 将Object反序列化为clazz类型的对象
     *
     * @return T的实例
     */
    public static <T> T fromObject(Object obj, Class<T> clazz) {
        // Copies by JSON field name through an in-memory tree, e.g. a Map from toMap back into a
        // bean; a null obj becomes JSON null.
        JsonElement jsonElement = gson.toJsonTree(obj);
        return gson.fromJson(jsonElement, clazz);
    }

    /**
     * 将Object反序列化为类型为type的对象
     */
    public static <T> T fromObject(Object obj, TypeToken<T> typeOfT) {
        JsonElement jsonElement = gson.toJsonTree(obj);
        return gson.fromJson(jsonElement, typeOfT.getType());
    }

    @SuppressWarnings("unchecked")
    public static Map<String, Object> getMap(Map<String, Object> mapData, String key) {
        if (mapData == null || key == null) {
            return null;
        }
        Object val = mapData.get(key);
        // Only a nested map is returned; a missing key or any other value type gives null.
        if (val instanceof Map<?, ?>) {
            return (Map<String, Object>) val;
        } else {
            return null;
        }
    }

    public static Long getLong(Map<String, Object> mapData, String key) {
        if (mapData == null || key == null) {
            return null;
        }
        Object val = mapData.get(key);
        if (val == null) {
            return null;
        } else if (val instanceof Number) {
            // Numbers are truncated, so the 5.0 that toMap produces for 5 gives 5, and 5.9 also
            // gives 5.
            return ((Number) val).longValue();
        } else {
            try {
                // Other values are parsed from their text: "42" gives 42, and "4.2" or "abc" gives
                // null.
                return Long.parseLong(val.toString());
            } catch (NumberFormatException e) {
                return null;
            }
        }
    }

    @SuppressWarnings("unchecked")
    public static List<Long> getLongList(Map<String, Object> mapData, String key) {
        if (mapData == null || key == null) {
            // The empty result here is the shared immutable list, while a found list comes back as
            // a new ArrayList.
            return Collections.emptyList();
        }
        Object val = mapData.get(key);
        if (val == null) {
            return Collections.emptyList();
        } else if (val instanceof List) {
            List<Object> list = (List<Object>) val;
            List<Long> result = new ArrayList<Long>();
            for (Object obj : list) {
                // Non-number elements are skipped, so [1, "2", 3.7] gives [1, 3].
                if (obj instanceof Number) {
                    result.add(((Number) obj).longValue());
                }
            }
            return result;
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * Looks only at the top level. The value may be a JSONObject, JSONArray, String, Number,
     * Boolean or JSONObject.NULL; a missing name or malformed JSON gives null.
     */
    public static Object findObject(String json, String findName) {
        if (StringUtil.isEmpty(json) || StringUtil.isEmpty(findName)) {
            return null;
        }
        Object object = null;
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.has(findName)) {
                object = jsonObject.get(findName);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object;
    }

}
