/*
 * Full-screen picker that shows every drawable in AppConstants.wallpaperIds as a grid of tiles,
 * each half the screen tall. A tap is handled by WallpaperSelectListener, and the back button or
 * back key closes the screen. onCreate must read the display size before setupViews, because the
 * adapter uses screenHeight when it builds each tile.
 */
package zenririo.christmas.countdown.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;

import zenririo.christmas.countdown.R;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class GridWallpapers extends Activity {

    int screenWidth, screenHeight;

    private void setupViews() {

        ImageButton closeButton = findViewById(R.id.btn_back_grid);
        closeButton.setOnClickListener(new GridWallpapersCloseListener(this));

        GridView gridview = findViewById(R.id.gridview);
        gridview.setAdapter(new WallpaperAdapter(this));

        gridview.setOnItemClickListener(new WallpaperSelectListener(this));
    }

    @Override
    public void onBackPressed() {

        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_grid_wallpapers);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Pixel size of the display in its current orientation. Only screenHeight is used, to size
        // the tiles.
        screenWidth = displayMetrics.widthPixels;
        screenHeight = displayMetrics.heightPixels;

        setupViews();
    }

    public class WallpaperAdapter extends BaseAdapter {

        private Context context;

        public WallpaperAdapter(Context c) {

            context = c;
        }

        @Override
        public int getCount() {

            // The tile count follows the array, so adding a drawable there adds a tile with no
            // other change.
            return AppConstants.wallpaperIds.length;
        }

        @Override
        public Object getItem(int position) {

            // Items are identified by position alone; getView looks up the drawable from
            // wallpaperIds by that same position.
            return position;
        }

        @Override
        public long getItemId(int position) {

            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ImageView imageView;

            if (convertView == null) {

                imageView = new ImageView(context);
                // New tiles fill the column width and take half the screen height, for example 960
                // pixels on a 1920-pixel-tall display. FIT_XY stretches each image into that box
                // without keeping its aspect ratio.
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 2));
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                imageView.setPadding(3, 3, 3, 3);
            } else {
                // A recycled tile already has its size, scale type and padding, so only the image
                // below is replaced.
                imageView = (ImageView) convertView;
            }

            imageView.setImageResource(AppConstants.wallpaperIds[position]);

            return imageView;
        }
    }
}
