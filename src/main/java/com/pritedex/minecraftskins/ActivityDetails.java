/*
 * Shows one skin as a 3D figure that the user can drag to rotate, and copies the skin's PNG asset
 * to external storage when the button is pressed. The skin arrives as a SkinMetaData intent extra.
 * Its asset is decoded once into skinBitmap, and every redraw passes that bitmap and the current
 * angles to FigureProvider. The drag state lives in fields that all touch events share.
 * writeBytesToFile and closeQuietly are static helpers, and GridViewAdapter also calls
 * closeQuietly.
 */
package com.pritedex.minecraftskins;

import android.app.ActionBar;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentActivity;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ActivityDetails extends FragmentActivity {

    /**
     * Decoded once in onCreate and reused for every render during a drag, so touch moves never
     * reopen the asset.
     */
    private Bitmap skinBitmap;
    /**
     * Read from the "skin" extra. Its filename names both the asset that is read and the file that
     * the download writes.
     */
    private SkinMetaData skin;

    /**
     * Drag angles accumulate across touch moves; xOld/yOld hold the last touch point so each move
     * adds only the distance since the previous event. They start at the pose first shown.
     */
    private float   xOld, yOld, yRot = 0.5f, xRot = 0.3f;

    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        ActionBar actionBar = getActionBar();
        // Shows the up arrow. Tapping it reaches onMenuItemSelected as android.R.id.home.
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.colorHeader)));
        // On Lollipop and later the status bar can only take a colour once the window draws system
        // bar backgrounds and translucent status is cleared.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(R.color.colorHeaderUp));
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            final String ACTION_BAR_TITLE_ID = "action_bar_title";
            // Looks up the platform's action bar title view by resource name, so that the app font
            // and size can be applied to it.
            int titleId = getResources().getIdentifier(ACTION_BAR_TITLE_ID, "id", "android");
            final TextView titleView = findViewById(titleId);
            titleView.setTypeface(ApplicationStart.fontface);
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ApplicationStart.smallTextSize);
        }

        adView  = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                adView.setVisibility(View.INVISIBLE);
            }
        });
        // Stays hidden until onAdLoaded fires. INVISIBLE, unlike GONE, keeps the banner's space in
        // the layout.
        adView.setVisibility(View.INVISIBLE);

        // The extra must be present, because displayName and filename are read from it below
        // without a check.
        skin    = (SkinMetaData)getIntent().getSerializableExtra("skin");

        actionBar.setTitle(skin.displayName);

        Button btn = findViewById(R.id.btnDownload);
        btn.setTextSize(TypedValue.COMPLEX_UNIT_PX, ApplicationStart.headerTextSize);
        btn.setTypeface(ApplicationStart.fontface);
        btn.setTextColor(getResources().getColor(android.R.color.white));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) btn.getLayoutParams();
        // Width is 70% of the screen and height keeps a 342:107 ratio. For a 1080 px screen the
        // width is 756 and the height is 756*107/342 = 236 after integer division.
        layoutParams.width  = (int)(0.7*ApplicationStart.screenWidth);
        layoutParams.height = layoutParams.width*107/342;
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target folder sits directly under the external storage root and is created,
                // with any parents, when it is missing.
                String path         = Environment.getExternalStorageDirectory().toString() + "/" + "MinecraftSkins";
                File   outputDir    = new File(path);

                if(!outputDir.exists())
                    outputDir.mkdirs();

                // Uses the asset's own filename. FileOutputStream replaces an earlier copy of the
                // same skin.
                File outputFile = new File(path, skin.filename);

                InputStream istr = null;
                try {
                    istr = ApplicationStart.context.getAssets().open(skin.filename);
                    writeBytesToFile(istr, outputFile);
                    // Tells the media scanner about the new file with a PNG type, so that media
                    // apps can list it.
                    MediaScannerConnection.scanFile(ActivityDetails.this,
                            new String[] { outputFile.getPath() },
                            new String[] { "image/png" }, null);

                    Toast.makeText(ApplicationStart.context,
                            getString(R.string.text_stored) + " " + outputFile.getPath(), Toast.LENGTH_LONG).show();
                }
                catch (IOException e1) {
                    // On any read or write failure the toast still shows the path, with the "not
                    // stored" text instead.
                    e1.printStackTrace();
                    Toast.makeText(ApplicationStart.context,
                            getString(R.string.text_not_stored) + " " + outputFile.getPath(), Toast.LENGTH_LONG).show();
                }
                finally {
                    // Runs on both paths, so the asset stream is closed whether or not the copy
                    // succeeded.
                    closeQuietly(istr);
                }

            }
        });

        ImageView iview = findViewById(R.id.detailsImage);
        // The preview is a square as wide as the screen.
        iview.setLayoutParams(new LinearLayout.LayoutParams(ApplicationStart.screenWidth, ApplicationStart.screenWidth));

        InputStream istr = null;
        try
        {
            istr    = ApplicationStart.context.getAssets().open(skin.filename);
        } catch (IOException e1) { e1.printStackTrace(); }

        skinBitmap = BitmapFactory.decodeStream(istr);
        closeQuietly(istr);
        // The first render uses the same angles the xRot and yRot fields start with, so the first
        // drag continues from the pose on screen.
        iview.setImageBitmap(FigureProvider.getFigureFromResources(skinBitmap, 0.3, 0.5, 1));

        iview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                if(e.getAction() == MotionEvent.ACTION_MOVE) {
                    // Horizontal drag turns the figure about its vertical axis and vertical drag
                    // tilts it, at 80 px per radian. A 160 px drag to the right adds 2 radians to
                    // yRot.
                    yRot += (e.getX() - xOld)/(80f);
                    xRot += (e.getY() - yOld)/(80f);
                    xOld = e.getX();
                    yOld = e.getY();

                    // Tilt is clamped to ±π/2 so the figure cannot flip over. The turn angle is
                    // left unbounded.
                    if(xRot < -Math.PI/2) xRot = (float) (-Math.PI/2);
                    if(xRot > Math.PI/2) xRot = (float) (Math.PI/2);

                    ((ImageView)v).setImageBitmap(FigureProvider.getFigureFromResources(skinBitmap, xRot, yRot, 1));
                }
                else {
                    // Down, up and other non-move events only reset the reference point, so the
                    // first move of a new touch measures from where the finger landed.
                    xOld = e.getX();
                    yOld = e.getY();
                }

                // Consuming every event keeps the view receiving the rest of the gesture's moves.
                return true;
            }
        });
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        switch(item.getItemId()) {
            // The up arrow acts like back. True is returned for every item, handled or not.
            case android.R.id.home:      onBackPressed(); break;
        }

        return true;
    }

    /**
     * Copies the stream to the file in 2048-byte chunks, writing only the bytes each read
     * returned; the loop stops when read returns -1. A failed write goes to the caller, which then
     * neither scans nor reports the file.
     */
    public static void writeBytesToFile(InputStream is, File file) throws IOException {
        FileOutputStream fos = null;
        try {
            byte[] data = new byte[2048];
            int nbread  = 0;

            fos = new FileOutputStream(file);

            while((nbread=is.read(data))>-1) {
                fos.write(data,0,nbread);
            }
        }
        finally {
            if (fos != null) {
                fos.close();
            }
        }
    }

    /**
     * Null-safe close. A failure to close is only logged, never thrown.
     */
    static void closeQuietly(InputStream is) {
        if (is != null) {
            try { is.close(); } catch (IOException e) { e.printStackTrace(); }
        }
    }
}
