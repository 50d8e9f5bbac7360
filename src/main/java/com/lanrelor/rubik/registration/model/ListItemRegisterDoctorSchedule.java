/*
 * Holds one slot read from JSON and can also travel through a Parcel, for example as an intent
 * extra. The JSON constructor and the Parcel constructor fill the same two fields.
 */
package com.lanrelor.rubik.registration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One bookable slot: its date and "1" for the morning, "2" for the afternoon.
 */
public class ListItemRegisterDoctorSchedule implements Parcelable {

    public String preDate;
    public String amPmFlag;

    /**
     * Android rebuilds instances through this static CREATOR when it reads one back from a Parcel.
     */
    public static final Parcelable.Creator<ListItemRegisterDoctorSchedule> CREATOR =
            new Parcelable.Creator<ListItemRegisterDoctorSchedule>() {
                @Override
                public ListItemRegisterDoctorSchedule createFromParcel(Parcel source) {
                    return new ListItemRegisterDoctorSchedule(source);
                }

                @Override
                public ListItemRegisterDoctorSchedule[] newArray(int size) {
                    return new ListItemRegisterDoctorSchedule[size];
                }
            };

    public ListItemRegisterDoctorSchedule(JSONObject json) {
        preDate = json.optString("pre_date");
        // A missing flag reads as "", which the schedule adapter shows as morning.
        amPmFlag = json.optString("am_pm_flag");
    }

    /**
     * Reads in the order writeToParcel writes, the date and then the flag; changing the order on
     * only one side swaps the two fields.
     */
    ListItemRegisterDoctorSchedule(Parcel in) {
        preDate = in.readString();
        amPmFlag = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(preDate);
        out.writeString(amPmFlag);
    }
}
