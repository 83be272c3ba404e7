package stylish.text.generator.fancyfonts.fontchanger.fonts;

import android.content.Context;

/**
 * Writes a text in a font style. The style's letters are the string resource named after it: 52
 * code points, the replacements for a..z then A..Z. Every other character stays as it is, and a
 * null or unknown style gives the text unchanged.
 */
public class FontConverter {
    private String text;
    private String fontName;
    private Context context;

    public FontConverter(String text, String fontName, Context context) {
        this.text = text;
        this.fontName = fontName;
        this.context = context;
    }

    public String convert() {
        int id = fontName == null ? 0 : context.getResources().getIdentifier(fontName, "string", context.getPackageName());
        if (id == 0) {
            return text;
        }
        String letters = context.getString(id);
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= 'a' && c <= 'z') {
                sb.appendCodePoint(letters.codePointAt(letters.offsetByCodePoints(0, c - 'a')));
            } else if (c >= 'A' && c <= 'Z') {
                sb.appendCodePoint(letters.codePointAt(letters.offsetByCodePoints(0, c - 'A' + 26)));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
