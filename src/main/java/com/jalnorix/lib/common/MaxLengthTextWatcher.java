/*
 * Caps an EditText by the text width UiUtils reports rather than by character count: once the text
 * grows past maxLength it is cut back to the index UiUtils finds for that width, the cursor moves
 * to the end, and a toast warns the user.
 */
package com.jalnorix.lib.common;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.Toast;

public class MaxLengthTextWatcher implements TextWatcher {
    private int maxLength;

    private EditText editText;

    private Context context;

    public MaxLengthTextWatcher(Context ctx,int maxLength,EditText et) {
        this.context=ctx;
        this.editText=et;
        this.maxLength=maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        double length = UiUtils.getTextWidth(s);
        if(length > maxLength){
            // 得到下标
            int index = UiUtils.getIndexForWidth(s, maxLength);

            try{

                Log.i("textwatch", "得到的下标   " + index);
                // setText re-enters afterTextChanged with the shortened text; the toast below
                // still shows if this step throws.
                editText.setText(s.subSequence(0, index));
                editText.setSelection(editText.getText().toString().length());
            }catch (Exception e){
                Log.e("textwatch", "错误  " + e.getMessage());
            }
            Toast.makeText(context, "不能超过"+maxLength+"个字哦亲！", Toast.LENGTH_SHORT).show();
        }
    }
}
