/*
 * Parcelable category cell, so a whole list of them can travel in an Intent's extras, as
 * NewsCatDynamicActivity receives them.
 */
package app.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One category cell: its title, image resource and background colour value.
 */
public class ItemCounts implements Parcelable {
    public String title;
    public int imageRes;
    public int color;

    public ItemCounts(String title, int imageRes, int color) {
        this.title = title;
        this.imageRes = imageRes;
        this.color = color;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the reads in createFromParcel: title, imageRes, then
        // color.
        dest.writeString(title);
        dest.writeInt(imageRes);
        dest.writeInt(color);
    }

    public static final Creator<ItemCounts> CREATOR = new Creator<ItemCounts>() {
        @Override
        public ItemCounts createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the first readInt fills imageRes and the
            // second fills color, mirroring the write order.
            return new ItemCounts(in.readString(), in.readInt(), in.readInt());
        }

        @Override
        public ItemCounts[] newArray(int size) {
            return new ItemCounts[size];
        }
    };
}
