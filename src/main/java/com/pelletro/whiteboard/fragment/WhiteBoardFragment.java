/*
 * Fragment whose layout holds a SketchView; it exposes that view's drawing as a bitmap.
 */
package com.pelletro.whiteboard.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.pelletro.whiteboard.R;
import com.pelletro.whiteboard.view.SketchView;

/**
 * A blank white board filling the fragment; getResultBitmap() returns what was drawn on it.
 */
public class WhiteBoardFragment extends Fragment {

    private SketchView sketchView;

    public static WhiteBoardFragment newInstance() {
        return new WhiteBoardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_white_board, container, false);
        sketchView = view.findViewById(R.id.sketch_view);
        return view;
    }

    /**
     * Works only after onCreateView and after layout: before onCreateView sketchView is null, and
     * a zero-size view makes createBitmap throw.
     */
    public Bitmap getResultBitmap() {
        return sketchView.getResultBitmap();
    }
}
