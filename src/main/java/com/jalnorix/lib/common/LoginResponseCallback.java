/*
 * Handles the user-info reply started by AppInitializer: a valid reply signs the user in, saves
 * the access key and notifies the rest of the app, while any other reply clears the stored key.
 */
package com.jalnorix.lib.common;

import android.content.Context;

import com.jalnorix.bbs.common.Globals;
import com.jalnorix.bbs.http.callback.ResultCallback;
import com.jalnorix.bbs.http.response.UserInfoResponse;

import java.util.HashMap;
import java.util.Map;

final class LoginResponseCallback implements ResultCallback<UserInfoResponse> {

    final Context context;

    LoginResponseCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onResult(UserInfoResponse response) {
        // Success needs a response with a nonzero Id. The key held in Globals.accessKey is saved,
        // and isSignedIn blocks any further user-info fetch.
        if (response != null && response.Id != 0) {
            Globals.userInfo = response;
            PreferenceStore.getInstance(context).putString(
                    "AccessKey", Globals.accessKey);
            Globals.isSignedIn = true;
            // The unread badge total is private plus system messages, pushed to observers at once.
            Globals.unreadObservable.setCode(response.UnreadPrivateMessageCount + response.UnreadSystemMessageCount );
            Globals.unreadObservable.notifyCodeChanged();
            Map<String, Object> data = new HashMap<String, Object>();
            // The check-in flag travels as the isCheckin extra.
            data.put("isCheckin", response.HasCheckin);

            UiUtils.sendBroadcastWithExtras(context,
                    "com.jalnorix.bbs.action.WebCheckinMain", data);

            UiUtils.sendBroadcast(context, "com.jalnorix.bbs.action.LoginSuccess");
        } else {
            // Clearing the saved key makes the next launch read an empty key, so fetchUserInfo
            // sends no request.
            PreferenceStore.getInstance(context).putString("AccessKey", "");
            Globals.accessKey = "";
            Globals.userInfo = null;
        }
    }
}
