/*
 * A pair of final strings; the static add builds one and appends it to the given list.
 */
package zj.health.patient.model;

import java.util.List;

/**
 * One labelled value of a detail list.
 */
public class KeyValueModel {

    public final String key;
    public final String value;

    public KeyValueModel(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public static void add(List<KeyValueModel> list, String key, String value) {
        list.add(new KeyValueModel(key, value));
    }
}
