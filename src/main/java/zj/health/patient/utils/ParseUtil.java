package zj.health.patient.utils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ParseUtil {

    private ParseUtil() {
    }

    /**
     * Adds one model per object of the array, built by the model's (JSONObject) constructor. A
     * null array adds nothing.
     */
    @SuppressWarnings("unchecked")
    public static void parseList(List list, JSONArray array, Class model) {
        if (array == null) {
            return;
        }
        try {
            for (int i = 0; i < array.length(); i++) {
                list.add(model.getConstructor(JSONObject.class).newInstance(array.getJSONObject(i)));
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
