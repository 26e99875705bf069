/*
 * Binds forum replies to list rows, each showing the author, time, floor number, vote counts, up
 * to four thumbnails and a nested list of sub-comments. getView renders each body in one of two
 * ways: bodies without ".gif" go to a TextView through Html.fromHtml, and bodies mentioning a GIF
 * go to a WebView. In both cases stripImageTag first removes the img tags of images that are shown
 * as thumbnails. Sub-comment adapters must outlive view recycling, so they live in subAdapters
 * keyed by row position. Clicks leave the adapter through replyListener by way of small listener
 * classes.
 */
package com.jalnorix.bbs.ui.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.R;
import com.jalnorix.bbs.db.entity.Replay;
import com.jalnorix.bbs.db.entity.ReplyComment;
import com.jalnorix.bbs.ui.ForumInfoActivity2;
import com.jalnorix.lib.common.ImageLoaderHelper;
import com.jalnorix.lib.common.StringUtils;
import com.jalnorix.lib.widget.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

@SuppressLint("SetJavaScriptEnabled")
public class CommentAdapter extends BaseAdapter {
    /**
     * Used to inflate rows and, through HtmlImageGetter, to look up emoji drawables.
     */
    Context context;
    /**
     * The adapter's own list; setReplies refills it, so the list passed by the caller is not held
     * directly.
     */
    List<Replay> replies = new ArrayList<Replay>();
    /**
     * Receives the actions forwarded by ReplyClickListener and CommentItemClickListener.
     */
    ReplyActionCallback replyListener;
    private ForumInfoActivity2 activity;

    public CommentAdapter(Context context, List<Replay> replies,
                          String forumName, ReplyActionCallback replyListener) {
        this.context = context;
        // A null list leaves replies empty, so the adapter shows its single placeholder row.
        setReplies(replies, true);
        this.replyListener = replyListener;
        // The context must be a ForumInfoActivity2, or this cast throws ClassCastException;
        // getView uses it to render the vote buttons.
        this.activity = (ForumInfoActivity2) context;
    }

    /**
     * Removes the img tag for one image URL so that image appears only as a thumbnail. Matching
     * ignores case, and the body keeps its original case. GIF images are left in place.
     * When image matches, body must contain "<img" followed later by "src", or the substring below
     * throws outside the try.
     */
    private String stripImageTag(String body, String image) {
        String textBody = body;
        String textImage = image.toLowerCase(Locale.ENGLISH);
        String lowerBody = textBody.toLowerCase(Locale.ENGLISH);
        if (lowerBody.contains(textImage) && !textImage.contains(".gif")) {
            // Only the first "<img" in the whole body is used, whichever tag holds the matched
            // URL.
            int startIndex = lowerBody.indexOf("<img");
            int endIndex = lowerBody.indexOf("src", startIndex);
            // Takes the attributes between "<img" and "src". For `<IMG alt="a" src="p.jpg">`,
            // startIndex is 0 and endIndex is 13, so ` alt="a" ` is cut out and the tag becomes
            // `<IMG src="p.jpg">`. String.replace swaps every identical copy in the body, not just
            // this one.
            String removeString = textBody.substring(startIndex + 4, endIndex);
            textBody = textBody.replace(removeString, " ");
            lowerBody = textBody.toLowerCase(Locale.ENGLISH);
            // Cuts the first note paragraph through its closing tag, plus any identical copies.
            startIndex = lowerBody.indexOf("<p class='note'>");
            if (startIndex != -1) {
                endIndex = lowerBody.indexOf("</p>", startIndex) + 4;
                removeString = textBody.substring(startIndex, endIndex);
                textBody = textBody.replace(removeString, " ");
            }
            // Each pattern uses (?i), so it matches in any case but only with exactly this
            // spacing.
            textBody = textBody.replaceAll("(?i)<p><br/></p>", "");
            textBody = textBody.replaceAll(
                    "(?i)background-color: rgb\\(255, 255, 255\\)", "");
            textBody = textBody.replaceAll("(?i)background:white",
                    "background:#eff3f4");
            // Removes from the normalised prefix through the next ">". If either search fails,
            // substring throws and the catch leaves the body as it is.
            String removeStr = "<img src=\"" + textImage;
            int removeStrStartIndex = textBody.toLowerCase(Locale.ENGLISH).indexOf(removeStr);
            int removeStrEndIndex = textBody.indexOf(">", removeStrStartIndex) + 1;
            try {
                removeStr = textBody.substring(removeStrStartIndex,
                        removeStrEndIndex);
                textBody = textBody.replace(removeStr, "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return textBody;
    }

    /**
     * A single listener is shared by all thumbnails; the ReplyImageTag on each view tells it which
     * image was tapped.
     */
    private View.OnClickListener imageClickListener = new ReplyImageClickListener(
            this);

    /**
     * Stores the full array and the index into it, so the click can reach every image of the
     * reply, not just this one.
     */
    private void bindImageClick(ImageView iv, int index, String[] images) {
        ReplyImageTag tag = new ReplyImageTag(this);
        tag.images = images;
        tag.index = index;
        iv.setTag(tag);
        iv.setOnClickListener(imageClickListener);
    }

    /**
     * Fills the four thumbnail slots (agreeIcon, disagreeIcon, replyIcon, shareIcon, bound to iv_1
     * to iv_4) in order, skipping GIFs. For [a.gif, b.jpg, c.png], b.jpg goes to slot 0 with index
     * 1 and c.png to slot 1 with index 2.
     */
    private void bindImages(ReplyViewHolder holder, String[] arrImages) {

        // All slots are hidden first because a recycled holder may still show the previous reply's
        // images.
        holder.agreeIcon.setVisibility(View.GONE);
        holder.disagreeIcon.setVisibility(View.GONE);
        holder.replyIcon.setVisibility(View.GONE);
        holder.shareIcon.setVisibility(View.GONE);

        int ibg_i = 0;
        if (arrImages != null && arrImages.length > 0) {
            // The container stays visible even when every image is a GIF and all slots stay
            // hidden.
            holder.disagreeLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < arrImages.length; i++) {
                if (arrImages[i].endsWith(".gif")) {
                    continue;
                }
                switch (ibg_i) {
                    case 0:
                        ImageLoaderHelper.displayRounded(holder.agreeIcon,
                                arrImages[i], R.drawable.loadimage_default2);
                        holder.agreeIcon.setVisibility(View.VISIBLE);
                        bindImageClick(holder.agreeIcon, i, arrImages);
                        break;
                    case 1:
                        ImageLoaderHelper.displayRounded(holder.disagreeIcon,
                                arrImages[i], R.drawable.loadimage_default2);
                        holder.disagreeIcon.setVisibility(View.VISIBLE);
                        bindImageClick(holder.disagreeIcon, i, arrImages);
                        break;
                    case 2:
                        ImageLoaderHelper.displayRounded(holder.replyIcon,
                                arrImages[i], R.drawable.loadimage_default2);
                        holder.replyIcon.setVisibility(View.VISIBLE);
                        bindImageClick(holder.replyIcon, i, arrImages);
                        break;
                    case 3:
                        ImageLoaderHelper.displayRounded(holder.shareIcon,
                                arrImages[i], R.drawable.loadimage_default2);
                        holder.shareIcon.setVisibility(View.VISIBLE);
                        bindImageClick(holder.shareIcon, i, arrImages);
                        break;
                    default:
                        break;
                }
                // After four slots are filled, ibg_i is 4, so the fifth non-GIF image falls to
                // default and ends the loop.
                if (ibg_i > 3)
                    break;
                ibg_i++;
            }
        } else {
            holder.disagreeLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public int getCount() {
        // An empty list still reports one row, so getView can show the "no comments" placeholder.
        return this.replies.size() == 0 ? 1 : replies.size();
    }

    @Override
    public Object getItem(int position) {
        return this.replies.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Entries are made lazily in getView and are never removed here. Because of this, a reply's
     * added comments and expanded flag survive while its row is recycled.
     */
    public HashMap<String, ReplyCommentAdapter> subAdapters = new HashMap<String, ReplyCommentAdapter>();

    /**
     * Does nothing when the row at replyIndex has not been bound yet, since its sub-adapter is
     * created only in getView.
     */
    public void addSubComment(int replyIndex, ReplyComment comment) {
        if (this.subAdapters.containsKey("" + replyIndex)) {
            this.subAdapters.get("" + replyIndex).addComment(comment);
            this.subAdapters.get("" + replyIndex).expanded = true;
        }
    }

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        if (replies.size() == 0) {
            // The placeholder view gets no tag, so when the adapter later has replies, the
            // getTag() check below inflates a real row instead of reusing it.
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.adapter_item_null, null);
            ((TextView) convertView.findViewById(R.id.tv_text)).setText("暂时没人评论");
            return convertView;
        }

        ReplyViewHolder holder = null;
        if (convertView == null || convertView.getTag() == null) {
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.comment_item, null);
            holder = new ReplyViewHolder();
            holder.avatarView = (ImageView) convertView
                    .findViewById(R.id.img_user_head);
            holder.nameText = (TextView) convertView
                    .findViewById(R.id.tv_auto_name);
            holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
            holder.replyCountText = (TextView) convertView
                    .findViewById(R.id.tv_body);
            holder.floorText = (TextView) convertView.findViewById(R.id.tv_floor);
            holder.agreeCountText = (TextView) convertView
                    .findViewById(R.id.tv_agree);
            holder.disagreeCountText = (TextView) convertView
                    .findViewById(R.id.tv_gag);
            holder.levelView = (ImageView) convertView
                    .findViewById(R.id.tv_replay);
            holder.agreeButton = (ImageView) convertView
                    .findViewById(R.id.img_agree);
            holder.disagreeButton = (ImageView) convertView
                    .findViewById(R.id.img_gag);
            holder.disagreeLayout = (LinearLayout) convertView
                    .findViewById(R.id.ll_images);
            holder.agreeIcon = (ImageView) convertView.findViewById(R.id.iv_1);
            holder.disagreeIcon = (ImageView) convertView
                    .findViewById(R.id.iv_2);
            holder.replyIcon = (ImageView) convertView.findViewById(R.id.iv_3);
            holder.shareIcon = (ImageView) convertView.findViewById(R.id.iv_4);
            holder.bodyView = (WebView) convertView.findViewById(R.id.webview);
            holder.agreeLayout = (LinearLayout) convertView
                    .findViewById(R.id.layout_comments);
            holder.replyList = (MyListView) convertView
                    .findViewById(R.id.listview_comments);
            convertView.setTag(holder);
        } else {
            holder = (ReplyViewHolder) convertView.getTag();
        }
        // This point is reached only when replies is non-empty; the branch above covers the empty
        // case.
        final Replay replay = replies.get(index);

        // The sub-adapter is built once per position from that reply's Comments and reused on
        // later binds.
        if (!this.subAdapters.containsKey("" + index)) {
            ReplyCommentAdapter adapter = new ReplyCommentAdapter(this,
                    replay.Comments);
            this.subAdapters.put("" + index, adapter);
        }
        holder.replyList.setAdapter(subAdapters.get("" + index));
        // A new listener is made on every bind, so a recycled row reports the reply it currently
        // shows.
        holder.replyList.setOnItemClickListener(new CommentItemClickListener(this, replay));
        holder.levelView.setBackgroundResource(R.drawable.icon_replay);

        // Each button gets its own VoteResultHandler carrying this row's index and holder.
        activity.setAgreeState(replay.VoteGoodCount, replay.Id,
                replay.UserVoteGood, holder.agreeButton, new VoteResultHandler(this, index, holder));
        activity.setGagState(replay.VoteBadCount, replay.Id,
                replay.UserVoteBad, holder.disagreeButton, new VoteResultHandler(this, index, holder));

        holder.nameText.setText(replay.Author.Nickname);
        // LastUpdateTime must hold at least ten characters, or substring throws.
        holder.timeText.setText(replay.LastUpdateTime.substring(0, 10));
        String tempBody = "";
        if (StringUtils.isNotEmpty(replay.Body)) {
            // Images must be non-null on this path, since the for-each loop dereferences it.
            if (!replay.Body.contains(".gif")) {
                tempBody = replay.Body;
                String[] images = replay.Images;
                for (String string : images) {
                    tempBody = stripImageTag(tempBody, string);
                }
                // HtmlImageGetter resolves inline img sources to emoji drawables; a null result
                // leaves that image without a drawable.
                holder.replyCountText.setText(Html.fromHtml(tempBody,
                        new HtmlImageGetter(this), null));

                holder.replyCountText.setVisibility(View.VISIBLE);
                holder.bodyView.setVisibility(View.GONE);

            } else {
                // The body is wrapped in a full HTML page linked to the bundled app.css, and the
                // body element gets the htmlbody class.
                tempBody = "<html><head><link href=\"file:///android_asset/app.css\" rel=\"stylesheet\"></head><body class='htmlbody'>"
                        + replay.Body;
                String[] images = replay.Images;
                for (String string : images) {
                    tempBody = stripImageTag(tempBody, string);
                }
                tempBody += "</body></html>";

                holder.replyCountText.setVisibility(View.GONE);
                holder.bodyView.getSettings().setJavaScriptEnabled(false);
                holder.bodyView.getSettings().setDefaultTextEncodingName(
                        "utf-8");
                holder.bodyView
                        .getSettings()
                        .setLayoutAlgorithm(
                                WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // Both the colour and the background drawable's alpha are zeroed, so the row
                // background shows through the WebView.
                holder.bodyView.setBackgroundColor(0);
                holder.bodyView.getBackground().setAlpha(0);
                holder.bodyView.loadDataWithBaseURL(null, tempBody, "text/html",
                        "utf-8", null);
                holder.bodyView.setVisibility(View.VISIBLE);
                holder.bodyView.getSettings().setUserAgentString(
                        Globals.userAgent);
            }
        } else {
            // An empty or null body shows the FloorName followed by a fixed deletion notice.
            holder.replyCountText.setVisibility(View.VISIBLE);
            holder.bodyView.setVisibility(View.GONE);
            holder.replyCountText.setText(replay.FloorName + "内容已删除");
        }
        // Thumbnails are bound for every reply, including ones whose body was deleted.
        bindImages(holder, replay.Images);

        holder.agreeCountText.setText(replay.VoteGoodCount + "");
        holder.disagreeCountText.setText(replay.VoteBadCount + "");
        // Evaluated left to right, so the numbers add before concatenation: Floor 0 gives "1#".
        holder.floorText.setText(replay.Floor + 1 + "#");

        ImageLoader.getInstance().displayImage(replay.Author.Avatar, holder.avatarView);

        holder.levelView.setOnClickListener(new ReplyClickListener(this, index, replay));
        holder.avatarView.setOnClickListener(new ReplyAuthorClickListener(this, replay));
        return convertView;
    }

    /**
     * A null list is ignored and the current replies are kept; otherwise the contents are
     * replaced. The caller must still call notifyDataSetChanged.
     */
    public void setReplies(List<Replay> replies, boolean b) {
        if (replies != null) {
            this.replies.clear();
            this.replies.addAll(replies);
        }
    }
}
