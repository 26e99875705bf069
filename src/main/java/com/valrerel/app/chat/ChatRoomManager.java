/*
 * Keeps a chat room's message list in memory, backed by a per-room cache file in the app's files
 * directory, and exchanges messages with a remote room API over HTTP. The constructor loads the
 * cache; fetchChatRoom replaces or extends the list and rewrites the cache, fetchLatest prepends
 * newer messages, and postMessage and uploadFile send content. getMessages copies allMessages into
 * visibleMessages and refreshes the first and last IDs that later fetches send. Network and parse
 * failures are caught and printed, so callers get null or a send state instead of an exception.
 */
package com.valrerel.app.chat;

import android.content.Context;

import com.valrerel.app.json.MessageChatroomInfo;
import com.valrerel.app.json.MessageFileInfo;
import com.valrerel.app.json.MessageInfo;
import com.valrerel.app.navigation.FileUtils;
import com.valrerel.app.navigation.HttpClient;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ChatRoomManager {
    /**
     * Formatted with the room ID, e.g. room 7 gives chatroom_7.xml.
     */
    private String cacheFileName = "chatroom_%d.xml";
    private String cachePath = "";
    /**
     * visibleMessages is the list handed out by getMessages; allMessages is the working list that
     * fetches, loadCache and addMessage change.
     */
    private List<MessageInfo> visibleMessages = new ArrayList();
    private List<MessageInfo> allMessages = new ArrayList();
    private String chatRoomUrl = "http://api.chatroom.example/roomapi/TalkRoom";
    public String uploadUrl = "http://api.chatroom.example/roomapi/UploadFile";
    public String uploadUrlWithId = uploadUrl + "?id=1";

    /**
     * Page size sent as msgCount by both fetch parameter maps.
     */
    int msgCount = 20;
    private int lastMsgId = 0;
    int firstMsgId = 0;

    int roomId;

    public ChatRoomManager(Context context, int roomId) {
        // Must be set before loadCache runs, since loadCache reads this path.
        cachePath = context.getFilesDir().getAbsolutePath() + "/" + String.format(cacheFileName, roomId);
        this.roomId = roomId;
        loadCache();
    }

    /**
     * Only updates the IDs when the last message has a positive ID; an empty list or a last
     * message with ID 0 keeps the previous values.
     */
    private void updateMsgIds() {
        if (visibleMessages != null) {
            if (visibleMessages.size() > 0) {
                MessageInfo firstMessage = visibleMessages.get(0);
                MessageInfo lastMessage = visibleMessages.get(visibleMessages.size() - 1);
                if (lastMessage.ID > 0) {
                    firstMsgId = firstMessage.ID;
                    lastMsgId = lastMessage.ID;
                }
            }
        }
    }

    public MessageChatroomInfo fetchChatRoom(boolean isNew) {
        MessageChatroomInfo chatroomInfo = null;
        try {
            // true sends clientMsgID 0; false sends lastMsgId as it stood after the last
            // getMessages call.
            int clientMsgId = isNew ? 0 : lastMsgId;
            byte[] msgbyte = new HttpClient().request(chatRoomUrl, new ChatRoomFetchOlderParams(this, clientMsgId));

            chatroomInfo = FileUtils.readJsonBytes(msgbyte, MessageChatroomInfo.class);
            if (chatroomInfo != null && chatroomInfo.Data != null) {
                // Collects locally posted messages still without a server ID: ID 0 with SendState
                // 1 is what postMessage leaves after a ResponseCode of 0.
                List<MessageInfo> failedWhileSend = new ArrayList<MessageInfo>();

                for (MessageInfo message: allMessages) {
                    if (message.ID  == 0 && message.SendState == 1) {
                        failedWhileSend.add(message);
                    }
                }


                allMessages.removeAll(failedWhileSend);
                // A fresh load replaces the whole list; otherwise the server page is appended
                // after the remaining messages.
                if (isNew) allMessages.clear();
                allMessages.addAll(chatroomInfo.Data);
                // Only this response's raw bytes are cached, so the next loadCache restores just
                // this page and not earlier appended pages.
                FileUtils.writeFile(msgbyte, cachePath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null when the request or parse fails; a non-null result whose Data is null leaves the
        // list unchanged.
        return chatroomInfo;
    }

    /**
     * Sends the file with only the device and access keys and returns the MessageInfo from the
     * reply's Data field, or null on any failure.
     */
    public MessageInfo uploadFile(File file, String urlWithId) {
        try {
            byte[] msgbyte = new HttpClient().request(urlWithId, new UploadParams(this), file);

            MessageFileInfo messageFileInfo = FileUtils.readJsonBytes(msgbyte, MessageFileInfo.class);
            if (messageFileInfo != null) return messageFileInfo.Data;
        }catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Rebuilds visibleMessages from allMessages on every call and returns the same list object, so
     * a caller holding it sees the refresh.
     */
    public List<MessageInfo> getMessages() {
        visibleMessages.clear();
        visibleMessages.addAll(allMessages);
        updateMsgIds();
        return visibleMessages;
    }

    /**
     * Appends to allMessages only; the message shows in visibleMessages after the next
     * getMessages.
     */
    public void addMessage(MessageInfo messageInfo) {
        allMessages.add(messageInfo);
    }

    /**
     * Sets SendState on the given object: 1 when the reply's ResponseCode is 0, 2 on a non-zero
     * code (copying code and message), an unparsable reply or any exception. Returns that same
     * object.
     */
    public MessageInfo postMessage(MessageInfo messageInfo) {
        try
        {
            HttpClient httpClient = new HttpClient();
            JSONObject jsonObject = new MessagePostBody(this, messageInfo);
            byte[] result = httpClient.request(chatRoomUrl, jsonObject.toString());

            System.out.println("=====>PostMsg:" + new String(result));

            MessageInfo messageInfoResult = FileUtils.readJsonBytes(result, MessageInfo.class);
            if (messageInfoResult != null) {
                if (messageInfoResult.ResponseCode == 0) {
                    messageInfo.SendState = 1;
                } else {
                    messageInfo.SendState = 2;
                    messageInfo.ResponseCode = messageInfoResult.ResponseCode;
                    messageInfo.ResponseMsg = messageInfoResult.ResponseMsg;
                }
            } else {
                messageInfo.SendState = 2;
            }
        } catch (Exception e) {
            e.printStackTrace();
            messageInfo.SendState = 2;
        }

        return messageInfo;
    }


    public void loadCache() {
        // A missing or unreadable cache file leaves allMessages as it was.
        if ("" != cachePath) {
            MessageChatroomInfo chatroomInfo = FileUtils.readJsonFile(cachePath, MessageChatroomInfo.class);
            if (chatroomInfo != null && chatroomInfo.Data != null) {
                allMessages.clear();
                allMessages.addAll(chatroomInfo.Data);
            }
        }
    }

    public MessageChatroomInfo fetchLatest() {
        MessageChatroomInfo chatroomInfo = null;
        // Read before building the request, because ChatRoomFetchNewerParams copies firstMsgId
        // when constructed.
        if (!allMessages.isEmpty()) firstMsgId = allMessages.get(0).ID;
        try {
            byte[] msgbyte = new HttpClient().request(chatRoomUrl, new ChatRoomFetchNewerParams(this));
            chatroomInfo = FileUtils.readJsonBytes(msgbyte, MessageChatroomInfo.class);
            if (chatroomInfo != null && chatroomInfo.Data != null) {
                // Newer messages go in at index 0, ahead of existing ones; unlike fetchChatRoom,
                // this does not rewrite the cache file.
                allMessages.addAll(0, chatroomInfo.Data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return  chatroomInfo;
    }
}
