/*
 * Describes one image of a competing product by three strings (the product id, the image id and
 * the path) and makes it Parcelable. The strings go into the Parcel in declaration order and come
 * out in that same order. Moving a line on one side only would shift each value into the wrong
 * field.
 */
package com.yq.chain.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class CompetingProductImage implements Parcelable {
    private String competingProductId;
    private String imageId;
    private String imagePath;

    public String getCompetingProductId() {
        return competingProductId;
    }

    public void setCompetingProductId(String competingProductId) {
        this.competingProductId = competingProductId;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and readString then returns null, so unset fields come back
        // unset rather than as empty strings.
        dest.writeString(this.competingProductId);
        dest.writeString(this.imageId);
        dest.writeString(this.imagePath);
    }

    public CompetingProductImage() {
    }

    protected CompetingProductImage(Parcel in) {
        this.competingProductId = in.readString();
        this.imageId = in.readString();
        this.imagePath = in.readString();
    }

    public static final Parcelable.Creator<CompetingProductImage> CREATOR = new Parcelable.Creator<CompetingProductImage>() {
        @Override
        public CompetingProductImage createFromParcel(Parcel source) {
            return new CompetingProductImage(source);
        }

        @Override
        public CompetingProductImage[] newArray(int size) {
            return new CompetingProductImage[size];
        }
    };
}
