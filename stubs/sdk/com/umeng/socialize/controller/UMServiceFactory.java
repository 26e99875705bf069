package com.umeng.socialize.controller;

import java.util.HashMap;
import java.util.Map;

/**
 * Plain stand-in for the umeng social share and sign-in SDK (not the real library), written from
 * its callers: one service per descriptor.
 */
public class UMServiceFactory {
    private static final Map<String, UMSocialService> services = new HashMap<String, UMSocialService>();

    public static synchronized UMSocialService getUMSocialService(String descriptor, RequestType type) {
        UMSocialService service = services.get(descriptor);
        if (service == null) {
            service = new UMSocialService();
            services.put(descriptor, service);
        }
        return service;
    }
}
