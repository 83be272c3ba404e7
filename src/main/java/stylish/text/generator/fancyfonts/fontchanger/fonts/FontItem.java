package stylish.text.generator.fancyfonts.fontchanger.fonts;

/**
 * A font style name from the FontList array and its index in that array.
 */
public class FontItem {
    String name;
    int index;

    public FontItem(String name, int index) {
        this.name = name;
        this.index = index;
    }
}
