/*
 * Extends AbstractResponse directly, not AbstractErrorResponse, and carries one message string
 * with plain accessors; getID is fixed at 10.
 */
package uk.co.garrorel.android.networkLayer.openapi.messages.responses.error;

import com.google.gson.annotations.Expose;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

public class OpenApiError extends AbstractResponse
{
    @Expose
    private String message;

    public int getID()
    {
        return 10;
    }

    public String getMessage()
    {
        return message;
    }

    public void setMessage(String message)
    {
        this.message = message;
    }
}
