/*
 * Binds each string of the array to a TextHolder cell and gives every cell two listeners that both
 * read items[position], the position captured when the cell was bound. The adapter never looks up
 * a clipboard itself. Copying reads the static field on Softtools_EmotionArttext, so that screen
 * must have set it before the first tap.
 */
package stylish.text.generator.fancyfonts.fontchanger.fonts;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One cell per emoji-art string. A tap copies it through Softtools_EmotionArttext.clipboardManager,
 * which that screen sets; a long tap shares it.
 */
public class EmotionAdapter extends RecyclerView.Adapter<TextHolder> {
    String[] items;
    Context context;

    public EmotionAdapter(String[] items, Context context) {
        this.items = items;
        this.context = context;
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
                // The clip label is fixed and the clip text is the cell's own string; if
                // clipboardManager has not been set yet, this tap throws NullPointerException.
                Softtools_EmotionArttext.clipboardManager.setPrimaryClip(ClipData.newPlainText("text", items[position]));
                Toast.makeText(context, "Text Copied", Toast.LENGTH_SHORT).show();
            }
        });
        holder.textView.setOnLongClickListener(new View.OnLongClickListener() {
            public boolean onLongClick(View view) {
                // ACTION_SEND with type text/plain and the string in EXTRA_TEXT can be received by
                // any app that accepts plain text, and the chooser lets the user pick one.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra(Intent.EXTRA_TEXT, items[position]);
                context.startActivity(Intent.createChooser(intent, "Share link!"));
                // Returning true marks the long tap as handled, so releasing the finger does not
                // also run the click listener and copy the text.
                return true;
            }
        });
    }
}
