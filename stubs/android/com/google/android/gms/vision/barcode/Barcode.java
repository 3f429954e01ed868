package com.google.android.gms.vision.barcode;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Stand-in for play-services-vision's Barcode (reading one needs a camera): the decoded value of a
 * scanned barcode, passed between screens as a Parcelable.
 */
public class Barcode implements Parcelable {
    public String rawValue;

    public Barcode() {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(rawValue);
    }

    public static final Creator<Barcode> CREATOR = new Creator<Barcode>() {
        @Override
        public Barcode createFromParcel(Parcel source) {
            Barcode barcode = new Barcode();
            barcode.rawValue = source.readString();
            return barcode;
        }

        @Override
        public Barcode[] newArray(int size) {
            return new Barcode[size];
        }
    };
}
