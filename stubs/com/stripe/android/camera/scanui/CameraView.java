package com.stripe.android.camera.scanui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * Stand-in for Stripe's camera preview view (the Stripe camera library is not on the class path):
 * a preview frame with the view-finder background, window and border views on top, and no camera.
 */
public class CameraView extends FrameLayout {
    private final FrameLayout previewFrame;
    private final View viewFinderBackgroundView;
    private final View viewFinderWindowView;
    private final ImageView viewFinderBorderView;

    public CameraView(Context context) {
        this(context, null);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
        previewFrame = new FrameLayout(context);
        viewFinderBackgroundView = new View(context);
        viewFinderWindowView = new View(context);
        viewFinderBorderView = new ImageView(context);
        addView(previewFrame);
        addView(viewFinderBackgroundView);
        addView(viewFinderWindowView);
        addView(viewFinderBorderView);
    }

    public FrameLayout getPreviewFrame() {
        return previewFrame;
    }

    public View getViewFinderBackgroundView() {
        return viewFinderBackgroundView;
    }

    public View getViewFinderWindowView() {
        return viewFinderWindowView;
    }

    public ImageView getViewFinderBorderView() {
        return viewFinderBorderView;
    }
}
