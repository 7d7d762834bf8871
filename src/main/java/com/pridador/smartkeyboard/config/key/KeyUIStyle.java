/*
 * Holds one keyboard theme as six immutable ARGB ints: key background, pressed key, enter key, key
 * label, candidate text and highlighted candidate. KeyUIStyleManager builds it from colour
 * resources and hands it out. Because the fields are final, a theme change replaces the whole
 * object rather than editing it.
 */
package com.pridador.smartkeyboard.config.key;

/**
 * Colours of one keyboard theme, as ARGB ints.
 */
public final class KeyUIStyle {
    private final int keyColor;
    private final int pressedKeyColor;
    private final int enterKeyColor;
    private final int keyTextColor;
    private final int textColor;
    private final int highlightTextColor;

    /**
     * Arguments follow field order. Swapping two of them still compiles but mixes up the colours,
     * since all six are plain ints.
     */
    public KeyUIStyle(int keyColor, int pressedKeyColor, int enterKeyColor, int keyTextColor, int textColor,
            int highlightTextColor) {
        this.keyColor = keyColor;
        this.pressedKeyColor = pressedKeyColor;
        this.enterKeyColor = enterKeyColor;
        this.keyTextColor = keyTextColor;
        this.textColor = textColor;
        this.highlightTextColor = highlightTextColor;
    }

    public int getKeyColor() {
        return keyColor;
    }

    public int getPressedKeyColor() {
        return pressedKeyColor;
    }

    public int getEnterKeyColor() {
        return enterKeyColor;
    }

    public int getKeyTextColor() {
        return keyTextColor;
    }

    /** Composing and candidate text. */
    public int getTextColor() {
        return textColor;
    }

    /** The highlighted candidate. */
    public int getHighlightTextColor() {
        return highlightTextColor;
    }
}
