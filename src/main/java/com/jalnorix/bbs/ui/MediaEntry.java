/*
 * Pairs a media-store id with a display name; the constructor takes the name first, then the id.
 */
package com.jalnorix.bbs.ui;

public class MediaEntry {
    public long mediaId;
    public String name;

    MediaEntry(String title, long id) {
        this.name = title;
        this.mediaId = id;
    }
}
