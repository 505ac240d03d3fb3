package standin

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.dynamic.IObjectWrapper
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.GoogleMapOptions
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.Projection
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.UiSettings
import com.google.android.gms.maps.internal.IGoogleMapDelegate
import com.google.android.gms.maps.internal.IProjectionDelegate
import com.google.android.gms.maps.internal.IUiSettingsDelegate
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.VisibleRegion
import com.google.android.gms.tasks.Tasks
import java.lang.reflect.Proxy
import kotlin.math.cos
import kotlin.math.pow
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * The device's Google Play services, as the host gives them to the app under Robolectric (which has
 * none): a plain stand-in for the maps renderer and for the fused location provider, as Robolectric
 * shadows of the Maps and Location SDK entry points the app calls. The map is a flat view: a camera
 * (target and zoom, 256 dp tiles as on a device), markers drawn as dots, camera moves that end at
 * once and report the camera idle. The fused provider answers with the device's last known location
 * (the platform LocationManager's, which the start runner sets).
 */
object PlayServicesHost {
    /**
     * A Java proxy that returns null from a method with a primitive return type throws. Here a
     * null answer becomes false, 0 or 0f for those types, and null for the rest.
     */
    internal fun <T> proxy(type: Class<T>, answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, args ->
            answer(method.name, args ?: emptyArray()) ?: when (method.returnType) {
                java.lang.Boolean.TYPE -> false
                Integer.TYPE -> 0
                java.lang.Float.TYPE -> 0f
                else -> null
            }
        })

    /** What a camera update holds: the move it makes from the current camera. */
    @Suppress("UNCHECKED_CAST")
    internal fun move(update: CameraUpdate): (CameraPosition) -> CameraPosition {
        // Only a CameraUpdate built by ShadowCameraUpdateFactory holds a wrapped move function in
        // this field, so only those updates unwrap to one.
        val field = CameraUpdate::class.java.declaredFields.first { it.type == IObjectWrapper::class.java }
        field.isAccessible = true
        return ObjectWrapper.unwrap(field.get(update) as IObjectWrapper) as (CameraPosition) -> CameraPosition
    }
}

/** The map's view: the camera's area, with the markers on it. */
class MapStandInView(context: Context) : View(context) {
    var map: ShadowGoogleMap? = null
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun onDraw(canvas: Canvas) {
        // The background is filled before the map check, so the view still draws before the map is
        // ready.
        canvas.drawColor(Color.rgb(0xE3, 0xEE, 0xD9))
        val map = map ?: return
        val bounds = map.region().latLngBounds
        val density = resources.displayMetrics.density
        map.markers.map { Shadow.extract<ShadowMarker>(it) }.filter { it.shown }.forEach { marker ->
            val position = marker.options.position
            // x runs from the west edge and y from the north edge, because screen y grows
            // downward. With longitudes -10 to 10 and a width of 200 px, longitude 5 gives x =
            // 150.
            val x = ((position.longitude - bounds.southwest.longitude) / (bounds.northeast.longitude - bounds.southwest.longitude) * width).toFloat()
            val y = ((bounds.northeast.latitude - position.latitude) / (bounds.northeast.latitude - bounds.southwest.latitude) * height).toFloat()
            paint.color = Color.rgb(0x22, 0x1C, 0x46)
            canvas.drawCircle(x, y, 8 * density, paint)
        }
    }
}

@Implements(SupportMapFragment::class)
class ShadowSupportMapFragment {
    @RealObject
    private lateinit var fragment: SupportMapFragment
    private var view: MapStandInView? = null

    @Implementation
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MapStandInView(inflater.context).also { view = it }

    /** The map is ready once its view is. */
    @Implementation
    fun getMapAsync(callback: OnMapReadyCallback) {
        Handler(Looper.getMainLooper()).post {
            // If onCreateView has not run yet, the same call is posted again. It repeats until the
            // view exists.
            val view = view ?: return@post getMapAsync(callback)
            val map = GoogleMap(PlayServicesHost.proxy(IGoogleMapDelegate::class.java))
            val shadow = Shadow.extract<ShadowGoogleMap>(map)
            @Suppress("DEPRECATION")
            fragment.arguments?.getParcelable<GoogleMapOptions>("MapOptions")?.camera?.let { shadow.camera = it }
            shadow.view = view
            view.map = shadow
            callback.onMapReady(map)
        }
    }
}

@Implements(GoogleMap::class)
class ShadowGoogleMap {
    @RealObject
    private lateinit var map: GoogleMap
    var camera = CameraPosition(LatLng(0.0, 0.0), 2f, 0f, 0f)
    var view: View? = null
    val markers = mutableListOf<Marker>()
    private var idleListener: GoogleMap.OnCameraIdleListener? = null

    /** The area the camera shows in the view: 256 dp per tile at zoom 0, doubling each level. */
    fun region(): VisibleRegion {
        val metrics = view?.resources?.displayMetrics
        // coerceAtLeast(1) gives a view that is not yet laid out a one-pixel area, so the bounds
        // never collapse to a point. Pixels are converted to dp.
        val width = (view?.width ?: 0).coerceAtLeast(1) / (metrics?.density ?: 1f)
        val height = (view?.height ?: 0).coerceAtLeast(1) / (metrics?.density ?: 1f)
        // At zoom 0 each dp spans 360 / 256 ≈ 1.41 degrees, and at zoom 1 it spans 0.70. A 360 dp
        // wide view at zoom 1 has halfLng ≈ 126.6.
        val degreesPerDp = 360.0 / (256 * 2.0.pow(camera.zoom.toDouble()))
        val halfLng = width * degreesPerDp / 2
        // The latitude span shrinks by cos(latitude). At 60° it is half the span at the equator.
        val halfLat = height * degreesPerDp * cos(Math.toRadians(camera.target.latitude)) / 2
        val southwest = LatLng(camera.target.latitude - halfLat, camera.target.longitude - halfLng)
        val northeast = LatLng(camera.target.latitude + halfLat, camera.target.longitude + halfLng)
        return VisibleRegion(
            southwest, LatLng(southwest.latitude, northeast.longitude),
            LatLng(northeast.latitude, southwest.longitude), northeast, LatLngBounds(southwest, northeast),
        )
    }

    @Implementation
    fun getCameraPosition(): CameraPosition = camera

    @Implementation
    fun moveCamera(update: CameraUpdate) {
        camera = PlayServicesHost.move(update)(camera)
        view?.invalidate()
        // The idle callback is posted, so it runs only after this call returns and the main looper
        // is run.
        Handler(Looper.getMainLooper()).post { idleListener?.onCameraIdle() }
    }

    @Implementation
    fun animateCamera(update: CameraUpdate) = animateCamera(update, null)

    @Implementation
    fun animateCamera(update: CameraUpdate, callback: GoogleMap.CancelableCallback?) {
        camera = PlayServicesHost.move(update)(camera)
        view?.invalidate()
        Handler(Looper.getMainLooper()).post {
            // The callback finishes before the idle listener hears of the move.
            callback?.onFinish()
            idleListener?.onCameraIdle()
        }
    }

    @Implementation
    fun addMarker(options: MarkerOptions): Marker {
        // Marker is built through its one-interface constructor, with a proxy that answers
        // nothing. The shadow below holds the marker's state.
        val constructor = Marker::class.java.constructors.single { it.parameterTypes.singleOrNull()?.isInterface == true }
        val marker = constructor.newInstance(PlayServicesHost.proxy(constructor.parameterTypes[0])) as Marker
        Shadow.extract<ShadowMarker>(marker).let {
            it.options = options
            // The map is kept so that setVisible and remove can redraw it and detach the marker.
            it.map = this
        }
        markers.add(marker)
        view?.invalidate()
        return marker
    }

    @Implementation
    fun clear() {
        markers.clear()
        view?.invalidate()
    }

    @Implementation
    fun getProjection(): Projection = ReflectionHelpers.callConstructor(
        Projection::class.java,
        ClassParameter.from(IProjectionDelegate::class.java, PlayServicesHost.proxy(IProjectionDelegate::class.java) { name, _ ->
            if (name == "getVisibleRegion") region() else null
        }),
    )

    @Implementation
    fun getUiSettings(): UiSettings = ReflectionHelpers.callConstructor(
        UiSettings::class.java, ClassParameter.from(IUiSettingsDelegate::class.java, PlayServicesHost.proxy(IUiSettingsDelegate::class.java)),
    )

    @Implementation
    fun setMapStyle(style: MapStyleOptions?): Boolean = true

    @Implementation
    fun setMyLocationEnabled(enabled: Boolean) {
    }

    @Implementation
    fun setOnCameraIdleListener(listener: GoogleMap.OnCameraIdleListener?) {
        idleListener = listener
    }

    @Implementation
    fun setOnMarkerClickListener(listener: GoogleMap.OnMarkerClickListener?) {
    }
}

@Implements(Marker::class)
class ShadowMarker {
    @RealObject
    private lateinit var marker: Marker
    lateinit var options: MarkerOptions
    var map: ShadowGoogleMap? = null
    var shown = true

    @Implementation
    fun getPosition(): LatLng = options.position

    @Implementation
    fun getSnippet(): String? = options.snippet

    @Implementation
    fun setVisible(visible: Boolean) {
        shown = visible
        map?.view?.invalidate()
    }

    @Implementation
    fun remove() {
        map?.markers?.remove(marker)
        map?.view?.invalidate()
    }
}

@Implements(com.google.android.gms.maps.CameraUpdateFactory::class)
class ShadowCameraUpdateFactory {
    companion object {
        /**
         * The update carries the move function itself, and move() unwraps it.
         */
        private fun update(move: (CameraPosition) -> CameraPosition): CameraUpdate = ReflectionHelpers.callConstructor(
            CameraUpdate::class.java, ClassParameter.from(IObjectWrapper::class.java, ObjectWrapper.wrap(move)),
        )

        @JvmStatic
        @Implementation
        fun newLatLngZoom(target: LatLng, zoom: Float): CameraUpdate = update { CameraPosition(target, zoom, it.tilt, it.bearing) }

        @JvmStatic
        @Implementation
        fun newLatLng(target: LatLng): CameraUpdate = update { CameraPosition(target, it.zoom, it.tilt, it.bearing) }
    }
}

@Implements(com.google.android.gms.maps.model.BitmapDescriptorFactory::class)
class ShadowBitmapDescriptorFactory {
    companion object {
        @JvmStatic
        @Implementation
        fun fromBitmap(image: Bitmap): BitmapDescriptor = BitmapDescriptor(ObjectWrapper.wrap(image))
    }
}

@Implements(com.google.android.gms.location.LocationServices::class)
class ShadowLocationServices {
    companion object {
        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(activity: Activity): FusedLocationProviderClient = fused(activity)

        @JvmStatic
        @Implementation
        fun getFusedLocationProviderClient(context: Context): FusedLocationProviderClient = fused(context)

        /** The last known location of the device's providers, the newest first. */
        private fun fused(context: Context): FusedLocationProviderClient =
            PlayServicesHost.proxy(FusedLocationProviderClient::class.java) { name, _ ->
                when (name) {
                    "getLastLocation", "getCurrentLocation" -> {
                        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                        @Suppress("MissingPermission")
                        Tasks.forResult(manager.allProviders.mapNotNull { manager.getLastKnownLocation(it) }.maxByOrNull { it.time } as Location?)
                    }
                    else -> Tasks.forResult(null)
                }
            }
    }
}
