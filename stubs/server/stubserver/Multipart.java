package stubserver;

import java.nio.charset.StandardCharsets;

/** Splits a multipart/form-data body of the server stand-in into named parts (text parts also go to params). */
final class Multipart {
    static void parse(StubServer.Req req, String type) {
        int b = type.indexOf("boundary=");
        if (b < 0 || req.body == null) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(req.body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(java.util.regex.Pattern.quote(boundary))) {
            int headEnd = part.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            String head = part.substring(0, headEnd);
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!m.find()) continue;
            String content = part.substring(headEnd + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            req.parts.put(m.group(1), bytes);
            if (!head.contains("filename=")) req.params.put(m.group(1), new String(bytes, StandardCharsets.UTF_8));
        }
    }
}
