package com.jalnorix.bbs.http.response;

import com.jalnorix.bbs.db.entity.Administor;
import com.jalnorix.bbs.db.entity.Forum;
import com.jalnorix.bbs.db.entity.PostType;
import com.jalnorix.bbs.db.entity.PromotionText;
import com.jalnorix.bbs.db.entity.UserStatu;
import com.jalnorix.lib.share.entity.ShareInfoEntity;

import java.util.List;

/**
 * Describes one forum: its names and images, parent and sub-forums, admins, post types, promotion
 * texts, share info and the user's status there.
 */
public class ForumInfoResponse {
        public List<Administor> Administors;

        public String HeaderImage;
        public String Icon;
        public String Id;

        public String Name;
        public Forum ParentForum;

        /**
         * Kept as a String, like ResidentCount. Using it as a number needs parsing, and
         * Integer.parseInt throws NumberFormatException on non-numeric text.
         */
        public String PostCount;

        public List<PostType> PostTypes;

        public List<PromotionText> PromotionTexts;

        public String ResidentCount;
        public ShareInfoEntity ShareInfo;
        public List<Forum> SubForums;
        public UserStatu UserStatus;
}
