// Stand-in for the JPush push SDK: the app only reports resume/pause and sets an alias; no push
// service is run here, so these calls do nothing.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {

	public static void onResume(Context context) {
	}

	public static void onPause(Context context) {
	}

	/**
	 * Ignored here, while the JPush SDK registers the alias and tags.
	 */
	public static void setAliasAndTags(Context context, String alias, Set<String> tags) {
	}
}
