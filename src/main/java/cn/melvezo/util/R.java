package cn.melvezo.util;

public final class R {

	public static final class string {
		public static final int taike = 0x7f070041;
	}
}
