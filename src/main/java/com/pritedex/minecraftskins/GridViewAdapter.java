/*
 * Binds skins to grid cells, each showing a display name and a front-facing 3D render (both angles
 * 0). Rows are inflated and styled only when no recycled view is offered. Recycled rows reuse the
 * ViewHolder stored in their tag. Each getView call reopens and decodes the skin asset and renders
 * it again.
 */
package com.pritedex.minecraftskins;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class GridViewAdapter extends ArrayAdapter<SkinMetaData>
{
    private final int       layoutResourceId, cellSize;
    private final float     textSize;
    private final Typeface  fontface;
    private final Context   context;
    private ArrayList<SkinMetaData> data = new ArrayList<>();

    /**
     * The context must be an Activity, because getView casts it to obtain a layout inflater. The
     * font is loaded anew for each adapter built.
     */
    public GridViewAdapter(Context context, int layoutResourceId, ArrayList<SkinMetaData> data, int cellSize, float textSize)
    {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data    = data;
        this.cellSize = cellSize;
        this.textSize = textSize;
        this.fontface = Typeface.createFromAsset(context.getAssets(), "Minecraft_rus.ttf");
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row    = convertView;
        ViewHolder holder;

        // Styling and cell sizing happen only at inflation. Recycled rows keep them, and only
        // their text and image change below.
        if(row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row               = inflater.inflate(layoutResourceId, parent, false);

            holder            = new ViewHolder();
            holder.imageTitle = row.findViewById(R.id.text);
            holder.imageTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            holder.imageTitle.setTypeface(fontface);
            holder.imageTitle.setTextColor(context.getResources().getColor(R.color.text));

            holder.image      = row.findViewById(R.id.itemImage);
            holder.image.setLayoutParams(new LinearLayout.LayoutParams(cellSize, cellSize));

            row.setTag(holder);
        }
        else
            holder = (ViewHolder)row.getTag();

        // Reads from the same list passed to the superclass, so positions agree with the adapter's
        // count.
        SkinMetaData  skin = data.get(position);
        InputStream istr = null;
        try
        {
            istr = ApplicationStart.context.getAssets().open(skin.filename);
        } catch (IOException e1) { e1.printStackTrace(); }

        holder.imageTitle.setText(skin.displayName);
        holder.image.setImageBitmap(FigureProvider.getFigureFromResources(BitmapFactory.decodeStream(istr), 0.0, 0.0, 1));
        // Closes the asset after decoding, using the shared null-safe helper.
        ActivityDetails.closeQuietly(istr);

        return row;
    }

    static class ViewHolder
    {
        TextView  imageTitle;
        ImageView image;
    }
}
