/*
 * Response with identifier 31004 exposing a nested Data that holds an availability flag and a list
 * of suggested strings. It has only getters, so values arrive through Gson deserialisation.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.success;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

public class CheckUsernameAvailabilityResponse extends AbstractResponse
{

    @Expose
    private Data data;

    public Data getData()
    {
        return data;
    }

    public int getID()
    {
        return 31004;
    }

    public class Data
    {
        @Expose
        private Boolean usernameAvailable;
        @Expose
        private ArrayList<String> suggestions = new ArrayList<String>();

        public ArrayList<String> getSuggestions()
        {
            return suggestions;
        }

        public Boolean getUsernameAvailable()
        {
            return usernameAvailable;
        }
    }
}
