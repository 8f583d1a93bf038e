/*
 * Gathers unrelated static helpers: drawables tinted, read or built from the app theme,
 * PopupWindow settings applied through the public API on API 23 and up or through cached
 * reflection below it, a camera update built through an injected delegate, JSON entries turned
 * into RestrictiveParam records, and place results mapped to Address2 and Address3 models. The
 * fields are process-wide state: cameraUpdateFactory must be assigned before newLatLng, the
 * reflection fields fill lazily on the first call below API 23, and cachedCornerRadius is filled
 * by whichever rounded builder runs first. toLinkedList calls toSearchResult once per place, and
 * createThemedBackground composes the stroked and rounded builders.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.os.Build
import android.os.RemoteException
import android.util.Log
import android.util.TypedValue
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import app.common.BoundsFactory
import app.concurrent.CompleterFuture
import app.dispatch4.DispatchingCallback
import app.drawables.StateDrawableBuilder
import app.model.Address2
import app.model.Address3
import app.model.GeoPoint
import app.placebuffer.PlaceBuffer
import app.places.GeoBounds
import app.predictions.PlaceDetails
import app.predictions.PlaceEntry
import app.restriction.RestrictiveParam
import app.signup.TripStatusHolder
import app.styles.Support
import app.theme.AppTheme
import app.theme.StateListBuilder
import com.google.android.gms.common.internal.Preconditions
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdates
import com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.RuntimeRemoteException
import kotlinx.coroutines.Deferred
import org.json.JSONObject
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.LinkedList

object DrawableUtils {

    // Delegate used by newLatLng; must be set before that call.
    @JvmField
    var cameraUpdateFactory: ICameraUpdateFactoryDelegate? = null

    /**
     * Corner radius shared by createRoundedBackground and createStrokedBackground; null until one
     * of them reads the dimension resource, then reused for every later call and every context.
     */
    @JvmField
    var cachedCornerRadius: Float? = null

    /**
     * Reflective handle to PopupWindow.setWindowLayoutType; stays null if the lookup failed.
     */
    @JvmField
    var setWindowLayoutTypeMethod: Method? = null

    /**
     * Set after the first lookup below API 23, whether it worked or not, so the reflective lookup
     * runs at most once per process.
     */
    @JvmField
    var setWindowLayoutTypeChecked = false

    /**
     * Reflective handle to the mOverlapAnchor field; stays null if the lookup failed.
     */
    @JvmField
    var overlapAnchorField: Field? = null

    /**
     * Set after the first lookup below API 23, success or not, so the field is searched for only
     * once.
     */
    @JvmField
    var overlapAnchorChecked = false

    /**
     * Hands Support.toFuture a DispatchingCallback holding this Deferred and a label string; the
     * returned CompleterFuture is whatever toFuture builds from that callback.
     */
    @JvmStatic
    fun Deferred<*>.asListenableFuture(): CompleterFuture {
        return Support.toFuture(DispatchingCallback(5, this, "Deferred.asListenableFuture"))
    }

    @JvmStatic
    fun newLatLng(latLng: LatLng): CameraUpdate {
        // A null latLng fails here with a NullPointerException before the delegate is read.
        Preconditions.checkNotNull(latLng, "latLng must not be null")
        try {
            val delegate = cameraUpdateFactory
            // As Preconditions.checkNotNull would, an unset delegate throws NullPointerException.
            delegate ?: throw NullPointerException("CameraUpdateFactory is not initialized")
            // The delegate's binder call returns the wrapped camera update.
            val wrapper = delegate!!.newLatLng(latLng)
            // CameraUpdates.of wraps the delegate's result in a CameraUpdate for callers.
            return CameraUpdates.of(wrapper)
        } catch (e: RemoteException) {
            throw RuntimeRemoteException(e)
        }
    }

    @JvmStatic
    fun loadKeyValues(jSONObject: JSONObject) {
        // Each top-level key names one parameter; a value that is not a JSON object gives null
        // from optJSONObject and is skipped.
        for (str in jSONObject.keys()) {
            jSONObject.optJSONObject(str)?.let { optJSONObject ->
                val optString = optJSONObject.optString("k")
                val optString2 = optJSONObject.optString("v")
                // optString returns an empty string for a missing key, so an entry without k adds
                // nothing, while a missing v becomes an empty value. For {"a":{"k":"x,y","v":"1"}}
                // this adds RestrictiveParam("a", "1", [x, y]); entries added by earlier calls are
                // not checked.
                if (optString.isNotEmpty()) {
                    RestrictiveParam.all().add(
                        RestrictiveParam(
                            str,
                            optString2,
                            optString.split(",")
                        )
                    )
                }
            }
        }
    }

    @JvmStatic
    fun tintDrawable(
        drawable: Drawable?,
        colorStateList: ColorStateList?,
        tintMode: PorterDuff.Mode?
    ): Drawable? {
        // mutate() gives a drawable its own constant state, so later changes to it stay off other
        // instances loaded from the same resource.
        val shouldMutate = Build.VERSION.SDK_INT < 23
        return when {
            drawable == null -> null
            colorStateList != null -> {
                // Wrapping then mutating lets the tint work on every API level without touching
                // other users of the original state; the wrapper, not the argument, is returned.
                val drawable2 = DrawableCompat.wrap(drawable).mutate()
                DrawableCompat.setTintList(drawable2, colorStateList)
                // A null mode leaves the default tint mode in place.
                tintMode?.let { DrawableCompat.setTintMode(drawable2, it) }
                drawable2
            }

            shouldMutate -> {
                drawable.mutate()
                drawable
            }

            else -> drawable
        }
    }

    @JvmStatic
    fun getColorStateList(drawable: Drawable?): ColorStateList? {
        // A ColorDrawable yields a single-color list; ColorStateListDrawable exists only from API
        // 29, so the version test comes before the type check, and any other drawable gives null.
        return if (drawable is ColorDrawable) {
            ColorStateList.valueOf(drawable.color)
        } else if (Build.VERSION.SDK_INT < 29 || drawable !is ColorStateListDrawable) {
            null
        } else {
            drawable.colorStateList
        }
    }

    @JvmStatic
    fun setOverlapAnchor(popupWindow: PopupWindow, z: Boolean) {
        // From API 23 the public setter is used and the reflection fields are never touched.
        if (Build.VERSION.SDK_INT >= 23) {
            popupWindow.overlapAnchor = z
            return
        }
        // On a failed lookup the field stays null and every later call skips straight past this
        // block.
        if (!overlapAnchorChecked) {
            try {
                val declaredField = PopupWindow::class.java.getDeclaredField("mOverlapAnchor")
                overlapAnchorField = declaredField
                declaredField.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i(
                    "PopupWindowCompatApi21",
                    "Could not fetch mOverlapAnchor field from PopupWindow",
                    e
                )
            }
            overlapAnchorChecked = true
        }
        var overlapAnchorField2 = overlapAnchorField
        // With no field found the call does nothing; a failed set is only logged.
        if (overlapAnchorField2 != null) {
            try {
                overlapAnchorField2.set(popupWindow, z)
            } catch (e2: IllegalAccessException) {
                Log.i(
                    "PopupWindowCompatApi21",
                    "Could not set overlap anchor field in PopupWindow", e2
                )
            }
        }
    }

    @JvmStatic
    fun setWindowLayoutType(popupWindow: PopupWindow, i: Int) {
        if (Build.VERSION.SDK_INT >= 23) {
            popupWindow.windowLayoutType = i
            return
        }
        // Same once-only lookup as setOverlapAnchor, but every exception is swallowed without
        // logging, so a missing method makes the call a silent no-op.
        if (!setWindowLayoutTypeChecked) {
            try {
                val declaredMethod =
                    PopupWindow::class.java.getDeclaredMethod(
                        "setWindowLayoutType",
                        Int::class.javaPrimitiveType
                    )
                setWindowLayoutTypeMethod = declaredMethod
                declaredMethod.isAccessible = true
            } catch (unused: Exception) {
            }
            setWindowLayoutTypeChecked = true
        }
        var setWindowLayoutTypeMethod2 = setWindowLayoutTypeMethod
        if (setWindowLayoutTypeMethod2 != null) {
            try {
                setWindowLayoutTypeMethod2.invoke(popupWindow, i)
            } catch (unused2: Exception) {
            }
        }
    }

    @JvmStatic
    fun createButtonBackground(context: Context): StateListDrawable {
        val theme = AppTheme.provider.of(context)
        val dimension = context.resources.getDimension(2131165276)
        // GradientDrawable takes eight radii, an x and y per corner, here all the same dimension.
        val radii = FloatArray(8) { dimension }
        // Converts 1.0 in unit type 1 to pixels with the display metrics and truncates, e.g. 2.75
        // becomes 2; used below as the inset on all four sides.
        val applyDimension =
            TypedValue.applyDimension(1, 1.0f, context.resources.displayMetrics).toInt()
        // Masked uiMode bits equal to 32 select neutral tone 3, any other value tone 9; the same
        // test recurs in the three background builders below.
        val isDarkTheme = (context.resources.configuration.uiMode and 48) == 32
        val color = theme.neutral.tone(if (isDarkTheme) 3 else 9)
        val rounded = GradientDrawable().apply {
            setShape(0)
            setColor(color)
            setCornerRadii(radii)
        }
        val listStateDrawable: StateDrawableBuilder = StateListBuilder(1)

        // The disabled entry is the plain rounded fill, with no outline.
        listStateDrawable.addState(rounded, enabled = false)
        // The layer holds its own copy of the rounded fill, so bounds set on the disabled entry
        // do not reach it.
        val layerFill = GradientDrawable().apply {
            setShape(0)
            setColor(color)
            setCornerRadii(radii)
        }
        val layerDrawable = LayerDrawable(arrayOf<Drawable>(layerFill))
        // Insets the fill on each side by that pixel amount while the outline drawn over it keeps
        // the full bounds.
        layerDrawable.setLayerInset(0, applyDimension, applyDimension, applyDimension, applyDimension)

        val gradientDrawable = GradientDrawable().apply {
            setShape(0)
            setStroke(
                context.resources.getDimensionPixelSize(2131165293),
                theme.accent().tone(2)
            )
            setCornerRadii(radii)
        }

        // The entry added without states stacks the inset fill under an outline in accent tone 2,
        // its width taken from a dimension resource.
        listStateDrawable.addState(
            LayerDrawable(arrayOf<Drawable>(layerDrawable, gradientDrawable))
        )

        // The cast throws ClassCastException if the builder returns anything other than a
        // StateListDrawable.
        return listStateDrawable.build() as StateListDrawable
    }

    @JvmStatic
    fun getMessagingPreferences(context: Context): SharedPreferences {
        // Uses the application context when present, so the preferences are not tied to the
        // caller's context, and falls back to the given one when it is null.
        return (context.applicationContext ?: context)
            .getSharedPreferences("com.google.firebase.messaging", 0)
    }

    @JvmStatic
    fun toLinkedList(placeBuffer: PlaceBuffer): LinkedList<Address2> {
        // Entries keep the buffer's iteration order; an empty buffer gives an empty list.
        val results = LinkedList<Address2>()
        val it: Iterator<PlaceEntry> = placeBuffer.iterator()
        while (it.hasNext()) {
            val autocompletePrediction: PlaceDetails = it.next().details()
            // The source id is the place id passed through CollectionUtils.prefixed with "google".
            val key = CollectionUtils.prefixed(
                "google",
                autocompletePrediction.placeId()
            )
            val mPlace = toSearchResult(autocompletePrediction)
            val entry = Address2()
            entry.place = mPlace
            entry.sourceId = key
            results.add(entry)
        }
        return results
    }

    @JvmStatic
    fun toSearchResult(details: PlaceDetails): Address3 {
        // The details must carry a location; it is read without a null check.
        val location = details.location()
        val point = GeoPoint(location.latitude, location.longitude)
        val result = Address3(point)
        val name = details.primaryText()
        var viewport: GeoBounds? = null
        result.title = name?.toString()
        val address = details.secondaryText()
        // fullText is set only when both texts exist, joined address first and name second;
        // otherwise it keeps whatever Address3 starts with.
        if (address != null && name != null) {
            result.fullText = CollectionUtils.joinParts(address.toString(), name.toString())
        }
        val bounds: LatLngBounds? = details.viewport()
        // Without a viewport in the details the result's viewport is set to null; otherwise
        // BoundsFactory builds it from the northeast and southwest corners.
        if (bounds != null) {
            val northeast = bounds.northeast
            val northeastPoint = GeoPoint(northeast.latitude, northeast.longitude)
            val southwest = bounds.southwest
            viewport = BoundsFactory.fromPoints(
                listOf(northeastPoint, GeoPoint(southwest.latitude, southwest.longitude))
            )
        }
        result.viewport = viewport
        return result
    }

    @JvmStatic
    fun tagOf(obj: Any): TripStatusHolder {
        // Uses the runtime class's simple name, which Java leaves empty for anonymous classes.
        return TripStatusHolder(obj::class.java.simpleName)
    }

    @JvmStatic
    fun createRoundedBackground(context: Context): GradientDrawable {
        val theme = AppTheme.provider.of(context)
        val isDarkTheme = (context.resources.configuration.uiMode and 48) == 32
        val color = theme.neutral.tone(if (isDarkTheme) 3 else 9)
        // The return inside run exits createRoundedBackground itself with the configured drawable.
        GradientDrawable().run {
            shape = GradientDrawable.RECTANGLE
            setColor(color)
            // The corner radius is read once and reused.
            val radii = FloatArray(8) {
                // The initializer runs for all eight slots, but only the first slot on the first
                // call across both builders reads the resource.
                cachedCornerRadius ?: context.resources.getDimension(2131165280)
                    .also { cachedCornerRadius = it }
            }
            cornerRadii = radii
            return this
        }
    }

    @JvmStatic
    fun createStrokedBackground(context: Context, i: Int): GradientDrawable {
        val theme = AppTheme.provider.of(context)
        val isDarkTheme = (context.resources.configuration.uiMode and 48) == 32
        val color = theme.neutral.tone(if (isDarkTheme) 3 else 9)
        val rounded = GradientDrawable()
        rounded.shape = GradientDrawable.RECTANGLE
        rounded.setColor(color)
        val radii = FloatArray(8) {
            cachedCornerRadius ?: context.resources.getDimension(2131165280)
                .also { cachedCornerRadius = it }
        }
        rounded.cornerRadii = radii
        rounded.setStroke(
            context.resources.getDimensionPixelSize(2131165293),
            i
        )
        return rounded
    }

    @JvmStatic
    fun createThemedBackground(context: Context): Drawable {
        val listDrawable: StateDrawableBuilder = StateListBuilder(1)
        // Three fresh drawables are built per call: activated gets an outline in a color resource,
        // focused an outline in accent tone 2.
        val stroked = createStrokedBackground(context, ContextCompat.getColor(context, 2131099676))
        listDrawable.addState(stroked, activated = true)
        val stroked2 = createStrokedBackground(
            context,
            AppTheme.provider.of(context).accent().tone(2)
        )
        listDrawable.addState(stroked2, focused = true)
        val rounded = createRoundedBackground(context)
        // A StateListDrawable uses the first matching entry, so this stateless rounded fill comes
        // last as the fallback when neither activated nor focused applies.
        listDrawable.addState(rounded)
        return listDrawable.build() as Drawable
    }
}
