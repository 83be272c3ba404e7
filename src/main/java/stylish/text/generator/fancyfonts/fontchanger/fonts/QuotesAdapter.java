/*
 * Shows each quote as one row. The activity passed in both builds the Intent and starts the next
 * screen. The extra's key differs per target, so the receiving screen must read the key that
 * matches its own target.
 */
package stylish.text.generator.fancyfonts.fontchanger.fonts;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Lists the quotes in the quotes dialog. A tap opens the screen that asked anew, with the quote:
 * target 1 is Softtools_FontChangActivity ("quotes1"), 2 is Softtools_FontForImage ("quotes2").
 */
public class QuotesAdapter extends RecyclerView.Adapter<TextHolder> {
    String[] quotes;
    Activity activity;
    int target;

    public QuotesAdapter(String[] quotes, Activity activity, int target) {
        this.quotes = quotes;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public int getItemCount() {
        return quotes.length;
    }

    @Override
    public TextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TextHolder(parent);
    }

    @Override
    public void onBindViewHolder(TextHolder holder, final int position) {
        holder.textView.setText(quotes[position]);
        holder.textView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent;
                // Any target other than 1 falls through to the else branch, so a target of 0 or 3
                // opens Softtools_FontForImage with "quotes2" just as 2 does.
                if (target == 1) {
                    intent = new Intent(activity, Softtools_FontChangActivity.class).putExtra("quotes1", quotes[position]);
                } else {
                    intent = new Intent(activity, Softtools_FontForImage.class).putExtra("quotes2", quotes[position]);
                }
                // Starts the screen on top of the stack; nothing here dismisses the dialog or
                // finishes the current activity.
                activity.startActivity(intent);
            }
        });
    }
}
