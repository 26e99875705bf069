/*
 * Keeps one Gson instance that every caller shares through getClient.
 */
package com.jalnorix.lib.common;

public class JsonClientHolder {
    private final static com.google.gson.Gson client = new com.google.gson.Gson();

    public static com.google.gson.Gson getClient() {
        return client;
    }
}
