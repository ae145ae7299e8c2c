package jp.talrolor.auto_volume_max;

public final class BuildConfig {
	public final static boolean DEBUG = true;
}
