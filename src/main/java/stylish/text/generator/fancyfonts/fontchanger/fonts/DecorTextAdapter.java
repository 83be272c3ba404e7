package stylish.text.generator.fancyfonts.fontchanger.fonts;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A grid of the decorate screen's tabs. A tap chooses a symbol ("sym"), a style pair ("style") or
 * a font ("text"), and then rebuilds the preview from the whole input through the screen's text
 * watcher. The choices are static, so they outlive the screen.
 */
public class DecorTextAdapter extends RecyclerView.Adapter<TextHolder> {
    public static String currentFontName;
    public static String symbol = "";
    public static String styleEndMark = "";
    public static String styleStartMark = "";
    String[] items;
    EditText input;
    String type;

    /**
     * The screen and its preview are reached through the input's text watcher, which writes the
     * preview.
     */
    public DecorTextAdapter(String[] items, Softtools_DecoreText activity, TextView preview, EditText input, String type) {
        this.items = items;
        this.input = input;
        this.type = type;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextHolder(parent);
    }

    @Override
    public void onBindViewHolder(TextHolder holder, final int position) {
        holder.textView.setText(items[position]);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                if (type.equals("sym")) {
                    symbol = items[position];
                } else if (type.equals("style")) {
                    // the watcher writes styleEndMark + text + styleStartMark
                    styleEndMark = Softtools_DecoreText.leftStyles[position];
                    styleStartMark = items[position];
                } else {
                    currentFontName = Softtools_DecoreText.fontStyles[position];
                }
                input.setText(input.getText().toString());
                input.setSelection(input.length());
            }
        });
    }
}
