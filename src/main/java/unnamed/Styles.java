/*
 * Holds the program's shared look and screen state: a cache of loaded images, fixed fonts, many
 * Attributes presets built from positional arguments, a table mapping one-character codes to some
 * of those presets, and the confirm and cancel commands. loadImage reads resources through the
 * cache, and clearImageCache empties it. showScreen either shows a screen at once or paints the
 * old and new screens into off-screen images. It then hands them to the transition object found
 * under property 62 of a style.
 */
package unnamed;

import java.io.IOException;
import java.util.Hashtable;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Every member is static, so the image cache, the current style, the screen, the display and the
 * canvas fields form one state shared by the whole program.
 */
public final class Styles {

	// ---- Global caches and shared objects ----

	/** Global image resource cache, keyed by resource path */
	public static Hashtable imageCache;

	/** Shared constants */
	public static final ShapeBase emptyBackground = new ColorFill(
			new ColorSource(-1, true));
	/**
	 * It is built with a different first argument (16777215 rather than -1) from the
	 * ImageBackground objects that backStyle, optionStyle, cancelStyle and okStyle create for the
	 * same /back.png resource, and none of those presets reuses this object.
	 */
	public static final ShapeBase backImage = new ImageBackground(16777215, "/back.png", 3,
			0, 0);
	/**
	 * Font.getFont takes the MIDP face, style and size constants; (0, 0, 0) is the system face,
	 * plain and medium. The presets below call getFont with their own values, such as (0, 1, 8)
	 * for bold small.
	 */
	public static final Font defaultFont = Font.getFont(0, 0, 0);
	/**
	 * These are named nulls; defaultStyle passes them, which leaves its background and border
	 * slots null.
	 */
	public static final ShapeBase noShape = null;
	public static final Border noBorder = null;

	// ---- Default style archetype ----
	public static final Attributes defaultStyle = new Attributes(0, 0, 0, 0, 1,
			1, 1, 1, 1, 1, 0, 0, null, defaultFont, noShape, noBorder, null,
			null);

	/**
	 * Every preset passes eighteen arguments in defaultStyle's order: ten ints, two more ints, a
	 * ColorSource, a Font, a background ShapeBase, a Border, then a short array of property keys
	 * and an Object array of values. Wherever a ColorSource is given, it wraps the same int as the
	 * twelfth argument (here 7610921 twice), so the two must be changed together to stay equal.
	 */
	public static final Attributes headerStyle = new Attributes(0, 0, 0, 5, 6,
			6, 10, 10, 6, 6, 2051, 7610921, new ColorSource(
					7610921, false), Font.getFont(0, 1, 0),
			new ColorFill(new ColorSource(16706549,
					false)), null, null, null);
	/**
	 * messageStyle, constStyle, exitStyle, cancelStyle, okStyle and tabButtonStyle each have an
	 * image background and a single key 62, whose value is the transition object that showScreen
	 * reads. messageStyle and constStyle differ only in the image path.
	 */
	public static final Attributes messageStyle = new Attributes(0, 0, 0, 0, 1,
			1, 1, 1, 1, 1, 0, 0, null, defaultFont,
			new ImageBackground(-1, "/massage.png", 3, 0, 0), null, new short[] { 62 },
			new Object[] { new WipeAnimation() });
	public static final Attributes titleStyle = new Attributes(20, 20, 15, 20,
			1, 1, 1, 1, 1, 1, 2051, 16777215, new ColorSource(16777215, false),
			Font.getFont(0, 1, 8), null, null, null, null);
	/**
	 * A preset picks a different transition in showScreen by swapping the object under key 62,
	 * here a PixelDissolve instead of a WipeAnimation.
	 */
	public static final Attributes exitStyle = new Attributes(0, 0, 0, 0, 1, 1,
			1, 1, 1, 1, 0, 0, null, defaultFont, new ImageBackground(-1, "/exit.png", 3, 0,
					0), null, new short[] { 62 }, new Object[] { new PixelDissolve() });
	public static final Attributes closeStyle = new Attributes(0, 0, 0, 0, 1,
			1, 1, 1, 1, 1, 2048, 0, null, defaultFont, null, null, new short[] {
					157, 158 },
			new Object[] { new Integer(3), Attributes.sharedValue });
	public static final Attributes listStyle = new Attributes(0, 0, 0, 5, 7, 7,
			3, 3, 3, 3, 2051, 7610921, new ColorSource(7610921, false),
			Font.getFont(0, 1, 8), null, null, null, null);
	public static final Attributes backStyle = new Attributes(0, 0, 0, 0, 1, 1,
			1, 1, 1, 1, 2099, 0, null, defaultFont, new ImageBackground(-1, "/back.png", 3,
					0, 0), null, new short[] { 5, 4 }, new Object[] { "equal",
							new Integer(2) });
	public static final Attributes iconStyle = new Attributes(30, 30, 0, 5, 1,
			1, 1, 1, 1, 1, 2051, 16777215,
			new ColorSource(16777215, false), Font.getFont(0, 1, 0), null,
			null, null, null);
	public static final Attributes alertStyle = new Attributes(0, 0, 0, 5, 6, 6,
			23, 10, 6, 6, 2051, 16711680, new ColorSource(
					16711680, false), Font.getFont(0, 1, 0), null, null,
			null, null);
	public static final Attributes constStyle = new Attributes(0, 0, 0, 0, 1, 1,
			1, 1, 1, 1, 0, 0, null, defaultFont, new ImageBackground(-1,
					"/const.png", 3, 0, 0), null, new short[] { 62 },
					new Object[] { new WipeAnimation() });
	/**
	 * Here an image path travels as the value of key 191, and no ImageBackground is built for it
	 * in this class.
	 */
	public static final Attributes confirmStyle = new Attributes(0, 0, 30, 5,
			6, 6, 25, 25, 6, 6, 2051, 0, new ColorSource(
					0, false), Font.getFont(0, 1, 0), null,
					null, new short[] { 191 },
					new Object[] { "/confirm.png" });
	public static final Attributes hintStyle = new Attributes(3, 3, 3, 3, 4, 4,
			4, 4, 4, 4, 0, 16706549, new ColorSource(16706549,
					false), Font.getFont(0, 0, 8), new RoundedBar(
							7610921, 8, 8), null, null, null);
	public static final Attributes numberStyle = new Attributes(0, 0, 2, 0, 5,
			5, 2, 2, 2, 2, 1, 16777215,
			new ColorSource(16777215, false), Font.getFont(0,
					1, 8), null, null, new short[] { 148, 147, 149 },
					new Object[] { new Integer(4), new ColorSource(7610921, false),
							new Integer(5) });
	public static final Attributes optionStyle = new Attributes(0, 0, 0, 0, 1,
			1, 1, 1, 1, 1, 0, 0, null, defaultFont, new ImageBackground(-1, "/back.png", 3,
					0, 0), null, new short[] { 62, 63 }, new Object[] {
							new Marquee(), new Integer(15) });
	public static final Attributes cancelStyle = new Attributes(0, 0, 0, 0, 1,
			1, 1, 1, 1, 1, 0, 0, null, defaultFont, new ImageBackground(-1, "/back.png", 3,
					0, 0), null, new short[] { 62 }, new Object[] { new WipeAnimation() });
	/**
	 * okStyle passes exactly the same arguments as cancelStyle but builds its own ImageBackground
	 * and WipeAnimation, so the two presets share no objects.
	 */
	public static final Attributes okStyle = new Attributes(0, 0, 0, 0, 1, 1,
			1, 1, 1, 1, 0, 0, null, defaultFont, new ImageBackground(-1, "/back.png", 3, 0,
					0), null, new short[] { 62 }, new Object[] { new WipeAnimation() });
	public static final Attributes tabStyle = new Attributes(70, 70, 0, 2, 1, 1,
			1, 1, 1, 1, 2051, 16777215,
			new ColorSource(16777215, false), Font.getFont(0, 1, 0), null,
			null, null, null);
	public static final Attributes frameStyle = new Attributes(0, 0, 0, 0, 2, 2,
			2, 2, 2, 2, 2051, 2304843, new ColorSource(
					2304843, false), Font.getFont(0, 1, 0), null,
					new RectBorder(16777215, 1), new short[] { 18, 22 },
					new Object[] { new ColorSource(12598166, false),
							new ColorSource(15204351, false) });
	public static final Attributes scoreStyle = new Attributes(0, 0, 0, 5, 7,
			7, 20, 3, 3, 3, 2051, 12598166,
			new ColorSource(12598166, false), Font.getFont(0, 1, 16),
			null, null, null, null);
	public static final Attributes tabButtonStyle = new Attributes(0, 0, 0, 0,
			1, 1, 1, 1, 1, 1, 2099, 0, null, defaultFont,
			new ImageBackground(-1, "/tab.png", 3, 0, 0), null, new short[] { 62 }, new Object[] { new TabTransition() });
	public static final Attributes plainStyle = new Attributes(0, 0, 0, 0, 1, 1,
			1, 3, 1, 1, 2051, 7610921, new ColorSource(7610921,
					false), Font.getFont(0, 1, 0), null, null, null, null);
	public static final Attributes footerStyle = new Attributes(3, 3, 3, 3, 4, 4,
			4, 4, 4, 4, 0, 7610921, new ColorSource(7610921,
					false), Font.getFont(0, 1, 8), new RoundedBar(
							16706549, 8, 8), null, null, null);
	public static final Attributes badgeStyle = new Attributes(0, 0, 4, 4, 1, 1,
			1, 1, 1, 1, 2051, 16777215,
			new ColorSource(16777215, false), Font.getFont(0, 1, 8),
			null, null, null, null);
	public static final Attributes infoStyle = new Attributes(0, 0, 0, 0, 1, 1,
			1, 1, 1, 1, 0, 0, null, defaultFont, null, null, new short[] { 39 },
			new Object[] { new RowLayout() });
	public static final Attributes captionStyle = new Attributes(0, 0, 0, 5, 7,
			7, 20, 3, 3, 3, 2051, 7610921, new ColorSource(
					7610921, false), Font.getFont(0, 1, 0), null,
					null, null, null);
	public static final Attributes bigStyle = new Attributes(20, 20, 35, 35, 1,
			1, 1, 1, 1, 1, 2051, 7610921, new ColorSource(7610921,
					false), Font.getFont(0, 1, 0), null, null, null,
					null);
	/**
	 * Key 209 is always paired with the shared Attributes.markerValue, in twelve presets, and
	 * those presets differ only in their other arguments.
	 */
	public static final Attributes errorStyle = new Attributes(0, 0, 0, 0, 1, 1,
			1, 1, 1, 1, 0, 16711680, new ColorSource(16711680,
					false), Font.getFont(0, 1, 0), null, null, new short[] { 209 },
					new Object[] { Attributes.markerValue });
	public static final Attributes pageStyle = new Attributes(3, 3, 3, 3, 10,
			10, 2, 2, 2, 2, 2099, 16706549,
			new ColorSource(16706549, false), Font.getFont(0, 1, 0),
			new ColorFill(new ColorSource(7610921, false)), new RectBorder(
					16706549, 1), null, null);
	public static final Attributes mainStyle = new Attributes(0, 0, 0, 0, 2, 2,
			2, 2, 2, 2, 2051, 0, new ColorSource(0, false),
			Font.getFont(0, 1, 8), null, null, new short[] { 7, 6 },
			new Object[] { new Integer(2), "/main%INDEX%.png" });
	public static final Attributes charStyle = new Attributes(8, 8, 2, 2, 8, 8,
			2, 2, 2, 2, 2051, 7610921, new ColorSource(7610921,
					false), Font.getFont(0, 1, 0), new ColorFill(new ColorSource(
							16706549, false)), new RectBorder(7610921, 2), null, null);
	public static final Attributes defaultBoldStyle = new Attributes(0, 0, 0, 0,
			1, 1, 1, 1, 1, 1, 2049, 16711680,
			new ColorSource(16711680, false), Font.getDefaultFont(), null,
			new RoundRectBorder(1321040, 2, 10, 10), new short[] { 209 },
			new Object[] { Attributes.markerValue });
	public static final Attributes sideStyle = new Attributes(40, 40, 3, 3, 10,
			10, 2, 2, 2, 2, 2099, 16706549,
			new ColorSource(16706549, false), Font.getFont(0, 1, 0),
			new ColorFill(new ColorSource(7610921, false)), new RectBorder(
					16706549, 1), null, null);
	public static final Attributes subtitleStyle = new Attributes(0, 0, 0, 0, 1,
			1, 1, 1, 1, 1, 0, 7610921, new ColorSource(7610921,
					false), Font.getFont(0, 1, 0), new ColorFill(
							new ColorSource(16706549, false)), new RoundRectBorder(
									3945472, 1, 10, 10), null, null);
	public static final Attributes countStyle = new Attributes(8, 8, 23, 0, 2, 2,
			2, 2, 2, 2, 2051, 16777215,
			new ColorSource(16777215, false), Font.getFont(0, 1, 0),
			null, null, null, null);
	public static final Attributes keyStyle = new Attributes(22, 22, 0, 0, 1, 1,
			1, 1, 1, 1, 2051, 7610921, new ColorSource(7610921,
					false), Font.getFont(0, 1, 0), new ColorFill(
							new ColorSource(16706549, false)), new RoundRectBorder(
									3945472, 1, 10, 10), null, null);
	public static final Attributes setStyle = new Attributes(40, 40, 80, 3, 10,
			10, 4, 4, 4, 4, 3, 2304843, new ColorSource(2304843,
					false), Font.getFont(0, 1, 0), null,
					new RectBorder(3945472, 1), null, null);
	public static final Attributes bottomStyle = new Attributes(0, 0, 0, 0, 1,
			1, 1, 1, 1, 1, 0, 16711680, new ColorSource(16711680,
					false), Font.getFont(0, 3, 0), null, null, new short[] { 209 },
					new Object[] { Attributes.markerValue });
	public static final Attributes smallStyle = new Attributes(0, 0, 0, 0, 1, 1,
			1, 1, 1, 1, 0, 16711680, new ColorSource(16711680,
					false), Font.getDefaultFont(), null, null,
					new short[] { 209 }, new Object[] { Attributes.markerValue });
	public static final Attributes zeroStyle = new Attributes(0, 0, 0, 0, 1, 1,
			1, 1, 1, 1, 0, 16711680, new ColorSource(16711680,
					false), Font.getFont(0, 1, 0), null, null,
					new short[] { 209 }, new Object[] { Attributes.markerValue });
	public static final Attributes linkStyle = new Attributes(0, 0, 0, 0, 1, 1,
			1, 1, 1, 1, 0, 16711680, new ColorSource(16711680,
					false), Font.getFont(0, 2, 0), null, null, new short[] { 209 },
					new Object[] { Attributes.markerValue });
	public static final Attributes storyStyle = new Attributes(0, 0, 0, 0, 2, 2,
			2, 2, 2, 2, 2051, 0, new ColorSource(0, false),
			Font.getFont(0, 1, 8), null, null, new short[] { 7, 6 },
			new Object[] { new Integer(2), "/lovestory.png" });
	/**
	 * starStyle uses numberStyle's keys in another order, yet each key keeps the same value in
	 * both: 147 goes with the ColorSource, 148 with Integer 4 and 149 with Integer 5. This fits
	 * keys and values being paired by index. In every preset here the two arrays are either both
	 * null or of equal length.
	 */
	public static final Attributes starStyle = new Attributes(0, 0, 2, 0, 5, 5,
			2, 2, 2, 2, 2049, 16711680, new ColorSource(
					16711680, false), Font.getFont(0, 1, 8),
					new OutlinedRoundFill(16706549, 10, 10, 7610921, 1), null,
					new short[] { 147, 148, 149 }, new Object[] { new ColorSource(7610921, false),
							new Integer(4), new Integer(5) });
	public static final Attributes loveMmStyle = new Attributes(0, 0, 0, 0, 2, 2,
			2, 2, 2, 2, 2051, 0, new ColorSource(0, false),
			Font.getFont(0, 1, 8), null, null, new short[] { 7, 6 },
			new Object[] { new Integer(2), "/lovemm.png" });
	/**
	 * Wherever key 1 appears, its value is another preset from this class, here zeroStyle. Static
	 * fields initialise in textual order, so a referenced preset must be declared above the one
	 * that names it. Moving it below would be rejected as an illegal forward reference.
	 */
	public static final Attributes loveStyle = new Attributes(0, 0, 0, 0, 1, 1,
			1, 1, 1, 1, 0, 0, new ColorSource(0, false),
			Font.getFont(0, 1, 0), null, null, new short[] { 209, 1 },
			new Object[] { Attributes.markerValue, zeroStyle });
	public static final Attributes heartStyle = new Attributes(8, 8, 2, 2, 8, 8,
			2, 2, 2, 2, 2051, 7610921, new ColorSource(7610921,
					false), Font.getFont(0, 1, 0), new ColorFill(new ColorSource(
							16706549, false)), new RectBorder(7610921, 1), new short[] { 1 },
							new Object[] { charStyle });
	public static final Attributes menuStyle = new Attributes(2, 0, 0, 0, 5, 5,
			2, 2, 2, 2, 0, 16777215, new ColorSource(16777215,
					false), Font.getFont(0, 1, 8), new StripedFill(
							16305102, 13517390, 16305102, 13517390), new PatternBorder(-9166295, 276046377,
									3, 1, 3), new short[] { 1, 16, 39 }, new Object[] {
											starStyle, new ColorSource(-1, true), new ScrollItem() });
	public static final Attributes noteStyle = new Attributes(0, 0, 0, 0, 2, 2,
			2, 2, 2, 2, 2049, 0, new ColorSource(0, false),
			Font.getDefaultFont(), null, new RoundRectBorder(1987926, 1, 10, 10), new short[] {
					209, 1 }, new Object[] { Attributes.markerValue, defaultBoldStyle });
	/**
	 * loveMenuStyle, storyMenuStyle, mainLeftStyle and setRowStyle all take keys 7, 6 and 1: an
	 * Integer 2, an image path and then an earlier preset. The first three point at loveMmStyle,
	 * storyStyle and mainStyle, which carry keys 7 and 6 themselves, while setRowStyle points at
	 * setStyle.
	 */
	public static final Attributes loveMenuStyle = new Attributes(0, 0, 0, 0, 2,
			2, 2, 2, 2, 2, 3, 3355443, new ColorSource(3355443,
					false), Font.getFont(0, 1, 8), null, null, new short[] {
							7, 6, 1 }, new Object[] { new Integer(2), "/lovem.png", loveMmStyle });
	public static final Attributes iconRowStyle = new Attributes(3, 3, 3, 3, 10,
			10, 2, 2, 2, 2, 2099, 7610921,
			new ColorSource(7610921, false), Font.getFont(0, 1, 0), null,
			null, new short[] { 6, 1 }, new Object[] { "/icon%INDEX%.png", pageStyle });
	public static final Attributes countBadgeStyle = new Attributes(8, 8, 23, 2,
			2, 2, 2, 2, 2, 2, 2051, 15339400,
			new ColorSource(15339400, false), Font.getFont(0, 1, 0),
			null, null, new short[] { 1 }, new Object[] { countStyle });
	public static final Attributes storyMenuStyle = new Attributes(0, 0, 0, 0, 2,
			2, 2, 2, 2, 2, 3, 3355443, new ColorSource(3355443,
					false), Font.getFont(0, 1, 8), null, null, new short[] {
							7, 6, 1 }, new Object[] { new Integer(2), "/lovestorym.png",
									storyStyle });
	public static final Attributes mainLeftStyle = new Attributes(0, 0, 0, 0, 2,
			2, 2, 2, 2, 2, 3, 3355443, new ColorSource(3355443,
					false), Font.getFont(0, 1, 8), null, null, new short[] {
							7, 6, 1 }, new Object[] { new Integer(2), "/mainl%INDEX%.png",
									mainStyle });
	public static final Attributes boldLinkStyle = new Attributes(0, 0, 0, 0, 1,
			1, 1, 1, 1, 1, 0, 0, new ColorSource(0, false),
			Font.getFont(0, 3, 0), null, null, new short[] { 209, 1 },
			new Object[] { Attributes.markerValue, bottomStyle });
	public static final Attributes italicLinkStyle = new Attributes(0, 0, 0, 0,
			1, 1, 1, 1, 1, 1, 0, 0, new ColorSource(0, false),
			Font.getFont(0, 2, 0), null, null, new short[] { 209, 1 },
			new Object[] { Attributes.markerValue, linkStyle });
	public static final Attributes setRowStyle = new Attributes(40, 40, 60, 3,
			10, 10, 4, 4, 4, 4, 3, 3945472,
			new ColorSource(3945472, false), Font.getFont(0, 1, 0),
			null, null, new short[] { 7, 6, 1 }, new Object[] { new Integer(2), "/set.png", setStyle });
	public static final Attributes selectStyle = new Attributes(0, 0, 0, 0, 1,
			1, 5, 5, 1, 1, 3, 16711680, new ColorSource(16711680,
					false), Font.getFont(0, 1, 8), null, null, new short[] {
							1 }, new Object[] { keyStyle });
	public static final Attributes gridStyle = new Attributes(40, 40, 3, 3, 10,
			10, 2, 2, 2, 2, 2099, 7610921,
			new ColorSource(7610921, false), Font.getFont(0, 1, 0), null,
			null, new short[] { 1 }, new Object[] { sideStyle });
	public static final Attributes blueStyle = new Attributes(0, 0, 0, 0, 1, 1,
			1, 1, 1, 1, 0, 255, new ColorSource(255, false),
			Font.getFont(0, 1, 0), null, null, new short[] { 209, 1 },
			new Object[] { Attributes.markerValue, errorStyle });
	public static final Attributes plainDefaultStyle = new Attributes(0, 0, 0, 0,
			1, 1, 1, 1, 1, 1, 0, 0, new ColorSource(0, false),
			Font.getDefaultFont(), null, null, new short[] { 209, 1 },
			new Object[] { Attributes.markerValue, smallStyle });
	public static final Attributes redStyle = new Attributes(0, 0, 0, 0, 1, 1,
			7, 7, 1, 1, 0, 16711680, new ColorSource(16711680,
					false), Font.getFont(0, 1, 8), null, null,
					new short[] { 1 }, new Object[] { subtitleStyle });

	/**
	 * currentStyle and lastStyle both start as defaultStyle; they are public and not final, and
	 * nothing in this class reassigns either of them.
	 */
	public static Attributes currentStyle = defaultStyle;

	/**
	 * Maps single-character style codes ("0" to "9", "A" to "G") to
	 * styles.
	 */
	public static final Hashtable stylesByKey = new Hashtable(61);
	static {
		// Seventeen codes are registered, 0 to 9 and then A to G. Hashtable.get returns null for
		// any other code, so a lookup of "H" or a lower-case "a" yields no style. Presets that are
		// not listed, such as headerStyle, can't be reached through this table.
		stylesByKey.put("0", zeroStyle);
		stylesByKey.put("1", charStyle);
		stylesByKey.put("2", starStyle);
		stylesByKey.put("3", defaultBoldStyle);
		stylesByKey.put("4", loveMmStyle);
		stylesByKey.put("5", pageStyle);
		stylesByKey.put("6", countStyle);
		stylesByKey.put("7", storyStyle);
		stylesByKey.put("8", mainStyle);
		stylesByKey.put("9", bottomStyle);
		stylesByKey.put("A", linkStyle);
		stylesByKey.put("B", setStyle);
		stylesByKey.put("C", keyStyle);
		stylesByKey.put("D", sideStyle);
		stylesByKey.put("E", errorStyle);
		stylesByKey.put("F", smallStyle);
		stylesByKey.put("G", subtitleStyle);
	}

	public static Attributes lastStyle = defaultStyle;

	// ---- Shared screen state ----

	public static Event currentScreen;

	/**
	 * Nothing in this class assigns this field; showScreen takes its Display as a parameter and
	 * does not read it.
	 */
	public static Display display;

	public static MainCanvas gameCanvas;

	/**
	 * As static finals, the same two Command objects serve every screen, so a listener can
	 * recognise them with ==. In LCDUI a lower priority number means more important, so this one
	 * ranks before cancelCommand.
	 */
	public static final Command yesCommand = new Command("موافق", Command.OK, 2);

	public static final Command cancelCommand = new Command("الغاء",
			Command.CANCEL, 3);


	// ---- Static methods ----

	/**
	 * Loads an image resource by path, returning the cached copy if there is
	 * one.
	 *
	 * @param path     the resource name (e.g. "/back.png")
	 * @param resolver unused
	 * @param cache    whether to store the loaded image in the cache
	 * @return the loaded Image
	 */
	public static Image loadImage(String path, Object resolver, boolean cache) throws IOException {
		// The cache is consulted even when cache is false, so a path cached by an earlier call
		// comes back from the cache whatever the flag.
		if (imageCache != null) {
			Image cached = (Image) imageCache.get(path);
			if (cached != null) {
				return cached;
			}
		}

		// Image.createImage throws IOException when the resource can't be read; the exception
		// reaches the caller and nothing is cached for that path.
		Image img = Image.createImage(path);

		if (cache) {
			// The table is created on the first caching load; after clearImageCache it stays
			// present but empty.
			if (imageCache == null) imageCache = new Hashtable();
			imageCache.put(path, img);
		}

		return img;
	}

	/**
	 * Displays a screen. If the new screen's style, or else the current
	 * screen's style, holds a transition (property 62), both screens are
	 * painted into 240x320 off-screen images and the transition is started;
	 * otherwise, or on any error, the screen is shown directly.
	 *
	 * @param display the display to show the screen on
	 * @param screen  the screen to show
	 */
	public static void showScreen(Display display, Displayable screen) {

		// Only InputListener screens can be painted off-screen below, so any other Displayable is
		// shown at once with no transition.
		if (!(screen instanceof InputListener)) {
			DisplayManager.show(display, screen);
			return;
		}

		try {
			Event targetEvent = null;
			if (screen instanceof Event) {
				targetEvent = (Event) screen;
			}

			BaseCanvas transition = null;

			Displayable sourceScreen = null;
			// With no current screen, sourceScreen stays null and the source image below is left
			// unpainted.
			if (DisplayManager.current != null) {
				sourceScreen = DisplayManager.current.displayable;
			}

			// ---- The new screen's transition takes precedence ----
			Attributes style = null;
			if (targetEvent != null && targetEvent.style != null) {
				style = targetEvent.style;
				// The value under key 62 is cast to BaseCanvas; a value of any other type throws
				// ClassCastException, which the catch turns into a direct show.
				transition = (BaseCanvas) style.getProperty(62);
			}

			if (sourceScreen != null && sourceScreen instanceof BaseCanvas) {
				// A transition is already active; use its nextScreen as source
				sourceScreen = ((BaseCanvas) sourceScreen).nextScreen;
			}

			// The outgoing screen's style is read only when the incoming one gave no transition.
			// For example, if the target's style lacks key 62 and the source's style has a
			// WipeAnimation there, that wipe runs. style then becomes the source's style, and that
			// is the style setup receives.
			if (sourceScreen != null && sourceScreen instanceof Event) {
				Event sourceEvent = (Event) sourceScreen;
				if (transition == null && sourceEvent.style != null) {
					style = sourceEvent.style;
					transition = (BaseCanvas) style.getProperty(62);
				}
			}

			if (transition != null) {

				// The images are always 240 by 320 rather than the display's size, so both screens
				// are painted at that size on any device.
				int canvasWidth = 240;
				int canvasHeight = 320;

				// Create source image from current screen
				Image sourceImage = Image.createImage(canvasWidth, canvasHeight);
				Graphics g2d = sourceImage.getGraphics();

				// Otherwise the source image stays as created, and MIDP fills a new mutable image
				// with white.
				if (sourceScreen != null && sourceScreen instanceof InputListener) {
					((InputListener) sourceScreen).paint(g2d);
				}

				// Create destination image from target screen
				Image destImage = Image.createImage(canvasWidth, canvasHeight);
				Graphics g2dDst = destImage.getGraphics();

				InputListener targetScreen = (InputListener) screen;
				// showNotify is called before the off-screen paint, while the display still shows
				// the old screen.
				targetScreen.showNotify();
				targetScreen.paint(g2dDst);

				// Start the transition
				if (style == null)
					style = defaultStyle;
				// showScreen returns without calling DisplayManager.show, so bringing the target
				// onto the display is left to the transition after setup.
				transition.setup(style, display, canvasWidth, canvasHeight,
						sourceImage, destImage, targetScreen, screen);

				return;
			}

			// ---- No transition: display directly ----
			DisplayManager.show(display, screen);
		} catch (Exception e) {
			// Any Exception on the transition path, such as a bad cast, falls back to showing the
			// screen directly; a failure in this show is not caught again.
			DisplayManager.show(display, screen);
		}
	}

	/**
	 * Clears the global image cache, releasing all cached images.
	 */
	public static void clearImageCache() {
		// Does nothing if no image was ever cached; otherwise it empties the table but keeps it,
		// so later loads with cache set to true refill the same Hashtable.
		if (imageCache != null) {
			imageCache.clear();
		}
	}
}
