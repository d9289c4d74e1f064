package uk.co.garrorel.android.networkLayer.openapi.messages.responses.error;

import com.google.gson.annotations.Expose;

import uk.co.garrorel.android.networkLayer.openapi.messages.AbstractResponse;

/**
 * Parent of the error replies, which share the shape
 * {"ID":31030,"data":{"errorCode":149,"errorMessage":"...","commandCode":31028}}. Subclasses only
 * supply the ID.
 */
public abstract class AbstractErrorResponse extends AbstractResponse
{
    /**
     * Stays null when the reply has no "data" object.
     */
    @Expose
    private Data data;

    public Data getData()
    {
        return data;
    }

    public class Data
    {
        /**
         * A primitive, so a reply without errorCode reads as 0.
         */
        @Expose
        private int errorCode;
        @Expose
        private String errorMessage;
        @Expose
        private Integer commandCode;
        /**
         * The structured error of a payment reply, null for the other replies.
         */
        @Expose
        private Error error;

        public int getErrorCode()
        {
            return errorCode;
        }

        public String getErrorMessage()
        {
            return errorMessage;
        }

        public Integer getCommandCode()
        {
            return commandCode;
        }

        public Error getError()
        {
            return error;
        }

        /**
         * The payment error, e.g. {"code":"PAYMENTS-1014","message":"..."}.
         */
        public class Error
        {
            @Expose
            private String code;
            @Expose
            private String message;

            public String getCode()
            {
                return code;
            }

            public String getMessage()
            {
                return message;
            }
        }
    }
}
