/*
 * Splits strings on a character and wraps text into lines that fit pixel widths measured with a
 * Font. wrapText returns short text whole, cuts multi-line text at each newline, and passes any
 * segment too wide for its width to wrapLine, which breaks at the last blank or mid-word. Lines
 * are gathered in an ItemList and returned as a String array.
 */
package unnamed;

import javax.microedition.lcdui.Font;

final public class StringUtils {

    /**
     * Keeps empty pieces: a,,b, gives a, an empty string, b and an empty string. Without a
     * separator, the input string itself is the only element.
     */
    public static String[] split(String str, char ch) {
        char[] chars = str.toCharArray();
        ItemList itemList = null;
        int offset = 0;
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == ch) {
                if (itemList == null)
                    itemList = new ItemList();
                itemList.add(new String(chars, offset, i - offset));
                offset = i + 1;
            }
        }
        if (itemList == null)
            return new String[]{str};
        itemList.add(new String(chars, offset, chars.length - offset));
        return (String[]) itemList.toArray(new String[itemList.size()]);
    }

    /**
     * Wraps the first line to width and later lines to widthNotFirst. A non-positive width
     * returns the string unwrapped.
     */
    public static String[] wrapText(String s, Font font, int width, int widthNotFirst) {
        if (width <= 0 || widthNotFirst <= 0)
            return new String[]{s};
        boolean multiline = s.indexOf('\n') != -1;
        int totalWidth = font.stringWidth(s);
        if (totalWidth <= width && !multiline) {
            return new String[]{s};
        }
        int widthRemaining = width;

        ItemList itemList = new ItemList();
        if (!multiline) {
            wrapLine(s, font, totalWidth, widthRemaining, widthNotFirst, itemList);
        } else {
            char[] chars = s.toCharArray();
            int offset = 0;
            char c = ' ';
            for (int i = 0; i < chars.length; i++) {
                c = chars[i];
                // A segment ends at each newline or at the last character, and that last character
                // is kept unless it is the newline.
                if (c == '\n' || i == chars.length - 1) {
                    String substr = null;
                    if (c != '\n')
                        substr = new String(chars, offset, i - offset + 1);
                    else
                        substr = new String(chars, offset, i - offset);
                    totalWidth = font.stringWidth(substr);
                    if (totalWidth > widthRemaining) {
                        wrapLine(substr, font, totalWidth, widthRemaining, widthNotFirst, itemList);
                    } else {
                        itemList.add(substr);
                    }
                    offset = i + 1;
                    // Only the first segment gets width; each later one is fitted to
                    // widthNotFirst.
                    widthRemaining = widthNotFirst;
                }
            }
            // Text ending in a newline gets an empty last line.
            if (c == '\n')
                itemList.add("");
        }
        return (String[]) itemList.toArray(new String[itemList.size()]);
    }

    /**
     * x sums character widths. Once it reaches widthRemaining, the line ends at the last blank,
     * which is dropped, or otherwise just before the current character.
     */
    public static void wrapLine(String str, Font font, int width, int widthRemaining, int widthNotFirst, ItemList lines) {
        char[] chars = str.toCharArray();
        int startPos = 0;
        int spaceWidth = 0;
        int blankPos = -1;
        int x = 0;
        for (int i = 0; i < chars.length; i++) {
            char ch = chars[i];
            x += font.charWidth(ch);
            if (ch == '\n') {
                lines.add(new String(chars, startPos, i - startPos));
                x = 0;
                startPos = i + 1;
                i = startPos;
                blankPos = -1;
                widthRemaining = widthNotFirst;
            } else {
                if (x >= widthRemaining && i > 0) {
                    if (blankPos == -1) {
                        // Stepping back lets the character that overflowed start the next line.
                        // With widths of 10 and 4-pixel characters, abcdef gives ab, cd and ef.
                        i--;
                        System.out.println("value=" + str + ", i=" + i + ", startPos=" + startPos);
                        lines.add(new String(chars, startPos, i + 1 - startPos));
                        startPos = i + 1;
                        x = 0;
                    } else {
                        // Leaves x as the width of the characters after the blank, which carry
                        // over to the new line.
                        x -= spaceWidth;
                        lines.add(new String(chars, startPos, blankPos - startPos));
                        startPos = blankPos + 1;
                        blankPos = -1;
                    }
                    widthRemaining = widthNotFirst;
                } else {
                    if (ch == ' ' || ch == '\t') {
                        blankPos = i;
                        spaceWidth = x;
                    }
                }
            }
        }
        // The remainder is always added, even when it is empty.
        lines.add(new String(chars, startPos, chars.length - startPos));
    }

}
