package com.umeng.socialize.exception;

/**
 * Plain stand-in for the umeng social share and sign-in SDK (not the real library), written from
 * its callers.
 */
public class SocializeException extends RuntimeException {
    public SocializeException(String message) {
        super(message);
    }
}
