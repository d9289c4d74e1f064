/*
 * Response with identifier 31008 whose Data holds a single player code string, read through
 * getData().getPlayerCode().
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import com.google.gson.annotations.Expose;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

public class CreatePlayerInfoResponse extends AbstractResponse
{

    @Expose
    private Data data;

    public int getID()
    {
        return 31008;
    }

    public Data getData()
    {
        return data;
    }

    public class Data
    {
        private String playerCode;

        public String getPlayerCode()
        {
            return playerCode;
        }
    }


}
