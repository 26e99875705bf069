/*
 * A plain stand-in for the native video-address parser libabc.so (not the real library): it
 * answers com.talnelin.heartstoneyp.jni.JNI.urlParser in the ClipsFromSo JSON shape that the
 * player parses, built from its input {"video_source":..,"video_id":..}: three qualities (LD, HD,
 * SD) of two segments each on the video parser host; no id gives an empty answer.
 * Built with: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux abc.c -o libabc.so
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

/* Copies the string value of "key" in json into out (at most size-1 chars); "" if absent. */
static void field(const char *json, const char *key, char *out, size_t size)
{
	char pattern[64];
	const char *p, *end;
	size_t n;

	out[0] = '\0';
	snprintf(pattern, sizeof pattern, "\"%s\"", key);
	p = strstr(json, pattern);
	if (p == NULL || (p = strchr(p + strlen(pattern), '"')) == NULL)
		return;
	end = strchr(++p, '"');
	if (end == NULL)
		return;
	n = (size_t) (end - p) < size - 1 ? (size_t) (end - p) : size - 1;
	memcpy(out, p, n);
	out[n] = '\0';
}

JNIEXPORT jstring JNICALL Java_com_talnelin_heartstoneyp_jni_JNI_urlParser(JNIEnv *env, jclass cls, jstring request)
{
	static const char *ratios[] = { "LD", "HD", "SD" };
	static const int seconds[] = { 60, 30 };
	const char *json = (*env)->GetStringUTFChars(env, request, NULL);
	char source[128], id[128], out[4096];
	size_t len;
	int r, s;

	field(json, "video_source", source, sizeof source);
	field(json, "video_id", id, sizeof id);
	(*env)->ReleaseStringUTFChars(env, request, json);
	if (id[0] == '\0')
		return (*env)->NewStringUTF(env, "");
	len = snprintf(out, sizeof out, "{\"source\":\"%s\",\"data\":[", source);
	for (r = 0; r < 3; r++) {
		len += snprintf(out + len, sizeof out - len, "%s{\"video_ratio\":\"%s\",\"segs_count\":2,\"segs_info\":[",
				r ? "," : "", ratios[r]);
		for (s = 0; s < 2; s++)
			len += snprintf(out + len, sizeof out - len,
					"%s{\"url\":\"http://videoparser.playhub.example:1080/play/%s/%s/%s/st/%d?n=%d\",\"seconds\":%d}",
					s ? "," : "", source, id, ratios[r], s, s, seconds[s]);
		len += snprintf(out + len, sizeof out - len, "]}");
	}
	snprintf(out + len, sizeof out - len, "]}");
	return (*env)->NewStringUTF(env, out);
}
