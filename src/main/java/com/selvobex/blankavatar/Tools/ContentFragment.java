/*
 * Shows one drawable resource in the image view of fragment_main. newInstance stores the resource
 * id in the arguments bundle and onCreateView reads it back. Because the id lives in the
 * arguments, it is still there when the system recreates the fragment.
 */
package com.selvobex.blankavatar.Tools;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.selvobex.blankavatar.R;
import com.selvobex.blankavatar.Tools.sidemenu.interfaces.ScreenShotable;

/**
 * Content behind the side menu: one picture (layout fragment_main).
 */
public class ContentFragment extends Fragment implements ScreenShotable {

    private static final String IMAGE_RES = "imageRes";

    /**
     * Always create the fragment through this factory: onCreateView calls requireArguments, which
     * throws when no arguments were set.
     */
    public static ContentFragment newInstance(int imageRes) {
        ContentFragment fragment = new ContentFragment();
        Bundle args = new Bundle();
        args.putInt(IMAGE_RES, imageRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        ((ImageView) view.findViewById(R.id.image_content)).setImageResource(requireArguments().getInt(IMAGE_RES));
        return view;
    }
}
