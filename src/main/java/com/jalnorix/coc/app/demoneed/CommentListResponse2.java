package com.jalnorix.coc.app.demoneed;

import com.jalnorix.bbs.db.entity.Replay;

import java.util.List;

public class CommentListResponse2 {
    public List<Replay> replies;
}
