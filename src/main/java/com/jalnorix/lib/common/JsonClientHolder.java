package com.jalnorix.lib.common;

/**
 * One client instance, created at class load and shared across the process.
 */
public class JsonClientHolder {
    private final static com.a.a.j client = new com.a.a.j();

    public static com.a.a.j getClient() {
        return client;
    }
}
