// Stand-in for com.gallery.imageselector.ImageSelectorActivity, the image picker screen of the maker's
// unserved image-selector library: only the state and members this project's listeners use (the
// selection kept in step in selectedImages, globalSelectedImages and cropItems; the preview; the
// count rule maxCount/exactCount; the folders and the grid hint). Its screen holds only what hosts the app's
// listeners: the preview panel (add: ImageActionClickListener 0, close: SelectionClickListener 0), the strip of
// picked images (app.ui2.OptionsFragment: a tap crops one) and confirm (SelectionClickListener 1). Extra
// "max_select_count" sets maxCount. At its start the app's loader (app.ads.DispatchTask 6) reads the pictures and
// hands their folders to app.ui2.EditorFragment, which shows the first.
package com.gallery.imageselector;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.SelectedImageList;
import app.ui2.ImageActionClickListener;
import app.ui2.OptionsFragment;
import app.ui2.SelectionClickListener;

import com.gallery.imageselector.entry.Image;

import java.util.ArrayList;

import media.MediaFolder;

public class ImageSelectorActivity extends Activity {
    /** The picked images of every selector screen. */
    public static ArrayList globalSelectedImages = new ArrayList();

    public ArrayList images;
    public ArrayList selectedImages = new ArrayList();
    public ArrayList cropItems = new ArrayList();
    public SelectedImageList imageAdapter;
    public RecyclerView.Adapter selectedAdapter;
    public RecyclerView selectedRecyclerView;
    public View previewLayout;
    public View overlayView;
    public Image previewImage;
    public int previewPosition;
    public int maxCount = 1;
    /** True: exactly maxCount images must be picked; false: 1 to maxCount. */
    public boolean exactCount;
    /** The size a picked image is cropped to, and the index of the crop item being cropped. */
    public int cropWidth = 1080;
    public int cropHeight = 1920;
    public int cropPosition;
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The folders of pictures found, and the one whose pictures are shown. */
    public ArrayList folders;
    public MediaFolder currentFolder;
    /** The folder list sliding up over the grid behind a mask; a tap on the title toggles it once folders exist. */
    public boolean hasFolders;
    public boolean folderListShown;
    public View folderList;
    public View folderMask;
    /** The hint over the grid, faded out once. */
    public View hintView;
    public boolean hintVisible;

    /** Shows the pictures of folder. */
    public void selectFolder(MediaFolder folder) {
        currentFolder = folder;
        images = folder.items;
        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }
    }

    /** Brings the folder list up to date with activity.folders; the stand-in has no list view. */
    public static void updateFolderList(ImageSelectorActivity activity) {
    }

    /** Slides the folder list back down and takes the mask away. */
    public void hideFolderList() {
        folderListShown = false;
        folderMask.setVisibility(View.GONE);
        android.animation.ObjectAnimator.ofFloat(folderList, "translationY", 0f, folderList.getHeight()).setDuration(300L).start();
    }

    /** Redraws the grid cell at position. */
    public void notifyImageChanged(int position) {
        if (imageAdapter != null) {
            imageAdapter.notifyItemChanged(position);
        }
    }

    /** Ends the screen with the picked images. */
    public void confirmSelection() {
        finish();
    }

    /** Brings scroll-dependent state up to date; the stand-in has none. */
    public static void updateScrollState(ImageSelectorActivity activity) {
    }

    /** Set when the user was sent to this app's system settings (app.handlers.DialogClickListener 1). */
    public boolean returnFromSettings;

    /** The layer over the grid that fades out once the images are in (ModeAnimListener 1 hides it). */
    public View fadeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        maxCount = getIntent().getIntExtra("max_select_count", maxCount);
        imageAdapter = new SelectedImageList();
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout preview = new LinearLayout(this);
        preview.addView(button(android.R.string.ok, new ImageActionClickListener(this, 0)));
        preview.addView(button(android.R.string.cancel, new SelectionClickListener(this, 0)));
        preview.setVisibility(View.GONE);
        previewLayout = preview;
        root.addView(preview);
        selectedRecyclerView = new RecyclerView(this);
        selectedRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        selectedAdapter = new OptionsFragment(this);
        selectedRecyclerView.setAdapter(selectedAdapter);
        root.addView(selectedRecyclerView, new LinearLayout.LayoutParams(-1, -2));
        root.addView(button(android.R.string.yes, new SelectionClickListener(this, 1)));
        setContentView(root);
        android.os.AsyncTask.THREAD_POOL_EXECUTOR.execute(new app.ads.DispatchTask(this, 6, new app.ui2.EditorFragment(this), false));
    }

    private Button button(int text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }
}
