/*
 * Drives the post input bar of a BaseActivity: an EditText, a send image and the container that
 * holds them. The send button and the keyboard's send action both end in send, which passes the
 * trimmed text to the LoadCallback set through setListener. The keyboard is hidden only when that
 * callback's handleUrl accepts the text. Until setListener is called, send does nothing but log.
 */
package com.talnelin.heartstoneyp.postview;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.valrerel.app.R;
import com.talnelin.heartstoneyp.activity.BaseActivity;
import com.talnelin.heartstoneyp.callback.LoadCallback;

public class PostViewHelper {
	private Activity host;
	private View container;

	private EditText inputField;
	private ImageView sendButton;

	private InputMethodManager inputManager;
	private boolean enabled = true;

	LoadCallback listener;

	@com.lidroid.xutils.view.annotation.ViewInject(R.id.postView_Action)
	private View actionView;

	public PostViewHelper(BaseActivity host) {
		this.host = host;
		container = host.findViewById(R.id.postView);
		inputManager = (InputMethodManager) host.getSystemService(Context.INPUT_METHOD_SERVICE);
		// setupListeners finds the views inside the container, so the container must be looked up
		// first; bindViews then looks them up again across the whole activity.
		setupListeners();
		bindViews();
	}

	private void bindViews() {
		sendButton = (ImageView) host.findViewById(R.id.postView_Action);
		inputField = (EditText) host.findViewById(R.id.postView_Input);
	}

	private void hideKeyboard() {
		inputManager.hideSoftInputFromWindow(inputField.getWindowToken(), 0);
	}

	private void setupListeners() {
		System.out.println("进入了Helper_PostView的init（）中");
		inputField = (EditText) container.findViewById(R.id.postView_Input);
		sendButton = (ImageView) container.findViewById(R.id.postView_Action);
		inputField.setOnEditorActionListener(new PostEditorActionListener(this));
		if (actionView != null) {
			actionView.setOnClickListener(new PostFieldClickListener(this));
		}
		sendButton.setOnClickListener(new PostSendClickListener(this));
	}

	public void clearInput() {
		if (inputField != null) {
			inputField.setText("");
			inputField.clearFocus();
		}
	}

	public void setListener(LoadCallback listener) {
		this.listener = listener;
	}
	
	public String getInputText() {
		return inputField.getText().toString().trim();
	}

	
	public void hide() {
		// GONE also frees the container's layout space, unlike INVISIBLE.
		container.setVisibility(View.GONE);
	}

	public boolean isShowing() {
		return container != null && container.getVisibility() == View.VISIBLE;
	}

	public void send() {
		String content = getInputText();
		System.out.println("张三：我输入了：" + content);
		// Input that is empty after trimming never reaches handleUrl, and when handleUrl returns
		// false the text and the keyboard stay as they are.
		if (listener != null && !content.equals("")
				&& listener.handleUrl(content)) {
			hideKeyboard();
		} else
			System.out.println("张三：进入了send的 return：");
	}

	public void show() {
		container.setVisibility(View.VISIBLE);
	}
}
