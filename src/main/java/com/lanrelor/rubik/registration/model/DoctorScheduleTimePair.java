/*
 * Holds a number and a time string read from one JSON object and passes them between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor must handle the fields in
 * the same order, number then time, or the values come back swapped.
 */
package com.lanrelor.rubik.registration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class DoctorScheduleTimePair implements Parcelable {

    public String number;
    public String time;

    /**
     * Android calls this Creator to rebuild objects from a Parcel; it passes the Parcel to the
     * Parcel constructor.
     */
    public static final Parcelable.Creator CREATOR = new Parcelable.Creator() {
        @Override
        public DoctorScheduleTimePair createFromParcel(Parcel source) {
            return new DoctorScheduleTimePair(source);
        }

        @Override
        public DoctorScheduleTimePair[] newArray(int size) {
            return new DoctorScheduleTimePair[size];
        }
    };

    public DoctorScheduleTimePair(JSONObject json) {
        // On a null object both fields stay null; if a key is missing, optString gives an empty
        // string instead.
        if (json != null) {
            number = json.optString("number");
            time = json.optString("time");
        }
    }

    public DoctorScheduleTimePair(Parcel in) {
        number = in.readString();
        time = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(number);
        out.writeString(time);
    }
}
