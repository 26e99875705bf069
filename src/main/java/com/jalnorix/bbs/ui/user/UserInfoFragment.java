/*
 * Personal-center fragment that shows either the signed-in user's profile or another user's
 * profile. onCreateView makes that choice from the hosting activity's userid extra. It then finds
 * the views, loads the profile, fills the views, binds listeners and appends the shared menu rows,
 * in that order. Taps on the stat layouts and menu rows pass through a shared clickCooldown
 * counter that blocks further taps for 500 ms. Two broadcast receivers are registered lazily, on
 * first opening messages or web check-in, and are unregistered in onDestroy.
 */
package com.jalnorix.bbs.ui.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.http.api.UserApi;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;
import com.jalnorix.bbs.ui.FriendWebActivity;
import com.jalnorix.bbs.widget.LoadingDialogManager;
import com.jalnorix.lib.common.PreferenceStore;
import com.jalnorix.lib.widget.CircleImageView;

import java.util.List;

/**
 * 个人中心
 */
public class UserInfoFragment extends Fragment implements View.OnClickListener {
    /**
     * The hosting activity, set in onCreateView; it is null before that.
     */
    Context context;
    String tag = "UserInfoActiviy";
    UserApi api;
    /**
     * Profile shown by refreshViews. While it is null, every action button stays hidden.
     */
    UserInfoResponse userInfo;
    /**
     * True for the signed-in user's own profile. onCreateView recomputes it from userId.
     */
    boolean isOwnProfile = true;
    /**
     * Taps are ignored while this is above zero. startClickCooldown increments it, and
     * ClickCooldownResetTask sets it back to 0 after 500 ms. It is package-visible so the menu
     * listener and the reset task share it.
     */
    int clickCooldown = 0;
    /**
     * Profile id from the activity's userid extra. It is 0 when no extra was passed, which selects
     * the own profile.
     */
    private int userId;
    /**
     * These listeners are created during field initialization with this fragment, so they already
     * exist when bindListeners wires them.
     */
    private View.OnClickListener menuClickListener = new UserInfoMenuClickListener(this);
    private ResultCallback<UserInfoResponse> userInfoCallback = new UserInfoLoadCallback(this);
    private View.OnClickListener loginClickListener = new PrivateMessageClickListener(this);
    private View.OnClickListener signClickListener = new CheckinClickListener(this);
    private View.OnClickListener exitClickListener = new LogoutClickListener(this);
    private View.OnClickListener editClickListener = new EditUserInfoClickListener(this);
    Button signButton;
    TextView pointsText;
    RelativeLayout msgLayout;
    TextView msgCountText;
    private Button editButton;
    private Button exitButton;
    private Button sendMsgButton;
    private CircleImageView avatarView;
    private TextView nicknameText;
    private TextView levelText;
    private TextView coinsText;
    private LinearLayout huifuLayout;
    private LinearLayout zhitiLayout;
    private LinearLayout libaoLayout;
    private LinearLayout xiaoxiLayout;
    private LinearLayout xunzhangLayout;
    private LinearLayout ruzhuLayout;
    private LinearLayout shishouqiLayout;
    private ImageView sexIcon;
    private TextView zhutiText;
    private TextView huifuText;
    private TextView ruzhuText;
    private LinearLayout operatesLayout;
    private LinearLayout youxiLayout;
    private TextView youxiText;
    /**
     * Each receiver stays null until its first registration. A non-null value both prevents a
     * second registration and tells onDestroy to unregister it.
     */
    private BroadcastReceiver msgReadReceiver;
    private BroadcastReceiver checkinReceiver;
    /**
     * Appends one view per menu item to the operations layout, in menu order, each routed through
     * menuClickListener. That listener reads a UserInfoMenuHolder from the view's tag, which
     * buildMenuViews sets on its standard rows.
     */
    private void addMenuItems() {
        LinearLayout operatesLayout = this.operatesLayout;
        List<View> views = UserInfoMenu.getInstance().buildMenuViews(context);
        for (View view : views) {
            view.setOnClickListener(menuClickListener);
            operatesLayout.addView(view);
        }
    }

    /**
     * 开始点击冷却
     */
    final void startClickCooldown() {
        // For example, a tap at time t raises the counter to 1. Taps until t+500 ms are ignored,
        // and then the reset task sets the counter to 0.
        this.clickCooldown++;
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, as click callbacks do.
        new Handler().postDelayed(new ClickCooldownResetTask(this), 500);
    }

    /**
     * Fetches the profile for the mode chosen in onCreateView. For the own profile, the call's
     * return value is stored at once, so refreshViews can use it before any callback arrives.
     * Another user's profile arrives only through userInfoCallback, behind a cancelable loading
     * dialog.
     */
    final void loadUserInfo() {
        if (isOwnProfile) {
            this.userInfo = api.loadUserInfo(userInfoCallback);
        } else {
            LoadingDialogManager.showCancelable(context, true);
            api.getUserInfoById(this.userId, userInfoCallback);
        }
    }

    /**
     * Rebuilds the header from userInfo. All four buttons are hidden first so none carries over
     * from an earlier state. With a null userInfo they stay hidden and the texts and icons are
     * left unchanged.
     */
    final void refreshViews() {
        editButton.setVisibility(View.GONE);
        exitButton.setVisibility(View.GONE);
        signButton.setVisibility(View.GONE);
        sendMsgButton.setVisibility(View.GONE);

        if (userInfo != null) {
            if (isOwnProfile) {
                editButton.setVisibility(View.VISIBLE);
                exitButton.setVisibility(View.VISIBLE);

                // The check-in button shows only while HasCheckin is false.
                if (this.userInfo.HasCheckin) {
                    signButton.setVisibility(View.GONE);
                } else {
                    signButton.setVisibility(View.VISIBLE);
                }
                // The badge counts unread private plus system messages. For example, 2 and 3 show
                // "5", and a sum of 0 hides the badge.
                int systemUnReadMsgCount=this.userInfo.UnreadPrivateMessageCount+this.userInfo.UnreadSystemMessageCount;
                if (systemUnReadMsgCount!=0) {
                    msgLayout.setVisibility(View.VISIBLE);
                    msgCountText.setText(systemUnReadMsgCount + "");
                } else {
                    msgLayout.setVisibility(View.GONE);
                }
            } else {
                // Another user's profile offers only sending a message, switches three labels and
                // the game label to third-person strings, and hides three own-only entries.
                sendMsgButton.setVisibility(View.VISIBLE);
                zhutiText.setText(context.getString(R.string.userinfo_zhiti_ta));
                huifuText.setText(context.getString(R.string.userinfo_huifu_ta));
                ruzhuText.setText(context.getString(R.string.userinfo_ruzhu_ta));
                shishouqiLayout.setVisibility(View.GONE);
                xiaoxiLayout.setVisibility(View.GONE);
                libaoLayout.setVisibility(View.GONE);
                youxiText.setText(context.getString(R.string.userinfo_youxizil_ta));
            }
            nicknameText.setText(userInfo.Nickname);
            levelText.setText(String.format(context.getString(R.string.userinfo_lv), userInfo.Level));
            pointsText.setText(userInfo.Point + "");
            coinsText.setText(userInfo.Gold == 0 ? "0" : userInfo.Gold + "");
            // A Gender of 1 picks the male icon; any other value, including 0, picks the female
            // icon.
            sexIcon.setBackgroundResource(userInfo.Gender == 1 ? R.drawable.userinfo_sex_men : R.drawable.userinfo_sex_women);
            ImageLoader.getInstance().displayImage(userInfo.Avatar, avatarView);
        }
    }

    /**
     * Stat layouts go to this fragment's onClick, which checks the cooldown. The four buttons get
     * their own listeners and are not guarded by that check here.
     */
    private void bindListeners() {
        editButton.setOnClickListener(editClickListener);
        xiaoxiLayout.setOnClickListener(this);
        huifuLayout.setOnClickListener(this);
        libaoLayout.setOnClickListener(this);
        ruzhuLayout.setOnClickListener(this);
        shishouqiLayout.setOnClickListener(this);
        xunzhangLayout.setOnClickListener(this);
        zhitiLayout.setOnClickListener(this);
        exitButton.setOnClickListener(exitClickListener);
        signButton.setOnClickListener(signClickListener);
        sendMsgButton.setOnClickListener(loginClickListener);
        youxiLayout.setOnClickListener(this);
    }

    /**
     * Opens the game list page in a web activity, passing the access key, device key and game id
     * as query parameters. Another user's profile also appends that user's id.
     */
    private void openGameList() {
        Intent intent = new Intent(context, FriendWebActivity.class);
        if (isOwnProfile) {
            intent.putExtra("url", String.format("http://client.portal.example/gamelist?ak=%s&dk=%s&gameId=%s", Globals.accessKey, Globals.deviceKey, FriendWebActivity.gameId));
        } else {
            intent.putExtra("url", String.format("http://client.portal.example/gamelist?ak=%s&dk=%s&gameId=%s", Globals.accessKey, Globals.deviceKey, FriendWebActivity.gameId) + "&userId=" + userId);
        }
        startActivity(intent);
    }

    /**
     * Passes userId under the userid extra. For an own profile opened without an id, the value is
     * 0.
     */
    private void openArticles() {
        Intent intent = new Intent(context, UserArticlesActivity.class);
        intent.putExtra("userid", userId);
        startActivity(intent);
    }

    private void openCommentArticles() {
        Intent intent = new Intent(context, UserCommentArticlesActivity.class);
        intent.putExtra("userid", userId);
        startActivity(intent);
    }

    private void showNotImplementedToast() {
        UrlRouter.showToast(context, "该功能正在实现");

    }

    /**
     * Opens the message screen, then registers an UnreadCountReceiver for the user-message-read
     * action, on the first call only.
     */
    private void openMessages() {
        Intent intent = new Intent(context, MessageActivity.class);
        intent.putExtra("userid", userId);
        startActivity(intent);
        if (msgReadReceiver == null) {
            msgReadReceiver= UrlRouter.registerReceiver(context, "com.jalnorix.bbs.action.UserMsgRead", new UnreadCountReceiver(this));
        }
    }

    private void showComingSoon() {
        UrlRouter.showToast(context,"该功能正在实现");
    }


    private void openForums() {
        Intent intent = new Intent(context, UserForumActivity.class);
        intent.putExtra("userid", userId);
        startActivity(intent);
    }

    /**
     * Opens the check-in box through UrlRouter. On the first call only, it also registers a
     * RefreshUserCenterReceiver for the web check-in action.
     */
    final void startWebCheckin() {
        UrlRouter.openBox(context);
        if (checkinReceiver == null) {
            checkinReceiver=UrlRouter.registerReceiver(context, "com.jalnorix.bbs.action.WebCheckin", new RefreshUserCenterReceiver(this));
        }
    }

    /**
     * Clears the stored access key and the global sign-in state and sets the unread code to -1
     * before sending any broadcast, so code reacting to those broadcasts reads the signed-out
     * Globals.
     */
    final void logout() {
        PreferenceStore.getInstance(context).putString("AccessKey", "");
        Globals.accessKey = "";
        Globals.userInfo = null;
        Globals.isSignedIn = false;
        Globals.isLoggedIn = false;
        Globals.unreadObservable.setCode(-1);
        Globals.unreadObservable.notifyCodeChanged();
        UrlRouter.showToast(context, "已退出登录");
        UrlRouter.sendBroadcast(context, "com.jalnorix.bbs.action.WebCheckinMain");
        UrlRouter.handleLogout(context);
        UrlRouter.sendBroadcast(context, "com.jalnorix.bbs.action.LoginOutSuccess");
    }

    /**
     * Must run before any method that touches these view fields. onCreateView calls it before
     * loadUserInfo and refreshViews.
     */
    private void findViews(View v) {
        editButton = (Button) v.findViewById(R.id.userinfo_btn_edit);
        signButton = (Button) v.findViewById(R.id.userinfo_btn_sign);
        exitButton = (Button) v.findViewById(R.id.userinfo_btn_exit);
        sendMsgButton = (Button) v.findViewById(R.id.userinfo_btn_sendmsg);
        nicknameText = (TextView) v.findViewById(R.id.userinfo_tv_nickname);
        levelText = (TextView) v.findViewById(R.id.userinfo_tv_lv);
        pointsText = (TextView) v.findViewById(R.id.userinfo_tv_jifen);
        coinsText = (TextView) v.findViewById(R.id.userinfo_tv_chaopiao);
        avatarView=(CircleImageView)v.findViewById(R.id.userinfo_civ_ico);
        huifuLayout = (LinearLayout) v.findViewById(R.id.userinfo_ll_huifu);
        zhitiLayout = (LinearLayout) v.findViewById(R.id.userinfo_ll_zhiti);
        libaoLayout = (LinearLayout) v.findViewById(R.id.userinfo_ll_libao);
        xiaoxiLayout = (LinearLayout) v.findViewById(R.id.userinfo_ll_xiaoxi);
        xunzhangLayout = (LinearLayout) v.findViewById(R.id.userinfo_ll_xunzhang);
        ruzhuLayout = (LinearLayout) v.findViewById(R.id.userinfo_ll_ruzhu);
        shishouqiLayout = (LinearLayout) v.findViewById(R.id.userinfo_ll_shishouqi);
        sexIcon = (ImageView) v.findViewById(R.id.userinfo_iv_sex);
        zhutiText = (TextView) v.findViewById(R.id.userinfo_tv_zhuti);
        huifuText = (TextView) v.findViewById(R.id.userinfo_tv_huifu);
        ruzhuText = (TextView) v.findViewById(R.id.userinfo_tv_ruzhu);
        msgCountText = (TextView) v.findViewById(R.id.userinfo_tv_msg);
        msgLayout = (RelativeLayout) v.findViewById(R.id.userinfo_rl_msg);
        operatesLayout = (LinearLayout) v.findViewById(R.id.userinfo_ll_operates);
        youxiLayout = (LinearLayout) v.findViewById(R.id.userinfo_ll_youxizil);
        youxiText = (TextView) v.findViewById(R.id.userinfo_tv_youxizil);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view.
        View view = inflater.inflate(R.layout.fragment_forum_userinfo, null);

        this.context=getActivity();
        UrlRouter.openUrl(this.context, 2, this.getClass().getSimpleName());
        // A missing userid extra yields 0, which is the own-profile case.
        this.userId = getActivity().getIntent().getIntExtra("userid", 0);
        this.isOwnProfile = this.userId == 0;
        // An explicit id equal to the signed-in user's id also counts as the own profile. This
        // check runs only when Globals.userInfo is set.
        if (Globals.userInfo != null && Globals.userInfo.Id == this.userId) {
            this.isOwnProfile = true;
        }

        // The api must exist before loadUserInfo runs below.
        this.api = new UserApi(context);

        // Order matters here: views are found before they are filled, and the profile is requested
        // before refreshViews reads userInfo.
        findViews(view);
        loadUserInfo();
        refreshViews();
        bindListeners();
        addMenuItems();

        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads only for request code 1110 with a result whose isEdited extra is true. Other
        // codes, a null intent or a false flag change nothing.
        if (requestCode == 1110 && data != null) {
            if (data.getBooleanExtra("isEdited", false)) {
                loadUserInfo();
            }
        }
    }

    @Override
    public void onClick(View view1) {
        // While the cooldown is active, the whole tap is skipped, including restarting the
        // cooldown.
        if (clickCooldown <= 0) {
            if (view1.getId() == R.id.userinfo_ll_zhiti) {
                this.openArticles();

            } else if (view1.getId() == R.id.userinfo_ll_huifu) {
                this.openCommentArticles();

            } else if (view1.getId() == R.id.userinfo_ll_libao) {
                this.showNotImplementedToast();

            } else if (view1.getId() == R.id.userinfo_ll_xiaoxi) {
                this.openMessages();

            } else if (view1.getId() == R.id.userinfo_ll_xunzhang) {
                this.showComingSoon();

            } else if (view1.getId() == R.id.userinfo_ll_ruzhu) {
                this.openForums();

            } else if (view1.getId() == R.id.userinfo_ll_shishouqi) {
                this.startWebCheckin();

            } else if (view1.getId() == R.id.userinfo_ll_youxizil) {
                openGameList();

            }

            // The cooldown starts after any accepted tap, even one whose view id matches no
            // branch.
            startClickCooldown();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only the receivers that were actually registered, since unregistering an
        // unknown receiver throws IllegalArgumentException.
        if(msgReadReceiver!=null){
            context.unregisterReceiver(msgReadReceiver);

        }

        if(checkinReceiver!=null){
            context.unregisterReceiver(checkinReceiver);

        }

    }
}
