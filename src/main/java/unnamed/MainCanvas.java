package unnamed;

/** The type of Styles.gameCanvas; nothing else uses it. */
public class MainCanvas {
}
