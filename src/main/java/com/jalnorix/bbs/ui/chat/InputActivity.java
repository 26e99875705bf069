/*
 * Runs a compose screen with a text box limited to 140 characters, a paged emoji grid, and a photo
 * panel that fills a row of thumbnails from the camera or an album picker. onCreate sets context4,
 * the inflater and the emoji names, then builds the views, emoji pages and listeners. It then
 * opens the keyboard or one panel according to the "type" extra. The helper classes in this
 * package get the activity and read or write its package-level fields, such as currentPage,
 * viewPager and inputEdit. Posting returns the text and image paths to the caller with RESULT_OK
 * and finishes.
 */
package com.jalnorix.bbs.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.jalnorix.bbs.R;
import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.common.UrlRouter;
import com.jalnorix.bbs.ui.AlbumListActivity;
import com.jalnorix.bbs.ui.BaseActivity;
import com.jalnorix.bbs.ui.MediaEntry;
import com.jalnorix.bbs.ui.adapter.ExpressionAdapter;
import com.jalnorix.bbs.widget.FlipViewPager;
import com.jalnorix.lib.common.DataCache;
import com.jalnorix.lib.common.MaxLengthTextWatcher;
import com.jalnorix.lib.common.ThumbnailHelper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 发表页面
 * 
 */
public class InputActivity extends BaseActivity implements View.OnClickListener {
    private ImageView emojiImage;
    private ImageView photoImage;
    public Button postButton;//发布按钮
    public Button takePhotoButton;//拍照按钮
    public Button photoAlbumButton;//相册按钮
    private RelativeLayout mainLayout;//主体布局
    private LinearLayout imagesLayout;//整个图片布局

    public EditText inputEdit;//输入框

    /**
     * Read from the "type" extra in onCreate: 0 opens the keyboard, 1 the photo panel, 2 the emoji
     * panel.
     */
    private int inputType;//键盘类型

    private Intent resultIntent;

    /**
     * Written by PageChangeListener and read by EmojiItemClickListener to turn a grid position
     * into a list index.
     */
    int currentPage = 0;//当前页(表情选择时用)
    /**
     * Number of emoji pages, set in initGridPages as the ceiling of the emoji count over pageSize.
     */
    int pageCount;
    /**
     * Emojis per page; with 7 columns a full page has three rows of seven and a fourth row of six.
     */
    int pageSize = 27;

    /**
     * Kept in step with the children of imagesLayout: the path at index i belongs to the thumbnail
     * at index i.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();// 图片路径
    /**
     * Request codes let onActivityResult tell the camera result from the album result.
     */
    private final int cameraRequestCode = 0x65;
    private final int albumRequestCode = 0x64;
    /**
     * Set by takePhoto as the camera's output file and read back in onActivityResult.
     */
    File tempFile;
    /**
     * Set to this activity in onCreate, before any view setup that uses it.
     */
    Context context4;

    private LayoutInflater inflater;
    private List<View> pages;
    /**
     * Drawable ids of the emojis in load order; expressionNames is indexed in parallel with it.
     */
    List<Integer> expressionIds;
    String[] expressionNames;
    private ImageView[] pointViews;

    RelativeLayout photoLayout;//拍照布局
    LinearLayout pointsLayout;//点（表情选择）
    FlipViewPager viewPager;//表情页

    /**
     * Binds views; context4 must already be set because the length watcher receives it.
     */
    private void initViews() {
        emojiImage = (ImageView) findViewById(R.id.img_photo);
        photoImage = (ImageView) findViewById(R.id.img_biao);
        photoAlbumButton = (Button) findViewById(R.id.btn_PhotoAlbum);//相册
        takePhotoButton = (Button) findViewById(R.id.btn_takePhoto);//拍照
        postButton = (Button) findViewById(R.id.btn_post);
        postButton.setOnClickListener(this);

        inputEdit = (EditText) findViewById(R.id.et_input_content);
        inputEdit.setOnClickListener(this);

        //限制输入字数
        inputEdit.addTextChangedListener(new MaxLengthTextWatcher(context4, 140, inputEdit));

        imagesLayout = (LinearLayout) findViewById(R.id.layout_images);
        photoLayout = (RelativeLayout) findViewById(R.id.layout_photos);
        viewPager = (FlipViewPager) findViewById(R.id.image_viewPager);
        pointsLayout = (LinearLayout) findViewById(R.id.layoutView);

        mainLayout = (RelativeLayout) findViewById(R.id.layout_main);

    }

    /**
     * Builds the emoji pages, then attaches them; the offscreen limit of 3 keeps up to three pages
     * on each side of the current one.
     */
    private void initViewPager(){
        initGridPages();
        viewPager.setOffscreenPageLimit(3);
        GridPagerAdapter adapter = new GridPagerAdapter(pages);
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(new PageChangeListener(this));
    }

    /**
     * 初始化gridview、点
     */
    private void initGridPages(){
        pages = new ArrayList<View>();

        expressionIds = loadExpressionIds();

        // With 81 ids and pageSize 27, pageCount is 81 / 27 = 3 with no remainder; with 80 ids it
        // would be 2, plus 1 for the 26 left over.
        pageCount = expressionIds.size()/pageSize;

        if(expressionIds.size() % pageSize != 0)
            pageCount += 1;

        for(int i = 0; i < pageCount; i++){

            // Each page is its own inflated grid, centred in its parent.
            View pager = inflater.inflate(R.layout.input_details_gridview,null);
            GridView gridView = (GridView)pager.findViewById(R.id.gridview);
            RelativeLayout.LayoutParams params =
                    (RelativeLayout.LayoutParams) gridView.getLayoutParams();
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            gridView.setLayoutParams(params);

            gridView.setNumColumns(7);
            gridView.setVerticalSpacing(12);
            gridView.setHorizontalSpacing(0);
            pages.add(pager);

            ExpressionAdapter adapter;
            // The last page takes the remainder up to the list end, and every other page takes
            // exactly pageSize ids: for example, page 1 takes indices 27 to 53.
            if(i == pageCount - 1)
                adapter = new ExpressionAdapter(
                        expressionIds.subList(pageSize * i, expressionIds.size()), context4);
            else
                adapter = new ExpressionAdapter(
                        expressionIds.subList(pageSize * i, pageSize * (i + 1)), context4);

            gridView.setAdapter(adapter);
            // itemClickListener is a field initialised at construction, so it is already set when
            // onCreate gets here; all pages share it.
            gridView.setOnItemClickListener(itemClickListener);
        }

        initPoints();

    }

    private void initPoints(){
        // Dots are built only when the layout has none, so a second call adds no duplicates; the
        // first dot starts highlighted.
        if(pointsLayout.getChildCount() == 0){
            pointViews = new ImageView[pageCount];
            for(int i = 0; i < pointViews.length; i++){
                ImageView imageView = new ImageView(context4);
                // Sizes and margins here are raw pixels.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(10, 10);
                layoutParams.setMargins(5, 5, 5, 5);
                imageView.setLayoutParams(layoutParams);
                pointViews[i] = imageView;
                if(i == 0)
                    pointViews[i].setBackgroundResource(R.drawable.icon_point_pressed);
                else
                    pointViews[i].setBackgroundResource(R.drawable.icon_point_normal);
                pointsLayout.addView(imageView);
            }
        }
    }

    /**
     * list “表情id”
     * @return
     */
    private List<Integer> loadExpressionIds(){
        List<Integer> expressionIds = new ArrayList<Integer>();

        // Looks up drawables f_001 to f_081 by reflection: i = 7 gives "f_007", and i = 42 gives
        // "f_042".
        for(int i = 1; i <= 81; i++){
            try {
                Class<R.drawable> clazz = R.drawable.class;
                Field field;
                if(i < 10)
                    field = clazz.getDeclaredField("f_00" + i);
                else
                    field = clazz.getDeclaredField("f_0" + i);
                // The static field is read with a null target, and its value is parsed back to an
                // int resource id.
                int resId = Integer.parseInt(field.get(null).toString());
                expressionIds.add(resId);
            } catch (NoSuchFieldException e) {
                // Any lookup failure is logged and that emoji is skipped, so the list can hold
                // fewer than 81 ids.
                e.printStackTrace();
            } catch (NumberFormatException e) {
                e.printStackTrace();
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
        return expressionIds;
    }

    /**
     * “表情”item点击事件
     */
    private AdapterView.OnItemClickListener itemClickListener = new EmojiItemClickListener(this);

    /**
     * 往输入框中插入Spannable
     * @param spannable
     */
    void insertSpannable(SpannableString spannable){
        // The check is cursor position plus insert length. With the cursor at 136, a 4-character
        // span gives 140 and is inserted. At 137 it gives 141, and a toast is shown instead.
        int cursorIndex = inputEdit.getSelectionStart();
        int sumLen = cursorIndex + spannable.length();
        if(sumLen <= 140){
            Editable editable = inputEdit.getText();
            editable.insert(cursorIndex, spannable);
            inputEdit.setText(editable);
            // The cursor is moved to just after the inserted span.
            inputEdit.setSelection(cursorIndex + spannable.length());
        } else {
            Toast.makeText(context4,"打这么多字，休息下喝口水吧--！", 1000).show();
        }
    }

    /**
     * Highlights only the dot at position and resets every other dot.
     */
    void selectPoint(int position){
        for(int i = 0; i < pointViews.length; i++){
            if(i == position)
                pointViews[i].setBackgroundResource(R.drawable.icon_point_pressed);
            else
                pointViews[i].setBackgroundResource(R.drawable.icon_point_normal);
        }
    }

    private void bindListeners() {
        photoAlbumButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        photoImage.setOnClickListener(this);
        emojiImage.setOnClickListener(this);
        postButton.setOnClickListener(this);
        inputEdit.setOnClickListener(this);
        // Touches on the main layout close panels or finish the screen, as handled by
        // OutsideTouchListener.
        mainLayout.setOnTouchListener(new OutsideTouchListener(this));
    }

    private void postContent() {
        resultIntent = new Intent();

        // Posting goes on only when Globals.isSignedIn is true. Otherwise a login prompt is shown
        // and no result is set.
        if (!Globals.isSignedIn) {
            Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
            UrlRouter.startLoginActivity(this);
        } else {
            String content = inputEdit.getText().toString();

            UrlRouter.logMessage("发表内容--------" + content);
            // Posting is refused only when the text is empty and no image is attached; either one
            // alone is enough.
            if ((content.equals("") || content.length() <= 0) && imagePaths.size() == 0) {
                Toast.makeText(getApplicationContext(), "亲，您还什么评论都没写！",
                        Toast.LENGTH_SHORT).show();
                return;
            }

            // Panels are hidden before the result is set and the screen finishes.
            photoLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            pointsLayout.setVisibility(View.GONE);

            /**
             * 只返回 content、imagePaths 两个参数
             */
            resultIntent.putExtra("content", content);

            resultIntent.putStringArrayListExtra("images", imagePaths);

            // The caller gets "content" as a string and "images" as the local
            // paths in the order they were added.
            setResult(RESULT_OK, resultIntent);
            // The text is cleared only after it has been copied into the result.
            inputEdit.setText("");
            finish();
        }
    }

    /**
     * 拍照
     */
    private void takePhoto() {
        // The file name carries the current time in milliseconds, so each capture gets a new file
        // in the cache directory.
        tempFile = null;
        tempFile = new File(getCacheDirPath(), "portrait_"
                + System.currentTimeMillis());
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the full image to this file, and onActivityResult later reads it
        // through tempFile's path.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
        startActivityForResult(intent, cameraRequestCode);
    }

    /**
     * 打开相册
     */
    private void openAlbum() {
        // 开启相册
        Intent intent = new Intent(this, AlbumListActivity.class);
        // The picker's selection comes back through DataCache under "photos_return", not in the
        // result intent.
        startActivityForResult(intent, albumRequestCode);
    }

    /**
     * Prefers the external cache directory and falls back to the internal one when external is
     * missing or its path is empty.
     */
    private String getCacheDirPath() {
        String cacheDirPath = null;
        if (null != context4.getExternalCacheDir())
            cacheDirPath = context4.getExternalCacheDir().getAbsolutePath();
        if (TextUtils.isEmpty(cacheDirPath))
            cacheDirPath = context4.getCacheDir().getAbsolutePath();

        return cacheDirPath;
    }

    /**
     * 添加图片
     *
     * @param photo
     *            图片
     */
    public void addPhotoView(Bitmap photo) {
        View photoView = inflater.inflate(R.layout.input_photos, null);
        ImageView imgPhoto = (ImageView) photoView.findViewById(R.id.imgPhoto);
        ImageView deleteImage = (ImageView) photoView.findViewById(R.id.img_delete);
        // The tag is the index this view will take in imagesLayout, for example 2 when two photos
        // are already shown; onClick uses it to remove the view and its path together.
        deleteImage.setTag(imagesLayout.getChildCount());
        deleteImage.setOnClickListener(this);

        imgPhoto.setImageBitmap(photo);
        imagesLayout.addView(photoView);
    }

    public void addImage(String imagePath){
        // Decodes a 100 by 100 thumbnail for display; the full path is what gets posted.
        Bitmap thumbnail = ThumbnailHelper.decodeThumbnail(imagePath, 100, 100);
        // The view is added before the path so both end up at the same index.
        addPhotoView(thumbnail);
        imagePaths.add(imagePath);
    }

    /**
     * 隐藏所有面板.
     */
    public void hidePanels(){
        // Null checks let this run even before initViews has bound the panels.
        if(photoLayout != null)
            photoLayout.setVisibility(View.GONE);
        if(pointsLayout != null)
            pointsLayout.setVisibility(View.GONE);
        if(viewPager != null)
            viewPager.setVisibility(View.GONE);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0 for both animations finishes without a transition.
        overridePendingTransition(0, 0);
    }

    /**
     * 如果有面板显示中，则关闭面板，否则什么都不做，把所有面板Visibility设为GONE
     * @return 是否关闭了面板，如果返回true，则表示什么也没做，反之表示关闭了面板
     */
    public boolean closePanelIfOpen(){
        boolean result = true;
        if(photoLayout.getVisibility() == View.VISIBLE){
            photoLayout.setVisibility(View.GONE);
            result = false;
        }
        // The emoji panel is judged by viewPager alone, and its dots are hidden along with it.
        if(viewPager.getVisibility() == View.VISIBLE){
            viewPager.setVisibility(View.GONE);
            pointsLayout.setVisibility(View.GONE);
            result = false;
        }

        return result;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 以下为拍照的操作
        if (resultCode == RESULT_OK) {
            // Only RESULT_OK is handled; a cancelled camera or album leaves the images unchanged.
            if (requestCode == albumRequestCode) {
                // Each entry's name is used as the image path.
                LinkedList<MediaEntry> images =
                        (LinkedList<MediaEntry>) DataCache.get("photos_return");
                for (MediaEntry me : images) {
                    addImage(me.name);
                }
            } else if(requestCode == cameraRequestCode){
                UrlRouter.logMessage("tempFile --- " + tempFile.getAbsolutePath());
                // Relies on tempFile having been set by takePhoto earlier in this same activity
                // instance.
                addImage(tempFile.getAbsolutePath());
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_post) {
            postContent();

        } else if (v.getId() == R.id.et_input_content){

            // Tapping the text box hides both panels.
            photoLayout.setVisibility(View.GONE);
            viewPager.setVisibility(View.GONE);
            pointsLayout.setVisibility(View.GONE);

        } else if (v.getId() == R.id.img_photo) {
            // The keyboard is hidden first, and the panel is shown 50 ms later through a Handler
            // on this thread.
            UrlRouter.hideKeyboard(context4, inputEdit);
            new Handler().postDelayed(new ShowPhotoRunnable(this), 50);
            viewPager.setVisibility(View.GONE);
            pointsLayout.setVisibility(View.GONE);

        } else if (v.getId() == R.id.img_biao) {
            UrlRouter.hideKeyboard(context4,inputEdit);
            new Handler().postDelayed(new ShowGridRunnable(this),50);
            photoLayout.setVisibility(View.GONE);

        } else if (v.getId() == R.id.btn_takePhoto) {
            takePhoto();

        } else if (v.getId() == R.id.btn_PhotoAlbum) {
            openAlbum();

        } else if (v.getId() == R.id.img_delete) {
            int pos = (Integer) v.getTag();
            // Removes the thumbnail and its path at the tagged index, keeping both lists aligned.
            imagesLayout.removeViewAt(pos);
            imagePaths.remove(pos);

            // Later delete icons move down by one so each tag stays equal to its index. With tags
            // 0, 1, 2, deleting 1 leaves tags 0 and 2, and the loop turns the 2 into 1.
            for(int i = pos; i < imagesLayout.getChildCount(); i++){
                View item = imagesLayout.getChildAt(i);
                ImageView imageView = (ImageView) item.findViewById(R.id.img_delete);
                int p = (Integer) imageView.getTag();
                imageView.setTag(p - 1);
            }

            // With fewer than five images, the camera and album buttons are shown again.
            if (imagePaths.size() < 5) {
                takePhotoButton.setVisibility(View.VISIBLE);
                photoAlbumButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 隐藏标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // requestWindowFeature above has to come before setContentView, as the platform requires.
        setContentView(R.layout.activity_input);

        // context4 and inflater must be set before initViews and initViewPager, which both use
        // them.
        context4 = this;
        inflater = LayoutInflater.from(context4);
        expressionNames = context4.getResources().getStringArray(R.array.expression_names);

        initViews();
        initViewPager();
        bindListeners();
        // type defaults to 0 when absent; values other than 0, 1 and 2 leave every panel as the
        // layout sets it.
        inputType = getIntent().getIntExtra("type", 0);

        if (inputType == 0) {
            inputEdit.setFocusableInTouchMode(true);
            inputEdit.requestFocus();
            // Shows the keyboard on start and resizes the window to make room for it.
            getWindow().setSoftInputMode(
                    WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                            | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        } else if (inputType == 1) {
            photoLayout.setVisibility(View.VISIBLE);
            viewPager.setVisibility(View.GONE);
            pointsLayout.setVisibility(View.GONE);

        } else if (inputType == 2) {
            viewPager.setVisibility(View.VISIBLE);
            pointsLayout.setVisibility(View.VISIBLE);
            photoLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean flag;
        // On back, a panel that was open is closed, and false is returned without calling
        // super.onKeyDown. Only with no panel open does the key reach the default handling.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            flag = closePanelIfOpen();
            if(flag){
                new Handler().postDelayed(new EmptyRunnable(this), 100);
                flag = super.onKeyDown(keyCode, event);
            }
        } else {
            flag = super.onKeyDown(keyCode, event);
        }
        return flag;
    }
}
