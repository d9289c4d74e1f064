/*
 * Holds one footer menu entry that Gson fills through its public fields and that moves between
 * Android components as a Parcelable. The only constructor reads from a Parcel, so Gson creates
 * instances without calling any constructor, and every field starts at its default value.
 */
package uk.co.garrorel.android.networkLayer.keystone.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * API entity for FooterMenuItem items.
 */
public class FooterMenuItem implements Parcelable{

    @SerializedName("targetUri")
    public String target;
    @SerializedName("linkTitle")
    public String title;
    @SerializedName("uriSmall")
    public String imageUrl;
    /**
     * Primitive boolean, so a missing inApp key leaves it false and a null can never be parcelled.
     */
    @SerializedName("inApp")
    public boolean inApp;
    @SerializedName(value = "showItemFor")
    public String showItemFor;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.target);
        dest.writeString(this.title);
        dest.writeString(this.imageUrl);
        // The flag is written as one byte, 1 for true and 0 for false, and read back as true for
        // any nonzero byte.
        dest.writeByte(inApp ? (byte) 1 : (byte) 0);
        dest.writeString(this.showItemFor);
    }

    /**
     * Reads the fields in the same order writeToParcel wrote them.
     */
    protected FooterMenuItem(Parcel in) {
        this.target = in.readString();
        this.title = in.readString();
        this.imageUrl = in.readString();
        this.inApp = in.readByte() != 0;
        this.showItemFor = in.readString();
    }

    public static final Parcelable.Creator<FooterMenuItem> CREATOR = new Parcelable.Creator<FooterMenuItem>() {
        @Override
        public FooterMenuItem createFromParcel(Parcel source) {
            return new FooterMenuItem(source);
        }

        @Override
        public FooterMenuItem[] newArray(int size) {
            return new FooterMenuItem[size];
        }
    };
}
