/*
 * Robolectric tests that drive the image side of the app. The flow goes from typed text on the
 * font-for-image list, to the image maker, to a PNG saved in a "StylishFont" folder, then the save
 * screen that shows and shares it, the creations list, and the full-screen pager. The blur helper
 * and the size formatter those screens use are tested on their own. Tests share the folder through
 * writeFile, which sets each file's size and modification time so newest-first ordering can be
 * checked. The image maker's static outputBitmap carries the saved image to the save screen, and
 * the row and sharedIntent helpers come from StylishTextTest. NATIVE graphics mode makes bitmap
 * pixels real, so pixel reads reflect actual drawing.
 */
package stylish.text.generator.fancyfonts.fontchanger.fonts;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stylish.text.generator.fancyfonts.fontchanger.fonts.StylishTextTest.row;
import static stylish.text.generator.fancyfonts.fontchanger.fonts.StylishTextTest.sharedIntent;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import blur.image.util.BlurUtils;
import stylish.text.generator.fancyfonts.fontchanger.R;
import stylish.text.generator.fancyfonts.fontchanger.fonts.adapter.CreationAdapter;

/**
 * Fonts for an image, the image maker, save and share, My creations and the full-screen viewer,
 * with the blur, size and order rules they rest on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Placed in the parent of the files directory; the tests write files here and expect the app
     * to save and list images here too.
     */
    private final File folder = new File(app.getFilesDir().getParentFile(), "StylishFont");

    @Test
    public void typedTextShowsOncePerFontFileAndARowOpensTheImageMaker() {
        Softtools_FontForImage screen = Robolectric.buildActivity(Softtools_FontForImage.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.fontstyleList);
        ((EditText) screen.findViewById(R.id.etsticker)).setText("Hi");
        // One row per entry of fontFiles, so changing that array changes the list length.
        assertEquals(Softtools_FontForImage.fontFiles.length, list.getAdapter().getItemCount());
        // Each row's item view is itself the TextView showing the typed text in that row's font.
        assertEquals("Hi", ((TextView) row(list, 3)).getText().toString());
        row(list, 3).performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(Softtools_ImageMakerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Hi", opened.getStringExtra("text"));
        // The font extra is the file name at the same index as the tapped row, so list order and
        // fontFiles order must stay aligned.
        assertEquals(Softtools_FontForImage.fontFiles[3], opened.getStringExtra("font"));

        ((EditText) screen.findViewById(R.id.etsticker)).setText("");
        // Empty input falls back to the "Stylish Font" placeholder.
        assertEquals("Stylish Font", ((TextView) row(list, 0)).getText().toString());
        // A "quotes2" extra preloads the text before the list is built.
        Softtools_FontForImage quoted = Robolectric.buildActivity(Softtools_FontForImage.class, new Intent().putExtra("quotes2", "Quote")).setup().get();
        assertEquals("Quote", ((TextView) row(quoted.findViewById(R.id.fontstyleList), 0)).getText().toString());
    }

    @Test
    public void savingWritesAPngAndOpensTheSaveScreen() throws IOException {
        Intent intent = new Intent().putExtra("text", "Hi").putExtra("font", Softtools_FontForImage.fontFiles[0]);
        Softtools_ImageMakerActivity maker = Robolectric.buildActivity(Softtools_ImageMakerActivity.class, intent).setup().get();
        TextView shown = maker.findViewById(R.id.imagetext);
        assertEquals("Hi", shown.getText().toString());
        maker.findViewById(R.id.save).performClick();

        // The saved bitmap is as wide as the on-screen text view, so it is rendered from that
        // view.
        assertEquals(shown.getWidth(), Softtools_ImageMakerActivity.outputBitmap.getWidth());
        File[] written = folder.listFiles();
        // Expects this save to have put exactly one file in the folder.
        assertEquals(1, written.length);
        // A PNG file starts with the byte 0x89 followed by "PNG".
        assertEquals("\u0089PNG", signature(new FileInputStream(written[0])));
        assertEquals(Softtools_EditiSaveActivity.class.getName(), shadowOf(maker).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void saveScreenShowsTheImageSharpAndBlurredAndShares() throws IOException {
        // Set before launch because the save screen reads the static bitmap while it is being set
        // up.
        Softtools_ImageMakerActivity.outputBitmap = halfBlackHalfWhite();
        Softtools_EditiSaveActivity screen = Robolectric.buildActivity(Softtools_EditiSaveActivity.class).setup().get();
        Bitmap sharp = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.ivsharephoto)).getDrawable()).getBitmap();
        Bitmap blurred = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.ivshareblurphoto)).getDrawable()).getBitmap();
        assertEquals(Softtools_ImageMakerActivity.outputBitmap, sharp);
        // Column 9 is the last black column, next to white at column 10, so a blur must change it.
        assertNotEquals(sharp.getPixel(9, 5), blurred.getPixel(9, 5));

        screen.findViewById(R.id.ivsharemore).performClick();
        Uri stream = sharedIntent(screen).getParcelableExtra(Intent.EXTRA_STREAM);
        // The image is shared through a content provider whose authority is the package name plus
        // ".provider".
        assertEquals("content://" + app.getPackageName() + ".provider", stream.getScheme() + "://" + stream.getAuthority());
        assertEquals("\u0089PNG", signature(app.getContentResolver().openInputStream(stream)));
        // Makes startActivity fail when nothing resolves, so each share button falls back to its
        // toast; switched off again afterwards.
        shadowOf(app).checkActivities(true);
        int[] apps = {R.id.ivshare1, R.id.ivshare2, R.id.ivshare3};
        String[] toasts = {"Facebook doesn't installed", "WhatsApp doesn't installed", "Instagram doesn't installed"};
        for (int i = 0; i < apps.length; i++) {
            screen.findViewById(apps[i]).performClick();
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
        shadowOf(app).checkActivities(false);
        // Home and back both lead to the main screen, and home also finishes this one.
        screen.findViewById(R.id.ivHome).performClick();
        assertEquals(Softtools_MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        screen.onBackPressed();
        assertEquals(Softtools_MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void myCreationsListsNewestFirstAndOpensSharesAndDeletes() throws IOException {
        // Arguments are name, byte count and modification time in seconds: a.png is 1000 bytes at
        // 10 s and b.png is 2000 bytes at 2000 s.
        File oldest = writeFile("a.png", 1000, 10);
        File newest = writeFile("b.png", 2000, 2000);
        writeFile("notes.txt", 2000, 5);
        Softtools_EditiMyCreationActivity screen = Robolectric.buildActivity(Softtools_EditiMyCreationActivity.class).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_mycreation);
        // Only the two PNGs are listed; notes.txt is left out.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("b.png", ((TextView) row(list, 0).findViewById(R.id.txtTitle)).getText().toString());
        // 2000 / 1024 = 1.953…, shown as "1.95 KiB" after the row's "Size  :  " prefix.
        assertEquals("Size  :  1.95 KiB", ((TextView) row(list, 0).findViewById(R.id.img_size)).getText().toString());

        row(list, 0).findViewById(R.id.imgShare).performClick();
        Uri shared = sharedIntent(screen).getParcelableExtra(Intent.EXTRA_STREAM);
        // The shared URI exposes the file under a creations path, by name.
        assertEquals("content://com.toolssoftinc.fonttype.freefontstyle.flipfont.stylishfont.provider/creations/b.png", shared.toString());
        row(list, 0).findViewById(R.id.iv_creationimage).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.iv_creationzoom) instanceof ImageView);

        // Row 0 is deleted twice: first the newest, then the oldest, which has moved up to row 0.
        for (File file : new File[]{newest, oldest}) {
            row(list, 0).findViewById(R.id.imgDelete).performClick();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Runs pending main-thread work so the deletion and adapter update finish before
            // checking.
            shadowOf(getMainLooper()).idle();
            assertFalse(file.exists());
        }
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals("No Image Found..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewerPagesThroughTheFolderNewestFirstFromThePosition() throws IOException {
        // Names and write order (a, c, b) differ from time order (c, b, a), so only sorting by
        // modification time gives c first.
        writeFile("a.png", 10, 1000);
        writeFile("c.png", 10, 3000);
        writeFile("b.png", 10, 2000);
        Intent intent = new Intent().putExtra(Softtools_FullScreenViewActivity.EXTRA_DIR, "StylishFont").putExtra(Softtools_FullScreenViewActivity.EXTRA_POSITION, 1);
        Softtools_FullScreenViewActivity viewer = Robolectric.buildActivity(Softtools_FullScreenViewActivity.class, intent).setup().get();
        ViewPager pager = viewer.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        // EXTRA_POSITION picks the starting page.
        assertEquals(1, pager.getCurrentItem());
        assertTrue(new ImageListLoader(viewer, "StylishFont").listImages().get(0).endsWith("c.png"));
    }

    @Test
    public void viewerToldOfAnEmptyOrMissingFolder() {
        // The folder exists but is empty, which gives a toast; a missing folder instead gives an
        // "Error!" dialog.
        folder.mkdirs();
        Robolectric.buildActivity(Softtools_FullScreenViewActivity.class, new Intent().putExtra(Softtools_FullScreenViewActivity.EXTRA_DIR, "StylishFont")).setup();
        assertEquals("Dir is empty. Please load some images in it !", ShadowToast.getTextOfLatestToast());
        Robolectric.buildActivity(Softtools_FullScreenViewActivity.class, new Intent().putExtra(Softtools_FullScreenViewActivity.EXTRA_DIR, "Missing")).setup();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Error!", shadowOf(error).getTitle().toString());
    }

    @Test
    public void blurKeepsTheSizeAndTheInputAndSoftensOnlyEdges() {
        Bitmap input = halfBlackHalfWhite();
        // Radius 2.
        Bitmap blurred = BlurUtils.blur(input, 2);
        assertEquals(input.getWidth(), blurred.getWidth());
        assertEquals(input.getHeight(), blurred.getHeight());
        assertEquals(Color.BLACK, input.getPixel(9, 5));
        int edge = blurred.getPixel(9, 5);
        // The edge pixel becomes a grey strictly between black and white.
        assertTrue(Color.red(edge) > 0 && Color.red(edge) < 255);
        // Pixels nine columns from the boundary are beyond radius 2 and keep their colour.
        assertEquals(Color.BLACK, blurred.getPixel(0, 0));
        assertEquals(Color.WHITE, blurred.getPixel(19, 9));
    }

    @Test
    public void fileSizesUseBinaryUnitsAboveEachBound() throws IOException {
        // The formatter is called only with a file, so a null second argument and an empty list
        // are enough here.
        CreationAdapter adapter = new CreationAdapter(app, null, new java.util.ArrayList<>());
        // Exactly 1024 stays in bytes, since units switch only above a bound; 1536 gives 1.5 KiB,
        // 1048576 gives 1024 KiB and 1572864 gives 1.5 MiB.
        assertEquals("1024 B", adapter.formatFileSize(writeFile("k", 1024, 0)));
        assertEquals("1.5 KiB", adapter.formatFileSize(writeFile("k", 1536, 0)));
        assertEquals("1024 KiB", adapter.formatFileSize(writeFile("m", 1024 * 1024, 0)));
        assertEquals("1.5 MiB", adapter.formatFileSize(writeFile("m", 1536 * 1024, 0)));
    }

    /**
     * Writes a file of zero bytes of the given length; reusing a name overwrites it.
     */
    private File writeFile(String name, int bytes, long modifiedSeconds) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
        // setLastModified takes milliseconds, hence the factor 1000.
        file.setLastModified(modifiedSeconds * 1000);
        return file;
    }

    /** The first four bytes of the stream, which it closes. */
    private static String signature(InputStream stream) throws IOException {
        byte[] signature = new byte[4];
        try (InputStream in = stream) {
            in.read(signature);
        }
        return new String(signature, "ISO-8859-1");
    }

    /**
     * A 20×10 bitmap, black in columns 0–9 and white in 10–19, giving one vertical edge between
     * columns 9 and 10.
     */
    private static Bitmap halfBlackHalfWhite() {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        for (int x = 0; x < 10; x++) {
            for (int y = 0; y < 10; y++) {
                bitmap.setPixel(x, y, Color.BLACK);
            }
        }
        return bitmap;
    }
}
