/*
 * Carries one post's details as a plain data holder. This covers flags for what the viewer may do,
 * author and last replier, counts, title styling, picture list, share, vote and bet data, and the
 * forum ids.
 */
package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.BetInfo;
import com.jalnorix.bbs.db.entity.MainPost;
import com.jalnorix.bbs.db.entity.User;
import com.jalnorix.bbs.db.entity.VoteInfo;
import com.jalnorix.lib.share.entity.ShareInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class ArticleInfoResponse {
    /**
     * This field has the same name as its type, as do MainPost and VoteInfo. Inside this class a
     * simple name that could mean either is read as the field, so reaching the class itself here
     * needs its full package name.
     */
    public BetInfo BetInfo;
        public String Brief;
        public boolean CanDelete;
        public boolean CanEdit;
        public boolean CanReply;
        public String CreateTime;
        public User CreatedBy;
        public String Id;
        public boolean IsBetTopic;
        public boolean IsDigest;
        public boolean IsRotate;
        public boolean IsTop;
        public boolean IsVoteTopic;
        public User LastRepliedBy;
        public String LastUpdateTime;
        public MainPost MainPost;
        public String PostTypeId;
        public String PostTypeName;
        public String PostTypeStyleColorName;
        /**
         * Starts as an empty list, as does ForumIds, so they can be looped over unless something
         * assigns null. The other object fields start as null.
         */
        public List<String> Pictures = new ArrayList<>();
        public int ReplyCount;
        public ShareInfoEntity ShareInfo;
        public String Title;
        public String TitleStyleBold;
        public String TitleStyleColor;
        public String TitleStyleColorName;
        public String TopicStatus;
        public int ViewCount;
        public VoteInfo VoteInfo;
        public List<String> ForumIds = new ArrayList<>();
}
