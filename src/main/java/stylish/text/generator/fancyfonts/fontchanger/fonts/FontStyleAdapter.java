package stylish.text.generator.fancyfonts.fontchanger.fonts;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * One row per font: either a style of FontList, showing the text converted to it, or a font file
 * of the assets' fonts folder, showing the text in that typeface. A tap opens the styled text
 * screen or the image maker with that row's text.
 */
public class FontStyleAdapter extends RecyclerView.Adapter<TextHolder> {
    Context context;
    String text;
    List<FontItem> fonts;
    String[] fontFiles;
    Resources resources;

    public FontStyleAdapter(Activity activity, List<FontItem> fonts, String text) {
        this.context = activity;
        this.fonts = fonts;
        this.text = text;
    }

    public FontStyleAdapter(String text, String[] fontFiles, Resources resources, Context context) {
        this.text = text;
        this.fontFiles = fontFiles;
        this.resources = resources;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return fonts != null ? fonts.size() : fontFiles.length;
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextHolder(parent);
    }

    @Override
    public void onBindViewHolder(TextHolder holder, int position) {
        final Intent intent;
        if (fonts != null) {
            String styledText = new FontConverter(text, fonts.get(position).name, context).convert();
            holder.textView.setText(styledText);
            intent = new Intent(context, Softtools_stylishtext.class).putExtra("textstyle", styledText);
        } else {
            holder.textView.setTypeface(Typeface.createFromAsset(resources.getAssets(), "fonts/" + fontFiles[position]));
            holder.textView.setText(text);
            intent = new Intent(context, Softtools_ImageMakerActivity.class).putExtra("text", text).putExtra("font", fontFiles[position]);
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                context.startActivity(intent);
            }
        });
    }
}
