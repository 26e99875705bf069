/*
 * Builds MainSite reply list URLs for an article and fetches them into ReplyListResponse through
 * BaseApi.fetch. Each loader fills a format template with the article id and numbers, and the
 * result arrives through the callback.
 */
package com.jalnorix.coc.app.demoneed;

import android.content.Context;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.http.api.BaseApi;
import com.jalnorix.bbs.http.callback.ResultCallback;

public class CommentApi extends BaseApi {

    // 单页模板
    private final String beforeUrl = Globals.apiBaseUrl + "/MainSite/%s?bf=%d&count=20&order=1&comment=%d";
    /**
     * The bf and ef templates ask for 20 replies starting from an index with order=1; the latest
     * template asks for 5 with order=2. Every loader passes 0 for the comment value.
     */
    private final String afterUrl = Globals.apiBaseUrl + "/MainSite/%s?ef=%d&count=20&order=1&comment=%d";
    private final String latestUrl = Globals.apiBaseUrl + "/MainSite/%s?count=5&order=2&comment=%d";
    //热帖头部

    /**
     * 默认构造函数
     */
    public CommentApi(Context context) {
        super(context);
    }

    /**
     * 读取最后一页
     */
    public void loadLatestPage(String articleId, ResultCallback<ReplyListResponse> resultCallback) {
        super.fetch(buildUrl(latestUrl, articleId, 0), ReplyListResponse.class, resultCallback);
    }

    /**
     * 读取之后的某一页
     */
    public void loadBeforePage(String articleId, int pageIndex, ResultCallback<ReplyListResponse> resultCallback) {
        // Passes articleId, 1 and 0 to buildUrl whatever pageIndex is; the list screen uses this
        // call to fill its hot-reply header.
        super.fetch(buildUrl(beforeUrl, articleId, 1, 0), ReplyListResponse.class, resultCallback);
    }

    /**
     * 读取之前的某一页
     */
    public void loadAfterPage(String articleId, int pageIndex, ResultCallback<ReplyListResponse> resultCallback) {
        // pageIndex goes into ef, e.g. DemoCommentListActivity with page 3 requests index 2.
        super.fetch(buildUrl(afterUrl, articleId, pageIndex, 0), ReplyListResponse.class, resultCallback);
    }
}
