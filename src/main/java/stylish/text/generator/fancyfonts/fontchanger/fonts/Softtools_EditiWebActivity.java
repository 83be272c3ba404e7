/*
 * Inflates the web layout and loads the address held in the privacy_policy_url string resource
 * into its WebView, using that WebView's default settings.
 */
package stylish.text.generator.fancyfonts.fontchanger.fonts;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import stylish.text.generator.fancyfonts.fontchanger.R;

/**
 * Shows the privacy policy page.
 */
public class Softtools_EditiWebActivity extends AppCompatActivity {
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_web);
        ((WebView) findViewById(R.id.webview)).loadUrl(getString(R.string.privacy_policy_url));
    }
}
