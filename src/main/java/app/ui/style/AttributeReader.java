/*
 * Serves several unrelated helpers through three untyped fields whose meaning depends on the
 * constructor used. Built from a Context and a TypedArray, usually via obtain, it reads styled
 * attributes: AppCompat loading is preferred for colors and drawables, and drawableCache keeps a
 * reusable TypedValue for fonts. recycle2 must follow the last read. Built with other objects,
 * typedArray holds a Measure for applyDimensions and drawableCache a WidgetContainer for
 * applyLayoutSize. context holds a Consumer for connectRoute or an ArrayList for
 * collectBarrierWidgets. A method whose fields hold other types fails on the cast.
 */
package app.ui.style;

import app.component.ComponentHandler;
import app.component.ComponentKey;

import app.descriptor.Descriptor;

import app.widgets.Widget;
import app.widgets.WidgetContainer;

import app.layout.Measurer;

import app.measure.Measure;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatDrawableManager;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.content.res.ResourcesCompat.FontCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.Consumer;

import app.model.GeoPoint;

import app.map.MapRoute;

public final class AttributeReader {

    /**
     * A TypedArray for the attribute readers, or the Measure reused by applyDimensions.
     */
    public Object typedArray;
    /**
     * A Context for the attribute readers, a Consumer for connectRoute, or the ArrayList filled by
     * collectBarrierWidgets.
     */
    public Object context;
    /**
     * The lazily created TypedValue for getFont, or the WidgetContainer laid out by
     * applyLayoutSize.
     */
    public Object drawableCache;

    public static AttributeReader cachedValue = null;

    public AttributeReader() {
    }

    /**
     * The key, descriptor and handler go into drawableCache, typedArray and context, in that
     * order.
     */
    public AttributeReader(ComponentKey key, Descriptor descriptor, ComponentHandler handler) {
        this.drawableCache = key;
        this.typedArray = descriptor;
        this.context = handler;
    }

    /**
     * The caller owns the returned reader and must call recycle2 when done, since the TypedArray
     * comes from obtainStyledAttributes.
     */
    public static AttributeReader obtain(
            Context context,
            AttributeSet attrs,
            int[] set,
            int defStyleAttr,
            int defStyleRes) {

        return new AttributeReader(
                context,
                context.obtainStyledAttributes(
                        attrs,
                        set,
                        defStyleAttr,
                        defStyleRes));
    }

    public AttributeReader(Context context, TypedArray typedArray) {
        this.context = context;
        this.typedArray = typedArray;
    }

    public ColorStateList getColorStateList(int id) {
        TypedArray array = (TypedArray) this.typedArray;
        // A referenced resource is loaded through AppCompatResources. A missing attribute, an
        // inline value with no resource id, or a null AppCompat result falls back to the
        // TypedArray's own lookup.
        if (array.hasValue(id)) {
            int resourceId = array.getResourceId(id, 0);
            if (resourceId != 0) {
                Context context = (Context) this.context;
                ColorStateList colorStateList = AppCompatResources.getColorStateList(context, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return array.getColorStateList(id);
    }

    public Drawable getDrawable(int id) {
        TypedArray array = (TypedArray) this.typedArray;
        Context context;
        // Unlike getColorStateList, a resource id returns the AppCompat result directly, even when
        // it is null; only attributes without a resource id reach the TypedArray.
        if (array.hasValue(id)) {
            int resourceId = array.getResourceId(id, 0);
            if (resourceId != 0) {
                context = (Context) this.context;
                return AppCompatResources.getDrawable(context, resourceId);
            }
        }
        return array.getDrawable(id);
    }

    public Drawable getCachedDrawable(int id) {
        TypedArray array = (TypedArray) this.typedArray;
        Drawable drawable = null;
        // Only referenced resources are loaded, through the shared AppCompatDrawableManager and
        // under its lock. A missing attribute or an inline value gives null instead of a
        // TypedArray fallback.
        if (array.hasValue(id)) {
            int resourceId = array.getResourceId(id, 0);
            if (resourceId != 0) {
                AppCompatDrawableManager instance = AppCompatDrawableManager.get();
                Context context = (Context) this.context;
                synchronized (instance) {
                    drawable = instance.getDrawable(context, resourceId);
                }
            }
        }
        return drawable;
    }

    public Typeface getFont(int id, int defaultValue, FontCallback fontCallback) {
        // Returns null when the attribute has no font resource or when the context is restricted.
        int resourceId = ((TypedArray) this.typedArray).getResourceId(id, 0);
        Typeface typeface = null;
        if (resourceId != 0) {
            // drawableCache lazily holds one TypedValue that every font lookup reuses, so it must
            // be null or a TypedValue here.
            if (((TypedValue) drawableCache) == null) {
                drawableCache = new TypedValue();
            }
            TypedValue value = (TypedValue) drawableCache;
            boolean isRestricted =
                    ((Context) context).isRestricted();
            if (!isRestricted) {
                typeface =
                        ResourcesCompat.getFont(
                                (Context) context,
                                resourceId,
                                value,
                                defaultValue,
                                fontCallback);
            }
        }
        return typeface;
    }

    public boolean applyDimensions(int t, Widget large, Measurer small) {
        int[] behaviors = large.dimensionBehaviors;
        int largeWidth = behaviors[0];

        // The widget's behaviours, its current size and the strategy t are copied into the Measure
        // held in typedArray for the measurer.
        Measure j = (Measure) typedArray;
        j.horizontalBehavior = largeWidth;
        j.verticalBehavior = behaviors[1];
        j.horizontalDimension = large.getWidth();
        j.verticalDimension = large.getHeight();
        j.measuredNeedsSolverPass = false;
        j.measureStrategy = t;

        // On an axis with behaviour 3, a positive dimension ratio and match mode 4 are measured as
        // behaviour 1. For example, behaviours {3, 2} with ratio 1.5 and modes {4, 0} measure as 1
        // horizontally and 2 vertically.
        boolean widthMatch = j.horizontalBehavior == 3;
        boolean heightMatch = j.verticalBehavior == 3;
        boolean widthWrap = widthMatch && large.dimensionRatio > 0.0F;
        boolean heightWrap = heightMatch && large.dimensionRatio > 0.0F;

        int[] dimensionRatioSide = large.matchConstraintModes;
        if (widthWrap && dimensionRatioSide[0] == 4) {
            j.horizontalBehavior = 1;
        }
        if (heightWrap && dimensionRatioSide[1] == 4) {
            j.verticalBehavior = 1;
        }
        // The measured size and baseline are written back to the widget. The strategy is reset to
        // 0 so the reused Measure holds no stale value, and the result is the measurer's
        // solver-pass flag.
        small.measure(large, j);
        large.setWidth(j.measuredWidth);
        large.setHeight(j.measuredHeight);
        large.hasBaseline = j.measuredHasBaseline;
        large.setBaselineDistance(j.measuredBaseline);
        j.measureStrategy = 0;
        return j.measuredNeedsSolverPass;
    }

    public void recycle2() {
        ((TypedArray) this.typedArray).recycle();
    }

    public void applyLayoutSize(WidgetContainer widget, int widthMode, int width, int height) {
        // The minimums are zeroed while the new size is set, then restored with negatives clamped
        // to 0, so a minWidth of -5 becomes 0 and one of 40 stays 40.
        int minWidth = widget.minWidth;
        int minHeight = widget.minHeight;
        widget.minWidth = 0;
        widget.minHeight = 0;
        widget.setWidth(width);
        widget.setHeight(height);
        if (minWidth < 0) {
            widget.minWidth = 0;
        } else {
            widget.minWidth = minWidth;
        }
        if (minHeight < 0) {
            widget.minHeight = 0;
        } else {
            widget.minHeight = minHeight;
        }
        // Layout runs on the container held in drawableCache, not on the widget argument, with
        // widthMode as its pass.
        WidgetContainer container = (WidgetContainer) drawableCache;
        container.pass = widthMode;
        container.layout();
    }

    public MapRoute connectRoute(MapRoute route,
                               GeoPoint geoPoint1, GeoPoint geoPoint2) {
        // If either point is missing, an existing route is removed and null is returned, so
        // callers should keep the returned value and pass it back on the next call.
        if (geoPoint1 == null || geoPoint2 == null) {
            if (route != null) {
                route.remove();
            }
            return null;
        }

        // A route is created only when none is passed in, and each new route goes to the Consumer
        // in context exactly once; later calls only replace its two points.
        if (route == null) {
            route = new MapRoute("CONNECTIVE_ROUTE");
            ((Consumer) context).accept(route);
        }

        route.setPoints(Arrays.asList(new GeoPoint[]{geoPoint1, geoPoint2}));

        return route;
    }

    public void collectBarrierWidgets(WidgetContainer container) {
        ((ArrayList) context).clear();
        int widgetsCount = container.children.size();

        for (int i = 0; i < widgetsCount; ++i) {
            Widget widget = (Widget) container.children.get(i);
            int[] behaviors = widget.dimensionBehaviors;
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                ((ArrayList) context).add(widget);
            }
        }

        container.dependencyGraph.dirty = true;
    }

    /**
     * Fills all three fields directly with the given objects, for callers that pick their roles
     * themselves.
     */
    public AttributeReader(Object context, Object typedArray, Object drawableCache) {
        this.context = context;
        this.typedArray = typedArray;
        this.drawableCache = drawableCache;
    }

    /**
     * For connectRoute only: the Consumer receives each newly created route.
     */
    public AttributeReader(Consumer context) {
        this.context = context;
    }
}
