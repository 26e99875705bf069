package com.jalnorix.bbs.ui.libao;

import com.jalnorix.bbs.db.entity.LibaoBannerInfo;
import com.jalnorix.bbs.http.callback.ResultCallback;

import java.util.Arrays;

/**
 * Banner entries for LingHaoPage. A null result leaves the banner as it was.
 */
class LibaoBannerCallback implements ResultCallback<LibaoBannerInfo[]> {
    final LingHaoPage page;

    LibaoBannerCallback(LingHaoPage page) {
        this.page = page;
    }

    @Override
    public void onResult(LibaoBannerInfo[] result) {
        if (result != null) {
            page.banners.clear();
            page.banners.addAll(Arrays.asList(result));
            page.updateBanner();
        }
    }
}
