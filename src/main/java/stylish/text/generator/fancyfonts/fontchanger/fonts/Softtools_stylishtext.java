/*
 * Shows one styled string received in the "textstyle" extra and lets the user share it, copy it to
 * the clipboard, or send it to a single messaging app. All three buttons act on the styledText
 * field, which is read once in onCreate.
 */
package stylish.text.generator.fancyfonts.fontchanger.fonts;

import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import stylish.text.generator.fancyfonts.fontchanger.R;

public class Softtools_stylishtext extends AppCompatActivity {
    ImageButton copyButton;
    String styledText;
    TextView styledTextView;
    ImageButton shareButton,whatsappButton;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_stylishtext);
        // If the extra is absent, styledText is null and the TextView shows nothing.
        styledText = getIntent().getStringExtra("textstyle");
        styledTextView = findViewById(R.id.textstyle);
        styledTextView.setText(styledText);
        shareButton = findViewById(R.id.share);
        copyButton = findViewById(R.id.copy);
        whatsappButton = findViewById(R.id.whatsapp);
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SEND");
                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                intent.putExtra("android.intent.extra.SUBJECT", "Enjoy text");
                intent.putExtra("android.intent.extra.TEXT", styledText);
                startActivity(Intent.createChooser(intent, "Share link!"));
            }
        });
        this.copyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Copies through the static clipboardManager held by Softtools_FontChangActivity,
                // so that field must already be set when this button is tapped.
                Softtools_FontChangActivity.clipboardManager.setPrimaryClip(ClipData.newPlainText("text", styledText));
                Toast.makeText(Softtools_stylishtext.this, "Text Copied", Toast.LENGTH_SHORT).show();
            }
        });
        whatsappButton.setOnClickListener(new View.OnClickListener() {


            public void onClick(View view) {
                Intent intent = new Intent("android.intent.action.SEND");

                intent.setType("text/plain");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // setPackage limits resolution to that one package, so only that app's share
                // targets can be offered in the chooser.
                intent.setPackage("com.whatsapp");
                intent.putExtra("android.intent.extra.SUBJECT", "Enjoy text");
                intent.putExtra("android.intent.extra.TEXT", styledText);
                startActivity(Intent.createChooser(intent, "Share link!"));

            }
        });

    }
}
