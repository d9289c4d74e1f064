package com.fennerel.connect.models;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * UI copy of one stored news item (db_models.News). It is Parcelable, so it can travel in the
 * arguments of the news details screen.
 */
public class NewsUIData implements Parcelable {

    private String mNewsTitle;
    private String mNewsContentEncoded;
    private String mMediaContent;
    private String mGuid;
    private String mPubdate;
    private String mDescription;
    private String mNewsContent;
    private String mNewsComments;
    private int mCommentsNum;
    private String mAuthor;

    public NewsUIData() {
    }

    protected NewsUIData(Parcel in) {
        mNewsTitle = in.readString();
        mNewsContentEncoded = in.readString();
        mMediaContent = in.readString();
        mGuid = in.readString();
        mPubdate = in.readString();
        mDescription = in.readString();
        mNewsContent = in.readString();
        mNewsComments = in.readString();
        mCommentsNum = in.readInt();
        mAuthor = in.readString();
    }

    public static final Creator<NewsUIData> CREATOR = new Creator<NewsUIData>() {
        @Override
        public NewsUIData createFromParcel(Parcel in) {
            return new NewsUIData(in);
        }

        @Override
        public NewsUIData[] newArray(int size) {
            return new NewsUIData[size];
        }
    };

    public String getNewsTitle() {
        return mNewsTitle;
    }

    public void setNewsTitle(String newsTitle) {
        mNewsTitle = newsTitle;
    }

    public String getNewsContentEncoded() {
        return mNewsContentEncoded;
    }

    public void setNewsContentEncoded(String newsContentEncoded) {
        mNewsContentEncoded = newsContentEncoded;
    }

    public String getMediaContent() {
        return mMediaContent;
    }

    public void setMediaContent(String mediaContent) {
        mMediaContent = mediaContent;
    }

    public void setGuid(String guid) {
        mGuid = guid;
    }

    public String getPubdate() {
        return mPubdate;
    }

    public void setPubdate(String pubdate) {
        mPubdate = pubdate;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setNewsContent(String newsContent) {
        mNewsContent = newsContent;
    }

    public void setNewsComments(String newsComments) {
        mNewsComments = newsComments;
    }

    public void setCommentsNum(int commentsNum) {
        mCommentsNum = commentsNum;
    }

    public String getAuthor() {
        return mAuthor;
    }

    public void setAuthor(String author) {
        mAuthor = author;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written in the same order as the Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mNewsTitle);
        dest.writeString(mNewsContentEncoded);
        dest.writeString(mMediaContent);
        dest.writeString(mGuid);
        dest.writeString(mPubdate);
        dest.writeString(mDescription);
        dest.writeString(mNewsContent);
        dest.writeString(mNewsComments);
        dest.writeInt(mCommentsNum);
        dest.writeString(mAuthor);
    }
}
