/*
 * Pairs a loc_img string with a net_img string. It implements Android's Parcelable, so the pair
 * can be written into a Parcel and rebuilt from it, for example when passed through an Intent or
 * Bundle. writeToParcel and CREATOR must keep the same field order.
 */
package com.evtevik.feichangyunke.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadImgEntry implements Parcelable {

    public UploadImgEntry(String loc_img, String net_img) {
        this.loc_img = loc_img;
        this.net_img = net_img;
    }

    /**
     * The no-argument constructor leaves both fields null.
     */
    public UploadImgEntry() {
    }

    public String loc_img;
    public String net_img;

    /**
     * Writes loc_img before net_img. createFromParcel must read the values in this same order, or
     * the two fields come back swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeString(loc_img);
        dest.writeString(net_img);
    }

    /**
     * Returns 0 because the object holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null fields print as the word null. For example, loc_img a and net_img null give
     * {loc_img='a', net_img='null'}.
     */
    @Override
    public String toString() {
        return "{" +
                "loc_img='" + loc_img + '\'' +
                ", net_img='" + net_img + '\'' +
                '}';
    }

    public static final Creator<UploadImgEntry> CREATOR = new Creator<UploadImgEntry>() {
        @Override
        public UploadImgEntry createFromParcel(Parcel parcel) {
            // Java evaluates arguments left to right, so the first readString fills loc_img and
            // the second fills net_img, which matches writeToParcel.
            return new UploadImgEntry(parcel.readString(), parcel.readString());
        }

        @Override
        public UploadImgEntry[] newArray(int i) {
            return new UploadImgEntry[i];
        }
    };
}
