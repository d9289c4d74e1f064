/*
 * Response with identifier 31010 whose payload is a nested Data object holding two strings, a URL
 * and a version reference. Both are @Expose fields, so they are filled by Gson deserialisation or
 * by the setters. Callers reach them through getData, then the Data getters.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.notification;

import com.google.gson.annotations.Expose;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

public class TermsAndConditionsNotification extends AbstractResponse
{
    @Expose
    private Data data;

    public int getID()
    {
        return 31010;
    }

    public Data getData()
    {
        return data;
    }

    public void setData(Data data)
    {
        this.data = data;
    }

    /**
     * Non-static inner class, so every Data instance belongs to an enclosing notification.
     */
    public class Data
    {
        @Expose
        private String tcVersionUrl;
        @Expose
        private String termVersionReference;

        public String getTcVersionUrl()
        {
            return tcVersionUrl;
        }

        public void setTcVersionUrl(String tcVersionUrl)
        {
            this.tcVersionUrl = tcVersionUrl;
        }

        public String getTermVersionReference()
        {
            return termVersionReference;
        }

        public void setTermVersionReference(String termVersionReference)
        {
            this.termVersionReference = termVersionReference;
        }
    }

}
