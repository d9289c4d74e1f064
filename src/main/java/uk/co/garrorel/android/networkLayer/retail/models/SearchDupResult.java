/*
 * Models the duplicate-search reply: envelope fields plus data holding a message id, a result
 * count and a list of FoundPlayers. Every outer accessor except the errorCode pair goes through
 * data and throws NullPointerException if the reply carried none.
 */
package uk.co.garrorel.android.networkLayer.retail.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SearchDupResult {

    @Expose
    @SerializedName("errorCode")
    public int errorCode;
    @Expose
    @SerializedName("errorMessage")
    public String errorMessage;
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("data")
    public Data data;

    public class Data  {
        @Expose
        @SerializedName("messageId")
        public String messageId;
        @Expose
        @SerializedName("resultCount")
        public int resultCount;

        /**
         * True only when all three fields hold unset values; a Data created by its constructor
         * starts with an empty list, so it reports false until foundPlayers is set to null.
         */
        public boolean isDataEmpty() {
            return messageId == null && resultCount == 0 && foundPlayers == null;
        }

        /**
         * Starts as an empty list for a Data built by its constructor; Gson replaces it with the
         * parsed array when the foundPlayers key is present.
         */
        @Expose
        @SerializedName("foundPlayers")
        public List<FoundPlayers> foundPlayers = new ArrayList<FoundPlayers>();

    }



    public String getMessageId() {
        return data.messageId;
    }

    public void setMessageId(String messageId) {
        data.messageId = messageId;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getResultCount() {
        return data.resultCount;
    }

    public void setResultCount(int resultCount) {
        data.resultCount = resultCount;
    }

    public List<FoundPlayers> getFoundPlayers() {
        return data.foundPlayers;
    }

    public void setFoundPlayers(List<FoundPlayers> foundPlayers) {
        data.foundPlayers = foundPlayers;
    }

}
