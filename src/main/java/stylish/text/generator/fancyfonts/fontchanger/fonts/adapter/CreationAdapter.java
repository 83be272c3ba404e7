/*
 * A RecyclerView adapter that shows one row per file path, with a thumbnail, the file name and a
 * human-readable size. Taps on the thumbnail, share and delete icons are sent to an
 * OnItemActionListener along with the row position. The caller is left to map that position back
 * into paths. The constructor keeps the caller's list itself rather than a copy, so the caller and
 * the adapter share it. Any change to that list must be reported to the adapter before the rows
 * reflect it.
 */
package stylish.text.generator.fancyfonts.fontchanger.fonts.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import stylish.text.generator.fancyfonts.fontchanger.R;

public class CreationAdapter extends RecyclerView.Adapter<CreationAdapter.CreationHolder> {
    OnItemActionListener listener;
    public List<String> paths = new ArrayList();
    Context context;

    /**
     * Binary unit thresholds: 1024 bytes per KiB and 1,048,576 bytes per MiB.
     */
    private static long kibibyte = 1024, mebibyte = kibibyte * 1024;
    private static DecimalFormat sizeFormat = new DecimalFormat("#.##");

    public CreationAdapter(Context context,
                           OnItemActionListener imageActionListener,
                           List<String> paths) {
        this.context = context;
        this.listener = imageActionListener;
        this.paths = paths;
    }

    @Override
    public int getItemCount() {
        return this.paths.size();
    }

    /**
     * Picks a unit by strict comparison, so exactly 1024 bytes prints as "1024 B" while 1536
     * prints as "1.5 KiB". The "#.##" pattern keeps at most two decimals and drops trailing zeros,
     * so 3,145,728 bytes prints as "3 MiB". Directories and missing paths throw
     * IllegalArgumentException.
     */
    public String formatFileSize(File file){
        if (!file.isFile()){
            throw new IllegalArgumentException("Expected a file");
        }else {
            double length = file.length();
            if (length > mebibyte){
                return sizeFormat.format(length / mebibyte) + " MiB";
            }else if (length > kibibyte){
                return sizeFormat.format(length / kibibyte) + " KiB";
            }else {
                return sizeFormat.format(length) + " B";
            }
        }
    }

    @Override
    public void onBindViewHolder(CreationHolder holder, int position) {
        holder.thumbnail.setImageURI(Uri.parse(this.paths.get(position)));
        // Each listener captures the position from bind time and does not re-read it when clicked.
        holder.thumbnail.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CreationAdapter.this.listener.onOpen(position);
            }

        });
        holder.shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CreationAdapter.this.listener.onShare(position);
            }
        });
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CreationAdapter.this.listener.onDelete(position);
            }
        });
        holder.titleText.setText(new File(this.paths.get(position)).getName());
        // This runs on every bind, so a path that no longer names a regular file makes binding
        // throw.
        holder.sizeText.setText("Size  :  " + formatFileSize(new File(this.paths.get(position))));

    }

    @Override
    public CreationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new CreationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.mycreation_item, parent, false));
    }

    /**
     * Looks up the row's child views once per inflated layout, so rebinding never searches the
     * view tree again.
     */
    public class CreationHolder extends RecyclerView.ViewHolder {
        ImageView deleteButton;
        ImageView shareButton;
        TextView sizeText;
        ImageView thumbnail;
        TextView titleText;

        public CreationHolder(View view) {
            super(view);
            CreationHolder.this.thumbnail = view.findViewById(R.id.iv_creationimage);
            CreationHolder.this.shareButton = view.findViewById(R.id.imgShare);
            CreationHolder.this.deleteButton = view.findViewById(R.id.imgDelete);
            CreationHolder.this.sizeText = view.findViewById(R.id.img_size);
            CreationHolder.this.titleText = view.findViewById(R.id.txtTitle);
        }
    }

    public interface OnItemActionListener {
        void onShare(int i);

        void onOpen(int i);

        void onDelete(int i);
    }
}
