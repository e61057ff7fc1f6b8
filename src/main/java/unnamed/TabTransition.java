package unnamed;

/** The tab transition is the horizontal slide that Marquee already is. */
public class TabTransition extends Marquee {
}
