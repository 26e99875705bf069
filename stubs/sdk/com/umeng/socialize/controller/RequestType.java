package com.umeng.socialize.controller;

/**
 * Plain stand-in for the umeng social share and sign-in SDK (not the real library), written from
 * its callers.
 */
public enum RequestType {
    SOCIAL, ANALYTICS
}
