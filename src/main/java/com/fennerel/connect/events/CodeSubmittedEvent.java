/*
 * Event carrying a submitted code string, returned as given by getCode.
 */
package com.fennerel.connect.events;

public class CodeSubmittedEvent{

    private String mCode;

    public CodeSubmittedEvent(String code){
        this.mCode = code;
    }

    public String getCode(){
        return mCode;
    }
}
