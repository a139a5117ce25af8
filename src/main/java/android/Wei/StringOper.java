/*
 * Parses text leniently into int or double, turning null, blank or malformed input into 0; also
 * compares strings while allowing null.
 */
package android.Wei;

// 字符串操作
public class StringOper {

	// 文本转整数，空或非数字时返回0
	public static int ToInt(String Text) {
		try {
			// trim lets surrounding spaces or newlines through; null ends up in the catch through
			// a NullPointerException.
			return Integer.parseInt(Text.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	// 文本转小数，空或非数字时返回0
	public static double ToDouble(String Text) {
		try {
			return Double.parseDouble(Text.trim());
		} catch (Exception e) {
			return 0;
		}
	}

	// 比较两个字符串是否相同（可为null）
	public static boolean equals(String Text1, String Text2) {
		return Text1 == null ? Text2 == null : Text1.equals(Text2);
	}
}
