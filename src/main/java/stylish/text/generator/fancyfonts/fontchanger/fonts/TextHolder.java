package stylish.text.generator.fancyfonts.fontchanger.fonts;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import stylish.text.generator.fancyfonts.fontchanger.R;

/**
 * A row or cell of the text lists and grids: the text_item layout, a single TextView.
 */
public class TextHolder extends RecyclerView.ViewHolder {
    TextView textView;

    public TextHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.text_item, parent, false));
        this.textView = (TextView) itemView;
    }
}
