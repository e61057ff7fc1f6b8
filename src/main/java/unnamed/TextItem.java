/*
 * Shows text that layout wraps with StringUtils.wrapText into cached lines, recording the widest
 * line and the total height. paint draws those lines one below another with left, centred or right
 * alignment. setText stores the new text and calls invalidate; a null text also drops the lines,
 * so paint draws nothing and layout reports zero size.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/**
 * An item that shows wrapped text.
 */
public class TextItem
    extends FormItem2 {
  
  public TextItem (final String label, String text) {
    this (label, text, 0);
  }
  
  public TextItem (final String label, final String text, Attributes style) {
    this (label, text, 0, style);
  }
  
  public TextItem (final String label, final String text, final int layout) {
    this (label, text, layout, null);
  }
  
  public TextItem (final String label, String text, final int layout,
                   Attributes style) {
    super (label, 0, layout, style);
    this.text = text;
  }
  
  public String getText () {
    return text;
  }
  
  public void setText (final String text) {
    setText (text, null);
  }
  
  public void setText (final String text, Attributes style) {
    if (style != null) {
      applyStyle (style);
    }
    this.text = text;
    // Non-null text keeps the old lines until layout runs again.
    if (text == null) {
      lines = null;
    }
    invalidate ();
  }
  
  public void paint (int x, int y, final int left, final int right, Graphics g) {
	  if (lines == null) {
		  return;
	  }
	  g.setFont (font);
	  g.setColor (textColor);
	  final int lineHeight = font.getHeight () + lineSpacing;
	  int centerX = 0;
	  if (centered) {
		  centerX = left + (right - left) / 2;
	  }
	  for (int i = 0; i < lines.length; ++i) {
		  final String line = lines[i];
		  int lineX = x, align;
		  // Right alignment wins over centring, and both ignore x, so only left-aligned text
		  // honours the first-line start.
		  if (rightAligned) {
			  lineX = right;
			  align = Graphics.RIGHT | Graphics.TOP;
		  }
		  else if (centered) {
			  lineX = centerX;
			  align = Graphics.TOP | Graphics.HCENTER;
		  }
		  else {
			  align = Graphics.TOP | Graphics.LEFT;
		  }
		  g.drawString (line, lineX, y, align);
		  // Only the first line starts at x; later lines start at left, matching the narrower
		  // first line passed to layout.
		  x = left;
		  y += lineHeight;
	  }
  }
  
  public void layout (final int firstLineWidth, final int lineWidth) {
    // A style without a font leaves font null, and the default font is used instead.
    if (text != null && font == null) {
      font = Font.getDefaultFont ();
    }
    if (text == null) {
      this.contentHeight = 0;
      contentWidth = 0;
      return;
    }
    final String[] wrappedLines = StringUtils.wrapText (text, font, firstLineWidth, lineWidth);
    final int fontHeight = font.getHeight ();
    // Spacing sits only between lines: 3 lines with font height 12 and spacing 2 give 3 * 14 - 2 =
    // 40.
    this.contentHeight = wrappedLines.length * (fontHeight + lineSpacing) - lineSpacing;
    int max = 0;
    for (int i = 0; i < wrappedLines.length; i++) {
      final String line = wrappedLines[i];
      final int w = font.stringWidth (line);
      if (w > max) {
        max = w;
      }
    }
    contentWidth = max;
    this.lines = wrappedLines;
  }
  
  public void applyStyle (Attributes style) {
    super.applyStyle (style);
    textColor = style.getColor ();
    font = style.font;
  }
  
  public String text;
  public String[] lines;
  public int textColor;
  public Font font;
}
