/*
 * Implements Parcelable with no fields. writeToParcel writes nothing and CREATOR returns a fresh
 * instance, so an instance read back from a Parcel is a new, empty object.
 */
package com.lanrelor.rubik.registration.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The booking context kept by the doctor list across recreation.
 */
public class RegisterInfoModel implements Parcelable {

    public static final Parcelable.Creator<RegisterInfoModel> CREATOR = new Parcelable.Creator<RegisterInfoModel>() {
        @Override
        public RegisterInfoModel createFromParcel(Parcel source) {
            return new RegisterInfoModel();
        }

        @Override
        public RegisterInfoModel[] newArray(int size) {
            return new RegisterInfoModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
    }
}
