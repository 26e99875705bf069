/*
 * Wraps the ImageInfo entries returned for an upload in List.
 */
package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.ImageInfo;

import java.util.List;

public class UploadImageResponse {
    public List<ImageInfo> List;

}
