/*
 * Posts a JSON string to the helper Update endpoint and parses the reply into a ResultJson.
 * ConscribeSearch.submitConscribe builds one with the serialized list and hands it to
 * BaseApi.submit, which calls get(), which runs sendUpdate. An IOException is printed and yields
 * null. The input stream and the connection are closed in every path.
 */
package com.jalnorix.coc.app.data;

import com.jalnorix.bbs.http.callback.Supplier;
import com.jalnorix.coc.app.entity.ResultJson;
import com.jalnorix.lib.common.FileUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

class UpdateTask implements Supplier {
    final ConscribeSearch owner;
    final String json;

    UpdateTask(ConscribeSearch owner, String str) {
        this.owner = owner;
        json = str;
    }

    @Override
    public Object get() {
        return sendUpdate();
    }

    public ResultJson sendUpdate() {
        ResultJson result = null;
        HttpURLConnection conn = null;
        InputStream inStream = null;
        try {
            String url = "http://helper.community.example/api/Update";
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(false);
            conn.setInstanceFollowRedirects(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Accept", "application/json");
            conn.setRequestProperty("Content-Type", "application/json");
            conn.connect();
            // The body is encoded as UTF-8 to match the JSON content type. The writer is flushed
            // and closed before getInputStream, so the request is complete before the response is
            // read.
            OutputStreamWriter out = new OutputStreamWriter(conn.getOutputStream(), "UTF-8"); // utf-8编码
            out.append(json);
            out.flush();
            out.close();
            inStream = conn.getInputStream();
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] temp = new byte[512];
            int readLen; // 每次读取到的文本长度
            // Copies the response in 512-byte chunks until read reports end of stream; e.g. a
            // 1300-byte reply is read as 512, 512 and 276 bytes.
            while ((readLen = inStream.read(temp)) > 0) {
                buffer.write(temp, 0, readLen);
            }
            result = FileUtils.parseBytes(buffer.toByteArray(), ResultJson.class);
            return result;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inStream != null) {
                try {
                    inStream.close();
                } catch (IOException ignored) {
                }
            }
            if (conn != null) {
                conn.disconnect();
            }
        }
        // Reached only after an IOException was caught above.
        return null;
    }
}
