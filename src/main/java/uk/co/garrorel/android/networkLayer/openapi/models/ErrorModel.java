package uk.co.garrorel.android.networkLayer.openapi.models;

/**
 * Error details copied from an OpenAPI error reply by BaseModel.
 */
public class ErrorModel {

    /**
     * Boxed, so it stays null until an error has been recorded.
     */
    private Integer mErrorCode;
    private String mErrorMessage;
    private Integer mCommandCode;

    public Integer getErrorCode() {
        return mErrorCode;
    }

    public void setErrorCode(Integer errorCode) {
        mErrorCode = errorCode;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public void setCommandCode(Integer commandCode) {
        mCommandCode = commandCode;
    }
}
