// Stand-in for the AMap SDK's map AMapException: a checked error with a message (the real one reports native and server failures).
package com.amap.api.maps;

public class AMapException extends Exception {
    public AMapException(String message) {
        super(message);
    }

    public String getErrorMessage() {
        return getMessage();
    }
}
