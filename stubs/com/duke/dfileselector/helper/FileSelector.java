// Stand-in for dfileselector (not served): only the members this app calls.
package com.duke.dfileselector.helper;

import com.duke.dfileselector.widget.FileSelectorLayout;

import java.io.FileFilter;
import java.util.ArrayList;

/**
 * Sets up a FileSelectorLayout: FileSelector.with(layout).setStartFilePath(..)...listen(..).setup().
 */
public class FileSelector {
    private final FileSelectorLayout mLayout;
    private String mStartPath;
    private boolean mMultiSelection;
    private int mMaxSize = Integer.MAX_VALUE;
    private FileFilter mFilter;
    private OnFileSelectedListener mListener;

    /** Receives the absolute paths of the chosen files. */
    public interface OnFileSelectedListener {
        void onSelected(ArrayList<String> paths);
    }

    private FileSelector(FileSelectorLayout layout) {
        mLayout = layout;
    }

    public static FileSelector with(FileSelectorLayout layout) {
        return new FileSelector(layout);
    }

    public FileSelector setStartFilePath(String path) {
        mStartPath = path;
        return this;
    }

    public FileSelector setMultiSelectionModel(boolean multiSelection) {
        mMultiSelection = multiSelection;
        return this;
    }

    public FileSelector setMultiModelMaxSize(int maxSize) {
        mMaxSize = maxSize;
        return this;
    }

    /** Which files and folders are listed (null lists all but hidden ones). */
    public FileSelector setFileFilter(FileFilter filter) {
        mFilter = filter;
        return this;
    }

    public FileSelector listen(OnFileSelectedListener listener) {
        mListener = listener;
        return this;
    }

    /** Shows the start folder in the layout. */
    public void setup() {
        mLayout.setup(mStartPath, mMultiSelection, mMaxSize, mFilter, mListener);
    }
}
