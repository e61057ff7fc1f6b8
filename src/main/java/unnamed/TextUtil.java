package unnamed;

/**
 * Text helpers.
 */
public class TextUtil {

    /**
     * Returns s with the ASCII digits 0-9 replaced by the Arabic-Indic digits; other characters
     * are unchanged.
     */
    public static String formatNumber(String s) {
        StringBuffer sb = new StringBuffer(s.length());
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c >= '0' && c <= '9')
                c = (char) (c - '0' + '\u0660');
            sb.append(c);
        }
        return sb.toString();
    }
}
