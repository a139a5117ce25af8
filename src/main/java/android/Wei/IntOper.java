/*
 * Rounds a numeric string through a DecimalFormat pattern and parses the result back. The US
 * symbols keep "." as the separator, so Double.parseDouble accepts the output under any default
 * locale.
 */
package android.Wei;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

// 数字操作
public class IntOper {

	// 按DecimalFormat格式（如"#.00"）限制小数位数，与地区设置无关
	public static double DoubleLengthLimit(String Value, String Pattern) {
		DecimalFormat format = new DecimalFormat(Pattern,
				DecimalFormatSymbols.getInstance(Locale.US));
		return Double.parseDouble(format.format(Double.parseDouble(Value)));
	}
}
