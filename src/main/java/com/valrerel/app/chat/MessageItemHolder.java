/*
 * Binds one chat list row to a MessageInfo from ChatroomMessageAdapter. Messages whose Sender
 * equals the logged-in user's ID use the right-hand views; all others use the left-hand views. On
 * each side, ContentType picks what shows: 0 emoji text, 1 an image thumbnail, 2 a voice length
 * with icon, 3 a post card with title and optional picture. The four listeners built in the
 * constructor read the holder's message field at click time, so rebinding a recycled row changes
 * what they act on.
 */
package com.valrerel.app.chat;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.valrerel.app.MainApp;
import com.valrerel.app.R;
import com.valrerel.app.json.MessageInfo;
import com.valrerel.app.navigation.DateUtils;
import com.valrerel.app.navigation.EmojiSpanner;
import com.valrerel.app.navigation.StringUtils;

public class MessageItemHolder {
    private View.OnLongClickListener longClickListener;
    private View.OnClickListener imageClickListener;
    private View.OnClickListener postClickListener;
    private View.OnClickListener voiceClickListener;

    /**
     * Listeners also reach context, replyEditText and the image loader options through this field.
     */
    final ChatroomMessageAdapter adapter;
    Context context;
    private View itemView;

    private ImageView leftFace;
    private ImageView rightFace;
    private ImageView leftImage;
    private ImageView rightImage;

    private ImageView leftVoiceIcon;
    private ImageView rightVoiceIcon;
    private LinearLayout leftVoiceLayout;
    private LinearLayout rightVoiceLayout;

    private LinearLayout stateLayout;
    private ImageView errorIcon;
    private ProgressBar sendingProgress;

    private TextView leftContent;
    private TextView rightContent;

    private LinearLayout leftPostLayout;
    private TextView leftPostContent;
    private LinearLayout rightPostLayout;
    private TextView rightPostContent;

    private TextView nameText;
    private TextView dateText;

    private ImageView leftPostPicture;
    private ImageView rightPostPicture;

    /**
     * The row's current message; null until bind succeeds, and every listener checks for null
     * first.
     */
    MessageInfo message;
    private int position;

    /**
     * Looks up each sub-view once. Image and avatar listeners are attached here; the voice and
     * post layouts get theirs in bind, when a row of that type is bound.
     */
    public MessageItemHolder(ChatroomMessageAdapter adapter, Context context, View itemView) {
        this.adapter = adapter;
        this.longClickListener = new MentionLongClickListener(this);
        this.imageClickListener = new PreviewClickListener(this);
        this.postClickListener = new PostClickListener(this);
        this.voiceClickListener = new FileClickListener(this);

        this.context = context;
        this.itemView = itemView;

        leftFace = (ImageView) itemView.findViewById(R.id.item_face1);
        rightFace = (ImageView) itemView.findViewById(R.id.item_face2);
        leftImage = (ImageView) itemView.findViewById(R.id.item_image1);
        rightImage = (ImageView) itemView.findViewById(R.id.item_image2);
        leftVoiceIcon = (ImageView) itemView.findViewById(R.id.item_image3);
        rightVoiceIcon = (ImageView) itemView.findViewById(R.id.item_image4);
        leftVoiceLayout = (LinearLayout) itemView.findViewById(R.id.item_layout1);
        rightVoiceLayout = (LinearLayout) itemView.findViewById(R.id.item_layout2);

        stateLayout = (LinearLayout) itemView.findViewById(R.id.item_state);
        errorIcon = (ImageView) itemView.findViewById(R.id.item_state_error);
        sendingProgress = (ProgressBar) itemView.findViewById(R.id.item_state_sending);

        leftContent = (TextView) itemView.findViewById(R.id.item_content1);
        rightContent = (TextView) itemView.findViewById(R.id.item_content2);

        leftPostLayout = (LinearLayout) itemView.findViewById(R.id.item_ly_Posts);
        leftPostContent = (TextView) itemView.findViewById(R.id.item_tv_posts_content);

        rightPostLayout = (LinearLayout) itemView.findViewById(R.id.item_ly_my_Posts);
        rightPostContent = (TextView) itemView.findViewById(R.id.item_tv_my_posts_content);

        nameText = (TextView) itemView.findViewById(R.id.item_name1);
        dateText = (TextView) itemView.findViewById(R.id.item_date1);

        leftPostPicture = (ImageView) itemView.findViewById(R.id.item_iv_posts_picture);
        rightPostPicture = (ImageView) itemView.findViewById(R.id.item_iv_my_posts_picture);

        // Only leftFace, shown for other users' messages, gets the mention long press.
        this.leftFace.setOnLongClickListener(longClickListener);
        this.leftImage.setOnClickListener(imageClickListener);
        this.rightImage.setOnClickListener(imageClickListener);
    }

    /**
     * Positions at or past getCount() are ignored and leave the views untouched, so a recycled row
     * keeps showing its previous message.
     */
    final void bind(int position) {
        if (position < this.adapter.getCount()) {
            this.position = position;
            // The cast assumes the adapter's items are MessageInfo.
            message = (MessageInfo) adapter.getItem(position);
            if (message != null) {
                // Both null checks guard the UserId read; if either is null, lastPosition keeps
                // its earlier value and the side choice below uses that.
                if (MainApp.getInstance().accountManager != null)
                    if (MainApp.getInstance().accountManager.user != null)
                        adapter.lastPosition = MainApp.getInstance().accountManager.user.UserId;

                // messages sent by the current user are shown on the right side
                if (message.Sender == adapter.lastPosition) {
                    leftFace.setVisibility(View.GONE);
                    leftVoiceLayout.setVisibility(View.GONE);
                    rightFace.setVisibility(View.VISIBLE);
                    rightVoiceLayout.setVisibility(View.VISIBLE);

                    // Each branch sets the visibility of all four content views on this side, so a
                    // recycled row that showed another type is fully reset; a ContentType outside
                    // 0–3 leaves them as they were.
                    if (message.ContentType == 0) {
                        rightContent.setVisibility(View.VISIBLE);
                        rightImage.setVisibility(View.GONE);
                        rightContent.setText(EmojiSpanner.buildEmojiText(context, message.Text));
                        rightVoiceIcon.setVisibility(View.GONE);
                        rightPostLayout.setVisibility(View.GONE);
                    } else if (message.ContentType == 1) {
                        rightContent.setVisibility(View.GONE);
                        rightVoiceIcon.setVisibility(View.GONE);
                        rightImage.setVisibility(View.VISIBLE);
                        if (!StringUtils.isEmpty(message.CdnFileSrc)) {
                            // The thumbnail loads CdnFileSrc with "-200x200" appended, while
                            // PreviewClickListener opens the plain URL; without a URL, a loading
                            // drawable is shown.
                            ImageLoader.getInstance().displayImage(message.CdnFileSrc + "-200x200", rightImage, adapter.loadingOptions);
                        } else {
                            rightImage.setImageResource(R.drawable.loading_icon);
                        }
                        rightPostLayout.setVisibility(View.GONE);
                    } else if (message.ContentType == 2) {
                        rightContent.setVisibility(View.VISIBLE);
                        rightImage.setVisibility(View.GONE);
                        rightVoiceIcon.setVisibility(View.VISIBLE);
                        // E.g. SoundLength 5 displays 5".
                        rightContent.setText(message.SoundLength + "\"");
                        // Tapping the voice layout downloads or opens the file through
                        // FileClickListener.
                        rightVoiceLayout.setOnClickListener(voiceClickListener);
                        rightPostLayout.setVisibility(View.GONE);
                    } else if (message.ContentType == 3) {
                        rightContent.setVisibility(View.GONE);
                        rightImage.setVisibility(View.GONE);
                        rightVoiceIcon.setVisibility(View.GONE);
                        // CdnFileSrc must be non-null here because equals is called on it; an
                        // empty string hides the picture.
                        if (!message.CdnFileSrc.equals("")) {
                            rightPostPicture.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(message.CdnFileSrc, rightPostPicture, adapter.downloadOptions);
                        } else {
                            rightPostPicture.setVisibility(View.GONE);
                        }
                        rightPostLayout.setVisibility(View.VISIBLE);
                        rightPostContent.setText(EmojiSpanner.buildEmojiText(context, message.Title));
                        rightPostLayout.setOnClickListener(postClickListener);
                    }

                    // An empty or missing avatar falls back to a local drawable.
                    if (!StringUtils.isEmpty(message.Avatar)) {
                        ImageLoader.getInstance().displayImage(message.Avatar, rightFace, adapter.downloadOptions);
                    } else {
                        rightFace.setImageResource(R.drawable.download_icon);
                    }

                    // Status shows only for messages without a positive server ID whose SendState
                    // is not 1. SendState 0 shows the spinner; any other value, such as 2 set by
                    // postMessage on failure, shows the error icon. E.g. ID 0 with SendState 2
                    // shows the error icon.
                    if (message.ID <= 0 && message.SendState != 1) {
                        stateLayout.setVisibility(View.VISIBLE);
                        if (message.SendState == 0) {
                            sendingProgress.setVisibility(View.VISIBLE);
                            errorIcon.setVisibility(View.GONE);
                        } else {
                            sendingProgress.setVisibility(View.GONE);
                            errorIcon.setVisibility(View.VISIBLE);
                        }
                    } else {
                        stateLayout.setVisibility(View.GONE);
                    }
                } else {
                    // Other users' rows also set the name and date, which the right side never
                    // fills.
                    rightFace.setVisibility(View.GONE);
                    rightVoiceLayout.setVisibility(View.GONE);

                    leftFace.setVisibility(View.VISIBLE);
                    leftVoiceLayout.setVisibility(View.VISIBLE);

                    nameText.setText(message.NicknameX);

                    try {
                        // The "T" between date and time is replaced by a space before parsing; any
                        // parse failure is printed and leaves the previous date text.
                        dateText.setText(adapter.timeFormat.format(DateUtils.parse(message.CreateTime.replace("T", " "))));//设置消息日期
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (message.ContentType == 0) {
                        leftContent.setVisibility(View.VISIBLE);
                        leftImage.setVisibility(View.GONE);
                        leftContent.setText(EmojiSpanner.buildEmojiText(context, message.Text));
                        leftVoiceIcon.setVisibility(View.GONE);
                        leftPostLayout.setVisibility(View.GONE);
                    } else if (message.ContentType == 1) {
                        leftContent.setVisibility(View.GONE);
                        leftImage.setVisibility(View.VISIBLE);
                        leftVoiceIcon.setVisibility(View.GONE);
                        leftPostLayout.setVisibility(View.GONE);
                        // Same thumbnail rule as the right side: the suffixed URL when present,
                        // otherwise the loading drawable.
                        if (!StringUtils.isEmpty(message.CdnFileSrc)) {
                            ImageLoader.getInstance().displayImage(message.CdnFileSrc + "-200x200", leftImage, adapter.loadingOptions);
                        } else {
                            leftImage.setImageResource(R.drawable.loading_icon);
                        }
                    } else if (message.ContentType == 2) {
                        leftContent.setVisibility(View.VISIBLE);
                        leftVoiceIcon.setVisibility(View.VISIBLE);
                        leftImage.setVisibility(View.GONE);
                        leftContent.setText(message.SoundLength + "\"");
                        // Same voice tap behaviour as the right side, through the shared
                        // FileClickListener.
                        leftVoiceLayout.setOnClickListener(voiceClickListener);
                        leftPostLayout.setVisibility(View.GONE);
                    } else if (message.ContentType == 3) {
                        leftContent.setVisibility(View.GONE);
                        leftVoiceIcon.setVisibility(View.GONE);
                        leftImage.setVisibility(View.GONE);
                        leftPostLayout.setVisibility(View.VISIBLE);
                        leftPostContent.setText(EmojiSpanner.buildEmojiText(context, message.Title));
                        leftPostLayout.setOnClickListener(postClickListener);
                        // CdnFileSrc must be non-null here too; an empty string hides the post
                        // picture.
                        if (!message.CdnFileSrc.equals("")) {
                            leftPostPicture.setVisibility(View.VISIBLE);
                            ImageLoader.getInstance().displayImage(message.CdnFileSrc, leftPostPicture, adapter.downloadOptions);
                        } else {
                            leftPostPicture.setVisibility(View.GONE);
                        }
                    }
                    // Avatar handling matches the right side, with the same fallback drawable.
                    if (!StringUtils.isEmpty(message.Avatar)) {
                        ImageLoader.getInstance().displayImage(message.Avatar, leftFace, adapter.downloadOptions);
                    } else {
                        leftFace.setImageResource(R.drawable.download_icon);
                    }
                }
            }
        }
    }


}
