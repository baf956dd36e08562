package zenririo.christmas.countdown;

/**
 * Styleables of the app's own views. TextFont_setting reads none of its attributes, so
 * MyMainTextView names none.
 */
public final class StyleableAttrs {

    public static final int[] MyMainTextView = {};
}
