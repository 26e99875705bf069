package com.igexin.sdk.aidl;

/**
 * Plain stand-in for the Getui SDK's tag (not the real library).
 */
public class Tag {
    private String name;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
